/*
 * Declares a binding that holds one RecyclerView and provides inflate methods that build it from
 * R.layout.is_layer_interact_options. The three-argument inflate first asks PatchProxy.proxy and,
 * when the result reports isSupported, returns that result's value cast to this type. Otherwise it
 * calls the four-argument form with DataBindingUtil's default component, which inflates through
 * ViewDataBinding.inflateInternal.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class InteractOptionsBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;
    @NonNull
    public final RecyclerView optionsList;

    public InteractOptionsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView optionsList) {
        super(bindingComponent, root, localFieldCount);
        this.optionsList = optionsList;
    }

    @NonNull
    public static InteractOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed as a Byte, 1 for true and 0 for false, so that it fits in the
        // Object array of arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object)null, patchRedirect, true, 4701);
        return result.isSupported ? (InteractOptionsBinding)result.result : inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InteractOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (InteractOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_layer_interact_options, root, attachToRoot, component);
    }
}
