/*
 * Measures foreground reading time for one fiction and sends it through updatePlayRecord. The
 * recorder registers itself on the fragment lifecycle at construction, and start() must be called
 * before pause and resume do anything. A pause reports the seconds since startTime, unless
 * setPaused(true) is in effect or a request is already in flight. The report then moves startTime
 * and reportTime to the report moment. On resume the background gap is added to startTime, or to
 * reportTime while the request is pending, and completion copies reportTime into startTime, so
 * time spent in the background is left out.
 */
package lanrinor

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.union.base.BaseFragment
import com.ss.union.core.AppContext
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import io.reactivex.disposables.Disposable

class AdReadTimeRecorder(val fragment: BaseFragment, private val fictionId: Long) :
    DefaultLifecycleObserver {

    private var startTime = 0L

    // 暂停时间
    private var pauseTime = 0L

    // 上次报时
    private var reportTime = 0L
    private var reportDisposable: Disposable? = null

    private var isRecording = false
    /**
     * Set through setPaused; while it is true, reports not marked fromPause, including the one
     * triggered by onPause, are skipped.
     */
    private var isPaused = false

    interface ReportCallback{
        fun onReportSuccess(baseResponseModel: BaseResponseModel)
        fun onReportError(e: NetException)
    }

    init {
        fragment.lifecycle.addObserver(this)
    }

    fun start() {
        startTime = SystemClock.elapsedRealtime()
        pauseTime = startTime
        isRecording = true
        LevelLogger.info(TAG,"startTime:$startTime")
    }

    fun setPaused(isPaused: Boolean) {
        this.isPaused = isPaused
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Log.d(TAG, "onDestroy: 移除应用前后台监听")
        // Detaches on destroy so the recorder stops getting callbacks from the lifecycle it joined
        // in init.
        fragment.lifecycle.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!isRecording){
            return
        }
        val resumeTime = SystemClock.elapsedRealtime()
        LevelLogger.info(TAG,"resumeTime:$resumeTime")
        // reportTime is 0 unless a report is awaiting completion, in which case the gap goes into
        // reportTime for resetTimer to copy later. Example: a pause at 20,000 and a resume at
        // 25,000, with the request finished, move startTime from 20,000 to 25,000.
        if (reportTime == 0L) {
            startTime += (resumeTime - pauseTime)
        } else {
            reportTime += (resumeTime - pauseTime)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!isRecording){
            return
        }
        pauseTime = SystemClock.elapsedRealtime()
        LevelLogger.info(TAG,"pauseTime:$pauseTime")
        reportDuration(false)
    }

    fun reportDuration(fromPause: Boolean, callback: ReportCallback? = null) {
        // A non-pause call stops when paused or when a request is in flight. A fromPause call
        // instead folds the pending reportTime into startTime and disposes the running request
        // before sending its own.
        if (!fromPause && isPaused) {
            return
        }
        if (!fromPause && isReporting()) {
            LevelLogger.info(TAG, "fromPause: true isReporting: true")
            return
        }
        if (fromPause && isReporting()) {
            LevelLogger.info(TAG, "fromPause: false isReporting: true")
            resetTimer()
            // reportDisposable is still set here because resetTimer does not touch it, and the new
            // subscription's onSubscribe replaces it.
            reportDisposable!!.dispose()
        }

        var currentTime = SystemClock.elapsedRealtime()
        // 计算时长 seconds
        var duration = (currentTime - startTime) / 1000

        if (fromPause) {
            duration = 900L
        }
        val timeStamp = System.currentTimeMillis()
        // This map is used only to build the signature; the same timestamp value is also passed to
        // updatePlayRecord.
        val params = mutableMapOf<String, String>().apply {
            put("fiction_id", fictionId.toString())
            put("play_time", "0")
            put("play_word", "0")
            put("timestamp", timeStamp.toString())
        }

        val sign = ISUtils.buildSignature(params)
        LevelLogger.info(TAG, "reportTime:$currentTime duration:$duration")
        // Both are set to the report moment before the request: startTime begins measuring the
        // next span, and a non-zero reportTime marks a pending report for onResume.
        startTime = currentTime
        reportTime = currentTime
        ISInterfaceProvider.getInterface()
            .updatePlayRecord(
                AppContext.getInstance().userId,
                fictionId,
                0L,
                duration,
                0,
                timeStamp,
                sign
            )
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ResponseObserver<BaseResponseModel>() {

                override fun onSuccess(response: BaseResponseModel) {
                    handleReportResponse(response as BaseResponseModel)
                }

                // reportDisposable stays non-null from subscription until completion or error,
                // which isReporting relies on.
                override fun onSubscribe(disposable: Disposable) {
                    reportDisposable = disposable
                }

                override fun onComplete() {
                    reportDisposable = null
                    resetTimer()
                }

                // An error ends the request without onComplete, so it is closed here. A failed
                // response code comes through onNext, and onComplete closes it.
                override fun onError(e: Throwable) {
                    reportDisposable = null
                    resetTimer()
                    super.onError(e)
                }

                private fun handleReportResponse(baseResponseModel: BaseResponseModel) {
                    // Skips the callback once the fragment is destroyed, since the response
                    // arrives asynchronously and may come after that.
                    if (fragment.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        return
                    }
                    callback?.onReportSuccess(baseResponseModel)
                    LevelLogger.info(TAG, "doReport success：${duration}")
                }

                override fun onFail(exception: NetException) {
                    if (fragment.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        return
                    }
                    callback?.onReportError(exception)
                    LevelLogger.info(
                        TAG,
                        "doReport error ${duration}  code:${exception!!.code} msg:${exception!!.errorMessage}"
                    )

                }
            })


    }

    private fun isReporting(): Boolean {
        return reportDisposable != null
    }

    private fun resetTimer() {
        LevelLogger.info(
            TAG,
            "reset-- reportTime:$reportTime startTime$startTime current:${SystemClock.elapsedRealtime()}"
        )
        // Equivalent to startTime = reportTime, so startTime 20,000 with reportTime 25,000 gives
        // 25,000. Clearing reportTime makes the next resume shift startTime again.
        startTime += (reportTime - startTime)
        reportTime = 0
    }


    companion object {
        private const val TAG = "AdReadTimeRecorder"
    }
}
