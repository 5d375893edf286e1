package com.ss.union.interactstory.mine.activity

import android.graphics.Color
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.i
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.interactstory.base.CommonWebActivity
import com.ss.union.interactstory.databinding.MinePrivacySettingBinding
import com.ss.union.interactstory.fiction.setClickListener
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showViews
import com.ss.union.interactstory.mine.MineEventReporter
import com.ss.union.widget.util.StatusBarUtils

/**
 * Privacy settings screen. Each row's click handler opens either a web page or a route string,
 * then reports a click event with its own key. Whether the account-bound rows are visible depends
 * on visitor state, which is read once during onCreate.
 */
class PrivacySettingActivity : BaseActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set in onCreate before setupItemListeners reads it. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MinePrivacySettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // If the proxy result reports isSupported, onCreate returns before super.onCreate and
        // before binding is assigned, so no layout is set.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 7827).isSupported) {
            return
        }
        // Paired with the closing onTrace call after the body. That closing call runs only if
        // nothing in between throws.
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.PrivacySettingActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Inflating and calling setContentView must come before setupItemListeners, because every
        // listener and visibility call goes through binding's views.
        binding = MinePrivacySettingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        setupItemListeners()
        // Reported on every onCreate, so an activity recreated by a configuration change reports
        // the page show again.
        MineEventReporter.reportSettingPageShow()
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.PrivacySettingActivity", "onCreate", false)
    }

    private fun setupItemListeners() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7825).isSupported) {
            return
        }
        // The title bar's left icon takes the same path as the system back action.
        binding.layoutTitle.setLeftIconListener {
            onBackPressed()
        }
        // Account-bound entries are only shown to signed-in users
        if (AppContext.getInstance().isNotVisitor()) {
            binding.run {
                showViews(personalInfoSv, accountSafeSv, personalDownloadSv)
            }
        } else {
            binding.run {
                setGone(personalInfoSv, accountSafeSv, personalDownloadSv)
            }
        }
        // Listeners are attached even when the row is gone. A gone view receives no taps, so only
        // signed-in users reach these handlers.
        binding.personalInfoSv.setClickListener {
            // Only the two account-page launches pass true as the third argument. The other pages
            // use the two-argument call.
            CommonWebActivity.launchCommonBrowser(
                this@PrivacySettingActivity,
                "https://account.example/ucenter_web/personal_information/information",
                true
            )
            MineEventReporter.reportSettingPageClick("information")
        }

        binding.personalListSv.setClickListener {
            CommonWebActivity.launchCommonBrowser(
                this@PrivacySettingActivity,
                "https://static.example/obj/docs/personalinformationcollectedlist.html"
            )
            MineEventReporter.reportSettingPageClick("information_collection")
        }
        binding.personalListSetSv.setClickListener {
            // The route string is handed to i.a, and the result's a() is called immediately; the
            // event is reported after that call returns.
            i.a(
                this@PrivacySettingActivity,
                "//info/collect/setting"
            ).a()
            MineEventReporter.reportSettingPageClick("information_collection_setting")
        }
        // Opens the same page as thirdSdkSv but reports a different key, so the two entries stay
        // separate in the event data.
        binding.personalShareSv.setClickListener {
            CommonWebActivity.launchCommonBrowser(
                this@PrivacySettingActivity,
                "https://static.example/obj/docs/sdk-list.html"
            )
            MineEventReporter.reportSettingPageClick("information_share")
        }

        binding.personalDownloadSv.setClickListener {
            CommonWebActivity.launchCommonBrowser(
                this@PrivacySettingActivity,
                "https://account.example/ucenter_web/app/person_information_download?aid=APP_ID",
                true
            )
            MineEventReporter.reportSettingPageClick("information_download")
        }
        // Shown only to signed-in users, like personalInfoSv and personalDownloadSv.
        binding.accountSafeSv.setClickListener {
            i.a(
                this@PrivacySettingActivity,
                "//account/safe"
            ).a()
            MineEventReporter.reportSettingPageClick("account_safe")
        }
        binding.adSv.setClickListener {
            i.a(
                this@PrivacySettingActivity,
                "//ad/setting"
            ).a()
            MineEventReporter.reportSettingPageClick("ad_setting")
        }
        binding.requestPrivacySv.setClickListener {
            CommonWebActivity.launchCommonBrowser(
                this@PrivacySettingActivity,
                "https://static.example/obj/docs/privacysimple.html"
            )
            MineEventReporter.reportSettingPageClick("privacy_policy")
        }
        // Same page as personalShareSv, reported as "sdk_list".
        binding.thirdSdkSv.setClickListener {
            CommonWebActivity.launchCommonBrowser(
                this@PrivacySettingActivity,
                "https://static.example/obj/docs/sdk-list.html"
            )
            MineEventReporter.reportSettingPageClick("sdk_list")
        }
        binding.requestAccessSdkSv.setClickListener {
            CommonWebActivity.launchCommonBrowser(
                this@PrivacySettingActivity,
                "https://static.example/obj/docs/limit-apply.html"
            )
            MineEventReporter.reportSettingPageClick("permission_apply")
        }
    }

    override fun onResume() {
        // Same early-return check as the other lifecycle methods, each with its own integer.
        // onResume and onStart only wrap the super call in trace calls.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7829).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.PrivacySettingActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.PrivacySettingActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7828).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.PrivacySettingActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.PrivacySettingActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is passed to the proxy as a Byte, 1 for true and 0 for false, inside the
        // argument array.
        if (PatchProxy.proxy(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 7831).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.PrivacySettingActivity", "onWindowFocusChanged", true)
        // This method has only the opening trace call; it does not end with a closing onTrace call
        // the way onCreate, onStart and onResume do.
        super.onWindowFocusChanged(hasFocus)
    }

}
