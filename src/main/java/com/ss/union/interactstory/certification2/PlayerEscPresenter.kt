/*
 * Shows a retention dialog when the player exits. The model is tagged with limitType "player_esc",
 * the limited popup is reported with source, and an AdultRuleDialog is shown. Confirming dismisses
 * it, reports the click and ends the flow as certified. A null model fails instead, and a
 * finishing activity stops without callbacks.
 */
package com.ss.union.interactstory.certification2

import android.content.Context
import android.view.View
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.certification3.AdultRuleDialog
import com.ss.union.interactstory.error.ErrorCodeException
import com.ss.union.interactstory.certification.flow.BaseCertificationHandler
import com.ss.union.interactstory.realname.RealnameReporter
import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel

class PlayerEscPresenter(private val mContext: Context) :
    BaseCertificationHandler() {

    override fun proceed(user: User?, model: CertificationModel?) {
        // activity status
        val activity = ActivityTracker.getActivityFromContext(mContext)
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) {
            return
        }
        if (model == null) {
            listener.onFailed(
                ErrorCodeException()
            )
        } else {
            // The tag is written on the shared model before it is passed to both report calls.
            model.limitType = "player_esc"
            RealnameReporter.reportPopLimitedShow(source, model)
            //弹框逻辑
            val dialog = AdultRuleDialog(
                mContext,
                model,
                2
            )
            dialog.setConfirmListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    //关闭挽留弹窗，按首次认证成功处理
                    dialog.dismiss()
                    RealnameReporter.reportPopLimitedClick(source, model)
                    // Only the confirm click calls listener.onCertified; no other way out of this
                    // dialog calls the listener here.
                    listener.onCertified(model)
                }
            })
            dialog.show()
        }
    }
}
