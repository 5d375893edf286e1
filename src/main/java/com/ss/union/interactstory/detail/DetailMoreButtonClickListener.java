/*
 * Hands clicks to the activity's onMoreClick, first letting the hotfix redirect claim each one.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 详情页的点击事件监听器。
 * <p>
 * 将点击事件委托给FictionDetailActivity的onMoreClick方法处理。
 */
public final class DetailMoreButtonClickListener implements View.OnClickListener {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * FictionDetailActivity实例，用于委托处理点击事件。
     */
    private final FictionDetailActivity activity;

    /**
     * 构造函数。
     *
     * @param activity FictionDetailActivity实例，用于处理点击事件。
     */
    DetailMoreButtonClickListener(FictionDetailActivity activity) {
        // The activity reference is final, so every click goes to the activity this listener was
        // built with.
        this.activity = activity;
    }

    /**
     * 处理点击事件。
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // A supported redirect result ends the click here without calling onMoreClick.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5064).isSupported) {
            return;
        }
        // The view that was clicked is forwarded unchanged.
        activity.onMoreClick(view);
    }
}
