/*
 * A Runnable that calls the fragment's trimTagPadding when run, so the call can be posted to a
 * queue and happen later. The hotfix redirect may take over first.
 */
package com.ss.union.interactstory.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 详情页Fragment中的 Runnable 实现类。
 * <p>
 * 运行时调用OriginDetailFragment的trimTagPadding方法。
 */
public final class FragmentRefreshRunnable implements Runnable {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用。
     */
    private final OriginDetailFragment fragment;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例。
     */
    FragmentRefreshRunnable(OriginDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 调用OriginDetailFragment的trimTagPadding方法。
     */
    @Override
    public void run() {
        // The method has no arguments, so an empty array goes to the redirect. A supported result
        // skips trimTagPadding.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5300).isSupported) {
            return;
        }
        this.fragment.trimTagPadding();
    }
}
