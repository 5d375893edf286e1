/*
 * Declares the binding for is_home_rank_card_list_item_layout: three TextViews, a
 * RoundFrameLayout, a SimpleDraweeView and an ImageView, each stored in a final field. The
 * three-argument inflate checks PatchProxy.proxy first. Otherwise it hands DataBindingUtil's
 * default component to the deprecated four-argument form, which inflates the fixed layout through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.round2.RoundFrameLayout;

public abstract class RankCardListItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;

    @androidx.annotation.NonNull
    public final TextView  descText;
    @androidx.annotation.NonNull
    public final RoundFrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final SimpleDraweeView  imageView;
    @androidx.annotation.NonNull
    public final TextView  tagText;
    @androidx.annotation.NonNull
    public final TextView  nameText;
    @androidx.annotation.NonNull
    public final ImageView  rankNumImage;
    /**
     * The three TextView parameters sit at the first, fourth and fifth positions (tvDesc, tvTag,
     * tvName), so swapping them still compiles but binds the wrong views; the subclass fixes the
     * order by slot number.
     */
    public RankCardListItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView  tvDesc
        , final RoundFrameLayout  frameLayout
        , final SimpleDraweeView  imageView
        , final TextView  tvTag
        , final TextView  tvName
        , final ImageView  rankNumIv
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = tvDesc;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.tagText = tvTag;
        this.nameText = tvName;
        this.rankNumImage = rankNumIv;
    }

    @androidx.annotation.NonNull
    public static RankCardListItemBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
        // The Object array carries the inflater, the nullable root and attachToRoot boxed as a
        // Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4535
        );
        if (proxyResult.isSupported) {
            // A result flagged isSupported is cast and returned, and no layout is inflated.
            return (RankCardListItemBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static RankCardListItemBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot, @androidx.annotation.Nullable final Object component) {
        // When root is null the view is inflated detached regardless of attachToRoot.
        return (RankCardListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_home_rank_card_list_item_layout, root, attachToRoot, component);
    }
}
