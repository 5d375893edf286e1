/*
 * Declares the views of a home video fiction list item (cover, read button, download progress and
 * size labels) together with two variables, a Fiction and a name string, whose setters the
 * subclass implements. The three-argument inflate returns a supported PatchProxy result, or
 * otherwise delegates to the four-argument form, which inflates
 * R.layout.is_item_home_video_fiction_list with the default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;

public abstract class ItemHomeVideoFictionListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView btnReadNow;
    public final SimpleDraweeView ivCover;
    public final ImageView ivDownloadIcon;
    /**
     * setFiction writes this field, and the subclass's executeBindings reads its name into tvName.
     */
    protected Fiction mFiction;
    /**
     * Written by setFictionName; the subclass's executeBindings reads mFiction, not this field,
     * for tvName.
     */
    protected String mFictionName;
    public final RelativeLayout layoutDownloadInfo;
    public final LinearLayout layoutRead;
    public final View maskView;
    public final ProgressBar pbDownload;
    public final TextView tvDownloadStatus;
    public final TextView tvName;
    public final TextView tvSizeProgressCur;
    public final TextView tvSizeProgressTotal;

    public abstract void setFiction(@Nullable Fiction fiction);

    public abstract void setFictionName(@Nullable String str);

    /**
     * Arguments are positional: btnReadNow comes first, then the cover, the icon, the download
     * layout, the read layout, the mask and the progress bar, and the four trailing TextViews fill
     * tvDownloadStatus, tvName, tvSizeProgressCur and tvSizeProgressTotal in that order.
     */
    public ItemHomeVideoFictionListBinding(Object obj, View view, int i, TextView textView, SimpleDraweeView simpleDraweeView, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout, View view2, ProgressBar progressBar, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.btnReadNow = textView;
        this.ivCover = simpleDraweeView;
        this.ivDownloadIcon = imageView;
        this.layoutDownloadInfo = relativeLayout;
        this.layoutRead = linearLayout;
        this.maskView = view2;
        this.pbDownload = progressBar;
        this.tvDownloadStatus = textView2;
        this.tvName = textView3;
        this.tvSizeProgressCur = textView4;
        this.tvSizeProgressTotal = textView5;
    }

    @NonNull
    public static ItemHomeVideoFictionListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4620);
        if (proxy.isSupported) {
            return (ItemHomeVideoFictionListBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeVideoFictionListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Attaches to viewGroup only when z is true; otherwise viewGroup supplies only layout
        // parameters.
        return (ItemHomeVideoFictionListBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.is_item_home_video_fiction_list, viewGroup, z, obj);
    }
}
