/*
 * Animates views. Alpha and height use ValueAnimator update callbacks that write the property on
 * every frame. Translation uses a TranslateAnimation measured in fractions of the view's own size.
 */
package com.ss.union.interactstory.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * 通用view动画
 */
object ViewAnimUtils {

    /**
     * view透明度动画
     */
    fun animateAlpha(arrays: Array<View>, alpha: Float, duration: Int = 300, listener: AnimatorEndAdapter? = null) {
        for (view in arrays) {
            // Views already at the target alpha get no animator, and the listener is not called
            // for them.
            if (view.alpha != alpha) {
                val animator = ValueAnimator.ofFloat(view.alpha, alpha).setDuration(duration.toLong())
                animator.addUpdateListener { animation ->
                    view.alpha = animation.animatedValue as Float
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.alpha = alpha
                        // Runs once for each animated view: three changing views give three calls,
                        // and none give no call.
                        listener?.onAnimationEnd(animation)
                    }
                })
                animator.start()
            }
        }
    }

    /**
     * view平移动画，坐标均相对于自身
     */
    fun animateTranslation(view: View, fromX: Float, toX: Float,
                           fromY: Float, toY: Float,
                           duration: Long, listener: Animation.AnimationListener? = null) {
        // For example, fromX 0 and toX 1 slide the view right by its own width.
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY
        )
        animation.duration = duration
        listener?.let {
            animation.setAnimationListener(it)
        }
        view.startAnimation(animation)
    }

    /**
     * view高度动画
     */
    fun animateHeight(view: View?, from: Int, to: Int) {
        // Negative heights are rejected because LayoutParams reads them as constants such as
        // MATCH_PARENT.
        if (view == null || from < 0 || to < 0) {
            return
        }
        val animator = ValueAnimator.ofInt(from, to).setDuration(300)
        animator.addUpdateListener { animation ->
            val layoutParams = view.layoutParams
            layoutParams.height = animation.animatedValue as Int
            // Reassigning layoutParams requests a relayout, so each new height takes effect.
            view.layoutParams = layoutParams
        }
        animator.start()
    }
}
