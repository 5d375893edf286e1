/*
 * A centered loading view that inflates its own layout and ties its visibility to the spinner.
 * show makes it visible and starts spinning, dismiss hides it with GONE and stops spinning, and
 * setMsg changes the caption.
 */
package com.ss.union.interactstory.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.fiction.layoutInflater
import com.ss.union.interactstory.ui.ProgressWheel

/**
 * 通用的加载view
 */
class CommonLoadingView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :LinearLayout(context,attr) {
    private val progressWheel: ProgressWheel
    private val tvMsg: TextView

    init {
        gravity = Gravity.CENTER
        context.layoutInflater.inflate(R.layout.is_view_common_loading,this)
        // The !! makes construction fail at once if the inflated layout lacks either id.
        progressWheel = findViewById(R.id.progress_wheel)!!
        tvMsg = findViewById(R.id.loading_tv)!!
    }

    fun setMsg(msg: String){
        tvMsg.text = msg
    }

    fun show() {
        visibility = View.VISIBLE
        progressWheel.startSpinning()
    }

    fun dismiss() {
        visibility = View.GONE
        progressWheel.stopSpinning()
    }
}
