/*
 * Holds typed references to the nine views of the is_activity_fiction_strategy layout and provides
 * a factory that inflates that layout into a binding. The one-argument inflate first lets
 * PatchProxy answer the call. If PatchProxy does not, it forwards to the two-argument overload
 * with DataBindingUtil's default component, which inflates with no parent and without attaching.
 * The class is abstract, so a subclass hands the views to the constructor, which only stores them.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class FictionStrategyActivityBinding extends ViewDataBinding {
    /**
     * Static and shared by every instance; it is passed to PatchProxy on each call of the
     * one-argument inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View headerView;
    public final View divider;
    public final SimpleDraweeView coverImageView;
    public final ImageView strategyRecyclerView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView backView;
    public final TextView shareView;

    public FictionStrategyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View headerView, View divider, SimpleDraweeView coverImageView, ImageView strategyRecyclerView
        , RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView backView
        , TextView shareView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.divider = divider;
        this.coverImageView = coverImageView;
        this.strategyRecyclerView = strategyRecyclerView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.backView = backView;
        this.shareView = shareView;
    }

    public static FictionStrategyActivityBinding inflate(LayoutInflater inflater) {
        // If PatchProxy reports the call as supported, its result is cast and returned, and normal
        // inflation is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 3794);
        if (proxyResult.isSupported) {
            return (FictionStrategyActivityBinding) proxyResult.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FictionStrategyActivityBinding inflate(LayoutInflater inflater,
                                                         Object component) {
        // A null root with attachToRoot false yields a view tree with no parent, so the caller
        // must add getRoot() to a parent itself.
        return (FictionStrategyActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_activity_fiction_strategy, null, false, component);
    }
}
