/*
 * Decides what happens to a model that may hit a rule. Adult models, and models that hit no rule,
 * go straight to listener.onCertified. A rule hit reports the popup and shows a single
 * AdultRuleDialog. Its confirm click dismisses the dialog, reports the click and calls
 * listener.onFailed with an InteractException and the model, so later logic treats the outcome as
 * a failure. The dialog is held in a field, so later rule hits show nothing new, and
 * applyDarkTheme can restyle it while it exists.
 */
package com.ss.union.interactstory.certification2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.certification3.AdultRuleDialog
import com.ss.union.interactstory.error.ErrorCodeException
import com.ss.union.interactstory.error.InteractException
import com.ss.union.interactstory.certification.flow.BaseCertificationHandler
import com.ss.union.interactstory.realname.RealnameReporter
import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel

class RuleDialogPresenter(private val mContext: Context, private var darkTheme: Boolean) :
    BaseCertificationHandler() {
    /**
     * Set on the first rule hit and never cleared, so even after dismissal it stops further
     * dialogs from this presenter.
     */
    private var dialog: AdultRuleDialog? = null

    /**
     * Affects only a dialog not yet created; an existing dialog keeps its current status.
     */
    fun setDarkTheme(darkTheme: Boolean) {
        this.darkTheme = darkTheme
    }

    fun applyDarkTheme(darkTheme: Boolean) {
        this.darkTheme = darkTheme
        // Dark theme maps to status 2 and otherwise to 0, the same values used at construction.
        dialog?.setStatus(if (darkTheme) 2 else 0)
    }

    override fun proceed(user: User?, model: CertificationModel?) {
        val activity = ActivityTracker.getActivityFromContext(mContext)
        // activity status
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) {
            return
        }

        if (model == null) {
            listener.onFailed(
                ErrorCodeException()
            )
        } else {
            // 实名认证通过，认为规则逻辑没有意义，等同于成年状态
            if (model.isAdult) {
                listener.onCertified(model)
                return
            }
            // 命中规则，按规则处理
            if (model.isHitRule) {
                // The show event is reported on every rule hit, even when the dialog already
                // exists and nothing new appears.
                RealnameReporter.reportPopLimitedShow(source, model)
                // 弹框
                if (dialog == null) {
                    // 规则弹框，点击返回之后，不重复弹框
                    dialog = AdultRuleDialog(
                        mContext,
                        model,
                        if (darkTheme) 2 else 0
                    )
                    dialog!!.apply {
                        setConfirmListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                dialog!!.dismiss()
                                RealnameReporter.reportPopLimitedClick(source, model)
                                // 判断为失败，触发后续逻辑
                                listener.onFailed(InteractException(), model)
                            }
                        })
                        // Installs a dismiss listener that does nothing, so closing the dialog
                        // without confirming produces no listener callback.
                        setOnDismissListener(NoOpDismissListener)
                        show()
                    }
                }
            } else {
                listener.onCertified(model)
            }
            //未命中规则，直接认证
        }
    }

    private object NoOpDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface) {}
    }
}
