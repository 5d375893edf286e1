package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views for the cover, retry, loading and footer states. This class only stores them and
 * binds nothing.
 */
public abstract class LoadingStateBaseBinding extends ViewDataBinding {
    public final ImageView coverIv;
    public final LinearLayout coverLayout;
    public final ImageView arrowIv;
    public final ConstraintLayout rootLayout;
    public final ImageView closeIv;
    public final LinearLayout retryLayout;
    public final TextView tipTv;
    public final ProgressBar progressBar;
    public final TextView loadingTv;
    public final LinearLayout footerLayout;
    public final TextView footerTv;

    @SuppressWarnings("deprecation")
    public LoadingStateBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverIv, LinearLayout coverLayout, ImageView arrowIv, ConstraintLayout rootLayout, ImageView closeIv, LinearLayout retryLayout, TextView tipTv, ProgressBar progressBar, TextView loadingTv, LinearLayout footerLayout, TextView footerTv) {
        super(bindingComponent, root, localFieldCount);
        this.coverIv = coverIv;
        this.coverLayout = coverLayout;
        this.arrowIv = arrowIv;
        this.rootLayout = rootLayout;
        this.closeIv = closeIv;
        this.retryLayout = retryLayout;
        this.tipTv = tipTv;
        this.progressBar = progressBar;
        this.loadingTv = loadingTv;
        this.footerLayout = footerLayout;
        this.footerTv = footerTv;
    }

}
