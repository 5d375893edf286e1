/*
 * A Kotlin one-argument function that hands a view to the fragment's onAuthorAvatarClick and
 * returns whatever that method returns. The hotfix redirect answers instead when it claims the
 * call.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function1;

/**
 * 详情页Fragment中的视图回调函数。
 * <p>
 * 将传入的视图交给OriginDetailFragment的onAuthorAvatarClick方法处理。
 */
public final class FragmentCommentMapper implements Function1<View, Object> {
    /**
     * 热修复框架的重定向入口，补丁接管时返回补丁的结果。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理回调。
     */
    private final OriginDetailFragment fragment;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例，用于处理回调。
     */
    FragmentCommentMapper(OriginDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 调用Fragment的onAuthorAvatarClick方法。
     *
     * @param view 传入的视图。
     * @return onAuthorAvatarClick方法的返回值。
     */
    @Override
    public Object invoke(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5292);
        if (result.isSupported) {
            // The patch's result object is returned as is, so the caller sees the patch's value in
            // place of the fragment's.
            return result.result;
        }
        // The return type is Object, so the fragment's value reaches the caller with no conversion
        // here.
        return this.fragment.onAuthorAvatarClick(view);
    }
}
