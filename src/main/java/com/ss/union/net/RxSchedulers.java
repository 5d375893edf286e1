/*
 * Supplies RxJava transformers that run a request's subscription on the io pool and deliver its
 * results on the Android main thread. Every Observable-returning method here calls
 * applySchedulers, so changing that one method changes them all; completableSchedulers does the
 * same for a Completable, and io() hands out the io scheduler alone.
 */
package com.ss.union.net;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switches for requests: subscribe on io, observe on the main thread. The callers name the
 * same transformer several ways.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn moves the upstream work, such as the network call, onto Schedulers.io();
        // observeOn then hands onNext, onError and onComplete to the main thread, so observers may
        // touch views. A new transformer is built on each call.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioToMainThread() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> compose() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> transformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> switchThread() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> scheduler() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> requestSchedulers() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> rxUISchedulers() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioScheduler() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> main() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> mainThread() {
        return applySchedulers();
    }

    public static CompletableTransformer completableSchedulers() {
        // Same switch for a Completable, which has no items, so only completion or error crosses
        // to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
