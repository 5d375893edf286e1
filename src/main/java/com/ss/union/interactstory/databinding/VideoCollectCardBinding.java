/*
 * Declares the binding for is_home_view_video_collet_card: an ImageView, a FrameLayout, a
 * HorizontalRecyclerView, a MediumTextView and a SimpleMediaView, each kept in a final field.
 * Callers use the three-argument inflate. It may be answered by PatchProxy.proxy; otherwise it
 * forwards DataBindingUtil's default component to the deprecated four-argument form. That form
 * inflates through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.HorizontalRecyclerView;
import com.ss.union.widget.MediumTextView;

public abstract class VideoCollectCardBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;

    @androidx.annotation.NonNull
    public final ImageView  singleImage;
    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final HorizontalRecyclerView  recyclerView;
    @androidx.annotation.NonNull
    public final MediumTextView  titleText;
    @androidx.annotation.NonNull
    public final SimpleMediaView mediaView;
    /**
     * Several views are renamed on the way in (flCard becomes frameLayout, rvList becomes
     * recyclerView, simpleMediaView becomes mediaView), and a subclass must supply all five in
     * this order.
     */
    public VideoCollectCardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView  ivSingle
        , final FrameLayout  flCard
        , final HorizontalRecyclerView  rvList
        , final MediumTextView  tvTitle
        , final SimpleMediaView simpleMediaView
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.singleImage = ivSingle;
        this.frameLayout = flCard;
        this.recyclerView = rvList;
        this.titleText = tvTitle;
        this.mediaView = simpleMediaView;
    }

    @androidx.annotation.NonNull
    public static VideoCollectCardBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 so that it fits in the Object array with the
        // inflater and the nullable root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4539
        );
        if (proxyResult.isSupported) {
            // When the proxy result reports isSupported, it is cast and returned in place of an
            // inflated binding.
            return (VideoCollectCardBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static VideoCollectCardBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot, @androidx.annotation.Nullable final Object component) {
        // root and component may both be null; with a null root the view is inflated detached
        // regardless of attachToRoot.
        return (VideoCollectCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_home_view_video_collet_card, root, attachToRoot, component);
    }
}
