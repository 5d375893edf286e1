/*
 * ViewPager whose touch handling comes down to one flag that starts as true.
 */
package com.ss.union.interactstory.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ss.union.interactstory.widget.ISViewPager;

public class NoScrollCustomViewPager extends ISViewPager {
    public NoScrollCustomViewPager(Context context) {
        super(context);
    }

    public NoScrollCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isSlidingEnable = true;

    // The pager's own swipe handling is never called, so the pages cannot be swiped
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSlidingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With true, the pager takes every gesture away from its child pages and consumes it
        // without paging. With false, children get the events and the pager declines any that
        // reach it.
        return isSlidingEnable;
    }

    public void setSlidingEnable(boolean slidingEnable) {
        isSlidingEnable = slidingEnable;
    }
}
