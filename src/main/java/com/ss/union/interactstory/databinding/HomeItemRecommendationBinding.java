/*
 * Abstract binding for the home recommendation item. It holds nine views of that item, among them
 * the title, a RecyclerView, a "more" row and a "change" row, and offers static inflate methods
 * that build the concrete binding from the layout. The three-argument inflate tries the PatchProxy
 * route first, then falls back to the four-argument one with DataBindingUtil's default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class HomeItemRecommendationBinding extends ViewDataBinding {

    public static ChangeQuickRedirect quickRedirect;

    public final ImageView changeIcon;
    public final LinearLayout changeLayout;
    public final TextView changeText;
    public final RecyclerView collectionRv;
    public final TextView moreText;
    public final ImageView moreArrow;
    public final LinearLayout moreLayout;
    public final ImageView multiIv;
    public final MediumTextView titleText;

    /**
     * Every view field is final and set once here, from the array slots the subclass constructor
     * picks; localFieldCount is passed straight on to ViewDataBinding.
     */
    public HomeItemRecommendationBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView changeIcon, final LinearLayout changeLayout, final TextView changeText, final RecyclerView collectionRv, final TextView moreText, final ImageView moreArrow, final LinearLayout moreLayout, final ImageView multiIv, final MediumTextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.changeIcon = changeIcon;
        this.changeLayout = changeLayout;
        this.changeText = changeText;
        this.collectionRv = collectionRv;
        this.moreText = moreText;
        this.moreArrow = moreArrow;
        this.moreLayout = moreLayout;
        this.multiIv = multiIv;
        this.titleText = titleText;
    }

    public static HomeItemRecommendationBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // The boolean travels to PatchProxy boxed as a Byte of 1 or 0. This is a static call with
        // no instance, so null goes in as the target.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, HomeItemRecommendationBinding.quickRedirect, true, 4408);
        if (proxy.isSupported) return (HomeItemRecommendationBinding) proxy.result;
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemRecommendationBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object component) {
        // inflateInternal inflates is_fragment_home_item_recommendation into viewGroup and returns
        // the binding generated for that layout, typed by the generic return. The component is
        // passed on for binding adapters.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_home_item_recommendation, viewGroup, attachToParent, component);
    }
}
