/*
 * Makes onAnimationEnd optional for Animator listener subclasses; the remaining callbacks stay
 * abstract.
 */
package com.ss.union.interactstory.utils

import android.animation.Animator

/**
 * @Description: Animator监听，onAnimationEnd 默认空实现
 */
abstract class AnimatorEndAdapter : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {}
}
