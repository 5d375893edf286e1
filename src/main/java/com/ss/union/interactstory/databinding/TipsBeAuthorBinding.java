/*
 * Binding type for is_creator_center_item_tips_be_author that exposes no views as fields, only
 * inflate() helpers and a constructor. The three-argument inflate() lets the patch hook answer
 * first. Otherwise it forwards to the four-argument overload with the default binding component,
 * which inflates the layout through ViewDataBinding.inflateInternal() and casts the result.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class TipsBeAuthorBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public static TipsBeAuthorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // a loaded hotfix patch may take over this call
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object)null, patchRedirect, true, 4069);
        if (proxy.isSupported) {
            return (TipsBeAuthorBinding)proxy.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TipsBeAuthorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (TipsBeAuthorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_item_tips_be_author, root, attachToRoot, bindingComponent);
    }

    public TipsBeAuthorBinding(Object bindingComponent, View root, int localFieldCount) {
        // With no view fields, the constructor only passes the component, the root and the
        // observable field count to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    }
}
