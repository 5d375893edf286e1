/*
 * An androidx Observer that passes each delivered detail payload to RecommendStrategyFragment's
 * onDetailUpdated, after letting the hotfix redirect claim it.
 */
package com.ss.union.interactstory.detail;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.detail.viewmodel.FictionDetailViewModel;

/**
 * 推荐数据观察者类。
 * <p>
 * 实现Observer接口，数据变化时交给RecommendStrategyFragment的onDetailUpdated方法处理。
 */
public final class RecommendDataObserver implements Observer<FictionDetailViewModel.DetailPayload> {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * RecommendStrategyFragment实例引用。
     */
    private final RecommendStrategyFragment fragment;

    /**
     * 构造函数。
     *
     * @param fragment RecommendStrategyFragment实例。
     */
    RecommendDataObserver(RecommendStrategyFragment fragment) {
        // The fragment is held strongly for as long as this observer stays registered.
        this.fragment = fragment;
    }

    /**
     * 观察数据变化的方法，调用RecommendStrategyFragment的onDetailUpdated方法。
     *
     * @param payload 新的数据载荷。
     */
    @Override
    public void onChanged(FictionDetailViewModel.DetailPayload payload) {
        if (PatchProxy.proxy(new Object[]{payload}, this, changeQuickRedirect, false, 5378).isSupported) {
            // A supported redirect result returns early, so onDetailUpdated is not called for this
            // payload.
            return;
        }
        // The payload reaches the fragment unchanged.
        this.fragment.onDetailUpdated(payload);
    }

}
