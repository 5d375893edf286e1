/*
 * Ends a certification flow. If the activity behind mContext is still alive, it first reports the
 * model through listener.onCertified. It then shows a success toast for an adult, or for anyone
 * else an AdultRuleDialog whose confirm button logs a click and closes it. A null model ends as
 * onFailed instead.
 */
package com.ss.union.interactstory.certification2

import android.content.Context
import android.view.View
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.R
import com.ss.union.interactstory.certification3.AdultRuleDialog
import com.ss.union.interactstory.error.ErrorCodeException
import com.ss.union.interactstory.certification.flow.BaseCertificationHandler
import com.ss.union.interactstory.realname.RealnameReporter
import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel

class CertificateSuccessPresenter(private val mContext: Context) :
    BaseCertificationHandler() {

    override fun proceed(user: User?, model: CertificationModel?) {
        // activity status
        val activity = ActivityTracker.getActivityFromContext(mContext)
        // When no activity is found the step still runs; only a destroyed or finishing activity
        // stops it, and then no listener callback fires at all.
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) {
            return
        }

        if (model == null) {
            listener.onFailed(
                ErrorCodeException()
            )
        } else {
            // onCertified fires before any UI, for adult and non-adult models alike, so the caller
            // sees success whichever branch follows.
            listener.onCertified(model)
            // 成年状态
            if (model.isAdult) {
                ToastUtils.show(mContext, R.string.certificate_success)
                return
            } else {
                // 弹框逻辑
                val dialog = AdultRuleDialog(
                    mContext,
                    model,
                    1
                )
                dialog.setConfirmListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        RealnameReporter.reportPopTeenagerClick()
                        dialog.dismiss()
                    }
                })
                dialog.show()
                // The show event is logged after show(), while the click event is logged only from
                // the confirm button.
                RealnameReporter.reportPopTeenagerShow()
            }
        }
    }
}
