/*
 * Formats numbers, byte sizes and timestamps as display text: integers from 1 to 999 as Chinese
 * numerals, sizes as whole MB or one-decimal GB, and epoch milliseconds as a Chinese-style date.
 */
package com.ss.union.interactstory.video.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Indices 0 to 9 are the digit words, 10 is the word for ten and 11 the word for hundred;
     * toChineseNumber depends on these positions.
     */
    private static final String[] CHINESE_DIGITS = {
            "零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "百"
    };

    public static String toChineseNumber(int num) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(num)}, null, changeQuickRedirect, true, 11295);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Only 1 to 999 are converted; 0, negatives and 1000 or more come back as plain decimal
        // text, e.g. 1000 gives "1000".
        if (!(num < 1000 && num > 0)) {
            return String.valueOf(num);
        }
        int hundred = num / 100;
        int tens = (num - hundred * 100) / 10;
        int units = num % 10;

        String hunStr = hundred == 0 ? "" : CHINESE_DIGITS[hundred] + CHINESE_DIGITS[11];

        String tenStr;
        // Without hundreds, a tens digit of 1 drops its "one": 15 gives 十五, while 25 gives 二十五.
        if (hundred == 0) {
            tenStr = tens == 0 ? "" : tens == 1 ? CHINESE_DIGITS[10] : CHINESE_DIGITS[tens] + CHINESE_DIGITS[10];
        } else {
            // With hundreds, a zero tens digit before a nonzero unit becomes 零: 105 gives 一百零五,
            // 110 gives 一百一十 and 100 gives 一百.
            tenStr = (tens == 0 && units == 0) ? "" : tens == 0 ? CHINESE_DIGITS[0] : CHINESE_DIGITS[tens] + CHINESE_DIGITS[10];
        }

        String unitStr = units == 0 ? "" : CHINESE_DIGITS[units];
        return hunStr + tenStr + unitStr;
    }


    public static String formatSize(long size, boolean unit) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(size), new Byte(unit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11297);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Below 1073741824 bytes the result is whole megabytes with the fraction cut off: 1572864
        // bytes gives "1MB", anything under 1048576 gives "0MB", and unit false drops the suffix.
        if (size < 1073741824L) {
            return String.format(Locale.getDefault(), unit ? "%dMB" : "%d", size / 1024 / 1024);
        }
        // From that size up the value is float gigabytes to one decimal, e.g. 1610612736 bytes
        // gives "1.5GB"; the decimal separator follows the default locale.
        return String.format(Locale.getDefault(), unit ? "%.1fGB" : "%.1f", (float) size / 1024 / 1024 / 1024);
    }


    public static String formatDate(long formatTime) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Long(formatTime)}, null, changeQuickRedirect, true, 11296);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        Date d = new Date(formatTime);
        // A new formatter is built on each call and formats in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return formatter.format(d);
    }
}
