/*
 * Declares the binding for a home list item of R.layout.is_fragment_item_multi_home_new, exposing
 * a RecyclerView, an icon ImageView and a MediumTextView title as public fields, with no bound
 * values. The static inflate overloads create it from that layout.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class ItemMultiHomeNewBinding extends ViewDataBinding {

    public static ChangeQuickRedirect patchRedirect;
    public final RecyclerView recyclerView;
    public final ImageView iconView;
    public final MediumTextView titleText;

    /**
     * Each view is stored in the field named for it; ItemMultiHomeNewBindingImpl passes them in
     * this order.
     */
    public ItemMultiHomeNewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ImageView iconView, MediumTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    public static ItemMultiHomeNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When the proxy reports isSupported, its result is returned in place of inflating the
        // layout.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 4451);
        if (patchProxyResult.isSupported) {
            return (ItemMultiHomeNewBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMultiHomeNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.is_fragment_item_multi_home_new and returns its
        // binding, which is cast to this type.
        return (ItemMultiHomeNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_item_multi_home_new, root, attachToRoot, component);
    }
}
