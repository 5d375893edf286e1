/*
 * An androidx Observer that feeds each delivered detail payload to the fragment's bindViewState,
 * after giving the hotfix redirect the first chance to handle it.
 */
package com.ss.union.interactstory.detail;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.detail.viewmodel.FictionDetailViewModel;

/**
 * 详情页Fragment数据观察者类。
 * <p>
 * 实现Observer接口，数据变化时交给OriginDetailFragment的bindViewState方法处理。
 */
public final class FragmentDataObserver implements Observer<FictionDetailViewModel.DetailPayload> {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于更新UI状态。
     */
    private final OriginDetailFragment fragment;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例。
     */
    FragmentDataObserver(OriginDetailFragment fragment) {
        // The observer holds the fragment strongly, so the fragment stays reachable while the
        // observer is registered.
        this.fragment = fragment;
    }

    /**
     * 数据变化回调方法。
     * <p>
     * 调用Fragment的bindViewState方法更新UI状态。
     *
     * @param value 新的详情数据载荷。
     */
    @Override
    public void onChanged(FictionDetailViewModel.DetailPayload value) {
        // A supported redirect result returns early, so bindViewState is not called for this
        // payload.
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5284).isSupported) {
            return;
        }
        // The payload object is passed on unchanged.
        this.fragment.bindViewState(value);
    }
}
