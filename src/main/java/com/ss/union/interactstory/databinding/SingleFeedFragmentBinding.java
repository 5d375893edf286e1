/*
 * Typed holder for a single feed fragment: a SmartRefreshLayout with a custom header and footer
 * around the feed RecyclerView, a skeleton layout, and an included network error binding. The
 * constructor stores the views a subclass located and registers the included binding as a child.
 * The static inflate methods create the whole hierarchy from is_fragment_single_feed.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ISMaterialHeader;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public abstract class SingleFeedFragmentBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;
    public final ErrorNetBinding networkErrorBinding;
    public final RecyclerView feedList;
    public final ISRefreshFooter refreshFooter;
    public final ISMaterialHeader refreshHeader;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout container;
    public final ConstraintLayout skeletonLayout;
    public SingleFeedFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount
    , ErrorNetBinding networkErrorBinding 
    , RecyclerView feedList 
    , ISRefreshFooter refreshFooter 
    , ISMaterialHeader refreshHeader 
    , SmartRefreshLayout refreshLayout 
    , FrameLayout container 
    , ConstraintLayout skeletonLayout
) {
        super(_bindingComponent, _root, _localFieldCount);
this.networkErrorBinding = networkErrorBinding;
// Only the included error binding is registered with setContainedBinding, so its rebind requests
// route through this binding; the other fields are plain views.
setContainedBinding(this.networkErrorBinding);
this.feedList = feedList;
this.refreshFooter = refreshFooter;
this.refreshHeader = refreshHeader;
this.refreshLayout = refreshLayout;
this.container = container;
this.skeletonLayout = skeletonLayout;
    }
    public static SingleFeedFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
// A supported PatchProxy result is returned as the binding. Otherwise inflation falls through with
// DataBindingUtil's default component, with attachToRoot encoded as byte 1 or 0.
PatchProxyResult res = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot?(byte)1:(byte)0}, null, patchRedirect, true, 4501);
                    if (res.isSupported) {
                                            return (SingleFeedFragmentBinding)res.result;
                                        }return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
    public static SingleFeedFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
// This overload does the inflation and casts the library's result to this abstract type.
return (SingleFeedFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_single_feed, root, attachToRoot, component);
}
}
