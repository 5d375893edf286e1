/*
 * Lazily creates one Handler bound to the main looper. Double-checked locking on a volatile field
 * makes concurrent first calls share the same instance.
 */
package com.ss.union.debug.e;

import android.os.Handler;
import android.os.Looper;

/**
 * Main的Handler
 */
public class MainHandler {

  private static volatile Handler mainHandler;

  public static Handler get() {
    if (mainHandler == null) {
      synchronized (MainHandler.class) {
        if (mainHandler == null) {
          mainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    return mainHandler;
  }
}
