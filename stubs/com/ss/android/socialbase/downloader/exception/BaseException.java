package com.ss.android.socialbase.downloader.exception;

/** Stand-in for the download SDK: a download error with its code. */
public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public BaseException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    /** Error code. */
    public int a() {
        return errorCode;
    }

    /** Message. */
    public String b() {
        return getMessage();
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
