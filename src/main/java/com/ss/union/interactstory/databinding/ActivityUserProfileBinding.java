/*
 * Holds the user profile page's views as public final fields, filled once by the subclass
 * constructor, plus the view model that the subclass stores in mViewModel when setViewModel is
 * called. The static inflate and bind helpers go through DataBindingUtil or ViewDataBinding with
 * layout is_activity_user_profile_layout. The object they return is whatever binding class data
 * binding maps to that layout, cast to this type.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.userprofile.viewmodel.UserProfileViewModel;

/**
 * Views of the user profile page (is_activity_user_profile_layout).
 */
public abstract class ActivityUserProfileBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView btnBack;
    public final TextView btnEdit;
    public final TextView btnFollow;
    public final TextView btnTitleFollow;
    public final CommonErrorView errorView;
    public final View fansLayout;
    public final View followLayout;
    public final ImageView ivGender;
    public final ImageView ivMoreOperate;
    public final View layoutTitle;
    public final View layoutToolBar;
    public final View shakeLayout;
    public final TabLayout tabLayout;
    public final TextView titleTv;
    public final ImageView topBg;
    public final SimpleDraweeView userAvatar;
    public final SimpleDraweeView userMedalLayout;
    public final ViewPager2 viewPager;

    /**
     * Null until setViewModel stores one; getViewModel returns whatever was last stored, without
     * any check.
     */
    protected UserProfileViewModel mViewModel;

    protected ActivityUserProfileBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, ImageView btnBack, TextView btnEdit, TextView btnFollow,
            TextView btnTitleFollow, CommonErrorView errorView, View fansLayout, View followLayout,
            ImageView ivGender, ImageView ivMoreOperate, View layoutTitle, View layoutToolBar,
            View shakeLayout, TabLayout tabLayout, TextView titleTv, ImageView topBg,
            SimpleDraweeView userAvatar, SimpleDraweeView userMedalLayout, ViewPager2 viewPager) {
        // localFieldCount is the number of observable fields the subclass tracks; the superclass
        // sizes its listener slots from it.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.btnEdit = btnEdit;
        this.btnFollow = btnFollow;
        this.btnTitleFollow = btnTitleFollow;
        this.errorView = errorView;
        this.fansLayout = fansLayout;
        this.followLayout = followLayout;
        this.ivGender = ivGender;
        this.ivMoreOperate = ivMoreOperate;
        this.layoutTitle = layoutTitle;
        this.layoutToolBar = layoutToolBar;
        this.shakeLayout = shakeLayout;
        this.tabLayout = tabLayout;
        this.titleTv = titleTv;
        this.topBg = topBg;
        this.userAvatar = userAvatar;
        this.userMedalLayout = userMedalLayout;
        this.viewPager = viewPager;
    }

    /**
     * ActivityUserProfileLayoutBindingImpl records the model in mViewModel, marks it dirty and
     * requests a rebind.
     */
    public abstract void setViewModel(UserProfileViewModel viewModel);

    public UserProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the inflated tree is not added
     * to it.
     */
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.is_activity_user_profile_layout, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not resolved against one.
     */
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.is_activity_user_profile_layout, null, false);
    }

    /**
     * Binds an already inflated view of this layout, passing null as the DataBindingComponent.
     */
    public static ActivityUserProfileBinding bind(View view) {
        return (ActivityUserProfileBinding) bind(null, view, R.layout.is_activity_user_profile_layout);
    }
}
