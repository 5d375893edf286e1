/*
 * Runs a timed reading and ad cycle for one piece of content. An allowed reading time is fetched
 * into adModel and counted down while tips are shown, and the read duration is reported near the
 * end. When time runs out a reward ad is loaded, and the countdown restarts after the ad closes,
 * an ignored error code arrives, or coupons are spent to skip it. The counting and skipping flags
 * are shared across all these callbacks and gate loadAd. Every callback that touches the UI first
 * checks that the host activity is still alive.
 */
package lanrinor

import android.content.res.Configuration
import android.os.SystemClock
import com.bytedance.news.common.settings.SettingsManager
import com.ss.union.base.BaseFragment
import com.ss.union.core.AppContext
import com.ss.union.core.DebugEnvCache
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.settings.ISetting
import com.ss.union.model.CouponsModel
import com.ss.union.model.TimeAdModel
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel

/**
 * The class is registered as both the player listener and the skip listener of adLoader, so every
 * ad and coupon outcome routes back into the methods below.
 */
class TimeAdManager(private val fragment: BaseFragment, private val contentId: Long) :
    RewardAdPresenter.OnAdPlayerListener,
    RewardAdPresenter.OnAdSkipListener {

    companion object {
        private const val TAG = "TimeAdManage"

    }

    /**
     * Orientation is read once, at construction; if the activity or its configuration is null, the
     * comparison is false and portrait is assumed.
     */
    private val landscape = fragment.hostActivity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    // 广告参数
    private var adModel: TimeAdModel? = null

    // 是否正在倒计时
    private var counting = false

    // 跳过广告
    private var skipping = false

    // 上报可读时长
    private var reporting = false
    private val countdown: AdTimeCounter by lazy {
        AdTimeCounter(fragment)
    }

    /**
     * Falls back to 0 when there is no current user; the value is used only in the skip result
     * event.
     */
    private val coupons: Int
        get() = AppContext.getInstance().currentUser?.coupons ?: 0


    // 这些错误码按广告已完成处理
    private val ignoredCodes by lazy {
        arrayListOf(20001, -1, 40006, 50001, 601, 602)
    }
    /**
     * The same instance is passed twice: once as the ad player listener and once as the skip
     * listener.
     */
    val adLoader: RewardAdPresenter by lazy {
        RewardAdPresenter(fragment, contentId, landscape, this, this)
    }
    private val tipsView: AdTipsUtil by lazy {
        AdTipsUtil(contentId, fragment, adLoader, landscape)
    }

    private val timeRequester = AvailTimeLoader(fragment, contentId)
    private val readTimeRecorder: AdReadTimeRecorder by lazy {
        AdReadTimeRecorder(fragment, contentId)
    }
    private val loadingDialog by lazy {
        LoadingHelper(fragment.hostActivity!!)
    }

    /**
     * The request is made with flag false and only stores the model; onComplete is empty, so no
     * countdown starts here.
     */
    fun init() {
        timeRequester.requestAvailTime(false, object : AvailTimeLoader.Callback {
            override fun onModelReady(model: TimeAdModel) {
                updateAdModel(model)
            }

            override fun onComplete() {
            }
        })
        LevelLogger.info("TimeAdManage", "init initGetAvailTime")

    }

    /**
     * With a cached model, counting begins at once; otherwise the time is fetched with flag true
     * and counting starts when the loader reports completion.
     */
    fun onStartFiction() {
        if (adModel != null) {
            startTimeCount()
            LevelLogger.info("TimeAdManage", "onStartFiction startTimeCount")
        } else {
            timeRequester.requestAvailTime(
                true,
                object : AvailTimeLoader.Callback {
                    override fun onModelReady(model: TimeAdModel) {
                        if (isActivityGone()) return
                        updateAdModel(model)
                    }

                    override fun onComplete() {
                        if (isActivityGone()) return
                        startTimeCount()
                    }
                }
            )
            LevelLogger.info("TimeAdManage", "startTimeCount initGetAvailTime")
        }
    }

    /**
     * 开始广告计时
     */
    private fun startTimeCount() {
        // The flag is raised before the countdown starts so that loadAd refuses to show an ad
        // while time is still running.
        counting = true
        countdown.startCountDown(adModel, object : AdTimeCounter.TimeCounterCallback {
            override fun onStart2() {
                tipsView.hideAdTips()
                LevelLogger.info("TimeAdManage", "startTimeCount goneTips")
            }

            override fun onTick(leftTime: Int) {
                if (!isActivityGone()) {
                    tipsView.showAdTips(leftTime)
                }
                LevelLogger.info("TimeAdManage", "startTimeCount showTips")
            }

            // The warning comes before the timeout, so the read duration is reported while
            // counting is still true.
            override fun onWarning() {
                if (!isActivityGone()) {
                    reportRecord()
                }
                LevelLogger.info("TimeAdManage", "startTimeCount reportRecorder")
            }

            override fun onTimeout() {
                // The flag must be cleared before loadAd, because loadAd returns early while
                // counting is true.
                counting = false
                if (!isActivityGone()) {
                    tipsView.hideAdTips()
                    loadAd()
                }
                LevelLogger.info("TimeAdManage", "startTimeCount onFinish")
            }
        })
        // The duration recorder runs alongside the countdown; loadAd pauses it and onAdClosed
        // resumes it.
        readTimeRecorder.start()
        LevelLogger.info("TimeAdManage", "startTimeCount")
    }

    /**
     * 观看广告
     */
    private fun loadAd() {
        // A report that succeeds during the warning phase calls loadAd while counting is still
        // true, so no ad is shown; the ad comes only from onTimeout. An ad is also held back while
        // a coupon skip is pending.
        if (counting || skipping) return
        readTimeRecorder.setPaused(true)
        adLoader.loadAd()
        LevelLogger.info("TimeAdManage", "loadAd")
    }


    /**
     * 上报阅读时长
     */
    private fun reportRecord() {
        // A report that fails while counting retries at once. After the timeout, a failure instead
        // shows a dialog. A success calls loadAd.
        reporting = true
        readTimeRecorder.reportDuration(
            true,
            object : AdReadTimeRecorder.ReportCallback {
                override fun onReportSuccess(baseResponseModel: BaseResponseModel) {
                    reporting = false
                    if (!isActivityGone()) {
                        loadAd()
                    }
                    LevelLogger.info("TimeAdManage", "${SystemClock.elapsedRealtime()} : reportRecord success")
                }

                override fun onReportError(exception: NetException) {
                    if (!isActivityGone()) {
                        if (counting) {
                            // 正在等待计时结束，立即再次上报
                            reportRecord()
                        } else {
                            // 计时已结束，提供用户操作上报失败的提示
                            showRetryReportDialog()
                        }
                    }

                    LevelLogger.info("TimeAdManage", "${SystemClock.elapsedRealtime()} : reportRecord error")
                }
            }
        )
    }

    /**
     * In this dialog, onRetry exits the activity and onCancel reports again, which is why the
     * events are labelled "exit" and "retry" the other way round.
     */
    private fun showRetryReportDialog() {
        fragment.hostActivity?.apply {
            val dialog = RetryDialog(
                this,
                "广告展现失败，请重试",
                object : RetryDialog.RetryListener {
                    override fun onRetry() {
                        exitActivity()
                        AdEventReporter.reportRetryClick(contentId, "timerequest_error", "exit")
                        LevelLogger.info("TimeAdManage", "retryReportDialog exit")
                    }

                    override fun onCancel() {
                        reportRecord()
                        AdEventReporter.reportRetryClick(contentId, "timerequest_error", "retry")
                        LevelLogger.info("TimeAdManage", "retryReportDialog retry")
                    }
                }
            )
            dialog.show()
            AdEventReporter.reportRetryShow(contentId, "timerequest_error")
            LevelLogger.error("TimeAdManage", "showRetryReportDialog")
        }
    }

    private fun exitActivity() {
        fragment.hostActivity?.finish()
    }

    /**
     * onCancel retries by calling handleAdError with the original code; onRetry closes the
     * activity.
     */
    private fun showRetryAdDialog(code: Int) {
        fragment.hostActivity?.apply {
            val dialog = RetryDialog(
                this,
                "广告加载失败，请重试",
                object : RetryDialog.RetryListener {
                    override fun onRetry() {
                        exitActivity()
                        AdEventReporter.reportRetryClick(contentId, "ad_error", "exit")
                        LevelLogger.info("TimeAdManage", "showRetryAdDialog onExit")
                    }

                    override fun onCancel() {
                        handleAdError(code)
                        AdEventReporter.reportRetryClick(contentId, "ad_error", "retry")
                        LevelLogger.info("TimeAdManage", "showRetryAdDialog onRetry")
                    }

                }
            )
            dialog.show()
            AdEventReporter.reportRetryShow(contentId, "ad_error")
            LevelLogger.info("TimeAdManage", "showRetryAdDialog")
        }
    }

    /**
     * 处理广告加载失败的情况
     *
     * @param code 错误码
     */
    private fun handleAdError(code: Int) {
        // A code in the ignored list, for example 601, is treated as a watched ad: loading is
        // dismissed, the time is reset and the countdown restarts. Any other code, for example
        // 12345, calls loadAd again, which does nothing while counting or skipping.
        if (ignoredCodes.contains(code)) {
            loadingDialog.dismissLoading()
            updateAdModel(null)
            startTimeCount()
        } else {
            loadAd()
        }

    }

    private fun updateAdModel(timeAdModel: TimeAdModel?) {
        // A null argument means an ad was consumed or skipped. It resets availableTime on the
        // existing model to normalPlayTime, or to 5 * 60 = 300 when that setting is absent. If no
        // model exists yet, nothing changes.
        if (timeAdModel == null) {
            adModel?.apply {
                val setting = SettingsManager.obtain(ISetting::class.java)
                availableTime = (setting.adTimeValueSetting?.normalPlayTime ?: 5 * 60)
            }
        } else {
            adModel = timeAdModel
        }

        // The debug override is applied after every update, so it wins over both server and
        // default values.
        applySavedAvailableTime()
    }

    /**
     * This loading indicator is dismissed by onAdReward or by an ignored error code.
     */
    override fun onAdShow2() {
        if (isActivityGone()) return
        loadingDialog.showLoading("加载中...")
    }

    override fun onAdError(code: Int) {
        if (isActivityGone()) return
        showRetryAdDialog(code)
    }

    /**
     * Only the time is reset here; the countdown restarts when onAdClosed arrives.
     */
    override fun onAdReward() {
        if (isActivityGone()) return
        loadingDialog.dismissLoading()
        updateAdModel(null)
    }

    override fun onAdClosed(end: Int) {
        // The log is written before the activity check, so it is recorded even if the activity is
        // gone.
        LevelLogger.info(TAG, "ad play end $end")
        if (isActivityGone()) return
        readTimeRecorder.setPaused(false)
        startTimeCount()
    }

    //跳过广告
    override fun onSkip() {
        // The flag blocks loadAd until onCouponSuccess or onCouponFail clears it.
        skipping = true
        LevelLogger.info(TAG, "ad skip start")
    }

    override fun onCouponSuccess(model: CouponsModel) {
        // Both coupon results clear the flag first, so the loadAd call in onCouponFail is not
        // blocked by skipping.
        skipping = false
        if (!isActivityGone()) {
            tipsView.hideAdTips()
            updateAdModel(null)
            // On success the countdown restarts without any ad being shown.
            startTimeCount()
        }
        // The result event is sent even when the activity is gone.
        AdEventReporter.reportNoticeResult(contentId, landscape, coupons, true)
        LevelLogger.info(TAG, "ad skip Success")
    }

    override fun onCouponFail(exception: NetException?) {
        skipping = false
        if (!isActivityGone()) {
            // A failed skip falls back to showing the ad.
            loadAd()
        }
        // When the exception is null, 0 is reported as the code.
        AdEventReporter.reportNoticeResult(contentId, landscape, coupons, false, exception?.code ?: 0)
        LevelLogger.info(TAG, "ad skip error，code：${exception?.code}, msg: ${exception?.message}")
    }

    /**
     * 宿主Activity是否销毁
     *
     * @return 是否销毁
     */
    private fun isActivityGone(): Boolean {
        val activity = fragment.hostActivity

        // The activity counts as alive only while the fragment's view exists and the activity is
        // neither finishing nor destroyed.
        if (fragment.isViewCreated && !activity.isFinishing && !activity.isDestroyed) {
            return false
        }
        return true
    }

    private fun applySavedAvailableTime() {
        // A nonzero value stored under "ad_avail_time" replaces availableTime; the default of 0
        // leaves the model unchanged.
        val seconds = DebugEnvCache.getInstance().getInt("ad_avail_time", 0)
        if (seconds != 0) {
            adModel?.availableTime = seconds
        }
    }
}
