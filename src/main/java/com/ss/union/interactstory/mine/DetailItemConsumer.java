/*
 * Works as an RxJava Consumer that casts each emitted item to DetailEventBus.DetailEventPayload
 * and passes it to the fragment's onBblDeducted, unless PatchProxy reports the call as supported.
 */
package com.ss.union.interactstory.mine;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.detail.DetailEventBus;

import io.reactivex.functions.Consumer;

/**
 * The type Detail item consumer.
 */
/* package */final class DetailItemConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Detail item consumer.
     */
    /* package */DetailItemConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object it) throws Exception {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 7505).isSupported) {
            return;
        }
        // An item of another type throws ClassCastException, which leaves accept through its
        // declared throws Exception.
        fragment.onBblDeducted((DetailEventBus.DetailEventPayload) it);
    }
}
