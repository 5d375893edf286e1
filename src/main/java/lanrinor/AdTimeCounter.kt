/*
 * Runs one pausable countdown of ad-free time for a fragment and reports its progress through
 * TimeCounterCallback. The constructor registers a lifecycle observer, so the timer pauses on
 * onPause, resumes on onResume and stops on onDestroy along with the fragment. startCountDown
 * replaces any running timer. TimeAdCountDownTimer turns raw ticks into warning, remaining-second
 * and timeout callbacks.
 */
package lanrinor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.union.base.BaseFragment
import com.ss.union.core.UnionEnvSettings
import com.ss.union.core.ToastUtils
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.ui.floatingnew.PauseCountDownTimer
import com.ss.union.model.TimeAdModel

class AdTimeCounter(mFragment: BaseFragment) {
    private var countDownTimer: PauseCountDownTimer? = null
    private val fragment: BaseFragment

    /**
     * Removing itself in onDestroy keeps the destroyed fragment's lifecycle from holding this
     * observer.
     */
    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            countDownTimer?.stop()
            super.onDestroy(owner)
            owner.lifecycle.removeObserver(this)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            countDownTimer?.pause()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            countDownTimer?.resume()
        }
    }

    interface TimeCounterCallback {
        fun onStart2()
        fun onTick(remainingSeconds: Int)
        fun onWarning()
        fun onTimeout()
    }

    init {
        fragment = mFragment
        fragment.lifecycle.addObserver(lifecycleObserver)
    }

    class TimeAdCountDownTimer(
        private val callBack: TimeCounterCallback,
        private val model: TimeAdModel?, millisInFuture: Long, countDownInterval: Long
    ) : PauseCountDownTimer(millisInFuture, countDownInterval) {
        private var warned = false// 是否提醒过倒计时 5 秒

        override fun onTick(millisUntilFinished: Long) {
            // onWarning fires once per timer, on the first tick at or under 5000 ms; a tick at
            // 4800 ms warns, and a later one at 3800 ms does not.
            if (!warned && millisUntilFinished <= 5000) {
                warned = true
                callBack.onWarning()
            }
            // Seconds are reported only below 10 s and are truncated, so 9500 ms reports 9 and
            // 10000 ms reports nothing.
            if (millisUntilFinished < 10000) {
                callBack.onTick((millisUntilFinished / 1000).toInt())
            }
            LevelLogger.info("AdTimeCounter", "startCountTime onTick：$millisUntilFinished")
        }

        override fun onFinish() {
            callBack.onTimeout()
            LevelLogger.info("AdTimeCounter", "startCountTime onFinish")
        }

    }

    fun startCountDown(model: TimeAdModel?, callBack: TimeCounterCallback) {
        // Stopping the previous timer first keeps two countdowns from calling back at the same
        // time.
        if (countDownTimer != null) {
            countDownTimer!!.stop()
        }
        callBack.onStart2()
        countDownTimer =
            TimeAdCountDownTimer(callBack, model, ((model?.availableTime ?: 300) * 1000).toLong(), 1000)
        countDownTimer!!.start()
        val ssContext = UnionEnvSettings.getInstance()
        if (ssContext.isDebugEnv) {
            ToastUtils.show("开始倒计时，免广告时间为" + (model?.availableTime ?: 300) + "秒")
        }
        LevelLogger.info("AdTimeCounter", "startCountTime start")
    }

    companion object
}
