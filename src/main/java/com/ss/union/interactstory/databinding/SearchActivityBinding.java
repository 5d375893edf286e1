/*
 * Declares the search screen's root container, its fragment container and the included search
 * header binding, and inflates is_activity_search into an instance. When PatchProxy reports
 * support, the one-argument inflate returns its result. Otherwise it goes through the deprecated
 * two-argument form with the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class SearchActivityBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    public final SearchBarBinding searchHeader;
    public final LinearLayout containerLayout;
    public final FrameLayout fragmentContainer;

    public SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchBarBinding searchHeader, LinearLayout containerLayout, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchHeader = searchHeader;
        // Ties the header's binding to this one as its child.
        setContainedBinding(this.searchHeader);
        this.containerLayout = containerLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public static SearchActivityBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, quickRedirect, true, 3861);
        return proxyResult.isSupported ? (SearchActivityBinding)proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchActivityBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given and attachToParent is false, so the caller still has to place the
        // returned root.
        return (SearchActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_activity_search, null, false, component);
    }
}
