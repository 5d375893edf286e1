/*
 * Runs posted work on one shared thread at background priority. The thread is created and started
 * on first use, and the Handler bound to its looper is built lazily after that.
 */
package com.ss.union.interactstory.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Log

class BackgroundHandlerThread private constructor() : HandlerThread(
    "is_bg_handler_thread",
    Process.THREAD_PRIORITY_BACKGROUND
) {
    companion object {
        private val thread: BackgroundHandlerThread by lazy {
            Log.i("BackgroundHandlerThread", "create handler thread instance")
            BackgroundHandlerThread().apply {
                Log.i("BackgroundHandlerThread", "start handler thread ")
                start()
            }
        }
        val handler: Handler by lazy {
            Log.i("BackgroundHandlerThread", "create handler")
            // Reading thread here creates and starts it first, so its looper is ready.
            Handler(thread.looper)
        }

        @JvmStatic
        fun post(r: Runnable) {
            handler.post(r)
        }
    }
}
