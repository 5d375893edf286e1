/*
 * Exposes the views of one layout as public final fields and offers inflate() entry points that
 * build the concrete binding for that layout. The three-argument inflate() first lets a patch hook
 * return a result. If none is supplied, it forwards to the four-argument form with the default
 * binding component, which asks ViewDataBinding.inflateInternal() to inflate
 * is_creator_center_item_college and casts the result.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class CollegeItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ImageView arrowImage;
    public final LinearLayout moreLayout;
    public final MediumTextView titleView;

    public static CollegeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // a loaded hotfix patch may take over this call
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object)null, patchRedirect, true, 4055);
        if (proxy.isSupported) {
            return (CollegeItemBinding)proxy.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CollegeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CollegeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_item_college, root, attachToRoot, bindingComponent);
    }

    public CollegeItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView titleText, ImageView arrowImage, LinearLayout moreLayout, MediumTextView titleView) {
        // Subclasses pass the view references in the order shown. localFieldCount is the number of
        // observable fields the base class tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.moreLayout = moreLayout;
        this.titleView = titleView;
    }
}
