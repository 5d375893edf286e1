/*
 * Holds the views of one is_item_interactive_video_recommend row: the cover image, play-count and
 * danmu icons with their count texts, plus duration and title texts. It has no data variables, so
 * callers set these final views directly. inflate lets PatchProxy return a binding first and
 * otherwise inflates the layout through the data binding library.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class VideoRecommendBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    public final SimpleDraweeView coverImage;
    public final TextView danmuCountText;
    public final ImageView danmuIcon;
    public final TextView durationText;
    public final ImageView playCountIcon;
    public final TextView playCountText;
    public final TextView titleText;

    /**
     * The Impl supplies these parameters, in order, from slots 1, 4, 2, 5, 6, 3 and 7.
     */
    public VideoRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView coverImage, ImageView danmuIcon, ImageView playCountIcon, TextView danmuCountText, TextView durationText, TextView playCountText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.danmuIcon = danmuIcon;
        this.playCountIcon = playCountIcon;
        this.danmuCountText = danmuCountText;
        this.durationText = durationText;
        this.playCountText = playCountText;
        this.titleText = titleText;
    }


    public static VideoRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4643);
        // A patch-supplied binding is returned as is; attachToRoot is carried as Byte 1 or 0.
        if (result.isSupported) {
            return (VideoRecommendBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The component is handed unchanged to inflateInternal together with this layout's id.
     */
    @Deprecated
    public static VideoRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (VideoRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_item_interactive_video_recommend, root, attachToRoot, component);
    }
}
