/*
 * Abstract binding for the new home fragment layout. It holds the pager, the tab strip, a
 * container, a background image, two plain views and an included FloatCardBinding, and provides
 * static inflate methods. The three-argument inflate goes through PatchProxy first and otherwise
 * passes the default component to the four-argument one, which inflates is_fragment_home_new.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.NoScrollViewPager;

public abstract class HomeNewBinding extends ViewDataBinding {

    public static ChangeQuickRedirect quickRedirect;

    public final NoScrollViewPager viewPager;
    public final TabLayout tabLayout;
    public final ConstraintLayout containerLayout;
    public final ImageView bgImage;
    public final FloatCardBinding navBar;
    public final View lineView;
    public final View maskView;

    /**
     * All fields are final and set once here; the included navBar binding is registered as soon as
     * it is assigned.
     */
    public HomeNewBinding(final Object bindingComponent, final View view, final int localFieldCount, final NoScrollViewPager viewPager, final TabLayout tabLayout, final ConstraintLayout containerLayout, final ImageView bgImage, final FloatCardBinding navBar, final View lineView, final View maskView) {
        super(bindingComponent, view, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.containerLayout = containerLayout;
        this.bgImage = bgImage;
        this.navBar = navBar;
        // setContainedBinding makes this binding the container of navBar, so a rebind that navBar
        // requests is routed through this binding. It must run after navBar is assigned, or it
        // would register null.
        this.setContainedBinding(this.navBar);
        this.lineView = lineView;
        this.maskView = maskView;
    }

    public static HomeNewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy, with null as the target because
        // the call is static.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, HomeNewBinding.quickRedirect, true, 4421);
        if (proxy.isSupported) return (HomeNewBinding) proxy.result;
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeNewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object component) {
        // inflateInternal inflates is_fragment_home_new into viewGroup and returns the binding
        // generated for that layout, typed by the generic return.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_home_new, viewGroup, attachToParent, component);
    }
}
