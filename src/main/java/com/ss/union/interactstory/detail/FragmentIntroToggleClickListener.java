/*
 * Sends clicks to the fragment's onIntroToggle, but lets the hotfix redirect claim each click
 * first.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 详情页Fragment中的点击事件监听器。
 * <p>
 * 将点击事件委托给OriginDetailFragment的onIntroToggle方法处理。
 */
public final class FragmentIntroToggleClickListener implements View.OnClickListener {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理点击事件。
     */
    private final OriginDetailFragment fragment;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例，用于处理点击事件。
     */
    FragmentIntroToggleClickListener(OriginDetailFragment fragment) {
        // The fragment stays strongly referenced while a view holds this listener.
        this.fragment = fragment;
    }

    /**
     * 处理点击事件，将被点击的视图传给OriginDetailFragment的onIntroToggle方法。
     *
     * @param view 被点击的视图。
     */
    @Override
    public void onClick(View view) {
        // If the redirect reports support, the click ends here and onIntroToggle is not called.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5288).isSupported) {
            return;
        }
        // The clicked view is forwarded unchanged.
        this.fragment.onIntroToggle(view);
    }
}
