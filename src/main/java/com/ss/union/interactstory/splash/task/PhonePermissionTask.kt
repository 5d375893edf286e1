/*
 * Asks for READ_PHONE_STATE during splash, at most once per 48 hours and only when isAgreeAll
 * holds, then always continues with runNext rather than runException. Skipped cases continue at
 * once; otherwise a top banner explains the request while RxPermissions shows the system prompt,
 * and the answer is reported first.
 */
package com.ss.union.interactstory.splash.task

import android.Manifest
import android.os.Bundle
import com.ss.union.core.AppContext
import com.ss.union.core.UnionEnvSettings
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.widget.TopTipsView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class PhonePermissionTask(val activity: RxAppCompatActivity) : BaseSplashTask() {
    private val rxPermissions = RxPermissions(activity)

    override fun execute(actionResult: ActionResult) {
        // Without full agreement the permission is never asked; both skip cases leave the stored
        // request time untouched.
        if (!UnionEnvSettings.getInstance().isAgreeAll() || rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            runNext()
            return
        }

        val time = System.currentTimeMillis()
        // Zero means never asked; a request 30 hours ago gives 108000000 ms, under the limit, so
        // this run skips.
        val lastRequestTime: Long = AppContext.getInstance().phoneStatePermissionTime
        // ask again at most once every 48 hours
        if (lastRequestTime != 0L && time - lastRequestTime < 172800000) {
            runNext()
            return
        }

        // Stored before the prompt, so the wait starts even if no answer comes.
        AppContext.getInstance().setPhoneStatePermissionTime(time)

        EventUtils.reportEvent("permission_apply_start")
        val topTipsView = TopTipsView(activity)
        topTipsView.setTitle("设备权限使用说明")
        topTipsView.setDesc("用于一键登录、设备识别和安全保证等功能")
        topTipsView.show(activity)

        // The banner stays until the result arrives.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe {
            topTipsView.dismiss(activity)
            trackPermissionResult(it)
            runNext()
        }
    }

    private fun trackPermissionResult(granted: Boolean?) {
        try {
            val extra = Bundle()
            // A null result counts as denied.
            extra.putString("apply_result", if (granted == true) "open" else "close")
            EventUtils.reportBundle("permission_apply_end", extra)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
