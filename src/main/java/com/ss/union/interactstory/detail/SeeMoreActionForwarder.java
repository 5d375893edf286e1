/*
 * Adapts the see-more widget's callback to the fragment. Each onSeeMore call opens the fragment's
 * comments tab unless the hotfix redirect claims it.
 */
package com.ss.union.interactstory.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.detail.widget.SeeMoreView;

/**
 * 查看更多操作的回调转发器类。
 * <p>
 * 实现SeeMoreView.SeeMoreCallback接口，将回调转发给OriginDetailFragment进行处理。
 */
public final class SeeMoreActionForwarder implements SeeMoreView.SeeMoreCallback {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理"查看更多"操作。
     */
    private final OriginDetailFragment fragment;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例，用于处理"查看更多"操作。
     */
    SeeMoreActionForwarder(OriginDetailFragment fragment) {
        // The fragment is held strongly for as long as the widget keeps this callback.
        this.fragment = fragment;
    }

    /**
     * "查看更多"操作回调方法，调用OriginDetailFragment的openCommentsTab方法。
     */
    @Override
    public void onSeeMore() {
        // The callback has no arguments, so an empty array is passed. A supported result means
        // openCommentsTab does not run.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5287).isSupported) {
            return;
        }
        this.fragment.openCommentsTab();
    }
}
