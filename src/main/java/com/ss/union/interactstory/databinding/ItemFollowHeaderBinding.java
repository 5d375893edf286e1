/*
 * Declares a header with a HorizontalRecyclerView, title and more labels, plus two included
 * bindings, and inflates R.layout.is_item_follow_header. The three-argument inflate returns a
 * supported PatchProxy result, or otherwise delegates to the four-argument form with the default
 * component. The constructor registers both included bindings as contained, and the subclass
 * forwards invalidation, the lifecycle owner and pending-binding checks to them.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.HorizontalRecyclerView;

public abstract class ItemFollowHeaderBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HorizontalRecyclerView recyclerView;
    @NonNull
    public final GoErrorBinding noFollowLayout;
    @NonNull
    public final ErrorGoBinding noPostLayout;
    /**
     * Despite its name, this is not the layout root. The subclass passes the ConstraintLayout from
     * slot 3 here and keeps the real root, a LinearLayout, privately.
     */
    public final ConstraintLayout rootView;
    public final TextView tvMore;
    public final TextView tvTitle;

    /**
     * The included bindings come last in the argument list, and each is stored and then registered
     * with setContainedBinding, so both end up as children of this binding.
     */
    public ItemFollowHeaderBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, HorizontalRecyclerView horizontalRecyclerView, TextView textView, TextView textView2, GoErrorBinding noFollowLayoutBinding, ErrorGoBinding noPostLayoutBinding) {
        super(obj, view, i);
        this.rootView = constraintLayout;
        this.recyclerView = horizontalRecyclerView;
        this.tvTitle = textView;
        this.tvMore = textView2;
        this.noFollowLayout = noFollowLayoutBinding;
        setContainedBinding(this.noFollowLayout);
        this.noPostLayout = noPostLayoutBinding;
        setContainedBinding(this.noPostLayout);
    }

    @NonNull
    public static ItemFollowHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4611);
        if (proxy.isSupported) {
            return (ItemFollowHeaderBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFollowHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The view is attached to viewGroup only when z is true; otherwise viewGroup supplies only
        // layout parameters.
        return (ItemFollowHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.is_item_follow_header, viewGroup, z, obj);
    }
}
