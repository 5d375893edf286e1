/*
 * Holds final references to twelve views of the is_fragment_home_item_rank_card layout. They are
 * text and image views, a TabLayout, a NoScrollViewPager, two plain View dividers and three
 * containers, one of them a RoundedConstraintLayout. The constructor stores each argument in the
 * field of the same name. Of the two inflate overloads, the three-argument one asks
 * PatchProxy.proxy first, and the four-argument one calls ViewDataBinding.inflateInternal with the
 * layout resource.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.NoScrollViewPager;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public abstract class HomeItemRankCardBinding extends ViewDataBinding {
    /**
     * Static, and shared by every caller of the three-argument inflate.
     */
    public static ChangeQuickRedirect quickRedirect;

    public final TextView nameText;

    public final ImageView closeIcon;

    public final SimpleDraweeView coverImage;

    public final TabLayout tabLayout;

    public final MediumTextView tagText;

    /**
     * Typed only as View, so only View methods are available on it without a cast. The same holds
     * for dividerBottom.
     */
    public final View dividerTop;

    public final View dividerBottom;

    public final ConstraintLayout headerLayout;

    /**
     * Declared as NoScrollViewPager, so any view passed in for it must be of that type.
     */
    public final NoScrollViewPager viewPager;

    public final ConstraintLayout contentLayout;

    public final RoundedConstraintLayout roundedContainer;

    public final ImageView arrowIcon;

    /**
     * Takes twelve views in a fixed order. Because the assignment is by parameter position, a
     * caller that swaps two arguments of the same type, such as the two dividers, gets their
     * fields swapped with no error.
     */
    public HomeItemRankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText, ImageView closeIcon, SimpleDraweeView coverImage
        , TabLayout tabLayout, MediumTextView tagText, View dividerTop
        , View dividerBottom, ConstraintLayout headerLayout, NoScrollViewPager viewPager
        , ConstraintLayout contentLayout, RoundedConstraintLayout roundedContainer, ImageView arrowIcon
    ) {
        // _localFieldCount is forwarded to ViewDataBinding as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.closeIcon = closeIcon;
        this.coverImage = coverImage;
        this.tabLayout = tabLayout;
        this.tagText = tagText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.roundedContainer = roundedContainer;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    public static HomeItemRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as Byte 1 or 0 for the Object[] argument array, and the target is
        // null because inflate is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4405);
        if (result.isSupported) {
            // A supported result is cast to HomeItemRankCardBinding and returned, and inflation is
            // skipped.
            return (HomeItemRankCardBinding) result.result;
        }
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemRankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the rank card layout, attaching it to root only when attachToRoot is true, and
        // returns the binding inflateInternal builds for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_home_item_rank_card, root, attachToRoot, component);
    }
}
