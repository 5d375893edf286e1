/*
 * Declares the holder for a downloaded-fiction list row: nine views exposed as final fields, plus
 * two binding variables, an edit-mode flag and the Fiction shown in the row. Subclasses implement
 * the two setters, which store the values in mEditMode and mFiction and schedule a rebind.
 * getFiction reads the stored fiction back. inflate loads the row layout into an optional parent
 * after the PatchProxy hook has had the chance to supply the binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.model.core.Fiction;

public abstract class DownloadFictionListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    public final TextView downloadBtn;
    public final FrameLayout progressContainer;
    public final ProgressBar downloadProgress;
    public final SimpleDraweeView coverImage;
    public final TextView dataText;
    public final ImageView editIcon;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;
    public final FlowLayout tagFlow;
    /**
     * Boxed, so it may be null; the implementation unboxes null as false when it decides the
     * progress container's visibility.
     */
    protected Boolean mEditMode;
    /**
     * Null until setFiction runs; a null fiction leaves the name text set to null.
     */
    protected Fiction mFiction;

    public DownloadFictionListBinding(Object bindingComponent, View view, int localFieldCount, TextView downloadBtn, FrameLayout progressContainer, ProgressBar downloadProgress, SimpleDraweeView coverImage, TextView dataText, ImageView editIcon, TextView nameText, ConstraintLayout rootLayout, FlowLayout tagFlow) {
        super(bindingComponent, view, localFieldCount);
        this.downloadBtn = downloadBtn;
        this.progressContainer = progressContainer;
        this.downloadProgress = downloadProgress;
        this.coverImage = coverImage;
        this.dataText = dataText;
        this.editIcon = editIcon;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.tagFlow = tagFlow;
    }

    /**
     * Implementations store the value and set the edit-mode dirty bit, so the next pass recomputes
     * the progress container's visibility.
     */
    public abstract void setEditMode(Boolean editMode);

    /**
     * Implementations store the value and set the fiction dirty bit, so the next pass rewrites the
     * name text.
     */
    public abstract void setFiction(Fiction fiction);

    /**
     * Returns what setFiction last stored, or null before the first call.
     */
    public Fiction getFiction() {
        return this.mFiction;
    }

    public static DownloadFictionListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A supported hook result is returned as-is; otherwise inflation proceeds with the default
        // binding component.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4585);
        if (proxy.isSupported) {
            return (DownloadFictionListBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadFictionListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflates is_item_download_fiction_list; attachToParent decides whether the root is added
        // to viewGroup now or later by the caller.
        return (DownloadFictionListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_item_download_fiction_list, viewGroup, attachToParent, bindingComponent);
    }
}
