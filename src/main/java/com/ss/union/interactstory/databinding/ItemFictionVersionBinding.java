/*
 * Declares the icon and three text views of a fiction version row, with no variables, and inflates
 * R.layout.is_item_fiction_version. The three-argument inflate returns a supported PatchProxy
 * result and otherwise delegates to the four-argument form with the default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class ItemFictionVersionBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView ivIcon;
    public final TextView tvDate;
    public final TextView tvStatus;
    public final TextView tvVersionName;

    /**
     * The argument order is icon, date, status, then version name. textView3 is the last parameter
     * but becomes tvVersionName, so callers must pass the date view second.
     */
    public ItemFictionVersionBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.ivIcon = imageView;
        this.tvVersionName = textView3;
        this.tvDate = textView;
        this.tvStatus = textView2;
    }

    @NonNull
    public static ItemFictionVersionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4608);
        if (proxy.isSupported) {
            return (ItemFictionVersionBinding) proxy.result;
        }
        // The default component from DataBindingUtil fills the Object argument of the deprecated
        // overload.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFictionVersionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The view is attached to viewGroup only when z is true.
        return (ItemFictionVersionBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.is_item_fiction_version, viewGroup, z, obj);
    }
}
