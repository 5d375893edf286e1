/*
 * Adapts the comments widget's write callback to the fragment. Each onWrite call opens the
 * fragment's comments page unless the hotfix redirect claims it.
 */
package com.ss.union.interactstory.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.detail.widget.CommentsView;

/**
 * 评论回调类。
 * <p>
 * 实现CommentsCallback接口，将回调转发给OriginDetailFragment的openCommentsPage方法。
 */
public final class CommentsActionForwarder implements CommentsView.CommentsCallback {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理评论相关操作。
     */
    private final OriginDetailFragment fragment;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例。
     */
    CommentsActionForwarder(OriginDetailFragment fragment) {
        // The fragment is kept strongly for as long as the widget holds this callback.
        this.fragment = fragment;
    }

    /**
     * 评论回调方法，调用Fragment的openCommentsPage方法。
     */
    @Override
    public void onWrite() {
        // The callback has no arguments, so an empty array is handed to the redirect. A supported
        // result stops openCommentsPage from running.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5286).isSupported) {
            return;
        }
        this.fragment.openCommentsPage();
    }

}
