/*
 * Sorts CallUserInfo by nickname in two tiers. compareValidator first puts names whose first
 * character ValidatorUtil calls special after all others. Only ties reach compareCollationKey,
 * which turns each nickname into pinyin with StringUtil.getPingYin, lowercases it and compares
 * Chinese-locale collation keys.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.manager.util.StringUtil;
import com.drabefen.manager.util.ValidatorUtil;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders call users: names starting with a special character go last, the rest by pinyin.
 */
public class CallUserComparator implements Comparator<CallUserInfo> {
    private Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(CallUserInfo lc, CallUserInfo rc) {
        int result = compareValidator(lc, rc);
        if (result == 0) {
            result = compareCollationKey(lc, rc);
        }
        return result;
    }

    private int compareCollationKey(CallUserInfo lc, CallUserInfo rc) {
        // Collation keys are built anew on every comparison; two special-prefixed names also end
        // up here.
        CollationKey key1 = collator.getCollationKey(StringUtil.getPingYin(lc.userNickname).toLowerCase());
        CollationKey key2 = collator.getCollationKey(StringUtil.getPingYin(rc.userNickname).toLowerCase());
        return key1.compareTo(key2);
    }

    private int compareValidator(CallUserInfo lc, CallUserInfo rc) {
        // substring(0, 1) throws on an empty nickname, so every nickname needs at least one
        // character.
        boolean lFirstSpecial = ValidatorUtil.isSpecialChar(lc.userNickname.substring(0, 1));
        boolean rFirstSpecial = ValidatorUtil.isSpecialChar(rc.userNickname.substring(0, 1));

        if (lFirstSpecial && !rFirstSpecial) {
            return 1;
        }
        if (!lFirstSpecial && rFirstSpecial) {
            return -1;
        }
        return 0;
    }

}
