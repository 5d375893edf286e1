/*
 * Inflates the loading layout into itself and drives its ProgressWheel through the
 * LoadingStateListener calls. showLoading shows the view and starts spinning, and hideLoading
 * stops spinning and then hides it.
 */
package com.ss.union.interactstory.interactvideo.layer.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.R
import com.ss.union.interactstory.fiction.layoutInflater
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.ui.ProgressWheel

class InteractiveVideoLoadingView(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs),
    LoadingStateListener {
    private val progressWheel: ProgressWheel

    init {
        context.layoutInflater.inflate(R.layout.is_layer_interactive_video_loading, this, true)
        // The !! throws if the inflated layout has no layer_progress_wheel, so the layout file and
        // this id must stay in step.
        progressWheel = findViewById<ProgressWheel>(R.id.layer_progress_wheel)!!
    }

    override fun showLoading() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7118).isSupported) {
            return
        }
        this.showView()
        progressWheel.spin()
    }

    override fun hideLoading() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7117).isSupported) {
            return
        }
        // Stopping the wheel first means no spin is left running once setGone hides the view.
        progressWheel.stopSpinning()
        setGone(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
