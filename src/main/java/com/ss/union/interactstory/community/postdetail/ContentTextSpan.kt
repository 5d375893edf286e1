/*
 * Marks text as clickable with no link styling: updateDrawState skips the default link color and
 * only turns underlining off, and clicks do nothing.
 */
package com.ss.union.interactstory.community.postdetail

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ContentTextSpan() : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        //do nothing
    }
}
