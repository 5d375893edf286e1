/*
 * Holds final references to eight views of the is_fragment_home_item_anli_inner layout, including
 * two SimpleDraweeView images and the ConstraintLayout root, and inflates that layout into a
 * binding. The three-argument inflate offers the call to PatchProxy.proxy first and inflates only
 * when the proxy result is not supported. The four-argument inflate passes the layout resource and
 * component to ViewDataBinding.inflateInternal. The root is public here as rootLayout, and
 * HomeItemAnliInnerBindingImpl uses that field instead of keeping its own.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;
import com.ss.union.widget.round2.RoundFrameLayout;

public abstract class HomeItemAnliInnerBinding extends ViewDataBinding {
    /**
     * Static, and passed to PatchProxy.proxy by the three-argument inflate.
     */
    public static ChangeQuickRedirect quickRedirect;

    public final RoundFrameLayout headerLayout;

    public final FrameLayout frameLayout;

    public final MediumTextView authorText;

    public final TextView contentText;

    public final TextView sourceText;

    public final SimpleDraweeView thumbImage;

    public final SimpleDraweeView userAvatar;

    /**
     * The layout's root view. The subclass clears its tag through this field, so the constructor
     * must receive it non-null.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Each field takes the parameter of the same name, so which view lands where depends only on
     * the order the caller passes them in.
     */
    public HomeItemAnliInnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundFrameLayout headerLayout, FrameLayout frameLayout, MediumTextView authorText
        , TextView contentText, TextView sourceText, SimpleDraweeView thumbImage
        , SimpleDraweeView userAvatar, ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.frameLayout = frameLayout;
        this.authorText = authorText;
        this.contentText = contentText;
        this.sourceText = sourceText;
        this.thumbImage = thumbImage;
        this.userAvatar = userAvatar;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static HomeItemAnliInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels as Byte 1 or 0 inside the Object[] argument array. The target is
        // null because inflate is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4386);
        if (result.isSupported) {
            // On this path the proxy's result is returned after a cast and no layout is inflated.
            return (HomeItemAnliInnerBinding) result.result;
        }
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemAnliInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates is_fragment_home_item_anli_inner, attaching it to root only when attachToRoot
        // is true, and returns its binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_home_item_anli_inner, root, attachToRoot, component);
    }
}
