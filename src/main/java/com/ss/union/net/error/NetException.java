/*
 * Checked exception base that carries an int code alongside the usual message and cause. Its
 * helpers substitute a fallback when the message is null.
 */
package com.ss.union.net.error;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class NetException extends Exception {
    public static ChangeQuickRedirect quickRedirect;
    private final int code;

    /**
     * Leaves the message null and uses code 0.
     */
    public NetException() {
        code = 0;
    }

    public NetException(int code, String message, Throwable throwable) {
        super(message, throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessageOrDefault(String defaultMessage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{defaultMessage}, this, quickRedirect, false, 12404);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only null falls back: an empty message "" is returned as is and is not replaced by
        // defaultMessage.
        String msg = getMessage();
        return msg == null ? defaultMessage : msg;
    }

    public String getErrorMessage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12405);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null becomes the empty string, so callers can display or concatenate the result without
        // a null check.
        String msg = getMessage();
        return msg == null ? "" : msg;
    }
}
