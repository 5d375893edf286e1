/*
 * Shows a block of app, device, network and A/B setting values as text and lets the user copy it
 * to the clipboard. onCreate inflates the data-binding layout, then setupTitleBar wires the back
 * and copy buttons, then showAppInfo builds the text and puts it in the TextView. The copy handler
 * reads the infoText field at click time, so it copies whatever showAppInfo last stored.
 */
package com.ss.union.interactstory.mine.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bytedance.news.common.settings.SettingsManager
import com.ss.union.core.AppContext
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.IsActivityAppUserInfoBinding
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.settings.ISetting
import com.ss.union.core.appinfo.AppInfoUtils
import com.ss.union.interactstory.utils.ClickThrottle
import com.ss.union.interactstory.utils.FictionNavigator
import com.ss.union.interactstory.utils.StatusBarUtils
import com.ss.union.core.ToastUtils
import d.f.w.b_2
import d.t.a.j.c.u

/**
 * 显示App和用户信息的页面
 */
class AppUserInfoActivity : AppCompatActivity() {
    /**
     * Keeps the text shown on screen so the copy button copies exactly that.
     */
    private var infoText = ""

    /**
     * Assigned in onCreate. Every later access uses !!, so the helpers must only run after
     * setContentView.
     */
    private var binding: IsActivityAppUserInfoBinding? = null

    private fun showAppInfo() {
        val setting = SettingsManager.obtain(ISetting::class.java)
        // setting!! throws if SettingsManager returns no ISetting instance.
        val storyGuideStyle = setting!!.storyGuideStyle
        val adAbConfig = setting.adAbConfig
        val onlineQQ = setting.onlineQQ
        val mUserManager = AppContext.getInstance()
        val user = mUserManager.getUser()
        // "hfpop" gives "hfpop 底部" and "detailpage" gives "detailpage 详情". Any other value,
        // including null, falls through to the default label.
        val storyGuideText =
            if ("hfpop" == storyGuideStyle) {
                "$storyGuideStyle 底部"
            } else if ("detailpage" == storyGuideStyle) {
                "$storyGuideStyle 详情"
            } else {
                "empty-默认详情"
            }
        // The label depends only on the boolean from b_2.b(): true gives "Cronet", and false gives
        // " OkHttp" with a leading space.
        val ttNetName = if (b_2.b()) "Cronet" else " OkHttp"
        // trimIndent removes the common leading indentation, so each line starts at its label.
        // Null AB settings print as "empty", while a missing user prints "null" for the user id.
        infoText = """
            域名：${ISInterfaceProvider.domain}
            设备ID：${         u.c()}
            应用版本：${AppInfoUtils.getVersionName(this)}
            用户标识：${user?.getId()}
            TTNet版本信息：${ttNetName}/TTNetVersion:136cba49 2020-08-26 QuicVersion:7aee791b 2020-06-05
            TTWebView状态: ${AppContext.getInstance().getTTWebViewStatus()} isTTWebView:${AppContext.isTTWebView}
            AB_AdAb：${adAbConfig?.toString() ?: "empty"}
            AB_QQ：${onlineQQ ?: "empty"}
            AB_StoryGuide：$storyGuideText
        """.trimIndent()
        binding!!.isInfoTv.text = infoText
    }

    private fun setupTitleBar() {

        binding!!.layoutTitle.setShowBack(true)
        binding!!.layoutTitle.setTitle("应用信息")
        binding!!.layoutTitle.setShowDivider(true)
        binding!!.layoutTitle.ivBack.setOnClickListener { v: View? -> finish() }
        binding!!.copyBtn.setOnClickListener { v: View ->
            if (ClickThrottle.isFastClick()) {
                return@setOnClickListener
            }
            FictionNavigator.copyToClipboard(this@AppUserInfoActivity, "Label_debug", infoText)
            ToastUtils.makeText(this@AppUserInfoActivity, R.string.is_mine_feedback_copy_suc, Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.is_activity_app_user_info
        )
        StatusBarUtils.setupStatusBar(this)
        setupTitleBar()
        showAppInfo()
    }

}
