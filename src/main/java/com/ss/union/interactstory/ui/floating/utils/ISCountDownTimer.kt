/*
 * Wraps Android's CountDownTimer so counting can be paused and resumed. pause cancels the inner
 * timer and keeps the last remaining time that was reported. resume builds a new inner timer from
 * that time and starts it. state records whether counting is running, paused or stopped.
 */
package com.ss.union.interactstory.ui.floating.utils

import android.os.CountDownTimer

abstract class ISCountDownTimer(
    curRemainMills: Long,
    private val countDownInterval: Long
) {

    private var curRemainMills: Long = curRemainMills
    private var countDownTimer: CountDownTimer = initTimer(curRemainMills, countDownInterval)
    private var state: State = State.STOP
    private var count = 0
    abstract fun onFinish()
    abstract fun onTick(millisUntilFinished: Long)

    private fun initTimer(millisInFuture: Long, countDownInterval: Long): CountDownTimer =
        object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                state = State.STOP
                this@ISCountDownTimer.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The platform value is ignored, and the count drops in whole seconds from the
                // start value. For example, 5000 gives 5000, 4000, 3000. After resume, the first
                // tick repeats the last value reported before the pause, because start resets
                // count to 0.
                curRemainMills = millisInFuture - (count * 1000)
                count++
                this@ISCountDownTimer.onTick(curRemainMills)
            }
        }

    fun isCountingDown(): Boolean {

        return state == State.START

    }

    fun start() {
        count = 0
        countDownTimer.start()
        state = State.START
    }

    fun pause() {
        if (state != State.START) return

        countDownTimer.cancel()
        state = State.PAUSE
    }


    fun resume() {

        if (isCountingDown()) return
        countDownTimer = initTimer(curRemainMills, countDownInterval)
        start()

    }

    fun stop() {
        countDownTimer.cancel()
        state = State.STOP
    }

}
