package com.ss.android.download.api.config;

/** Stand-in for the download SDK: result of a request made through {@link g}. */
public interface q {
    void a(String response);

    void a(Throwable error);
}
