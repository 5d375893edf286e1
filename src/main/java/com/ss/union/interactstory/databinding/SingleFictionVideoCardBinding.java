/*
 * Abstract binding for the is_view_single_fiction_video_card layout, holding typed references to
 * twenty-three of its views. They include image and text views, a FlowLayout for tags, a
 * SimpleDraweeView, a download ProgressBar with its size labels, a SimpleMediaView and the
 * containers that group them. It declares no variables, and the views are exposed as public final
 * fields. The three-argument inflate lets PatchProxy answer first. Otherwise it uses the
 * deprecated overload with the default binding component, which inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public abstract class SingleFictionVideoCardBinding extends ViewDataBinding {
    /**
     * Static and shared by every instance; it is passed to PatchProxy on each call of the
     * three-argument inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView titleView;
    public final View divider;
    public final View holderView;
    public final ImageView coverImageView;
    public final TextView nameView;
    public final FlowLayout tagsLayout;
    public final FrameLayout itemFrame;
    public final ImageView arrowImageView;
    public final SimpleDraweeView simpleDraweeView;
    public final ImageView downloadIconView;
    public final ImageView downloadArrowView;
    public final RoundedConstraintLayout roundedLayout;
    public final RelativeLayout startReadLayout;
    public final RelativeLayout downloadLayout;
    public final LinearLayout sizeProgressLayout;
    public final ConstraintLayout infoLayout;
    public final ProgressBar downloadProgressBar;
    public final TextView downloadStatusView;
    public final TextView downloadSizeView;
    public final TextView progressSizeCurView;
    public final TextView progressSizeTotalView;
    public final MediumTextView readNowButton;
    public final SimpleMediaView mediaView;

    /**
     * Arguments are assigned to the fields in exactly this order. Many neighbouring parameters
     * share a type, such as the five TextViews near the end, so a caller that swaps two of them
     * still compiles but binds the wrong view.
     */
    public SingleFictionVideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, View divider, View holderView, ImageView coverImageView
        , TextView nameView, FlowLayout tagsLayout, FrameLayout itemFrame, ImageView arrowImageView
        , SimpleDraweeView simpleDraweeView, ImageView downloadIconView, ImageView downloadArrowView, RoundedConstraintLayout roundedLayout
        , RelativeLayout startReadLayout, RelativeLayout downloadLayout, LinearLayout sizeProgressLayout, ConstraintLayout infoLayout
        , ProgressBar downloadProgressBar, TextView downloadStatusView, TextView downloadSizeView, TextView progressSizeCurView
        , TextView progressSizeTotalView, MediumTextView readNowButton, SimpleMediaView mediaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.holderView = holderView;
        this.coverImageView = coverImageView;
        this.nameView = nameView;
        this.tagsLayout = tagsLayout;
        this.itemFrame = itemFrame;
        this.arrowImageView = arrowImageView;
        this.simpleDraweeView = simpleDraweeView;
        this.downloadIconView = downloadIconView;
        this.downloadArrowView = downloadArrowView;
        this.roundedLayout = roundedLayout;
        this.startReadLayout = startReadLayout;
        this.downloadLayout = downloadLayout;
        this.sizeProgressLayout = sizeProgressLayout;
        this.infoLayout = infoLayout;
        this.downloadProgressBar = downloadProgressBar;
        this.downloadStatusView = downloadStatusView;
        this.downloadSizeView = downloadSizeView;
        this.progressSizeCurView = progressSizeCurView;
        this.progressSizeTotalView = progressSizeTotalView;
        this.readNowButton = readNowButton;
        this.mediaView = mediaView;
    }

    public static SingleFictionVideoCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the object argument array; if PatchProxy
        // supports the call, its result is returned as the binding.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 4942);
        if (proxyResult.isSupported) {
            return (SingleFictionVideoCardBinding) proxyResult.result;
        }
        // The default path makes the same call with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleFictionVideoCardBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object component) {
        // Passing root with attachToRoot false gives the inflated view root's layout parameters
        // without adding it; true also adds it to root.
        return (SingleFictionVideoCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_view_single_fiction_video_card, root, attachToRoot, component);
    }
}
