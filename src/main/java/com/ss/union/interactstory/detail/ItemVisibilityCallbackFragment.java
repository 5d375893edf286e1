/*
 * An exposure callback that forwards each item's view, shown flag and index to the fragment's
 * onRecommendShown, after giving the hotfix redirect the first chance to handle the change.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.ExposureHelper;

/**
 * 详情页Fragment中用于监听列表项可见性变化的回调类。
 * <p>
 * 可见性发生变化时，将事件转发给OriginDetailFragment的onRecommendShown方法处理。
 */
public final class ItemVisibilityCallbackFragment implements ExposureHelper.ExposureListener {
    /**
     * 热修复框架的重定向入口，补丁接管时方法直接返回。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * OriginDetailFragment实例引用，用于处理列表项可见性变化事件。
     */
    private final OriginDetailFragment fragment;

    /**
     * 构造函数。
     *
     * @param fragment OriginDetailFragment实例，用于处理列表项可见性变化事件。
     */
    ItemVisibilityCallbackFragment(OriginDetailFragment fragment) {
        // The fragment stays strongly referenced while the exposure helper holds this listener.
        this.fragment = fragment;
    }

    /**
     * 列表项可见性变化回调方法。
     *
     * @param view  列表项对应的视图。
     * @param shown 列表项是否可见。
     * @param index 列表项的索引。
     */
    @Override
    public void onItemVisibilityChanged(View view, boolean shown, int index) {
        // The shown flag is boxed as byte 1 or 0 and the index as an Integer for the redirect. A
        // supported result stops the call here.
        if (PatchProxy.proxy(new Object[]{view, new Byte(shown ? (byte) 1 : (byte) 0), new Integer(index)}, this,
                changeQuickRedirect, false, 5299).isSupported) {
            return;
        }
        // The three values reach the fragment unchanged and in the same order.
        this.fragment.onRecommendShown(view, shown, index);
    }
}
