package com.ss.union.interactstory.utils;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * main thread utils.
 */
public class ThreadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The handler is bound to the main looper when the class loads, so it works from any calling
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * run runnable on ui thread.
     * @param runnable the runnable.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 10427).isSupported) {
            return;
        }
        // On the main thread the runnable runs immediately and synchronously. From any other
        // thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * post runnable to handler.
     * @param runnable the runnable.
     */
    public static void post(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 10424).isSupported) {
            return;
        }
        // This always queues, even on the main thread, so the runnable runs after the current
        // message.
        mainHandler.post(runnable);
    }

    /**
     * post runnable to handler delay mills.
     * @param runnable runnable
     * @param delayMillis delay mills.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (PatchProxy.proxy(new Object[]{runnable, new Long(delayMillis)}, null, changeQuickRedirect, true, 10425)
                .isSupported) {
            return;
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * remove the callback of main thread handler.
     * @param runnable the callback of main thread handler.
     */
    public static void removeCallbacks(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 10426).isSupported) {
            return;
        }
        // This removes only pending posts of this exact runnable instance made through this
        // handler.
        mainHandler.removeCallbacks(runnable);
    }
}
