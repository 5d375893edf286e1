package com.bytedance.sdk.account.platform.e;

/** Stand-in for the platform SDK's error (code and message). */
public class a_2 {
    private final int code;
    private final String errorMessage;

    public a_2(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
