/*
 * Shows a coin page whose data comes from ExchangeCoinViewModel and lets the user earn coins by
 * watching a reward video ad. Every response passes through the coinResult observer: failures show
 * the network error layout or a toast, and successes go to showContent. A tap on the right button
 * goes to exchangeCoinByAd, then showRewardAd, then onAdClose, and a granted reward ends in
 * onExchangeSuccess, which reloads the page with load type 2. The rewardGranted flag is shared
 * state: it is reset for each attempt, set in onRewardVerify and read when the ad closes.
 */
package com.ss.union.interactstory.mine.activity.exchange

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.bytedance.common.utility.o
import com.bytedance.router.i
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ss.android.agilelogger.ALog
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.ExchangeBaseBinding
import com.ss.union.interactstory.databinding.CoinToastBinding
import com.ss.union.interactstory.fiction.isNetworkError
import com.ss.union.interactstory.fiction.setClickListener
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.initNetworkError
import com.ss.union.interactstory.fiction.initForNormalUse
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.utils.RewardVideoListener
import com.ss.union.interactstory.video.VideoPlayerBuilder
import com.ss.union.model.core.Video
import com.ss.union.model.exchange.ExchangeCoinResponse
import com.ss.union.net.model.ISResponse
import com.ss.union.widget.dialog.LoadingDialog
import com.ss.union.widget.util.StatusBarUtils
import org.json.JSONObject

class ExchangeCoinActivity : BaseActivity() {
    /**
     * Built lazily, so the dialog exists only once the loading observer first shows it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this).apply {
            setMessageResId(R.string.is_waiting)
        }
    }
    /**
     * The view model is scoped to this activity through ViewModelProviders, so it and its
     * coinResult outlive configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory.getInstance()).get(ExchangeCoinViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            i.a(context, "//account/coin").a()
        }
    }

    /**
     * Set to false at the start of each exchange attempt and to the verify result in
     * onRewardVerify. If verification never arrives, onAdClose sees false and shows the failure
     * toast.
     */
    private var rewardGranted = false

    /**
     * Assigned in onCreate before setupViews runs. Any earlier access would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ExchangeBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExchangeBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setTranslucent(this)
        // Observers are attached here, before the first load is requested.
        setupViews()
        // load type 1: first load of the page
        loadData(1)
    }

    private fun setupViews() {
        binding.titleBarLayout.initForNormalUse(getString(R.string.is_mine_corn)) { this.onBackPressed() }
        binding.networkErrorLayout.initNetworkError { loadData(1) }
        // A network error shows the retry layout, whose retry reloads with type 1. Other failures
        // toast the message. The page-show event is logged only for type 1, so the reload after an
        // exchange does not count as a new page view.
        viewModel.coinResult.observe(this) {
            if (!it.isSuccess) {
                if (it.isNetworkError()) {
                    binding.networkErrorLayout.container.showView()
                } else ToastUtils.show(this, it.message)
            } else {
                showContent(it)
                if (it.loadType == 1) {
                    BlastPearTracker.logCoinPageShow(viewModel.coinBalance, viewModel.coinRemaining)
                }
            }
        }
        // exchangeCoinByAd drives this through showLoading/hideLoading around the async ad load.
        viewModel.observeLoading(this) {
            if (it) loadingDialog.show()
            else loadingDialog.dismiss()
        }
        binding.rightText.setClickListener {
            ALog.d("ExchangeCoinActivity", "点击兑换金币: ")
            // Reads the last cached response. Before any successful load this is null, and
            // exchangeCoinByAd just logs and returns.
            val coinResult = viewModel.coinResult.value
            val adConfig = coinResult?.data?.coinCenter?.adConfig
            exchangeCoinByAd(adConfig)
        }
    }

    private fun loadData(loadType: Int) {
        viewModel.loadCoinInfo(loadType)
    }

    private fun showContent(it: ISResponse<ExchangeCoinResponse>) {
        // Hides the error layout, since a success can follow an earlier failed load.
        binding.networkErrorLayout.container.setGone()
        // If data or coinCenter is null, nothing else on the page changes.
        it.data?.coinCenter?.run {
            binding.setTitle(this.title)
            // Clears the old items first, so the type 2 reload does not duplicate the description
            // rows.
            binding.contentLayout.removeAllViews()
            this.desc?.forEach {
                ExchangeDescRenderer.addDescItem(it, layoutInflater, binding.contentLayout)
            }
            playIntroVideo(this.introVideo)
            // Counts are in coins, not views. With dailyLimit 5, rewardNumEveryTime 20 and
            // rewardsCount 3, limitNum is 100 and rewardNum is 60, so the button stays enabled. At
            // rewardsCount 5, 100 >= 100 disables it at alpha 0.3.
            val limitNum = dailyLimit * rewardNumEveryTime
            val rewardNum = rewardsCount * rewardNumEveryTime
            binding.rightText.text = getString(R.string.is_exchange_btn_coin, rewardNum, limitNum)
            if (rewardNum >= limitNum) {
                binding.rightText.isEnabled = false
                binding.tipText.text = getString(R.string.is_exchange_tip_coin_over_limit)
                binding.rightText.alpha = 0.3F
            } else {
                // Html.fromHtml renders any markup in the string resource around the balance.
                binding.tipText.text = Html.fromHtml(getString(R.string.is_exchange_coin_count, accountBalance.toString()))
                binding.rightText.isEnabled = true
                binding.rightText.alpha = 1F
            }
        }
    }

    private fun exchangeCoinByAd(adConfig: ExchangeCoinResponse.AdConfig?) {
        // Reset before the null check, so a stale grant from an earlier ad cannot leak into this
        // attempt.
        rewardGranted = false
        if (adConfig == null) {
            ALog.d("ExchangeCoinActivity", "exchangeCoinByAd: adconfig==null")
            return
        }
        // With no current user nothing happens: no loading is shown and no ad is requested.
        AppContext.getInstance().currentUser?.let { user ->
            val extra = JSONObject()
            // The code id is also sent as JSON media extra along with the user id on the slot.
            extra.put("code_id", adConfig.codeId)
            val adSlot = AdSlot.Builder()
                    .setCodeId(adConfig.codeId)
                    .setSupportDeepLink(true)
                    .setOrientation(adConfig.orientation)
                    .setUserID(user.id.toString())
                    .setMediaExtra(extra.toString())
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setDownloadType(1)
                    .build()

            val adNative = TTAdSdk.getAdManager().createAdNative(applicationContext)
            // Loading is shown before the async request; both onError and onRewardVideoAdLoad hide
            // it again.
            viewModel.showLoading()
            ALog.d("ExchangeCoinActivity", "exchangeCoinByAd:准备加载广告")
            adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    viewModel.hideLoading()
                    // A load failure is logged as a failed earn, with the SDK error code as the
                    // reason.
                    BlastPearTracker.logCoinPageClick(viewModel.coinBalance, viewModel.coinRemaining, "earn", "fail", code.toString())
                    ALog.i("ExchangeCoinActivity", "loadRewardVideoAd()--onError(code =$code;message=$message)")
                    o.a(this@ExchangeCoinActivity, "广告播放失败，请稍后再试～ 错误码-$code")
                }

                // Both cache callbacks only log; the ad is shown from onRewardVideoAdLoad instead.
                override fun onRewardVideoCached() {
                    ALog.i("ExchangeCoinActivity", "onRewardVideoCached: 视频已经缓存到本地--")
                }

                override fun onRewardVideoCached(rewardVideoAd: TTRewardVideoAd?) {
                    ALog.i("ExchangeCoinActivity", "onRewardVideoCached: 视频已经缓存到本地--")
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    ALog.d("ExchangeCoinActivity", "exchangeCoinByAd:加载广告成功")
                    viewModel.hideLoading()
                    showRewardAd(ad)
                }
            })
        }
    }

    private fun showRewardAd(rewardVideoAd: TTRewardVideoAd) {
        ALog.i("ExchangeCoinActivity", "onRewardVideoAdLoad: 物料加载成功--${Thread.currentThread().name}")
        // What happens on close depends only on rewardGranted, so the outcome relies on
        // onRewardVerify having run before onAdClose.
        rewardVideoAd.setRewardAdInteractionListener(object : RewardVideoListener() {
            override fun onAdClose() {
                ALog.d("ExchangeCoinActivity", "onAdClose: ")
                // Posting to the root view runs the toast and the reload on the main thread's
                // queue.
                binding.root.post {
                    if (rewardGranted) {
                        onExchangeSuccess()
                    } else {
                        ToastUtils.show(this@ExchangeCoinActivity, getString(R.string.is_exchange_failed))
                    }
                }
            }

            override fun onAdVideoBarClick() {
                super.onAdVideoBarClick()
                ALog.d("ExchangeCoinActivity", "onAdVideoBarClick")
            }

            override fun onAdShow() {
                super.onAdShow()
                ALog.d("ExchangeCoinActivity", "onAdShow")
            }

            override fun onVideoError() {
                super.onVideoError()
                ALog.d("ExchangeCoinActivity", "播放视频失败")
            }

            override fun onVideoComplete() {
                super.onVideoComplete()
                ALog.d("ExchangeCoinActivity", "播放视频完成")
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
                ALog.i("ExchangeCoinActivity", "onRewardVerify: rewardVerify=$rewardVerify rewardAmount=$rewardAmount rewardName=$rewardName,errCode=$errorCode,errMsg=$errorMsg")
                rewardGranted = rewardVerify
                // The log shows the expected state after the grant. With balance 100,
                // rewardNumEveryTime 20 and remaining 3, a verified reward logs 120, 2, "success"
                // and an empty code. An unverified one logs 100, 3, "fail" and the error code.
                BlastPearTracker.logCoinPageClick(viewModel.coinBalance + if (rewardVerify) viewModel.coinResult.value?.data?.coinCenter?.rewardNumEveryTime
                        ?: 0 else 0, viewModel.coinRemaining - if (rewardVerify) 1 else 0, "earn", if (rewardVerify) "success" else "fail", if (rewardVerify) "" else errorCode.toString())
            }
        })
        // The SDK shows the ad over this activity; the listener set above receives its events.
        rewardVideoAd.showRewardVideoAd(this@ExchangeCoinActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
    }

    private fun onExchangeSuccess() {
        ALog.d("ExchangeCoinActivity", "onExchangeSuccess:")
        // Falls back to 0 when no response is cached, so the toast reads "+0".
        val reward = viewModel.coinResult.value?.data?.coinCenter?.rewardNumEveryTime ?: 0
        // A custom toast view shows the reward amount centred on screen.
        val toast = Toast(this)
        toast.setGravity(Gravity.CENTER, 0, 0)
        val toastBinding = CoinToastBinding.inflate(layoutInflater)
        toastBinding.messageView.text = "+$reward"
        toast.view = toastBinding.root
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
        // load type 2: reload after a successful exchange
        loadData(2)
    }

    private fun playIntroVideo(video: Video?) {
        // A null or invalid video leaves mediaView untouched, and any previous player is left as
        // it was.
        if (video != null && !video.isInvalid) {
            binding.mediaView.setAttachListener(null)
            // Setting the activity as lifecycle owner ties playback to it. The video autostarts
            // and loops.
            VideoPlayerBuilder.create(binding.mediaView)
                    .setVideoSource(video.vid, video.playAuthToken, video.url)
                    .setAutoStart(true)
                    .setLooping(true)
                    .setAutoPlay(false)
                    .setUseDefaultEngine(true)
                    .setPreload(true)
                    .setScaleMode(0)
                    .setLifecycleOwner(this)
                    .play()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The title bar back button also routes here, so both paths log the back event.
        BlastPearTracker.logCoinPageClick(viewModel.coinBalance, viewModel.coinRemaining, "back")
    }
}
