package com.ss.android;

import java.util.List;

/** Stand-in for the account SDK's HTTP result from the host: message, code, headers, body. */
public class LoginResult {
    public final String message;
    public final int code;
    public final List<LoginHeader> headers;
    public final String body;

    public LoginResult(String message, int code, List<LoginHeader> headers, String body) {
        this.message = message;
        this.code = code;
        this.headers = headers;
        this.body = body;
    }
}
