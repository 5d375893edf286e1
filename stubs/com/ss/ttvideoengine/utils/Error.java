package com.ss.ttvideoengine.utils;

/** Stand-in for the video engine's error. */
public class Error {
    public final String domain;
    public final int code;
    public final String description;

    public Error(String domain, int code, String description) {
        this.domain = domain;
        this.code = code;
        this.description = description;
    }

    /** Error domain, as the error type. */
    public String getType() {
        return domain;
    }

    @Override
    public String toString() {
        return "Error{" + domain + ", " + code + ", " + description + "}";
    }
}
