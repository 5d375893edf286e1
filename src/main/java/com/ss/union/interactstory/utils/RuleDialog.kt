/*
 * Builds a rule dialog entirely in code: a white padded column holding scrollable rule text and a
 * full-width close button. The text is read from the content field once, when onCreate builds the
 * views.
 */
package com.ss.union.interactstory.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * Shows a page's rule text with a close button under it.
 */
class RuleDialog private constructor(context: Context) : Dialog(context) {
    /**
     * Empty until setContent is called; onCreate shows whatever is here at that moment.
     */
    private var content: String = ""

    companion object {
        @JvmStatic
        fun create(context: Context) = RuleDialog(context)
    }

    fun setCancelableByBack(cancelable: Boolean) = setCancelable(cancelable)

    fun setCancelableOutside(cancelable: Boolean) = setCanceledOnTouchOutside(cancelable)

    /**
     * Must be called before the dialog is first shown, because the views are built only once, in
     * onCreate.
     */
    fun setContent(content: String) {
        this.content = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp in pixels; on a screen with density 2 this gives 32.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        val text = TextView(context).apply {
            setTextColor(Color.parseColor("#333333"))
            textSize = 14f
            // Parsed as HTML, so the rule text may carry markup such as line breaks or bold.
            text = Html.fromHtml(content)
        }
        // The scroll view keeps long rule text readable while the button stays below it.
        root.addView(ScrollView(context).apply { addView(text) },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        root.addView(TextView(context).apply {
            setText(android.R.string.ok)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FF5A5F"))
            // The button uses half the vertical padding, so at density 2 it gets 16 px top and
            // bottom.
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { dismiss() }
        })
        setContentView(root)
    }
}
