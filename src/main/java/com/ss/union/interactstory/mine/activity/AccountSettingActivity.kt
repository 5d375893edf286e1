/*
 * Builds the account settings screen, whose rows and click handlers depend on whether AppContext
 * reports a current user. onCreate inflates the view binding, then initViews wires the rows. In
 * the logged-in case initCertificationSv binds the certification row, and it runs itself again
 * after a successful certification to refresh that row. The update row goes through checkUpdate,
 * whose UpgradeManager callbacks skip UI work once the activity is finishing. Logout runs from a
 * confirmation dialog into doLogout, which uses one lazily built LoadingDialog as both progress
 * indicator and re-entry guard.
 */
package com.ss.union.interactstory.mine.activity

import android.graphics.Color
import android.util.Log
import android.os.Bundle
import android.view.View
import com.bytedance.router.i
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.R
import com.ss.union.interactstory.certification.CertificationManager
import com.ss.union.interactstory.certification.flow.CertificationCallback
import com.ss.union.interactstory.realname.RealnameReporter
import com.ss.union.interactstory.databinding.AccountSettingBinding
import com.ss.union.interactstory.fiction.onClick
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showViews
import com.ss.union.interactstory.mine.MineEventReporter
import com.ss.union.interactstory.upgrade.UpgradeManager
import com.ss.union.interactstory.upgrade.a.UpgradeInfo
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.MessageDialog
import com.ss.union.login.LoginManager
import com.ss.union.model.core.CertificationModel
import com.ss.union.widget.dialog.LoadingDialog
import com.ss.union.widget.util.StatusBarUtils

/**
 * 我的-账户设置页
 */
class AccountSettingActivity : BaseActivity() {
    private lateinit var binding: AccountSettingBinding
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, and the dialog is only created on the first
     * doLogout call, not when the activity starts.
     */
    private val loadingDialog: LoadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialog(this).apply {
            setMessageResId(R.string.is_waiting)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setContentView and initViews, which read its views;
        // the lateinit field throws if it is read earlier.
        binding = AccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        initViews()
        MineEventReporter.reportSettingPageShow()
    }

    private fun initViews() {
        binding.titleBar.setLeftIconListener {
            onBackPressed()
        }
        val instanceOrDefault = AppContext.getInstance()
        // Without a current user, the logout, privacy and certification rows are hidden and never
        // get listeners; the accountItem and phoneItem rows below are wired in both cases.
        if (instanceOrDefault.hasCurrentUser()) {
            showViews(binding.logoutText, binding.privacyItem, binding.emailItem)
            binding.logoutText.setOnClickListener {
                showConfirmLogoutDialog()
                EventUtils.reportAccountClick("logout")
                MineEventReporter.reportSettingPageClick("logout")
            }
            binding.privacyItem.onClick {
                MineEventReporter.reportSettingPageClick("privacy")
                i.a(this@AccountSettingActivity, "//privacy/privacy").a()
            }
            initCertificationSv()
        } else {
            setGone(binding.logoutText, binding.privacyItem, binding.emailItem)
        }

        binding.accountItem.onClick {
            MineEventReporter.reportSettingPageClick("update")
            checkUpdate()
        }

        binding.phoneItem.onClick {
            i.a(this@AccountSettingActivity, "//about/about").a()
            MineEventReporter.reportSettingPageClick("about")
        }
    }

    private fun initCertificationSv() {
        val instanceOrDefault = AppContext.getInstance()
        // The user is read once here and captured by the click listener below, so the
        // isCertificated value seen on click comes from this snapshot until initCertificationSv
        // runs again.
        val currentUser = instanceOrDefault.currentUser
        if (currentUser != null) {
            RealnameReporter.reportRealnameShow()
            // Tip text and color both follow isCertificated: a certified user gets the
            // is_certificated text in 999999, others get is_not_certificate in ffa10a.
            binding.emailItem.setTipMsg(
                if (currentUser.isCertificated) resources.getString(R.string.is_certificated)
                else resources.getString(R.string.is_not_certificate)
            )
            binding.emailItem.setTipColor(
                if (currentUser.isCertificated) R.color.is_color_999999 else R.color.is_color_ffa10a
            )
            binding.emailItem.onClick {
                RealnameReporter.reportRealnameClick()
                // For a certified user the click is only reported, and no certification flow
                // starts.
                if (currentUser.isCertificated) return@onClick
                CertificationManager.startExternalCertification(
                    this@AccountSettingActivity,
                    "settings",
                    object : CertificationCallback {
                        override fun onSuccess(model: CertificationModel?) {
                            // Running the binding again re-reads the current user, so the tip
                            // text, color and click listener are refreshed after a success; an
                            // error leaves the row as it was.
                            initCertificationSv()
                        }

                        override fun onError(exception: Exception, model: CertificationModel?) {}
                    })
            }
        }
    }

    private fun checkUpdate() {
        // On this channel tapping the update row does nothing: no request, toast or dialog.
        if (ChannelInfo.isMomoyuChannel()) {
            return
        }
        UpgradeManager.getInstance().checkUpgrade(object : UpgradeManager.UpgradeCallback {
            override fun onNetError(msg: String) {
                Log.i("MineFragment", "onNetError: $msg")
                // The callback can arrive after the user has left the page, so the toast is
                // skipped on a finishing activity.
                if (isFinishing) {
                    return
                }
                ToastUtils.show(this@AccountSettingActivity, msg)
            }

            override fun onVersionInfoSuccess(hasNewVersion: Boolean, info: UpgradeInfo?) {
                Log.i("MineFragment", "onVersionInfoSuccess: $hasNewVersion")
                if (isFinishing) {
                    return
                }
                // When a new version exists and nothing is downloading, this callback shows
                // nothing.
                if (!hasNewVersion) {
                    ToastUtils.show(this@AccountSettingActivity, "已是最新版本")
                } else {
                    val upgradeManager = UpgradeManager.getInstance()
                    if (upgradeManager.isDownloading) {
                        ToastUtils.show(this@AccountSettingActivity, "新版本下载中")
                    }
                }
            }

            override fun showUpgradeDialog(info: UpgradeInfo?) {
                if (isFinishing) {
                    return
                }
                // Posting to the decor view defers the dialog to a later pass of the main thread's
                // message queue, after this callback returns.
                window.decorView.post {
                    UpgradeManager.getInstance().showUpgradeDialogIfNeed(supportFragmentManager, info)
                }
            }
        }, true)
    }

    private fun showConfirmLogoutDialog() {
        MessageDialog.create(this)
            .setTitleText(R.string.is_mine_logout_title)
            .setMessage(R.string.is_mine_logout_content)
            .setLeftButton(R.string.is_mine_logout_left_btn, View.OnClickListener {
                doLogout()
                EventUtils.reportAccountExitPopClick("confirm")
            })
            .hideCloseIcon()
            .setRightButton(R.string.is_mine_logout_right_btn, View.OnClickListener {
                // The right button finishes the whole activity, not only the dialog.
                finish()
            })
            .show()
    }

    private fun doLogout() {
        // A visible loading dialog means a logout call is already pending, so a repeated confirm
        // starts no second logout.
        if (loadingDialog.isShowing) {
            return
        }
        loadingDialog.show()
        LoginManager.getInstance().logout({
            // Dismissing here is what lets the guard above accept another logout.
            loadingDialog.dismiss()
        }, "account")
    }
}
