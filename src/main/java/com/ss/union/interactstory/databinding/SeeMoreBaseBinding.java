/*
 * Holds a title MediumTextView and the see-more icon and text of a header row, set once in the
 * parameter order nameTv, seeMoreIv, seeMoreTv; no value is bound here.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.union.widget.MediumTextView;

public abstract class SeeMoreBaseBinding extends ViewDataBinding {
    public final MediumTextView nameTv;
    public final ImageView seeMoreIv;
    public final TextView seeMoreTv;

    @SuppressWarnings("deprecation")
    public SeeMoreBaseBinding(Object bindingComponent, View root, int localFieldCount, MediumTextView nameTv, ImageView seeMoreIv, TextView seeMoreTv) {
        super(bindingComponent, root, localFieldCount);
        this.nameTv = nameTv;
        this.seeMoreIv = seeMoreIv;
        this.seeMoreTv = seeMoreTv;
    }
}
