/*
 * Holds the title views, a tab layout, a view pager and a line view of one layout as public final
 * fields, and inflates is_creator_center_item_prototypes into this binding. The three-argument
 * inflate() gives the patch hook the first chance to supply a result. Otherwise it forwards to the
 * deprecated four-argument form with DataBindingUtil's default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class PrototypesBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final TextView titleText;
    public final ImageView moreIcon;
    public final LinearLayout moreLayout;
    public final MediumTextView titleView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final View lineView;

    public static PrototypesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // a loaded hotfix patch may take over this call
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object)null, patchRedirect, true, 4065);
        if (proxy.isSupported) {
            return (PrototypesBinding)proxy.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrototypesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on inflateInternal() producing a binding of this type for the layout id.
        return (PrototypesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_item_prototypes, root, attachToRoot, bindingComponent);
    }

    public PrototypesBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView moreIcon, LinearLayout moreLayout, MediumTextView titleView, TabLayout tabLayout, ViewPager viewPager, View lineView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.moreIcon = moreIcon;
        this.moreLayout = moreLayout;
        this.titleView = titleView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.lineView = lineView;
    }
}
