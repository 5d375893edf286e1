/*
 * Routes touch events on a view to the activity's onCommentAreaTouch and returns that method's
 * verdict, unless the hotfix redirect supplies a result first.
 */
package com.ss.union.interactstory.detail;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 详情页的触摸事件监听器。
 * <p>
 * 将触摸事件委托给FictionDetailActivity的onCommentAreaTouch方法处理。
 */
public final class DetailTouchListener implements View.OnTouchListener {
    /**
     * 热修复框架的重定向入口，补丁接管时返回补丁的结果。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * FictionDetailActivity实例，用于委托处理触摸事件。
     */
    private final FictionDetailActivity activity;

    /**
     * 构造函数。
     *
     * @param activity FictionDetailActivity实例，用于处理触摸事件。
     */
    DetailTouchListener(FictionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理触摸事件。
     *
     * @param view   被触摸的视图
     * @param motionEvent 触摸事件对象
     * @return 如果事件被消费则返回true，否则返回false
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 5061);
        if (result.isSupported) {
            // The patch's result is unboxed and used as the touch result, taking the place of the
            // activity's answer.
            return (Boolean) result.result;
        }
        // Returning true consumes the event, so the view's own onTouchEvent does not see it.
        // Returning false lets the view handle the event as usual.
        return activity.onCommentAreaTouch(view, motionEvent);
    }
}
