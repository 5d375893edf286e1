/*
 * Loads and shows a rewarded video ad for one story and consumes skip coupons, reporting each
 * stage through AdEventReporter and the two listener interfaces. loadAd builds the ad slot from
 * the current user, and requestRewardVideo asks the ad SDK for the video. bindRewardVideoAd then
 * attaches the playback callbacks and shows the ad on the most recently tracked activity.
 * consumeSkipCoupon is a separate path that calls the server and forwards the result to
 * OnAdSkipListener. When the fragment is destroyed, the shared CompositeDisposable clears any
 * pending coupon requests.
 */
package lanrinor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ss.android.agilelogger.ALog
import com.ss.union.base.BaseFragment
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.core.UnionEnvSettings
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.CouponsModel
import com.ss.union.model.User
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * isVertical selects both the code id within each ritId pair and the slot orientation; fictionId
 * is sent as story_id on every ad event.
 */
class RewardAdPresenter internal constructor(
    mFragment: BaseFragment,
    private val fictionId: Long,
    private val isVertical: Boolean,
    private val mOnAdPlayerListener: OnAdPlayerListener,
    private val mOnAdSkipListener: OnAdSkipListener
) {
    interface OnAdPlayerListener {
        // 请求广告；
        fun onAdShow2()
        fun onAdError(code: Int)
        fun onAdReward()
        // rewardState：1 播放完成，2 中途跳过，3 奖励验证通过
        fun onAdClosed(rewardState: Int)
    }

    interface OnAdSkipListener {
        // 调用 consumeAdCoupon 之前调用该方法；
        fun onSkip()
        // 请求成功；
        fun onCouponSuccess(couponsModel: CouponsModel)
        // 请求失败，返回数据为空时 e 为 null。
        fun onCouponFail(e: NetException?)
    }

    /**
     * Holds the coupon request subscriptions so that the fragment's destroy can cancel them.
     */
    private val disposables = CompositeDisposable()
    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            disposables.clear()
            super.onDestroy(owner)
            owner.lifecycle.removeObserver(this)
        }
    }

    init {
        mFragment.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Bridge entry point named loadAdV; its parameters are only logged, and loading goes through
     * loadAd unchanged.
     */
    @com.bytedance.sdk.bridge.a.c_2(a = "loadAdV", b = "public")
    fun loadAdV(
        @com.bytedance.sdk.bridge.a.b_2 context: com.bytedance.sdk.bridge.model.BridgeContext?,
        @com.bytedance.sdk.bridge.a.d_2(a = "ad_params") adParams: JSONObject?,
        @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") allParams: JSONObject
    ) {
        ALog.i("AdOptionPresenter", "loadAdV: all_params =$allParams")
        loadAd()
    }


    fun loadAd() {
        val context = AppContext.getInstance()
        // With no current user, nothing is requested, reported or sent to the listeners.
        val user: User = context.currentUser ?: return
        val slot = buildAdSlot(user)
        // The request event passes an empty result, so AdEventReporter leaves the result key out.
        AdEventReporter.reportAdEvent(
            "ad_request",
            ritId,
            fictionId, couponText, ""
        )
        requestRewardVideo(slot)
        LevelLogger.info("AdOptionPresenter", "loadAd")
    }


    // 请求激励视频广告
    private fun requestRewardVideo(slot: AdSlot) {
        // onAdShow2 is called before the load starts, so the listener hears of the request even if
        // loading then fails.
        mOnAdPlayerListener.onAdShow2()
        TTAdSdk.getAdManager().createAdNative(
            AppContextHolder.getContext()
        ).loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            // A load failure reports ad_request_result as fail with the SDK code, then passes the
            // same code to onAdError.
            override fun onError(code: Int, message: String) {
                LevelLogger.error(
                    "AdOptionPresenter",
                    "loadRewardVideoAd()--onError(code =" + code + ";message=" + message + ")"
                )
                AdEventReporter.reportAdEvent(
                    "ad_request_result",
                    slot.codeId,
                    fictionId,
                    couponText,
                    "fail",
                    code
                )
                mOnAdPlayerListener.onAdError(code)
            }

            // Success is reported before binding, and the ad is shown right away rather than after
            // onRewardVideoCached.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                LevelLogger.info(
                    "AdOptionPresenter",
                    "onRewardVideoAdLoad: 物料加载成功--" + Thread.currentThread().name
                )
                AdEventReporter.reportAdEvent(
                    "ad_request_result",
                    slot.codeId,
                    fictionId,
                    couponText,
                    "success"
                )
                bindRewardVideoAd(slot, ad)
            }

            override fun onRewardVideoCached() {
                LevelLogger.info("AdOptionPresenter", "onRewardVideoCached: 视频已经缓存到本地--")
            }

            // The overload that receives the ad does nothing; only the no-argument one logs.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
        })
    }

    private fun bindRewardVideoAd(slot: AdSlot, ad: TTRewardVideoAd) {
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            // Starts at 0, which onAdClosed receives if the ad closes before it completes, is
            // skipped or passes verification. Once onRewardVerify sets 3, neither onVideoComplete
            // nor onSkippedVideo lowers it. Verifying and then skipping gives 3 and a completed
            // event, while skipping without verification gives 2 and halfquit.
            private var verifyState: Int = 0
            override fun onAdShow() {
                LevelLogger.info("AdOptionPresenter", "onAdShow: ")
                // Show and end events carry the request_id from the ad's media extra info; the end
                // events send an empty adtickets_state.
                AdEventReporter.reportAdEvent(
                    "ad_show", slot.codeId,
                    fictionId, couponText, "", null, ad.mediaExtraInfo["request_id"].toString()
                )
                // The player listener's onAdReward is invoked here, when the ad starts showing,
                // before any reward verification.
                mOnAdPlayerListener.onAdReward()
            }

            override fun onAdVideoBarClick() {
                LevelLogger.info("AdOptionPresenter", "onAdVideoBarClick: ")
            }

            override fun onAdClose() {
                LevelLogger.info("AdOptionPresenter", "onAdClose ")
                // Passes the final verifyState, from 0 to 3, as the rewardState described in
                // OnAdPlayerListener.
                mOnAdPlayerListener.onAdClosed(verifyState)
            }

            override fun onVideoComplete() {
                // Keeps 3 when verification arrived before completion.
                if (verifyState != 3) {
                    verifyState = 1
                }
                LevelLogger.info("AdOptionPresenter", "onVideoComplete: ")
                AdEventReporter.reportAdEvent(
                    "ad_show_end",
                    slot.codeId,
                    fictionId,
                    "",
                    "completed",
                    null,
                    ad.mediaExtraInfo["request_id"].toString()
                )
            }

            override fun onVideoError() {
                LevelLogger.error("AdOptionPresenter", "onVideoError: ")
                AdEventReporter.reportAdEvent(
                    "ad_show_end",
                    slot.codeId,
                    fictionId,
                    "",
                    "fail",
                    null,
                    ad.mediaExtraInfo["request_id"].toString()
                )
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errCode: Int,
                errorMsg: String
            ) {
                if (rewardVerify) {
                    verifyState = 3
                }
                LevelLogger.info(
                    "AdOptionPresenter",
                    "onRewardVerify: rewardVerify=" + rewardVerify + " rewardAmount=" + rewardAmount +
                            " rewardName=" + rewardName + ",errCode=" + errCode + ",errMsg=" + errorMsg
                )
            }

            override fun onSkippedVideo() {
                // A skip after verification still counts as completed; otherwise it is recorded as
                // a half quit with state 2.
                if (verifyState == 3) {
                    AdEventReporter.reportAdEvent(
                        "ad_show_end",
                        slot.codeId,
                        fictionId,
                        "",
                        "completed",
                        null,
                        ad.mediaExtraInfo["request_id"].toString()
                    )
                } else {
                    verifyState = 2
                    AdEventReporter.reportAdEvent(
                        "ad_show_end",
                        slot.codeId,
                        fictionId,
                        "",
                        "halfquit",
                        null,
                        ad.mediaExtraInfo["request_id"].toString()
                    )
                }
                LevelLogger.info("AdOptionPresenter", "onSkippedVideo ")
            }
        })
        ad.setDownloadListener(AppDownloadLogger())
        // The ad is shown on the last tracked activity, which is null if no activity is tracked.
        ad.showRewardVideoAd(
            ActivityTracker.getInstance().getActivities().lastOrNull(),
            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
            "scenes_test"
        )
    }

    /**
     * 消耗广告优惠券
     */
    fun consumeSkipCoupon() {
        // onSkip runs before the request is sent, as the listener contract requires.
        mOnAdSkipListener.onSkip()
        ISInterfaceProvider.getInterface()
            .consumeAdCoupon()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<CouponsModel?>>() {
                override fun onSubscribe(disposable: Disposable) {
                    disposables.add(disposable)
                }

                override fun onSuccess(responseModel: ISResponse<CouponsModel?>) {
                    // A response without data is treated as a failure with a null exception.
                    if (responseModel.data == null) {
                        mOnAdSkipListener.onCouponFail(null)
                        LevelLogger.info("AdOptionPresenter", "skip Ad error null")
                    } else {
                        mOnAdSkipListener.onCouponSuccess(responseModel.data!!)
                        LevelLogger.info(
                            "AdOptionPresenter",
                            "skip Ad Success " +
                                    (responseModel.data?.availableTime ?: null) + " , "+ (responseModel.data?.adCoupons ?: null)
                        )
                    }
                }

                override fun onFail(exception: NetException) {
                    // For failure code 13, the user's coupon count is set to 0 and a coupon-change
                    // broadcast is sent before onCouponFail.
                    if (isLoginRequired(exception.code)) {
                        val context = AppContext.getInstance()
                        context.updateCoupons(0)
                        ISUtils.sendCouponChangeBroadcast(AppContextHolder.getApplication())
                    }
                    mOnAdSkipListener.onCouponFail(exception)
                    LevelLogger.info(
                        "AdOptionPresenter",
                        "skip Ad error ," + "code=" + exception.code + " msg=" + exception.errorMessage
                    )
                }
            })
    }

    private fun isLoginRequired(code: Int): Boolean {
        return code == 13
    }



    /**
     * Formats the current user's coupon count for adtickets_state: no user or 0 gives none, and 2
     * gives "2". Unlike the notice methods of AdEventReporter, a negative count is sent as its
     * number.
     */
    private val couponText: String
        get() {
            val context = AppContext.getInstance()
            val user: User? = context.currentUser
            val coupons = user?.coupons ?: 0
            return if (coupons == 0) "none" else coupons.toString()
        }

    // ritId
    private val ritId: String
        get() {
            val ssContext = UnionEnvSettings.getInstance()
            // The debug check comes first, so a debug build uses the first pair whatever the
            // channel; in every branch, vertical takes the first id of the pair.
            return when {
                ssContext.isDebugEnv -> {
                    if (isVertical) "YOUR_CODE_ID_1" else "YOUR_CODE_ID_2"
                }
                ChannelInfo.isMomoyuChannel() -> {
                    if (isVertical) "YOUR_CODE_ID_3" else "YOUR_CODE_ID_4"
                }
                else -> {
                    if (isVertical) "YOUR_CODE_ID_5" else "YOUR_CODE_ID_6"
                }
            }
        }

    // 构建激励视频广告位
    private fun buildAdSlot(user: User): AdSlot {
        // Read once, so the slot's code id and the code_id in the media extra agree.
        val codeId = ritId
        val orientation = if (isVertical) 2 else 1
        // The media extra is sent as a JSON string; for fictionId 42 it holds fiction_id 42 plus
        // the code id.
        val meditExtra = JSONObject().apply {
            put("fiction_id", fictionId)
            put("code_id", codeId)
        }
        return AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setOrientation(orientation)
            .setUserID(user.id.toString()) // 设定userid
            .setMediaExtra(meditExtra.toString())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setDownloadType(1)
            .build()
    }

    companion object
}
