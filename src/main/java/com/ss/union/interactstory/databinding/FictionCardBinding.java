/*
 * Holds typed references to the views of a card layout, so callers reach them as fields instead of
 * looking them up by id. It is an abstract ViewDataBinding with no variables and no inflate
 * helper, so a subclass supplies the views through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FictionCardBinding extends ViewDataBinding {
    public final SimpleDraweeView coverImage;
    public final RelativeLayout headerLayout;
    public final BaseMediumTextBinding includedLayout;
    public final LinearLayout layoutExtra;
    public final LinearLayout layoutFans;
    public final LinearLayout layoutFollow;
    public final LinearLayout layoutLikes;
    public final LinearLayout layoutWorks;
    public final TextView tvNameA;
    public final TextView tvNameB;
    public final TextView tvNameC;
    public final TextView tvNameD;
    public final TextView tvNameE;

    /**
     * The view arguments are matched by position and do not follow field order. The four
     * LinearLayouts become layoutFollow, layoutFans, layoutWorks and layoutLikes in that order,
     * while linearLayout5 comes after the included binding and becomes layoutExtra, so passing
     * views in field order would swap these rows.
     */
    public FictionCardBinding(Object obj, View view, int i, SimpleDraweeView simpleDraweeView, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, BaseMediumTextBinding includedLayoutBinding, LinearLayout linearLayout5, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.coverImage = simpleDraweeView;
        this.headerLayout = relativeLayout;
        this.layoutFollow = linearLayout;
        this.layoutFans = linearLayout2;
        this.layoutWorks = linearLayout3;
        this.layoutLikes = linearLayout4;
        this.includedLayout = includedLayoutBinding;
        // Marks includedLayout as contained in this binding, so ViewDataBinding links the child
        // binding to this one instead of leaving it standalone.
        setContainedBinding(this.includedLayout);
        this.layoutExtra = linearLayout5;
        this.tvNameA = textView;
        this.tvNameB = textView2;
        this.tvNameC = textView3;
        this.tvNameD = textView4;
        this.tvNameE = textView5;
    }
}
