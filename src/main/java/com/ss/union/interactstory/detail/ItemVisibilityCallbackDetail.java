/*
 * An exposure callback that passes each visibility change of a list item, with its view,
 * visibility flag and data index, to the fragment's onCommentShown unless the hotfix redirect
 * claims it.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.ExposureHelper;

/**
 * 列表项可见性变化回调类。
 * <p>
 * 可见性发生变化时，交给OriginDetailFragment的onCommentShown方法处理。
 */
public final class ItemVisibilityCallbackDetail implements ExposureHelper.ExposureListener {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理可见性变化事件。
     */
    private final OriginDetailFragment fragment;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例，用于处理可见性变化事件。
     */
    ItemVisibilityCallbackDetail(OriginDetailFragment fragment) {
        // The fragment is held strongly for as long as the exposure helper keeps this listener.
        this.fragment = fragment;
    }

    /**
     * 可见性变化回调方法。
     *
     * @param view       列表项的视图
     * @param visible    列表项是否可见
     * @param dataIndex 列表项在数据集中的索引
     */
    @Override
    public void onItemVisibilityChanged(View view, boolean visible, int dataIndex) {
        // The visibility flag goes to the redirect boxed as byte 1 or 0 and the index as an
        // Integer. A supported result means onCommentShown is not called.
        if (PatchProxy.proxy(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0), new Integer(dataIndex)}, this,
                changeQuickRedirect, false, 5285).isSupported) {
            return;
        }
        // The arguments keep their order: view, visible, then dataIndex.
        this.fragment.onCommentShown(view, visible, dataIndex);
    }
}
