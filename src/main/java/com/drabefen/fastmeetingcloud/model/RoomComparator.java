/*
 * Sorts meeting rooms with the fullest room first, breaking ties by name. Equal user counts fall
 * through to a name comparison whose collator is picked from the first character of each name, and
 * its result is reduced to -1, 0 or 1.
 */
package com.drabefen.fastmeetingcloud.model;

import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class RoomComparator implements Comparator<MeetingRoomInfo> {
    private final int COMPARE_BIGGER = 1;
    private final int COMPARE_EQUAL = 0;
    private final int COMPARE_SMALLER = -1;

    /**
     * Returning -1 when room1 has more users places busier rooms earlier in ascending sorts, so
     * counts 8 and 3 order as 8, 3.
     */
    @Override
    public int compare(MeetingRoomInfo room1, MeetingRoomInfo room2) {

        if (room1.getCurUserCount() > room2.getCurUserCount()) {
            return COMPARE_SMALLER;
        } else if (room1.getCurUserCount() < room2.getCurUserCount()) {
            return COMPARE_BIGGER;
        } else if (room1.getCurUserCount() == room2.getCurUserCount()) {
            return compare(room1.getRoomName(), room2.getRoomName());
        }
        return COMPARE_EQUAL;
    }

    /**
     * Only the first characters pick the collator: if either is below 0xff the US collator is
     * used, otherwise the Chinese one.
     */
    private int compare(String strA, String strB) {
        char charA = strA.charAt(0);
        char charB = strB.charAt(0);
        Collator instance;
        if (charA < 0xff || charB < 0xff) {
            instance = Collator.getInstance(Locale.US);
        } else {
            instance = Collator.getInstance(Locale.CHINESE);
        }
        int result = instance.compare(strA, strB);
        if (result == 0) {
            return COMPARE_EQUAL;
        }
        return result < 0 ? COMPARE_SMALLER : COMPARE_BIGGER;
    }


}
