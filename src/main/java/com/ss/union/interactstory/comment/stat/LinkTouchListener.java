/*
 * A touch listener for TextViews that acts only on the finger-up event of a short tap. It maps the
 * touch point to a character offset in the text layout, then runs the first ClickableSpan found at
 * that offset. Touches that are not handled return false, so the view's normal handling still
 * runs.
 */
package com.ss.union.interactstory.comment.stat;

import android.text.Layout;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * 短按抬起时把点击分发给触点处的 ClickableSpan，长按不处理
 */
public class LinkTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // The cast assumes the listener is set only on a TextView; any other view throws
        // ClassCastException.
        TextView widget = (TextView) v;
        Object text = widget.getText();
        // Only text whose runtime type is SpannedString is checked, so SpannableString or builder
        // text is never dispatched here.
        if (text instanceof SpannedString && action == MotionEvent.ACTION_UP) {
            // A press held for at least the long-press timeout returns false, leaving the view
            // free to handle it as a long press.
            if (event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                return false;
            }
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Touch coordinates are converted into layout space by removing the padding and adding
            // the scroll offset; an x of 120 with 16 pixels of padding and no scroll becomes 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // An empty range at off returns the spans covering that character, and only the first
            // one is clicked.
            ClickableSpan[] link = ((SpannedString) text).getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                link[0].onClick(widget);
                return true;
            }
        }
        return false;
    }
}
