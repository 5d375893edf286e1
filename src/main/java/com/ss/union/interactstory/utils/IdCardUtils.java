/*
 * Checks only the shape of an ID-card string: 17 digits followed by a digit or X. A lowercase x is
 * accepted because the input is uppercased first.
 */
package com.ss.union.interactstory.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 身份证识别工具类
 */
public class IdCardUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isValidIdCard(String idCard) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{idCard}, null, changeQuickRedirect, true, 10776);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // For example, "12345678901234567x" becomes "...567X" and matches, while a string of 17 or
        // 19 characters fails. A null input throws.
        return idCard.toUpperCase().matches("(^\\d{17}([0-9]|X)$)");
    }

}
