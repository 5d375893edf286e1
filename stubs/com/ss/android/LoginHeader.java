package com.ss.android;

/** Stand-in for the account SDK's HTTP header pair. */
public class LoginHeader {
    private final String name;
    private final String value;

    public LoginHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
