/*
 * Declares the typed holder for a preview item layout: an image view and tag, title and
 * description texts under a ConstraintLayout root. The generated subclass fills the fields, and
 * inflate lets PatchProxy answer first before inflating with the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class ItemPreviewDetailFictionBinding extends ViewDataBinding {

    /**
     * Static hook read by PatchProxy.proxy in inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView itemNameDesc;

    @NonNull
    public final TextView itemNameTitle;

    @NonNull
    public final TextView itemTag;

    /**
     * The TextView parameters come in the order description, title, tag. Since they share a type,
     * a swapped argument compiles but binds the wrong view.
     */
    public ItemPreviewDetailFictionBinding(Object obj, View view, int i2, SimpleDraweeView simpleDraweeView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i2);
        this.imageView = simpleDraweeView;
        this.rootLayout = constraintLayout;
        this.itemNameDesc = textView;
        this.itemNameTitle = textView2;
        this.itemTag = textView3;
    }

    @NonNull
    public static ItemPreviewDetailFictionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is packed as byte 1 or 0 for the proxy's argument array; a supported result
        // skips inflation.
        PatchProxyResult of = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4457);
        if (of.isSupported) {
            return (ItemPreviewDetailFictionBinding) of.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPreviewDetailFictionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates R.layout.is_fragment_item_preview_detail_fiction into viewGroup, attaching only
        // when z is true.
        return (ItemPreviewDetailFictionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_item_preview_detail_fiction, viewGroup, z, obj);
    }
}
