/*
 * Abstract base of the post detail binding, holding the root layout and fragment container as
 * public final fields. inflate() obtains the concrete binding from the data binding runtime.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class PostDetailBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirector;
    public final FrameLayout fragmentContainer;
    public final RelativeLayout rootLayout;

    public PostDetailBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout rootLayout, FrameLayout fragmentContainer) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public static PostDetailBinding inflate(LayoutInflater layoutInflater) {
        // Returns the proxy's result when it is supported; otherwise inflation uses the default
        // binding component.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, redirector, true, 3834);
        if (proxy.isSupported) {
            return (PostDetailBinding) proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostDetailBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The layout is inflated unattached (null parent, attachToParent false); the caller places
        // getRoot() itself.
        return (PostDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_activity_post_detail, null, false, bindingComponent);
    }
}
