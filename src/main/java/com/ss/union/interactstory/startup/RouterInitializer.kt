/*
 * initRouter makes a fixed sequence of calls on i with the context, a false flag, a
 * LoginInterceptor, a string and two anonymous objects, the last of which handles failures by
 * logging, reporting and showing a toast.
 */
package com.ss.union.interactstory.startup

import android.content.Context
import android.util.Log
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.c.a.c_2
import com.bytedance.router.i
import com.ss.android.agilelogger.ALog
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.LoginInterceptor
import com.ss.union.interactstory.utils.EventUtils

/**
 * 初始化路由，用于页面转跳
 */
object RouterInitializer {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun initRouter(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), null, changeQuickRedirect, true, 6832).isSupported) {
            return
        }
        i.a(context)
        i.a(false)
        i.a(LoginInterceptor())
        i.a("snssdk3031")
        i.a(object : com.bytedance.router.a.a_2() {})
        i.a(object : com.bytedance.router.c.a.b_2() {
            // Each failure is logged with its status, stack trace and intent.c(), printed, and
            // reported as RouterFail before a toast is attempted.
            override fun a(status: c_2, intent: com.bytedance.router.c_2, exception: Exception) {
                if (PatchProxy.proxy(arrayOf(status, intent, exception), this, changeQuickRedirect, false, 6831).isSupported) {
                    return
                }
                val s = status.toString()
                val stackTraceString = Log.getStackTraceString(exception)
                ALog.d("SmartRouter", "init:${s} --- ${stackTraceString} -- URL=${intent.c()} ")
                exception.printStackTrace()
                EventUtils.reportClientException("RouterFail", Log.getStackTraceString(exception))
                // The toast uses the context given to initRouter, which this listener keeps; if
                // showing it throws, that second exception is reported as RouterFail2 and does not
                // escape the callback.
                try {
                    ToastUtils.show(context, "页面找不到啦～")
                } catch (e: Exception) {
                    e.printStackTrace()
                    EventUtils.reportClientException("RouterFail2", Log.getStackTraceString(e))
                }
            }
        })
    }
}
