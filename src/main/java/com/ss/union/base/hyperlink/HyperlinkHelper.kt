/*
 * Turns the characters from start to end of a TextView's current text into a link to url, drawn in
 * the hyperlink color with a stroke span, and makes the view pass taps to such links. PatchProxy
 * is asked first and can skip the body.
 */
package com.ss.union.base.hyperlink

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.base.R
import com.ss.union.base.link.LinkSpan
import com.ss.union.widget.span.StrokeSpan

object HyperlinkHelper {
    
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
    /**
     * 创建超链接
     */
    @JvmStatic
    fun setHyperlinkSpan(
        textView: TextView, start: Int,
        end: Int, url: String
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(textView, start, end, url), null, quickRedirect, true, 68).isSupported) {
            return
        }
        val context: Context = textView.context
        // LinkMovementMethod lets the text view dispatch taps to clickable spans in its text.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val ssb = SpannableStringBuilder(textView.text)
        val linkSpan = LinkSpan(context, url, context.resources.getColor(R.color.is_hyperlink_color))
        // start is inclusive and end exclusive, as indexes into the current text; a range outside
        // its length makes setSpan throw. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
        // outside the link.
        ssb.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(StrokeSpan(1.1f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight keeps a pressed link from being tinted.
        textView.setHighlightColor(context.resources.getColor(android.R.color.transparent))
        textView.text = ssb
    }
}
