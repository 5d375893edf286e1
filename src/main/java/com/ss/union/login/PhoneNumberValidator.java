/*
 * Checks whether a string is exactly eleven ASCII digits: for example, 12345678901 passes, while
 * ten digits or a leading plus sign fail.
 */
package com.ss.union.login;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.regex.Pattern;

public class PhoneNumberValidator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isValidPhone(String phone) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{phone}, null, changeQuickRedirect, true, 11615);
        if (ret.isSupported) {
            return (boolean) ret.result;
        }
        // A null phone makes matcher throw; the exception is printed and false is returned.
        try {
            Pattern plainPhonePattern = Pattern.compile("^[0-9]{11}$");
            return plainPhonePattern.matcher(phone).matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
