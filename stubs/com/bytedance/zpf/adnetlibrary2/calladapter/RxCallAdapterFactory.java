package com.bytedance.zpf.adnetlibrary2.calladapter;

/**
 * Stand-in for the network library's RxJava 2 call-adapter factory. The Retrofit stand-in returns
 * Observable (and the other Rx types) for every interface, so this only marks the choice.
 */
public final class RxCallAdapterFactory {
    private RxCallAdapterFactory() {
    }

    public static RxCallAdapterFactory create() {
        return new RxCallAdapterFactory();
    }
}
