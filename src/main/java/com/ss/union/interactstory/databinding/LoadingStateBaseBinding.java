/*
 * The constructor stores eleven views by parameter position. The types repeat: three ImageView,
 * three LinearLayout and three TextView. A subclass that swaps, say, likeCountTv and favorCountTv
 * still compiles and then shows each count in the other's view.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the detail page's start-read bar (is_detail_start_read_bottom). This class
 * only stores them and binds nothing.
 */
public abstract class LoadingStateBaseBinding extends ViewDataBinding {
    /**
     * Every field is public final and set once in the constructor, so callers reach the views
     * directly and cannot replace them.
     */
    public final ImageView collectIcon;
    public final LinearLayout leftActionView;
    public final ImageView downloadProgressView;
    /**
     * startReadButton is the only ConstraintLayout; its label is held separately as startReadTv.
     */
    public final ConstraintLayout startReadButton;
    public final ImageView likeIcon;
    public final LinearLayout rightActionView;
    public final TextView likeCountTv;
    /**
     * progressBar is a ProgressBar, while downloadProgressView is an ImageView; they are two
     * separate views.
     */
    public final ProgressBar progressBar;
    public final TextView favorCountTv;
    public final LinearLayout bottomLayout;
    public final TextView startReadTv;

    @SuppressWarnings("deprecation")
    public LoadingStateBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView collectIcon, LinearLayout leftActionView, ImageView downloadProgressView, ConstraintLayout startReadButton, ImageView likeIcon, LinearLayout rightActionView, TextView likeCountTv, ProgressBar progressBar, TextView favorCountTv, LinearLayout bottomLayout, TextView startReadTv) {
        super(bindingComponent, root, localFieldCount);
        this.collectIcon = collectIcon;
        this.leftActionView = leftActionView;
        this.downloadProgressView = downloadProgressView;
        this.startReadButton = startReadButton;
        this.likeIcon = likeIcon;
        this.rightActionView = rightActionView;
        this.likeCountTv = likeCountTv;
        this.progressBar = progressBar;
        this.favorCountTv = favorCountTv;
        this.bottomLayout = bottomLayout;
        this.startReadTv = startReadTv;
    }

}
