/*
 * RecyclerView that decides, per touch event, whether its parent may take over the gesture. It
 * claims the gesture on touch down and, on each move, keeps it while the step is mostly horizontal
 * and releases it when the step is steep. downX and downY are updated on every move, so the test
 * compares consecutive moves rather than the whole drag.
 */
package com.ss.union.interactstory.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class HorizontalRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int downX = 0;
    private int downY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 6695);
        if (result.isSupported) {
            // A patched implementation's result is returned in place of the normal dispatch.
            return (Boolean) result.result;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            //获取父布局禁止他拦截点击事件
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int moveX = (int) ev.getX();
            int moveY = (int) ev.getY();
            int disX = Math.abs(moveX - downX);
            int disY = Math.abs(moveY - downY);
            // The gesture is kept when there is no movement or when horizontal over vertical
            // exceeds 0.5; a zero vertical step with any horizontal movement divides to infinity
            // and is kept. Example: 3 across and 5 down gives 0.6 and keeps it; 2 across and 5
            // down gives 0.4 and lets the parent intercept.
            if (disX == 0 && disY == 0 || disX * 1.0f / disY > 0.5f) {
                //调用此方法让父布局禁止拦截触摸事件,传递给子view
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                Logger.d("HorizontalRecyclerView", "requestDisallowInterceptTouchEvent false" + ViewConfiguration.get(getContext()).getScaledTouchSlop() + "," + ":" + ViewConfiguration.get(getContext()).getScaledPagingTouchSlop() + "," + ":" + Math.abs(moveX - downX) + "," + ":" + Math.abs(moveY - downY) + "," + ":");
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            downX = moveX;
            downY = moveY;
        }
        return super.dispatchTouchEvent(ev);
    }
}
