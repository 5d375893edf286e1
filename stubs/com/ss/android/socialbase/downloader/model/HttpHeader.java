package com.ss.android.socialbase.downloader.model;

/** Stand-in for the download SDK: one request header. */
public class HttpHeader {
    private final String name;
    private final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Name. */
    public String a() {
        return name;
    }

    /** Value. */
    public String b() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
