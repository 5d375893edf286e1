/*
 * Gives the fiction detail screen typed, final references to the views it works with: app bar and
 * collapsing toolbar, tabs and two pagers, cover and developer info, counters, action icons and
 * the bottom bar. It also holds two included layout bindings for the loading and network error
 * states. A concrete subclass passes every view into the single constructor, which stores each one
 * and registers the included bindings as children. The static inflate methods build an instance
 * from the is_activity_fiction_detail layout, after first letting PatchProxy return its own
 * result.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.interactstory.detail.widget.NumDescView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.NiceImageView;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.interactstory.widget.ISViewPager;
import com.ss.union.widget.MediumTextView;
import com.ss.union.widget.TitleBar;

public abstract class FictionDetailActivityBinding extends ViewDataBinding {
    /**
     * Static, so it is shared by every instance, and public, so any code can replace it; it is
     * handed to PatchProxy.proxy on each call of the one-argument inflate.
     */
    public static ChangeQuickRedirect quickRedirect;
    public final AppBarLayout appBarLayout;
    public final RoundedConstraintLayout roundedContainer;
    public final ShadowLayout shadowLayout;

    public final ConstraintLayout bottomBar;
    public final ConstraintLayout contentLayout;
    /**
     * Unlike the plain view fields, these two are child bindings of included layouts, and the
     * constructor registers each with setContainedBinding rather than only storing it.
     */
    public final NetworkErrorBinding includedErrorLayout;
    public final LoadingStateBaseBinding includedLayout;
    public final View divider;
    public final CommentReplyView commentReplyView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FlowLayout tagLayout;
    public final LinearLayout rewardLayout;
    public final LinearLayout rewardedLayout;
    public final FrameLayout loadingContainer;
    public final View shadowView;
    public final ISViewPager viewPager;

    /**
     * Image, pager and tab views are stored exactly as passed in; nothing here checks for null or
     * loads content into them.
     */
    public final NiceImageView coverImage;
    public final ViewPager2 contentPager;
    public final SimpleDraweeView developerIcon;
    public final LinearLayout actionLayout;
    public final TabLayout tabLayout;

    public final ImageView backImage;
    public final ImageView shareImage;
    public final ImageView likeImage;
    public final ImageView collectImage;
    public final ImageView commentImage;

    public final TextView statusTv;
    public final TextView developerName;
    public final TextView commentCountTv;
    public final TextView rewardButton;
    public final TextView bottomTv;

    /**
     * NumDescView appears four times, so which counter ends up in which field depends only on
     * argument position.
     */
    public final MediumTextView titleText;
    public final NumDescView readNumDesc;
    public final NumDescView collectNumDesc;
    public final NumDescView shareNumDesc;
    public final NumDescView commentNumDesc;
    public final TitleBar titleBar;

    /**
     * The parameter order differs from the field order, and several parameters share a type
     * (ImageView, TextView, NumDescView, LinearLayout, View). A caller that swaps two same-typed
     * arguments still compiles but wires the wrong view to a field, so match arguments by position
     * against this list.
     */
    public FictionDetailActivityBinding(Object dataBindingComponent, View root, int localFieldCount,
                                           TabLayout tabLayout, AppBarLayout appBarLayout,
                                           NumDescView readNumDesc, MediumTextView titleText, TextView rewardButton,
                                           CommentReplyView commentReplyView,
                                           NumDescView commentNumDesc,
                                           NiceImageView coverImage, RoundedConstraintLayout roundedContainer,
                                           ImageView backImage, ImageView shareImage, TextView statusTv,
                                           SimpleDraweeView developerIcon, TextView developerName, LinearLayout actionLayout,
                                           ConstraintLayout bottomBar, FlowLayout tagLayout, ShadowLayout shadowLayout, ConstraintLayout contentLayout,
                                           NetworkErrorBinding includedErrorLayout,
                                           LoadingStateBaseBinding includedLayout,
                                           TitleBar titleBar,
                                           View divider, LinearLayout rewardLayout, LinearLayout rewardedLayout, View shadowView,
                                           ImageView likeImage, ImageView collectImage, ImageView commentImage,
                                           ViewPager2 contentPager,
                                           NumDescView shareNumDesc,
                                           FrameLayout loadingContainer,
                                           TextView commentCountTv,
                                           CollapsingToolbarLayout collapsingToolbar, TextView bottomTv,
                                           ISViewPager viewPager,
                                           NumDescView collectNumDesc) {
        // The base constructor must run first. Each assignment after it copies only a reference,
        // so a null argument leaves the matching field null.
        super(dataBindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.appBarLayout = appBarLayout;
        this.readNumDesc = readNumDesc;
        this.titleText = titleText;
        this.rewardButton = rewardButton;
        this.commentReplyView = commentReplyView;
        this.commentNumDesc = commentNumDesc;

        this.coverImage = coverImage;
        this.roundedContainer = roundedContainer;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.statusTv = statusTv;
        this.developerIcon = developerIcon;
        this.developerName = developerName;
        this.actionLayout = actionLayout;
        this.bottomBar = bottomBar;
        this.tagLayout = tagLayout;
        this.shadowLayout = shadowLayout;
        this.contentLayout = contentLayout;
        this.includedErrorLayout = includedErrorLayout;
        // Registering the included binding right after assigning it marks this binding as the
        // child's container, so rebind requests from the child go through this binding.
        // includedLayout is registered the same way two lines below.
        setContainedBinding(this.includedErrorLayout);
        this.includedLayout = includedLayout;
        setContainedBinding(this.includedLayout);
        this.titleBar = titleBar;
        this.divider = divider;
        this.rewardLayout = rewardLayout;
        this.rewardedLayout = rewardedLayout;
        this.shadowView = shadowView;
        this.likeImage = likeImage;
        this.collectImage = collectImage;
        this.commentImage = commentImage;
        this.contentPager = contentPager;
        this.shareNumDesc = shareNumDesc;
        this.loadingContainer = loadingContainer;
        this.commentCountTv = commentCountTv;
        this.collapsingToolbar = collapsingToolbar;
        this.bottomTv = bottomTv;
        this.viewPager = viewPager;
        this.collectNumDesc = collectNumDesc;
    }


    /**
     * PatchProxy is checked first. When its result reports isSupported, that payload is cast and
     * returned and no layout is inflated. Otherwise the call falls through to the two-argument
     * overload with the default data binding component.
     */
    public static FictionDetailActivityBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, quickRedirect, true, 3782);
        if (result.isSupported) {
            return (FictionDetailActivityBinding) result.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates is_activity_fiction_detail with a null parent and attachToParent false, so the
     * caller must add the returned root view to its own hierarchy. The cast assumes the layout's
     * binding is a FictionDetailActivityBinding.
     */
    @Deprecated
    public static FictionDetailActivityBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return (FictionDetailActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.is_activity_fiction_detail, null, false, dataBindingComponent);
    }
}
