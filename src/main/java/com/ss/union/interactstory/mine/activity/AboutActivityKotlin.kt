/*
 * Shows an about screen: a title bar whose back icon closes the screen, a version line built from
 * the app version name plus any non-release build type, and two text links that open web pages in
 * CommonWebActivity. onCreate inflates the layout through data binding and then calls initViews,
 * which wires every listener. Taps on the root layout feed a rolling buffer of five timestamps in
 * isClickTooFast, and when five taps land within one second, showTestMsg opens DebugHelper's debug
 * page. Each method first calls PatchProxy.proxy and returns early when the result reports
 * isSupported.
 */
package com.ss.union.interactstory.mine.activity

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.Logger
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.base.BaseActivity
import com.ss.union.core.UnionEnvSettings
import com.ss.union.core.appinfo.AppInfoReader
import com.ss.union.debug.DebugHelper
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.CommonWebActivity
import com.ss.union.interactstory.databinding.AboutBaseBinding
import com.ss.union.interactstory.fiction.setOnClick
import java.util.Locale

class AboutActivityKotlin : BaseActivity() {

    companion object {
        /**
         * Window in milliseconds within which the oldest of the COUNT recorded taps must fall for
         * isClickTooFast to return true.
         */
        const val DURATION = 1000L
        /**
         * Number of quick taps needed to open the debug page, and also the size of clickTimes.
         */
        const val COUNT = 5

        /**
         * Read by every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds the uptime in milliseconds of the last COUNT taps, oldest first. Slots start at zero,
     * so fewer than COUNT taps never pass the check once uptime exceeds DURATION.
     */
    private val clickTimes = LongArray(COUNT)

    /**
     * Assigned in onCreate before initViews runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AboutBaseBinding

    override fun getLayoutId(): Int {
        return R.layout.is_mine_activity_about_layout
    }

    override fun onCreate(bundle: Bundle?) {
        // When the proxy reports isSupported, the method returns before any setup, including
        // super.onCreate.
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 7600).isSupported) {
            return
        }
        // The trace calls bracket the body, with true on entry and false after initViews finishes.
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AboutActivityKotlin", "onCreate", true)
        super.onCreate(bundle)
        // Sets the content view and returns the binding that initViews reads.
        binding = DataBindingUtil.setContentView(this, R.layout.is_mine_activity_about_layout)
        initViews()
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AboutActivityKotlin", "onCreate", false)
    }

    /**
     * 初始化控件
     */
    private fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7598).isSupported) {
            return
        }
        binding.titleBarLayout.setTitle(getString(R.string.is_mine_about_title))
        binding.titleBarLayout.setShowContainer(true)
        binding.titleBarLayout.setShowIcon(true)
        binding.titleBarLayout.backIcon.setOnClick {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 7594).isSupported) {
                return@setOnClick
            }
            finish()
        }

        //版本信息
        var buildType = UnionEnvSettings.getInstance().buildType
        // The check ignores case, so "Release" or "RELEASE" also map to null, and the next line
        // turns null into an empty suffix.
        buildType = if (buildType.lowercase(Locale.getDefault()) == "release") null else buildType
        buildType = buildType ?: ""
        if (buildType.isNotEmpty()) {
            buildType = " - $buildType"
        }
        // With buildType "beta" the line reads as the formatted version string followed by " -
        // beta". With "release" it shows only the formatted string.
        binding.versionText.text = getString(R.string.is_mine_about_version, AppInfoReader.getVersionName(this)) + buildType

        binding.rootLayout.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 7595).isSupported) {
                return@setOnClickListener
            }
            showTestMsg()
        }

        binding.privacyPolicyText.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 7596).isSupported) {
                return@setOnClickListener
            }
            CommonWebActivity.launchCommonBrowser(this, "https://cdn.example/obj/docs/privacysimple.html")
        }

        binding.userAgreementText.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 7597).isSupported) {
                return@setOnClickListener
            }
            CommonWebActivity.launchCommonBrowser(this, "https://cdn.example/obj/docs/user-agreement.html")
        }
    }

    /**
     * Runs on each root-layout tap. Any Throwable from the check or from opening the debug page is
     * logged with its stack trace rather than propagated.
     */
    private fun showTestMsg() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7606).isSupported) {
            return
        }
        try {
            if (isClickTooFast()) {
                DebugHelper.openDebugPage(this)
            }
        } catch (e: Throwable) {
            Logger.e("BaseActivity", "showTestMsg():" + Log.getStackTraceString(e))
        }
    }

    /**
     * Shifts clickTimes one slot left, dropping the oldest entry, stores the current uptime in the
     * last slot, and tests whether the oldest remaining tap is at most DURATION old. Example: with
     * taps at T, T+200, T+400, T+600 and T+800, the check T >= T+800-1000 holds, so it returns
     * true. If the first of those taps had been at T-300, the check would fail. Further quick taps
     * keep returning true.
     */
    private fun isClickTooFast(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7605)
        if (result.isSupported) {
            // When the proxy handles the call, its result is returned as the answer and clickTimes
            // is left unchanged.
            return result.result as Boolean
        }
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
        clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()
        return clickTimes[0] >= SystemClock.uptimeMillis() - DURATION
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7602).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AboutActivityKotlin", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AboutActivityKotlin", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7601).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AboutActivityKotlin", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AboutActivityKotlin", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The flag is passed as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>(if (hasFocus) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7609).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AboutActivityKotlin", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
