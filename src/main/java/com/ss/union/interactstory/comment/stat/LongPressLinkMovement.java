/*
 * A single shared LinkMovementMethod, which adds one rule before the parent's link handling: a
 * finger-up that ends a long press is consumed. All other events, and short taps, go to the
 * parent's normal behaviour.
 */
package com.ss.union.interactstory.comment.stat;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * 长按后的抬起事件直接消费，不触发链接点击
 */
public class LongPressLinkMovement extends LinkMovementMethod {

    private LongPressLinkMovement() {
    }

    private static LongPressLinkMovement instance;

    /**
     * The instance is created on the first call and the same one is returned on every later call.
     */
    public static LongPressLinkMovement getInstance() {
        if (instance == null) {
            instance = new LongPressLinkMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // Returning true here keeps the parent class from seeing this up event, so no link
                // fires after a long press.
                if (event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
