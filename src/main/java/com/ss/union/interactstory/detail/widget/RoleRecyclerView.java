/*
 * RecyclerView that shares touch handling with its parent by comparing gesture direction. Each
 * DOWN records the start point and asks the parent not to intercept. Each MOVE keeps or lifts that
 * request depending on whether horizontal or vertical travel since DOWN is larger. The event is
 * then dispatched as usual.
 */
package com.ss.union.interactstory.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 角色列表：横向滑动时请求父视图不拦截事件，纵向滑动时交给父视图处理。
 */
public class RoleRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public RoleRecyclerView(Context context) {
        super(context);
    }

    public RoleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            //DOWN事件时，父视图不拦截事件
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                //请求父视图不拦截事件
                requestParentIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE: //在MOVE事件中进行比较
                float curX = event.getX();
                float curY = event.getY();
                //如果左右滑动水平距离大于等于垂直距离，则判定左右滑动，父视图不拦截事件
                if (Math.abs(curX - downX) >= Math.abs(curY - downY)) {
                    requestParentIntercept(true);
                } else {//否则视为上下滑动，父视图拦截事件
                    requestParentIntercept(false);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void requestParentIntercept(boolean disallowIntercept) {
        if (getParent() == null) {
           return;
        }
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
