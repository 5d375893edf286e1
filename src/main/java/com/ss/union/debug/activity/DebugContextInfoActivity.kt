/*
 * Builds a read-only page of runtime diagnostics and lets the user copy them to the clipboard.
 * onCreate inflates the data-bound layout, then wires the back and copy buttons, then fills the
 * text once. The copy button reads the debugInfo field that showDebugInfo wrote, so the screen and
 * the clipboard always show the same string.
 */
package com.ss.union.debug.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ttnet.TTNetUtils
import com.ss.android.common.applog.AppLog
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.AppInfoReader
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.debug.R
import com.ss.union.debug.binding.DebugInfoBinding
import com.ss.union.debug.e.DebugClipboard
import com.ss.union.net.NetConfig
import com.ss.union.widget.util.StatusBarUtils
import com.ss.union.widget.util.WindowUtils

/**
 * 调试信息Activity，显示当前上下文信息和调试数据
 */
class DebugContextInfoActivity : AppCompatActivity() {
  /**
   * Assigned in onCreate by setContentView; reading it before then throws, because it is lateinit.
   */
  private lateinit var binding: DebugInfoBinding
  /**
   * Holds the exact text shown on screen for the copy button; stays empty until showDebugInfo
   * runs.
   */
  private var debugInfo: String = ""
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    // When the patch proxy reports the call as supported, the whole body is skipped; every method
    // here starts with the same guard.
    if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 365).isSupported) {
      return
    }
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.is_activity_debug_context_info)
    StatusBarUtils.setTranslucent(this)

    // Both calls use binding, so they must come after setContentView.
    setupListeners()
    showDebugInfo()
  }

  private fun setupListeners() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 367).isSupported) {
      return
    }
    binding.backIv.setOnClickListener { finish() }

    binding.isCopyBtn.setOnClickListener {
      // Taps inside the fast-tap window are dropped, which avoids duplicate clipboard writes and
      // toasts.
      if (WindowUtils.isFastTap()) return@setOnClickListener
      
      DebugClipboard.copyToClipboard(this, "Label_debug", debugInfo)
      ToastUtils.makeText(this, "复制成功", Toast.LENGTH_LONG).show()
    }
  }

  private fun showDebugInfo() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 366).isSupported) {
      return
    }
    val networkType = if (TTNetUtils.isCronet()) "Cronet" else " OkHttp"

    // trimIndent strips the shared leading whitespace of the raw string; when there is no current
    // user, the id renders as the text null.
    debugInfo = """
            域名：${NetConfig.domain}
            设备ID：${AppLog.getDeviceId()}
            渠道信息：${ChannelInfo.getChannel()}
            应用版本：${AppInfoReader.getVersionName(this)}
            用户标识：${AppContext.getInstance().currentUser?.id}
            TTNet版本信息：${networkType}/TTNetVersion:921ec9e4 2021-07-19 QuicVersion:6ad2ee95 2021-04-06
            TTWebView状态: ${AppContext.getInstance().ttWebViewStatus} isTTWebView:${AppContext.ttWebViewReady}
        """.trimIndent()

    binding.isInfoTv.text = debugInfo
  }
}
