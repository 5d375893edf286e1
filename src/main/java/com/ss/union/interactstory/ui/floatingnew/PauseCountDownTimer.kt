package com.ss.union.interactstory.ui.floatingnew

import android.os.CountDownTimer
import android.os.SystemClock
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.utils.ThreadUtils

private const val TAG = "PauseCountDownTimer"

/**
 * Counts down in steps of mCountDownInterval and can pause partway through a step.
 */
abstract class PauseCountDownTimer(private val mInitMillisInFuture: Long, private val mCountDownInterval: Long) {
    private enum class State {
        START, PAUSE, STOP
    }

    private var mState = State.STOP
    private var mMillisInFuture: Long = 0

    /*  The time in future before stop.*/
    private var mStopTimeInFuture: Long = 0

    /*  The wrapper count down timer*/
    private var mCountDownTimer: CountDownTimer? = null

    /*  The elapsed realtime at which the current tick was started*/
    private var mTickTimeMillis: Long = 0

    /*  The left time for current tick, if countdown is canceled, this value can be used */
    private var mLeftTimeInTick: Long = 0

    /*  The next tick time if this timer is not stop and not destroy*/
    private var mNextTickTimeMillis: Long = 0

    /*  Ticks once when the left time of the paused tick has passed, then starts the countdown again*/
    private val mDelayStartRunnable: Runnable = object : Runnable {
        override fun run() {
            forceTick()
            if (mState == State.START) {
                mState = State.PAUSE
                start()
            }
        }
    }

    private fun initTimer(countDownInterval: Long): CountDownTimer {
        // Long.MAX_VALUE keeps the wrapped timer from ending by itself; forceTick decides the real
        // end from mStopTimeInFuture.
        return object : CountDownTimer(Long.MAX_VALUE, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                forceTick()
            }

            override fun onFinish() {
                finish()
            }
        }
    }

    private fun finish() {
        stop()
        onFinish()
    }

    /**
     * Remaining time is read from the clock, not counted down per tick, so late ticks do not make
     * it drift.
     */
    private fun forceTick() {
        mLeftTimeInTick = 0
        val currentTime = SystemClock.elapsedRealtime()
        mTickTimeMillis = currentTime
        mNextTickTimeMillis = currentTime + mCountDownInterval
        mMillisInFuture = mStopTimeInFuture - currentTime
        if (mMillisInFuture <= 0) {
            finish()
            LevelLogger.info(TAG, "finish")
        } else {
            onTick(mMillisInFuture)
            LevelLogger.info(TAG, "mMillisInFuture:$mMillisInFuture")
        }
    }

    /*  Ticks at once if the left time of the current tick has already run out*/
    private fun tickIfNeeded() {
        if (mLeftTimeInTick < 0) {
            forceTick()
        }
    }

    fun start() {
        if (mState == State.START) {
            return
        }
        mTickTimeMillis = SystemClock.elapsedRealtime()
        // The end is fixed anew on every start, so time spent paused or stopped is not counted.
        mStopTimeInFuture = mTickTimeMillis + mMillisInFuture
        // A positive mLeftTimeInTick means the last step was cut short; the rest of that step is
        // waited out before the next tick.
        if (mLeftTimeInTick > 0) {
            ThreadUtils.postDelayed(mDelayStartRunnable, mLeftTimeInTick)
        } else {
            mCountDownTimer = initTimer(mCountDownInterval)
            mCountDownTimer!!.start()
        }
        mState = State.START
        LevelLogger.info(TAG, "start")
    }

    fun reStart() {
        // Forcing STOP lets start pass its guard and run from the full initial time.
        mMillisInFuture = mInitMillisInFuture
        mState = State.STOP
        start()
        LevelLogger.info(TAG, "reStart")
    }

    fun pause() {
        if (mState != State.START) {
            return
        }
        if (mLeftTimeInTick > 0) {
            ThreadUtils.removeCallbacks(mDelayStartRunnable)
            // Still inside the delayed part of a step: shrink what is left, and tick now if it has
            // already passed.
            mLeftTimeInTick -= SystemClock.elapsedRealtime() - mTickTimeMillis
            tickIfNeeded()
        } else {
            // Example: interval 1000, paused 300 ms after the last tick, leaves 700 ms to wait
            // on resume.
            mLeftTimeInTick = mCountDownInterval - (SystemClock.elapsedRealtime() - mTickTimeMillis)
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }
            mCountDownTimer = null
        }
        mState = State.PAUSE
        LevelLogger.info(TAG, "pause")
    }

    fun resume() {
        if (mState == State.PAUSE) {
            start()
        }
        LevelLogger.info(TAG, "resume")
    }

    fun stop() {
        if (mState == State.STOP) {
            return
        }
        // A paused timer has nothing pending, so only the state changes and the saved step
        // remainder is kept.
        if (mState == State.PAUSE) {
            mState = State.STOP
            return
        }
        if (mLeftTimeInTick > 0) {
            ThreadUtils.removeCallbacks(mDelayStartRunnable)
            mLeftTimeInTick -= SystemClock.elapsedRealtime() - mTickTimeMillis
            tickIfNeeded()
        } else {
            mLeftTimeInTick = mCountDownInterval - (SystemClock.elapsedRealtime() - mTickTimeMillis)
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }
            mCountDownTimer = null
        }
        mState = State.STOP
        LevelLogger.info(TAG, "stop")
    }

    abstract fun onTick(millisUntilFinished: Long)
    abstract fun onFinish()

    init {
        mMillisInFuture = mInitMillisInFuture
    }
}
