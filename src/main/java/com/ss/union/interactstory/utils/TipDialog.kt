/*
 * A centered wrap-content dialog built from a given layout, R.layout.is_dialog_tip by default,
 * that closes when its confirm button is tapped. create returns it, and the builder-style setters
 * can then be chained before show(). onCreate makes the window background transparent and, after
 * layout, shows top and bottom shadows when the scroll view has reached 300dp.
 */
package com.ss.union.interactstory.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.union.interactstory.R
import com.ss.union.widget.util.dpToPx
import com.ss.union.interactstory.ui.ISMaxHeightScrollView

/**
 * @Description 公用的提示弹窗，点击按钮关闭
 */
class TipDialog(context: Context, layoutId: Int) : Dialog(context) {

    private var contentText: TextView? = null
    private var scrollView: ISMaxHeightScrollView? = null
    private var topShadow: View? = null
    private var bottomShadow: View? = null
    private var confirmButton: TextView? = null

    /**
     * Views are looked up here rather than in onCreate, so setContent called before show() already
     * has a target. An id missing from the layout leaves its field null, and the safe calls skip
     * it.
     */
    init {
        setContentView(layoutId)
        contentText = findViewById(R.id.tv_content)
        scrollView = findViewById(R.id.scrollview)
        topShadow = findViewById(R.id.view_top_shadow)
        bottomShadow = findViewById(R.id.view_bottom_shadow)
        confirmButton = findViewById(R.id.btn_iknow)
        window?.run {
            attributes?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
        confirmButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        scrollView?.let { scroll ->
            scroll.post(object : Runnable {
                override fun run() {
                    // 内容达到最大高度时显示上下阴影
                    if (scroll.height == dpToPx(300)) {
                        (scroll.layoutParams as ConstraintLayout.LayoutParams)
                            .topMargin = dpToPx(16)
                        topShadow?.visibility = View.VISIBLE
                        bottomShadow?.visibility = View.VISIBLE
                        contentText?.setPadding(0, dpToPx(5), 0, 0)
                    }
                }
            })
        }
    }


    /**
     * Returns this so calls chain, for example
     * create(ctx).cancelable(false).setContent(text).show().
     */
    fun cancelable(dismissible: Boolean): TipDialog {
        super.setCancelable(dismissible)
        return this
    }

    fun canceledOnTouchOutside(cancel: Boolean): TipDialog {
        super.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun setContent(text: String): TipDialog {
        contentText?.text = text
        return this
    }

    companion object {
        fun create(context: Context, layoutId: Int = R.layout.is_dialog_tip): TipDialog {
            return TipDialog(context, layoutId)
        }
    }

}
