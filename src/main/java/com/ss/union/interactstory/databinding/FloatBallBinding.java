/*
 * Base binding for a floating ball view. It exposes the root RelativeLayout, a background
 * ConstraintLayout, a frame layout, a NiceImageView icon and a LottieAnimationView, a circular
 * progress bar with a countdown text, and a tips layout. The fields are public final and set only
 * in the constructor, so callers reach the views directly, and FloatBallBindingImpl fills them
 * from its mapped slots.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ss.union.interactstory.ui.NiceImageView;
import com.ss.union.interactstory.ui.CircleProgressBar;

public abstract class FloatBallBinding extends ViewDataBinding {
    public final CircleProgressBar progressBar;
    public final TextView countDownText;
    public final FrameLayout floatLayout;
    public final RelativeLayout strategyTipsLayout;
    public final ConstraintLayout floatBgLayout;
    public final RelativeLayout rootLayout;
    public final NiceImageView floatIcon;
    public final LottieAnimationView floatIconLottie;

    /**
     * FloatBallBindingImpl's casts must follow this parameter order.
     */
    public FloatBallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleProgressBar progressBar
        , TextView countDownText
        , FrameLayout floatLayout
        , RelativeLayout strategyTipsLayout
        , ConstraintLayout floatBgLayout
        , RelativeLayout rootLayout
        , NiceImageView floatIcon
        , LottieAnimationView floatIconLottie
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.countDownText = countDownText;
        this.floatLayout = floatLayout;
        this.strategyTipsLayout = strategyTipsLayout;
        this.floatBgLayout = floatBgLayout;
        this.rootLayout = rootLayout;
        this.floatIcon = floatIcon;
        this.floatIconLottie = floatIconLottie;
    }

}
