/*
 * Reports WebView page progress once hasAgreeLevel holds, and sends JavaScript console errors to
 * event reporting while keeping the default console handling. Every method first asks PatchProxy
 * whether a patch replaces it, so its own body runs only when no patch does.
 */
package com.ss.union.interactstory.web

import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.bytedance.android.monitor.webview.i
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.core.UnionEnvSettings
import com.ss.union.interactstory.utils.EventUtils

open class WebChromeClientBase : WebChromeClient() {
    companion object {
        // Hotfix redirect; when a patch supports a method, its result replaces the original body.
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // When a patch handles the call, both the super call and the progress forwarding are
        // skipped.
        if (PatchProxy.proxy(arrayOf(view, newProgress), this,
                        quickRedirect, false, 11375).isSupported) {
            return
        }
        super.onProgressChanged(view, newProgress)
        val envSettings: UnionEnvSettings = UnionEnvSettings.getInstance()
        // Progress is passed on only after hasAgreeLevel is true; otherwise only the default
        // handling runs.
        if (envSettings.hasAgreeLevel()) {
            i.a().a(view, newProgress)
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val `$fix$result`: PatchProxyResult = PatchProxy.proxy(arrayOf(consoleMessage),
                this, quickRedirect, false, 11376)
        if (`$fix$result`.isSupported) {
            // A patched result decides whether the message counts as handled.
            return `$fix$result`.result as Boolean
        }
        // Only ERROR-level messages are reported; warnings and logs go straight to the default
        // handler.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            logConsoleError(consoleMessage)
        }
        return super.onConsoleMessage(consoleMessage)
    }

    fun logConsoleError(consoleMessage: ConsoleMessage) {
        if (PatchProxy.proxy(arrayOf(consoleMessage), this, quickRedirect, false, 11377).isSupported) {
            return
        }
        val params: Bundle = Bundle()
        params.putString("line_number", consoleMessage.lineNumber().toString())
        params.putString("url", consoleMessage.sourceId())
        params.putString("message", consoleMessage.message())
        EventUtils.reportBundle("client_web_console_message_error", params)
    }
}
