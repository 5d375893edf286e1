/*
 * Starts Frankie behind a flag, so repeated init calls return early. It configures Frankie with
 * HotfixConfig, asks it to load a remote patch, and then passes two callbacks to m_2.a, each of
 * which calls rescueIfNeed. Any exception in these steps is reported through EventUtils instead of
 * being thrown.
 */
package com.ss.union.interactstory.hotfix

import android.app.Application
import android.util.Log
import com.bytedance.crash.d_2
import com.bytedance.crash.h_2
import com.bytedance.crash.m_2
import com.bytedance.frankie.Frankie
import com.ss.android.common.AppContext
import com.ss.union.interactstory.utils.EventUtils

object HotfixInitializer {
    private var initialized = false

    @JvmStatic
    fun init(application: Application, appContext: AppContext) {
        if (initialized) {
            return
        }
        // The flag is set before the try, so a failed start is not retried by later init calls.
        initialized = true
        try {
            // 初始化Frankie
            Frankie.getInstance().init(HotfixConfig(application, appContext))

            // 拉取一次更新
            Frankie.getInstance().loadRemotePatch()

            // 初始化监听
            m_2.a(
                object : h_2 {
                    override fun a(crashType: d_2, crash: String?, thread: Thread?) {
                        Frankie.getInstance().rescueIfNeed()
                    }
                },
                d_2.LAUNCH
            )
            // The callback here matches the one above but is registered with d_2.JAVA instead of
            // d_2.LAUNCH, and it ignores its arguments.
            m_2.a(
                object : h_2 {
                    override fun a(crashType: d_2, crash: String?, thread: Thread?) {
                        Frankie.getInstance().rescueIfNeed()
                    }
                },
                d_2.JAVA
            )
        } catch (e: Exception) {
            EventUtils.reportClientException("HotfixInitFail", Log.getStackTraceString(e))
        }
    }
}
