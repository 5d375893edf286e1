/*
 * Pairs one FictionDetail with a click handler so that the fragment's onRelatedFictionClick learns
 * which fiction the clicked view belongs to. The hotfix redirect may claim each click first.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.FictionDetail;

/**
 * 详情页Fragment中带小说详情的点击事件监听器。
 * <p>
 * 将事件委托给OriginDetailFragment的onRelatedFictionClick方法处理。
 */
public final class FragmentUpdateLogClickListener implements View.OnClickListener {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理点击事件。
     */
    private final OriginDetailFragment fragment;

    /**
     * 小说详情对象。
     */
    private final FictionDetail detail;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例，用于处理点击事件。
     * @param detail   小说详情对象。
     */
    FragmentUpdateLogClickListener(OriginDetailFragment fragment, FictionDetail detail) {
        this.fragment = fragment;
        // The detail is captured once, so every click on this listener reports the same object.
        this.detail = detail;
    }

    /**
     * 处理点击事件。
     * <p>
     * 调用OriginDetailFragment的onRelatedFictionClick方法，
     * 并将小说详情和视图作为参数传递给该方法。
     *
     * @param view 被点击的视图。
     */
    @Override
    public void onClick(View view) {
        // Only the view goes into the redirect's argument array; the stored detail is not passed
        // to it. A supported result skips the fragment.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5298).isSupported) {
            return;
        }
        // The detail comes first and the view second, the reverse of how the listener receives
        // them.
        this.fragment.onRelatedFictionClick(this.detail, view);
    }
}
