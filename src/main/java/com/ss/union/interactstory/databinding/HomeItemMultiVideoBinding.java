/*
 * Inflates the is_fragment_home_item_multi_video layout into a binding that has no view fields of
 * its own, so callers reach the views through the binding's root. The three-argument inflate
 * consults PatchProxy.proxy before delegating to the four-argument one, which calls
 * ViewDataBinding.inflateInternal.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class HomeItemMultiVideoBinding extends ViewDataBinding {
    /**
     * Static, and shared by every caller of the three-argument inflate.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Takes no view arguments, so the binding holds no typed view references.
     */
    public HomeItemMultiVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeItemMultiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot rides in the argument array as Byte 1 or 0, with a null target for this
        // static call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4396);
        if (result.isSupported) {
            // A supported result replaces inflation and is cast to this binding type.
            return (HomeItemMultiVideoBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemMultiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the multi-video layout and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_home_item_multi_video, root, attachToRoot, component);
    }
}
