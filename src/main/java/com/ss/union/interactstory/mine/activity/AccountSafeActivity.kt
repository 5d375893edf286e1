/*
 * Shows a settings screen with a white status bar, a title bar whose left icon acts as back, and
 * one item that opens a logout web page. onCreate inflates the view binding, sets it as content,
 * colours the status bar, wires listeners in initViews and then reports the page view to
 * MineEventReporter. Tapping the item chooses a test or production page from
 * UnionEnvSettings.isBoeDebug and reports the click with the key "logoff". As elsewhere in this
 * class, a PatchProxy.proxy result with isSupported makes the method return early.
 */
package com.ss.union.interactstory.mine.activity

import android.graphics.Color
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.base.BaseActivity
import com.ss.union.core.UnionEnvSettings
import com.ss.union.interactstory.base.CommonWebActivity
import com.ss.union.interactstory.databinding.AccountSafeBinding
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.mine.MineEventReporter
import com.ss.union.widget.util.StatusBarUtils

class AccountSafeActivity : BaseActivity() {

    /**
     * Set in onCreate before initViews runs, since both listeners and setContentView read it.
     */
    private lateinit var binding: AccountSafeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 7614).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AccountSafeActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and initViews, which use binding.root and its
        // child views.
        binding = AccountSafeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        initViews()
        // Reported only after the views are wired. It runs once per onCreate, so a recreated
        // activity reports again.
        MineEventReporter.reportSettingPageShow()
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AccountSafeActivity", "onCreate", false)
    }

    private fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7612).isSupported) {
            return
        }
        binding.titleBar.setLeftIconListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 7610).isSupported) {
                return@setLeftIconListener
            }
            // Routes through onBackPressed rather than finish, so back handling in this activity
            // or its superclasses still runs.
            onBackPressed()
        }
        binding.safeItem.setOnClick {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 7611).isSupported) {
                return@setOnClick
            }
            // The flag is read on every tap rather than once at setup, so the choice of page
            // follows the current setting.
            if (UnionEnvSettings.getInstance().isBoeDebug) {
                CommonWebActivity.launchCommonBrowser(this, "https://test.app.example/editor-page/wap/logout/index.html", true)
            } else {
                CommonWebActivity.launchCommonBrowser(this, "https://www.app.example/editor-page/wap/logout/index.html", true)
            }
            // The click is reported after the page launch is requested, whichever branch ran.
            MineEventReporter.reportSettingPageClick("logoff")
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7616).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AccountSafeActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AccountSafeActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7615).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AccountSafeActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AccountSafeActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The flag is passed as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>(if (hasFocus) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 7618).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.mine.activity.AccountSafeActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * Read by every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
