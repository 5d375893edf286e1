/*
 * A floating container that follows the finger vertically and tells a tap from a drag.
 * onTouchEvent records the start and refreshes bounds on ACTION_DOWN and moves through
 * moveWithTouch on ACTION_MOVE. On ACTION_UP it snaps to a side, then calls onContainerClick or
 * onDragFinished. Those hooks, onSideSnapped and onHidden are empty here, and VirtualFloatingView
 * overrides some of them. The context must be an Activity because updateBounds casts it.
 */
package com.bd.ad.mira.virtual.floating;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ss.union.interactstory.utils.UiUtils;

/**
 * 悬浮容器
 */
public class VirtualFloatingContainer extends FrameLayout {

    /**
     * Last computed side, reused by onConfigurationChanged to snap back to the same side.
     */
    public boolean onLeftSide = true;
    public long touchDownTime;
    public float touchRawY;
    public float viewStartY;

    public int maxX;
    /**
     * Never assigned in this class, so the top bound stays 0 unless it is set from outside.
     */
    public int minY;
    public int maxY;

    public VirtualFloatingContainer(Context context) {
        this(context, null);
    }

    public VirtualFloatingContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirtualFloatingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public final void recordTouchDown(MotionEvent event) {
        float viewStartX = getX();
        viewStartY = getY();
        float touchRawX = event.getRawX();
        touchRawY = event.getRawY();

        touchDownTime = System.currentTimeMillis();
    }


    /**
     * Only Y changes: the start top plus the finger's vertical travel, clamped to [minY, maxY -
     * height]. For example, start 200, down at 500 and finger at 650 give 350, and with maxY 1920
     * and height 100 the top is capped at 1820.
     */
    public final void moveWithTouch(MotionEvent event) {
        float y = viewStartY + event.getRawY() - touchRawY;
        if (y < minY) {
            y = minY;
        }
        if (y > maxY - getHeight()) {
            y = maxY - getHeight();
        }

        setY(y);
        requestLayout();
    }

    public final void init() {
        setClickable(true);

        // Runs from the constructor while getWidth() is still 0, so maxX equals the screen width
        // until ACTION_DOWN refreshes it.
        updateBounds();
    }

    public boolean isOnLeftSide() {
        // E.g. screen width 1080 and view width 120 give maxX 960 and centre 480, so x 300 is the
        // left side.
        int centerX = maxX / 2;
        onLeftSide = getX() < centerX;
        return onLeftSide;
    }


    public boolean isQuickClick() {
        return System.currentTimeMillis() - touchDownTime < 150L;
    }

    public void onHidden() {

    }


    public void snapToEdge() {
        onSideSnapped(isOnLeftSide());
    }

    public void updateBounds() {
        maxX = UiUtils.getScreenWidth((Activity) getContext()) - getWidth();
        maxY = UiUtils.getScreenHeight((Activity) getContext());
    }

    public void onDragFinished() {

    }

    public void setOnContainerListener(OnClickListener listener) {

    }


    public void onContainerClick() {

    }


    public void onSideSnapped(boolean onLeftSide) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBounds();
        onSideSnapped(onLeftSide);
    }

    public int downRawX = 0;
    public int downRawY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();

                recordTouchDown(event);
                updateBounds();
                break;
            case MotionEvent.ACTION_MOVE:
                moveWithTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                int upRawX = (int) event.getRawX();
                int upRawY = (int) event.getRawY();
                snapToEdge();
                // A tap needs under 100 px of movement on each axis and a press under 150 ms. A
                // small but slow press triggers neither hook, and larger movement always ends as a
                // drag.
                if (Math.abs(upRawX - downRawX) < 100 && Math.abs(upRawY - downRawY) < 100) {
                    if (isQuickClick()) {
                        onContainerClick();
                    }
                } else {
                    onDragFinished();
                }
                break;

            default:
                break;
        }
        // Returning true for every event keeps the move and up events coming to this view.
        return true;
    }
}
