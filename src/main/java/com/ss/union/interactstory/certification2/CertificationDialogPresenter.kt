/*
 * Chain link that asks the player for real-name details in a dialog. proceed first stops if the
 * context's activity is finishing or destroyed. It then opens the form directly when skipDialog is
 * set, shows a notice when the model says not certified, or hands on unchanged. The notice leads
 * either to the form or to failure. Submitting the form sends the name and ID number to the server
 * behind a loading dialog; a reply with data marks the user certified, updates app state and
 * passes the returned model on. Closing either dialog fails the flow with InteractStateException.
 */
package com.ss.union.interactstory.certification2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.certification.CertificationManager
import com.ss.union.interactstory.certification3.CertificateDialog
import com.ss.union.interactstory.certification3.LoginRuleDialog
import com.ss.union.interactstory.error.ErrorCodeException
import com.ss.union.interactstory.error.InteractStateException
import com.ss.union.interactstory.certification.flow.BaseCertificationHandler
import com.ss.union.interactstory.realname.RealnameReporter
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.interactstory.widget.keyboard.AbsKeyboardActivity
import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.ss.union.widget.dialog.LoadingDialog

/**
 * 弹窗实名认证.
 */
class CertificationDialogPresenter(
    private val context: Context,
    private val skipDialog: Boolean
) : BaseCertificationHandler() {

    /**
     * Static field read at the start of each method. When it is set and PatchProxy reports the
     * call supported, the method returns early, using PatchProxy's result where a value is
     * expected.
     */
    companion object {
        @JvmField
        var quickRedirect8: ChangeQuickRedirect? = null
    }

    /**
     * Created on the first showDialog and reused afterwards; the listeners, the network callback
     * and hideKeyboard all reach the form through this field.
     */
    private var dialog: CertificateDialog? = null

    /**
     * Built once, on first access, with the in-progress message; showLoading and hideLoading share
     * this one instance.
     */
    private val loadingDialogLazy: Lazy<LoadingDialog?> = lazy(object : () -> LoadingDialog? {
        var quickRedirect: ChangeQuickRedirect? = null

        override fun invoke(): LoadingDialog? {
            PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 819).run {
                if (isSupported) {
                    return result as LoadingDialog?
                }
            }

            return LoadingDialog(context).apply {
                setMessage(context.resources.getString(R.string.is_certificate_ing))
            }
        }
    })

    override fun proceed(user: User?, model: CertificationModel?) {
        PatchProxy.proxy(arrayOf(user, model), this, quickRedirect8, false, 838)
            .run { if (isSupported) return }
        ActivityTracker.getActivityFromContext(context)?.run {
            // When the activity is gone, no dialog is shown and the listener is not called, so the
            // flow stops without a result.
            if (isDestroyed || isFinishing) return
        }
        // skipDialog ignores the model and goes straight to the form, without the notice.
        if (skipDialog) {
            showDialog()
            return
        }
        // Only an explicit false shows the notice; a true value or a null model passes on. For a
        // null model, null == false is false, so it goes to the else branch.
        if (model?.isCertificated == false) {
            showRealNameDialog()
        } else {
            listener.proceed(user, model)
        }
    }

    private fun showRealNameDialog() {
        PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect8, false, 832)
            .run { if (isSupported) return }
        // This local dialog shadows the CertificateDialog field; both listeners below dismiss the
        // notice, not the form.
        val dialog = LoginRuleDialog.create(context)
        dialog.setDesc("根据监管要求，需实名认证后才可继续游戏")
        dialog.setExitText("退出")
        dialog.setLoginText("去认证")
        dialog.setExitListener(object : View.OnClickListener {

            var quickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View?) {
                PatchProxy.proxy(arrayOf(v), this, quickRedirect, false, 823)
                    .run { if (isSupported) return }
                // model here is the one stored by start, not a parameter.
                RealnameReporter.reportPopRealnameNoticeClick(source, "back", model)
                dialog.dismiss()
                listener.onFailed(InteractStateException(), model)
            }

        })
        dialog.setLoginListener(object : View.OnClickListener {

            var quickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View?) {
                PatchProxy.proxy(arrayOf(v), this, quickRedirect, false, 824)
                    .run { if (isSupported) return }
                RealnameReporter.reportPopRealnameNoticeClick(source, "verify", model)
                dialog.dismiss()
                showDialog()
            }

        })
        RealnameReporter.reportPopRealnameNoticeShow(source, model)
        dialog.show()
    }

    private fun showDialog() {
        PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect8, false, 837)
            .run { if (isSupported) return }
        // The instance is reused, but the submit and confirm listeners are set again on every
        // call.
        if (dialog == null) {
            dialog = CertificateDialog(context)
        }
        dialog!!.show()
        RealnameReporter.reportPopRealnameShow()
        dialog!!.setSubmitListener(object : View.OnClickListener {
            var quickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View?) {
                PatchProxy.proxy(arrayOf(v), this, quickRedirect, false, 825).run {
                    if (isSupported) {
                        return
                    }
                }

                // Nothing is sent until the agreement box is ticked; instead the tip is shown and
                // the click is reported with isAgreed false.
                if (!dialog!!.isAgreed) {
                    dialog!!.showTip()
                    RealnameReporter.reportPopRealnameClickPrivacy("submit", dialog!!.isAgreed)
                    return
                }
                dialog!!.hideTip()

                val name = dialog!!.name
                val idNum = dialog!!.id
                // The request starts before the loading dialog is shown; hideLoading in doFinally
                // closes it whether the call succeeds or fails.
                submitAdultCert(name, idNum)
                showLoading()
                hideKeyboard()
            }
        })
        dialog!!.setConfirmListener(object : View.OnClickListener {
            var quickRedirect: ChangeQuickRedirect? = null

            override fun onClick(v: View?) {
                PatchProxy.proxy(arrayOf(v), this, quickRedirect, false, 826).run {
                    if (isSupported) {
                        return
                    }
                }

                // Closing the form ends the chain with a failure rather than offering a retry.
                hideKeyboard()
                dialog!!.dismiss()
                listener.onFailed(InteractStateException(), model)
                // dismiss does not clear the field, so dialog!! is still non-null here.
                RealnameReporter.reportPopRealnameClickPrivacy("close", dialog!!.isAgreed)
            }
        })
    }

    private fun submitAdultCert(name: String, idNum: String) {
        PatchProxy.proxy(arrayOf(name, idNum), this, quickRedirect8, false, 844)
            .run { if (isSupported) return }
        // Sends the entered name and ID number to the server; the observer below uses the reply to
        // decide how the flow continues.
        ISInterfaceProvider.getInterface().adultCert(name, idNum)
            .compose(RxSchedulers.ioToMain())
            .doFinally(object : io.reactivex.functions.Action {
                var quickRedirect: ChangeQuickRedirect? = null

                override fun run() {
                    PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 820).run {
                        if (isSupported) return
                    }
                    hideLoading()
                }

            })
            .subscribe(object : ResponseObserver<ISResponse<CertificationModel>>() {
                var quickRedirect: ChangeQuickRedirect? = null

                override fun onSuccess(response: ISResponse<CertificationModel>) {
                    PatchProxy.proxy(arrayOf(response), this, quickRedirect, false, 821).run {
                        if (isSupported) return
                    }

                    dialog?.dismiss()
                    // The flag is set on the returned model before it is stored, so
                    // CertificationManager and AppContext both receive it as certified; when the
                    // reply has no data, both calls receive null.
                    response.data?.isCertificated = true
                    CertificationManager.markCertificated(response.data)
                    AppContext.getInstanceOrDefault()
                        .updateCertification(response.data)
                    // A reply without data fails the chain with ErrorCodeException and the model
                    // from start; otherwise the next link receives the returned model in place of
                    // the old one.
                    if (response.data != null) {
                        listener.proceed(user, response.data)
                    } else {
                        listener.onFailed(ErrorCodeException(), model)
                    }
                    RealnameReporter.reportPopRealnameClickResult("submit", "success")
                }

                override fun onFail(exception: NetException) {
                    PatchProxy.proxy(arrayOf(exception), this, quickRedirect, false, 822).run {
                        if (isSupported) return
                    }
                    // Only a toast and a report happen here: the form is not dismissed and the
                    // listener is not called.
                    ToastUtils.show(context, exception.errorMessage)
                    RealnameReporter.reportPopRealnameClickError(
                        "submit",
                        "fail",
                        exception.code.toString()
                    )
                }

            })
    }

    private fun showLoading() {
        PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect8, false, 841)
            .run { if (isSupported) return }
        // context must be an Activity here; any other Context makes the cast throw
        // ClassCastException.
        ViewUtils.showDialog(context as Activity, loadingDialog)
    }

    private fun hideLoading() {
        PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect8, false, 846)
            .run { if (isSupported) return }
        ViewUtils.dismissDialog(context as Activity, loadingDialog)
    }

    private fun hideKeyboard() {
        PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect8, false, 847)
            .run { if (isSupported) return }
        // Closes the activity's own keyboard panel first, then the system soft keyboard.
        if (context is AbsKeyboardActivity) {
            (context as AbsKeyboardActivity).closePanel()
        }
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the form's focused view; if there is no form or no focused view, it
        // is null.
        manager.hideSoftInputFromWindow(
            dialog?.currentFocus?.windowToken,
            0
        )
    }

    /**
     * Reads through the lazy holder, so the loading dialog is only built when loading is first
     * shown or hidden.
     */
    private val loadingDialog: LoadingDialog?
        get() {
            PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect8, false, 842).run {
                if (isSupported) {
                    return result as LoadingDialog?
                }
            }
            return loadingDialogLazy.value
        }

}
