/*
 * Declares a binding with a title TextView and a nullable Fiction.UpdateLog, and inflates it from
 * R.layout.is_item_update_title. UpdateContentBinding implements setLog by storing the log in the
 * protected field and scheduling a rebind that writes the title. The three-argument inflate
 * returns a supported PatchProxy result directly; otherwise it inflates through
 * ViewDataBinding.inflateInternal with DataBindingUtil's default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;

public abstract class UpdateTitleBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    protected Fiction.UpdateLog updateLog;
    @NonNull
    public final TextView titleView;

    public UpdateTitleBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Implementations accept null; in UpdateContentBinding a null log writes null title text on
     * the next pass.
     */
    public abstract void setLog(@Nullable Fiction.UpdateLog updateLog);

    @NonNull
    public static UpdateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object)null, patchRedirect, true, 4689);
        return result.isSupported ? (UpdateTitleBinding)result.result : inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UpdateTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_item_update_title, root, attachToRoot, component);
    }
}
