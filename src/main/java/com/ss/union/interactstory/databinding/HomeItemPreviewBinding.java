/*
 * Holds typed references to the six views of the is_fragment_home_item_preview layout, including
 * the collectionList RecyclerView and the more row made of a layout, a text and an arrow, and
 * inflates that layout into a binding. The three-argument inflate tries PatchProxy.proxy first and
 * inflates only when the proxy result is not supported. The four-argument inflate passes the
 * layout resource to ViewDataBinding.inflateInternal.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class HomeItemPreviewBinding extends ViewDataBinding {
    /**
     * Static, and shared by every caller of the three-argument inflate.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Filled from the is_item_collection_rv view by HomeItemPreviewBindingImpl.
     */
    public final RecyclerView collectionList;

    public final TextView moreText;

    public final ImageView moreArrow;

    public final LinearLayout moreLayout;

    public final ImageView multiImage;

    public final MediumTextView titleText;

    /**
     * Each field takes the parameter of the same name. HomeItemPreviewBindingImpl decides which
     * mapped view goes to which parameter.
     */
    public HomeItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView collectionList, TextView moreText, ImageView moreArrow
        , LinearLayout moreLayout, ImageView multiImage, MediumTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionList = collectionList;
        this.moreText = moreText;
        this.moreArrow = moreArrow;
        this.moreLayout = moreLayout;
        this.multiImage = multiImage;
        this.titleText = titleText;
    }

    @NonNull
    public static HomeItemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as Byte 1 or 0 for the Object[] argument array, and the target is
        // null because inflate is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4401);
        if (result.isSupported) {
            // A supported result is cast and returned without inflating anything.
            return (HomeItemPreviewBinding) result.result;
        }
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the preview layout and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_home_item_preview, root, attachToRoot, component);
    }
}
