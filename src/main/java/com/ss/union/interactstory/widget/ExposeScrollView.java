/*
 * Detects when scrolling stops, including after a fling, and reports each scroll step along with
 * changes between drag, fling and idle. Touch events keep the touching flag up to date, and
 * onScrollChanged uses it to choose between drag and fling. Once the finger is up, idleCheck polls
 * the scroll offset every IDLE_CHECK_DELAY ms until two reads match, then reports idle.
 * setScrollState drops repeated states, so the listener hears each change only once.
 */
package com.ss.union.interactstory.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that tells its listener of each scroll step and of the scroll state: 1 while the
 * finger drags, 2 while it flings, 0 once scrolling has stopped (the time to check exposures).
 */
public class ExposeScrollView extends NestedScrollView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;
    /**
     * Interval in ms between idle polls; scrolling counts as stopped once the offset stays the
     * same over one interval.
     */
    private static final long IDLE_CHECK_DELAY = 80;

    public interface OnScrollListener {
        void onScroll(ExposeScrollView view, boolean isTouching, int l, int t, int oldl, int oldt);

        void onScrollStateChanged(ExposeScrollView view, int scrollState);
    }

    private OnScrollListener onScrollListener;
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean touching;
    private int lastCheckedY;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            // While a finger is down the check ends without rescheduling itself; the next
            // ACTION_UP or ACTION_CANCEL posts it again.
            if (touching) {
                return;
            }
            // Example: the last read was 500 and the offset is now 520, so 520 is stored and
            // checked again in 80 ms; if it is still 520 then, idle is reported.
            if (getScrollY() == lastCheckedY) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, IDLE_CHECK_DELAY);
            }
        }
    };

    public ExposeScrollView(Context context) {
        super(context);
    }

    public ExposeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExposeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Storing the offset at lift means a finger lifted without a fling reaches idle
                // after one delay; removing the pending check first keeps only one scheduled.
                lastCheckedY = getScrollY();
                removeCallbacks(idleCheck);
                postDelayed(idleCheck, IDLE_CHECK_DELAY);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, touching, l, t, oldl, oldt);
        }
        // Any scroll while touching counts as a drag, and any scroll without a finger down counts
        // as a fling, including scrolls made in code.
        setScrollState(touching ? SCROLL_STATE_TOUCH_SCROLL : SCROLL_STATE_FLING);
        if (!touching) {
            // Each step without a finger pushes the check back, so idle comes only after the
            // offset has stayed still for one interval.
            removeCallbacks(idleCheck);
            lastCheckedY = t;
            postDelayed(idleCheck, IDLE_CHECK_DELAY);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending check so it does not run after the view leaves the window.
        removeCallbacks(idleCheck);
        super.onDetachedFromWindow();
    }
}
