/*
 * Sorts CompanyUserInfo by display name in three levels. compareValidator first moves names whose
 * first character ValidatorUtil calls special to the end. Ties go to compareCollationKey, which
 * uppercases each name's pinyin, puts pinyin starting with A to Z before pinyin that does not, and
 * within each group compares Chinese-locale collation keys.
 */
package com.drabefen.fastmeetingcloud.domain;

import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.util.StringUtil;
import com.drabefen.manager.util.ValidatorUtil;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders company users ascending: names starting with a special character go last, the rest by pinyin.
 */
public class CompanyUserComparator implements Comparator<CompanyUserInfo> {

    private Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(CompanyUserInfo lc, CompanyUserInfo rc) {
        int result = compareValidator(lc, rc);
        if (result == 0) {
            result = compareCollationKey(lc, rc);
        }
        return result;
    }

    private int compareCollationKey(CompanyUserInfo lc, CompanyUserInfo rc) {
        String lPinYin = StringUtil.getPingYin(lc.getDisplayName()).toUpperCase();
        // Example, for two names that tie in compareValidator: pinyin "ZHANG" against "3D" returns
        // -1, since Z is a letter and 3 is not, so ZHANG sorts first. charAt(0) requires non-empty
        // pinyin.
        String rPinYin = StringUtil.getPingYin(rc.getDisplayName()).toUpperCase();

        // A non-letter first pinyin character sorts after letters. Two such names are
        // compared by collation key so their order stays consistent.
        if (lPinYin.charAt(0) < 'A' || lPinYin.charAt(0) > 'Z') {
            //非字母
            if (rPinYin.charAt(0) < 'A' || rPinYin.charAt(0) > 'Z') {
                return collator.getCollationKey(lPinYin).compareTo(collator.getCollationKey(rPinYin));
            }

            return 1;
        } else {
            //字母

            if (rPinYin.charAt(0) < 'A' || rPinYin.charAt(0) > 'Z') {

                return -1;
            } else {

                CollationKey key1 = collator.getCollationKey(lPinYin);
                CollationKey key2 = collator.getCollationKey(rPinYin);
                return key1.compareTo(key2);
            }
        }

    }

    private int compareValidator(CompanyUserInfo lc, CompanyUserInfo rc) {
        // substring(0, 1) throws on an empty display name, so every name needs at least one
        // character.
        boolean lFirstSpecial = ValidatorUtil.isSpecialChar(lc.getDisplayName().substring(0, 1));
        boolean rFirstSpecial = ValidatorUtil.isSpecialChar(rc.getDisplayName().substring(0, 1));

        if (lFirstSpecial && !rFirstSpecial) {
            return 1;
        }
        if (!lFirstSpecial && rFirstSpecial) {
            return -1;
        }
        return 0;
    }

}
