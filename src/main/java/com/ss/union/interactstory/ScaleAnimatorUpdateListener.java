/*
 * Animator listener that holds one view and hands every frame of a ValueAnimator to
 * MainActivity.applyTranslationUpdate for that view, so the per-frame logic stays in MainActivity.
 */
package com.ss.union.interactstory;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    ScaleAnimatorUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        MainActivity.applyTranslationUpdate(view, animation);
    }
}
