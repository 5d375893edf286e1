/*
 * Download-complete dialog that reports a show event when created and reports close or confirm
 * clicks with the fiction id. On confirm it opens the plugin loading activity for the fiction,
 * then finishes.
 */
package com.ss.union.interactstory.ui.dialog

import android.os.Bundle
import android.view.View
import com.ss.union.core.AppContext
import com.ss.union.interactstory.plugin.FictionLoadingActivity
import com.ss.union.interactstory.util.EventReporter

class DefaultDownloadCompleteTipsDialog: AbsCustomDialogActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val reportBundle = Bundle()
        // The string template gives the text "null" when no fiction was passed.
        reportBundle.putString("story_id", "${fiction?.id}")
        EventReporter.reportEvent("pop_downloaded_show", reportBundle)

        // Once the dialog has been shown, the stored download-complete tip is reset to 0.
        AppContext.getInstance().setDownloadCompleteTip(0L)
    }

    override fun setupViews() {
    }

    override fun onCloseClick() {
        val reportBundle = Bundle()
        reportBundle.putString("story_id", "${fiction?.id}")
        reportBundle.putString("button_name", "back")
        EventReporter.reportEvent("pop_downloaded_click", reportBundle)

        finish()
    }

    override fun onConfirmClick(v: View) {
        // With no fiction, confirm does nothing and the dialog stays open.
        if (fiction != null) {
            val reportBundle = Bundle()
            reportBundle.putString("story_id", "${fiction?.id}")
            reportBundle.putString("button_name", "confirm")
            EventReporter.reportEvent("pop_downloaded_click", reportBundle)

            FictionLoadingActivity.openPluginLoadingActivity(this, fiction!!, "pop_downloaded")
            finish()
        }
    }

    /**
     * Back is treated as close, so it is reported and finishes the dialog in the same way.
     */
    override fun onBackPressed() {
        onCloseClick()
    }
}
