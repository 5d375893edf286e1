/*
 * Holds the tab bar, pager, post icon and content frame of the community tab layout, and provides
 * static inflate methods for it. The three-argument inflate defers to PatchProxy.proxy first and
 * returns its result if isSupported is set. Otherwise it uses the default DataBindingComponent
 * with the four-argument overload, which inflates R.layout.is_community_fragment_tab_layout
 * through ViewDataBinding.inflateInternal.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.NoScrollViewPager;

public abstract class CommunityFragmentTabLayoutBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirect;
    public final FrameLayout contentFrame;
    public final ImageView isPostIv;
    public final TabLayout communityTabLayout;
    public final NoScrollViewPager communityVp;

    /**
     * Parameters come in the order tab layout, pager, icon, frame, which differs from the field
     * order, and callers must follow the parameter order.
     */
    public CommunityFragmentTabLayoutBinding(Object obj, View view, int i, TabLayout tabLayout, NoScrollViewPager viewPager, ImageView icon, FrameLayout contentFrame) {
        super(obj, view, i);
        this.communityTabLayout = tabLayout;
        this.communityVp = viewPager;
        this.isPostIv = icon;
        this.contentFrame = contentFrame;
    }

    public static CommunityFragmentTabLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is passed as a Byte of 1 or 0 inside the Object array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, redirect, true, 4027);
        return proxy.isSupported ? (CommunityFragmentTabLayoutBinding) proxy.result : inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityFragmentTabLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast assumes this layout's binding is a CommunityFragmentTabLayoutBinding.
        return (CommunityFragmentTabLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_community_fragment_tab_layout, viewGroup, attachToParent, obj);
    }
}
