/*
 * Declares the six views of a floating card layout as public final fields, which a subclass fills
 * through the constructor; there are no data variables and no inflate helper.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FloatCardBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final SimpleDraweeView thumbImage;
    @NonNull
    public final TextView topText;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final TextView closeText;

    /**
     * Views are stored exactly as passed, and localFieldCount goes on to ViewDataBinding as the
     * number of observable fields the subclass tracks.
     */
    public FloatCardBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, ImageView thumbView, SimpleDraweeView thumbImage, TextView topText, TextView bottomText, TextView closeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.thumbView = thumbView;
        this.thumbImage = thumbImage;
        this.topText = topText;
        this.bottomText = bottomText;
        this.closeText = closeText;
    }
}
