package com.bytedance.retrofit2;

/** Stand-in for the Retrofit fork's Call: one request, run with execute(). */
public interface b_2<T> {
    v<T> execute() throws Exception;

    void cancel();

    boolean isCanceled();
}
