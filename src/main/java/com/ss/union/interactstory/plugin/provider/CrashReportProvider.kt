/*
 * Turns crash reports from game and service processes into one analytics event, game_fail_msg,
 * tagged with a crash_type chosen by the method name and from_type. The object is a singleton, and
 * call returns null after dispatching. Each handler runs its own PatchProxy check before
 * delegating to sendCrashMessage.
 */
package com.ss.union.interactstory.plugin.provider

import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.utils.EventUtils

object CrashReportProvider : BundleProvider {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    override fun call(method: String?, data: Bundle?): Bundle? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(method, data),
            this,
            patchRedirect,
            false,
            8510
        )
        if (result.isSupported) {
            return result.result as Bundle?
        }
        ALog.e(
            "CrashReportProviderImpl",
            method.toString() + "  " + data?.getInt("from_type")
        )
        // Unknown method names are logged above and otherwise ignored.
        when (method) {
            "reportGameCrash" -> {
                handleGameCrash(data)
            }
            "reportSysExit" -> {
                // A missing from_type reads as 0 and so counts as lb_crash. A null bundle compares
                // null with 0 and falls through to game_system_exit.
                if (data?.getInt("from_type") == 0)
                    handleLbCrash(data)
                else
                    handleGameServiceSuicide(data)
            }
        }
        return null
    }

    private fun handleGameServiceSuicide(data: Bundle?) {
        if (PatchProxy.proxy(arrayOf(data), this, patchRedirect, false, 8508).isSupported
        ) {
            return
        }
        ALog.e("CrashReportProviderImpl", "监控到游戏服务进程自杀")
        sendCrashMessage(data, "game_system_exit")
    }

    private fun handleLbCrash(data: Bundle?) {
        if (PatchProxy.proxy(arrayOf(data), this, patchRedirect, false, 8509).isSupported
        ) {
            return
        }
        ALog.e("CrashReportProviderImpl", "监控到LB核心服务发生崩溃")
        sendCrashMessage(data, "lb_crash")
    }

    private fun handleGameCrash(data: Bundle?) {
        if (PatchProxy.proxy(arrayOf(data), this, patchRedirect, false, 8511).isSupported
        ) {
            return
        }
        sendCrashMessage(data, "game_crash")
    }

    /**
     * Adds crash_type to the caller's bundle itself and reports that bundle. With null data no
     * type is added, and null is passed to reportBundle.
     */
    private fun sendCrashMessage(data: Bundle?, crashType: String) {
        if (PatchProxy.proxy(
                arrayOf(data, crashType),
                this,
                patchRedirect,
                false,
                8507
            ).isSupported
        ) {
            return
        }
        ALog.e("CrashReportProviderImpl", "发送崩溃信息-$data")
        data?.putString("crash_type", crashType)
        EventUtils.reportBundle("game_fail_msg", data)
    }
}
