/*
 * Holds typed references to the views of the is_fragment_home_item_anli layout and inflates that
 * layout into a binding. The three-argument inflate first passes the call to PatchProxy.proxy with
 * the static quickRedirect. Only when that result is not supported does it fall through to the
 * four-argument inflate, which hands the layout resource to ViewDataBinding.inflateInternal. The
 * six view fields are final and are set once by the constructor from the views that
 * HomeItemAnliBindingImpl finds.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.HorizontalRecyclerView;
import com.ss.union.widget.MediumTextView;

public abstract class HomeItemAnliBinding extends ViewDataBinding {
    /**
     * Static, so every caller of the three-argument inflate passes this same value to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect quickRedirect;

    public final TextView moreText;

    public final ImageView moreArrow;

    public final LinearLayout moreLayout;

    public final ImageView multiImage;

    public final MediumTextView titleText;

    public final HorizontalRecyclerView viewPager;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding, and HomeItemAnliBindingImpl
     * passes 0. Each view argument is stored as given, so a null argument leaves a null field.
     */
    public HomeItemAnliBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView moreText, ImageView moreArrow, LinearLayout moreLayout
        , ImageView multiImage, MediumTextView titleText, HorizontalRecyclerView viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreText = moreText;
        this.moreArrow = moreArrow;
        this.moreLayout = moreLayout;
        this.multiImage = multiImage;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeItemAnliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument array. The target is null because inflate is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4380);
        if (result.isSupported) {
            // A supported result skips inflation entirely. It is cast straight to
            // HomeItemAnliBinding, so a value of any other type throws ClassCastException here.
            return (HomeItemAnliBinding) result.result;
        }
        // Uses the default DataBindingComponent registered with DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemAnliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates is_fragment_home_item_anli and adds it to root only when attachToRoot is true;
        // the returned binding is built for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_home_item_anli, root, attachToRoot, component);
    }
}
