/*
 * Declares the typed holder for an item layout with a rounded frame, an image view, a tag text, a
 * title text and a description text under a ConstraintLayout root. The generated subclass fills
 * the fields through the constructor. Callers obtain it through inflate, which lets PatchProxy
 * answer first and otherwise inflates with the default binding component.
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
import com.ss.union.widget.round2.RoundFrameLayout;

public abstract class ItemMultiInnerHorizontalHomeBinding extends ViewDataBinding {

    /**
     * Static hook read by PatchProxy.proxy in inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RoundFrameLayout frameLayout;

    @NonNull
    public final SimpleDraweeView itemImageIv;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView itemNameDesc;

    @NonNull
    public final TextView itemNameTitle;

    @NonNull
    public final TextView itemTag;

    /**
     * The three TextView parameters are taken in the order description, title, tag. Because all
     * three share one type, swapped arguments here still compile but bind the wrong views.
     */
    public ItemMultiInnerHorizontalHomeBinding(Object obj, View view, int i2, RoundFrameLayout roundFrameLayout, SimpleDraweeView simpleDraweeView, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i2);
        this.frameLayout = roundFrameLayout;
        this.itemImageIv = simpleDraweeView;
        this.rootLayout = constraintLayout;
        this.itemNameDesc = textView;
        this.itemNameTitle = textView2;
        this.itemTag = textView3;
    }

    @NonNull
    public static ItemMultiInnerHorizontalHomeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is encoded as byte 1 or 0 for the proxy's argument array; a supported result is
        // returned instead of inflating.
        PatchProxyResult of = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4453);
        if (of.isSupported) {
            return (ItemMultiInnerHorizontalHomeBinding) of.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMultiInnerHorizontalHomeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates R.layout.is_fragment_item_multi_inner_horizontal_home_new into viewGroup,
        // attaching only when z is true.
        return (ItemMultiInnerHorizontalHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_item_multi_inner_horizontal_home_new, viewGroup, z, obj);
    }
}
