/*
 * Exposes the four views of a loading footer, two line images, a text label and a ProgressWheel,
 * as final fields that a concrete subclass fills once through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class FooterLoadingBinding extends ViewDataBinding {

    public final ImageView footerAboveLine;
    public final ImageView footerBottomLine;
    public final TextView loadingTv;
    public final ProgressWheel progressWheel;

    /**
     * Fields are stored exactly as passed. Both line images are ImageViews, so argument order
     * alone decides which one becomes the above line and which the bottom line.
     */
    public FooterLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView footerAboveLine, ImageView footerBottomLine, TextView loadingTv, ProgressWheel progressWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerAboveLine = footerAboveLine;
        this.footerBottomLine = footerBottomLine;
        this.loadingTv = loadingTv;
        this.progressWheel = progressWheel;
    }
}
