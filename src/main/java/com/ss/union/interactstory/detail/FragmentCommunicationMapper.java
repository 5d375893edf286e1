/*
 * A Kotlin one-argument function that passes a Communication to the fragment's
 * onCommunicationClick and returns that method's result. The hotfix redirect may answer first and
 * supply its own result.
 */
package com.ss.union.interactstory.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.core.Communication;

import kotlin.jvm.functions.Function1;

/**
 * 详情页Fragment中的Communication回调函数。
 * <p>
 * 将传入的Communication交给OriginDetailFragment的onCommunicationClick方法处理。
 */
public final class FragmentCommunicationMapper implements Function1<Communication, Object> {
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
    FragmentCommunicationMapper(OriginDetailFragment fragment) {
        // The fragment is held strongly for as long as whoever stores this function keeps it.
        this.fragment = fragment;
    }

    /**
     * 调用Fragment的onCommunicationClick方法。
     *
     * @param communication 传入的Communication对象。
     * @return onCommunicationClick方法的返回值。
     */
    @Override
    public Object invoke(Communication communication) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{communication}, this, changeQuickRedirect, false, 5295);
        if (result.isSupported) {
            // When the redirect reports support, its result object goes back to the caller
            // unchanged and onCommunicationClick is never called.
            return result.result;
        }
        // Whatever the fragment returns is passed back without any conversion.
        return this.fragment.onCommunicationClick(communication);
    }
}
