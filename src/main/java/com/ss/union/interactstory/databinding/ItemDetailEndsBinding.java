/*
 * Declares the binding for an ending row: four views from R.layout.is_fragment_item_detail_ends
 * are public fields, and three bound values (endings, position, visible) are held in protected
 * fields that the subclass sets through the abstract setters. The static inflate overloads create
 * it from that layout.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.model.FictionDetail;

public abstract class ItemDetailEndsBinding extends ViewDataBinding {

    public static ChangeQuickRedirect patchRedirect;
    public final TextView indexText;
    public final ImageView iconView;
    /**
     * Kept for the next bind; ItemDetailEndsBindingImpl reads these three fields in
     * executeBindings, and each may be null.
     */
    protected FictionDetail.Endings endings;
    protected Integer position;
    public final TextView statusText;
    public final TextView titleText;
    protected Boolean visible;

    public abstract void setEndings(FictionDetail.Endings endings);

    public abstract void setPosition(Integer position);

    public abstract void setVisible(Boolean visible);

    public ItemDetailEndsBinding(Object bindingComponent, View root, int localFieldCount, TextView indexText, TextView titleText, ImageView iconView, TextView statusText) {
        // localFieldCount is the number of observed fields the subclass registers;
        // ItemDetailEndsBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.indexText = indexText;
        this.titleText = titleText;
        this.iconView = iconView;
        this.statusText = statusText;
    }

    public static ItemDetailEndsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When the proxy reports isSupported, its result is returned in place of inflating the
        // layout.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 4437);
        if (patchProxyResult.isSupported) {
            return (ItemDetailEndsBinding) patchProxyResult.result;
        }
        // Delegates with the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailEndsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.is_fragment_item_detail_ends and returns its binding,
        // which is cast to this type.
        return (ItemDetailEndsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_item_detail_ends, root, attachToRoot, component);
    }
}
