/*
 * Holds the title bar's five views as public final fields for its concrete binding, which supplies
 * them already cast through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PostTitleBaseBinding extends ViewDataBinding {
    /**
     * localFieldCount goes straight to ViewDataBinding; the view arguments are stored without null
     * checks.
     */
    public PostTitleBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIv, TextView exchangeTv, ConstraintLayout rootCl, TextView titleTv, TextView strategyTv) {
        super(bindingComponent, root, localFieldCount);
        this.backIv = backIv;
        this.exchangeTv = exchangeTv;
        this.rootCl = rootCl;
        this.titleTv = titleTv;
        this.strategyTv = strategyTv;
    }

    public final ImageView backIv;
    public final TextView exchangeTv;
    public final ConstraintLayout rootCl;
    public final TextView strategyTv;
    public final TextView titleTv;

}
