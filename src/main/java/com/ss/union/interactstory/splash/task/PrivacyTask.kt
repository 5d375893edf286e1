/*
 * Gates the splash flow on privacy consent: if no agree level is stored, a first dialog asks for
 * agreement, and refusing it opens a second dialog offering full consent, basic functions only, or
 * giving up. Full consent stores level 100 and basic stores 50, each followed by runNext; giving
 * up calls runException. Dialog shows and button or link clicks are reported as events, with the
 * first and second dialogs using different event names.
 */
package com.ss.union.interactstory.splash.task

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import com.ss.union.base.link.LinkSpan
import com.ss.union.core.UnionEnvSettings
import com.ss.union.interactstory.R
import com.ss.union.interactstory.splash.PrivacyDialog
import com.ss.union.interactstory.utils.EventUtils

class PrivacyTask(val activity: Activity) : BaseSplashTask() {

    override fun execute(actionResult: ActionResult) {
        // Once any level is stored, whether 100 or 50, the dialogs are not shown again.
        if (!UnionEnvSettings.getInstance().hasAgreeLevel()) {
            showPrivacyDialog()
        } else {
            runNext()
        }
    }

    private fun showPrivacyDialog() {
        EventUtils.reportEvent("privacy_pop_show")
        val content = SpannableStringBuilder(activity.resources.getString(R.string.is_privacy_agreement_dialog_content))
        val dialog = PrivacyDialog.create(activity)
        val bodyTV = dialog.getContentView()
        val movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod is needed for the LinkSpan ranges to receive taps.
        bodyTV.movementMethod = movementMethod
        // A transparent highlight hides the tint a tapped link would otherwise show.
        bodyTV.highlightColor = activity.resources.getColor(android.R.color.transparent)
        val color = activity.resources.getColor(R.color.is_color_0c3675)
        val userAgreement = LinkSpan(activity, "https://docs.example/legal/user-agreement.html", color)
        val privacyAgreement = LinkSpan(activity, "https://docs.example/legal/privacy.html", color)
        userAgreement.setListener(object : LinkSpan.ClickListener {
            override fun onLinkClick(view: View) {
                trackPrivacyClick("agreement")
            }
        })
        privacyAgreement.setListener(object : LinkSpan.ClickListener {
            override fun onLinkClick(view: View) {
                trackPrivacyClick("policy")
            }
        })
        // The offsets index the string resource text with an exclusive end, so 21 to 27 covers six
        // characters; editing that text means moving these ranges.
        content.setSpan(userAgreement, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(privacyAgreement, 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With outside touch and cancel both disabled and no close button, the dialog ends only
        // through one of its buttons.
        dialog.setTitleResId(R.string.is_privacy_agreement_dialog_title).setContent(content, Gravity.LEFT).setTouchOutsideCancelable(false).setCancelableOption(false).hideCloseButton()
        dialog.setRightButton(R.string.is_i_agree, View.OnClickListener {
            trackPrivacyClick("confirm")
            UnionEnvSettings.getInstance().agreeLevel = 100
            runNext()
        })
        dialog.setLeftButton(R.string.is_i_disagree, View.OnClickListener {
            trackPrivacyClick("refuse")
            // Refusing does not end the flow; the decision moves to the second dialog.
            showSecondPrivacyDialog()
        })
        dialog.show()
    }

    private fun showSecondPrivacyDialog() {
        val content = SpannableStringBuilder(activity.resources.getString(R.string.is_privacy_second_agreement_dialog_content))
        val dialog = PrivacyDialog.create(activity)
        val bodyTV = dialog.getContentView()
        val movementMethod = LinkMovementMethod.getInstance()
        bodyTV.movementMethod = movementMethod
        bodyTV.highlightColor = activity.resources.getColor(android.R.color.transparent)
        val color = activity.resources.getColor(R.color.is_color_0c3675)
        val userAgreement = LinkSpan(activity, "https://docs.example/legal/personinformationguide.html", color)
        userAgreement.setListener(object : LinkSpan.ClickListener {
            override fun onLinkClick(view: View) {
                trackConfirmClick("agreement")
            }
        })
        // Offsets 4 to 12 cover eight characters of the second dialog's text and must follow edits
        // to it.
        content.setSpan(userAgreement, 4, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dialog.setTitleResId(R.string.is_privacy_agreement_dialog_title).setContent(content, Gravity.LEFT).setTouchOutsideCancelable(false).setCancelableOption(false).hideCloseButton()
        dialog.setRightButton(R.string.is_i_agree, View.OnClickListener {
            trackConfirmClick("confirm")
            UnionEnvSettings.getInstance().agreeLevel = 100
            runNext()
        })
        dialog.setLeftButton(R.string.is_give_up, View.OnClickListener {
            trackConfirmClick("refuse")
            // The only path in this task that reports failure instead of continuing.
            runException()
        })
        dialog.setExtButton(R.string.is_base_func, View.OnClickListener {
            trackConfirmClick("basical")
            // Basic mode still continues the flow, but with the lower level 50.
            UnionEnvSettings.getInstance().agreeLevel = 50
            runNext()
        })

        EventUtils.reportEvent("pop_privacyconfirm_show")
        dialog.show()
    }

    private fun trackPrivacyClick(type: String) {
        val bundle = Bundle()
        bundle.putString("privacy_click", type)
        EventUtils.reportBundle("privacy_pop_click", bundle)
    }

    /**
     * Same payload key as trackPrivacyClick, reported under the second dialog's event name.
     */
    private fun trackConfirmClick(type: String) {
        val bundle = Bundle()
        bundle.putString("privacy_click", type)
        EventUtils.reportBundle("pop_privacyconfirm_click", bundle)
    }
}
