/*
 * Ties one announcement to a click handler so that the fragment learns which announcement was
 * tapped. On each click the hotfix redirect is offered the call first. Only if it declines does
 * the fragment's onAnnouncementClick run, with the stored announcement and the clicked view.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.core.Fiction;

/**
 * 详情页Fragment中处理公告点击事件的监听器。
 * <p>
 * 将事件委托给OriginDetailFragment的onAnnouncementClick方法处理。
 */
public final class AnnouncementClickListener implements View.OnClickListener {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理公告点击事件。
     */
    private final OriginDetailFragment fragment;

    /**
     * 被点击的公告对象。
     */
    private final Fiction.Announcement announcement;

    /**
     * 构造函数。
     *
     * @param fragment    OriginDetailFragment实例，用于处理公告点击事件。
     * @param announcement 被点击的公告对象。
     */
    AnnouncementClickListener(OriginDetailFragment fragment, Fiction.Announcement announcement) {
        this.fragment = fragment;
        // The announcement is fixed at construction, so every click on this listener reports the
        // same object, and each announcement needs its own listener.
        this.announcement = announcement;
    }

    /**
     * 处理公告点击事件。
     * <p>
     * 调用OriginDetailFragment的onAnnouncementClick方法，
     * 并将公告和视图作为参数传递给该方法。
     *
     * @param view 被点击的视图。
     */
    @Override
    public void onClick(View view) {
        // Only the view goes into the redirect's argument array. A supported result means the
        // patch handled the click and the fragment is never called.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5296).isSupported) {
            return;
        }
        this.fragment.onAnnouncementClick(this.announcement, view);
    }
}
