/*
 * Shows the ad-free coupon exchange screen and lets the user spend coins on coupons. onCreate
 * binds the layout, gets the view model and requests coupon info with load type 1. Results arrive
 * through the view model's LiveData: adCouponResult either routes errors to a toast or the
 * network-error layout, or renders the title, description rows, intro video and exchange button.
 * The enabled button opens a confirm dialog that calls exchangeAdCoupon. A successful
 * exchangeResult shows a toast and reloads with type 2, which updates the app-wide coupon count
 * and broadcasts the change instead of logging a page view.
 */
package com.ss.union.interactstory.mine.activity.exchange

import android.content.Context
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.router.i
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.ExchangeBaseBinding
import com.ss.union.interactstory.fiction.handleRequestError
import com.ss.union.interactstory.fiction.setClickListener
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.initNetworkError
import com.ss.union.interactstory.fiction.initForNormalUse
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.video.VideoPlayerBuilder
import com.ss.union.interactstory.mine.ExchangeConfirmDialog
import com.ss.union.model.core.Video
import com.ss.union.model.exchange.ExchangeAdFreeTicketResponse
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.net.model.ISResponse
import com.ss.union.widget.dialog.LoadingDialog
import com.ss.union.widget.util.StatusBarUtils

/**
 * 分广告券兑换页面 路由为 //account/adCoupon
 *
 */
class ExchangeAdCouponActivity : BaseActivity() {
    private lateinit var binding: ExchangeBaseBinding
    /**
     * Lazy, so the dialog is built only the first time it is read through the loadingDialog
     * getter, normally when loading first turns true.
     */
    private val loadingDialogLazy = lazy {
        LoadingDialog(this).apply {
            setMessageResId(R.string.is_waiting)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            i.a(context, "//account/adCoupon").a()
        }
    }

    private lateinit var viewModel: ExchangeAdCouponViewModel
    /**
     * Used as the network branch of handleRequestError only for the coupon info load. It reveals
     * the error container, whose retry reloads with type 1; renderContent hides it again on
     * success.
     */
    private val networkErrorHandler: (BaseResponseModel) -> Unit = {
        val errorLayout = binding.networkErrorLayout.container
        errorLayout.showView()
    }
    /**
     * Shows the message carried by the failed response.
     */
    private val errorToastHandler: (BaseResponseModel) -> Unit = {
        ToastUtils.show(this, it.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model and content view are set up before observeViewModel runs, because the
        // title bar, error layout and observers all read binding and viewModel.
        binding = ExchangeBaseBinding.inflate(layoutInflater).also {
            viewModel = ViewModelProviders.of(
                this, ViewModelFactory.getInstance()
            )[ExchangeAdCouponViewModel::class.java]
            setContentView(it.root)
            StatusBarUtils.setTranslucent(this@ExchangeAdCouponActivity)
        }

        observeViewModel()

        // Type 1 marks a plain viewing load, so the result observer logs a page-show event for it.
        loadData(1)
    }

    private fun loadData(loadType: Int) {
        viewModel.loadAdCouponInfo(loadType)
    }

    private fun observeViewModel() {
        binding.titleBarLayout.initForNormalUse(getString(R.string.is_mine_no_ad_ticket)) {
            onBackPressed()
        }

        binding.networkErrorLayout.initNetworkError(onRetry = {
            loadData(1)
        })

        // One dialog instance is shown while the view model reports loading and dismissed when it
        // stops.
        viewModel.observeLoading(this, Observer { isLoading ->
            if (isLoading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        viewModel.adCouponResult.observe(this, Observer { response ->
            if (response.handleRequestError(errorToastHandler, networkErrorHandler)) {
                return@Observer
            }
            renderContent(response)
            // For example, after a successful exchange loadData(2) lands here. The else branch
            // then stores accountBalance, or 0 if it is absent, in AppContext and broadcasts the
            // coupon change.
            if (response.loadType == 1) {
                BlastPearTracker.logAdTicketPageShow(
                    ticketNum = viewModel.getAdAccountBalance(),
                    availableOrder = viewModel.getAdRemainingTickets(),
                )
            } else {
                AppContext.getInstanceOrDefault().updateCoupons(response.data?.adCouponCenter?.accountBalance ?: 0)
                ISUtils.sendCouponChangeBroadcast(AppContextHolder.getApplication())
            }
        })

        viewModel.exchangeResult.observe(this, Observer {
            // Exchange failures pass only the toast handler, so the page content stays visible.
            // The failure is tracked with the response code.
            if (it.handleRequestError(errorToastHandler)) {
                // 埋点
                BlastPearTracker.logAdTicketEarnPopClick(
                    coinNum = viewModel.money,
                    buttonName = "exchange",
                    result = "fail",
                    errCode = it.code.toString(),
                )
                return@Observer
            }

            // 埋点
            BlastPearTracker.logAdTicketEarnPopClick(
                coinNum = viewModel.money,
                buttonName = "exchange",
                result = "success",
            )

            ToastUtils.show(this@ExchangeAdCouponActivity, R.string.is_exchange_success)
            loadData(2) // 重新拉取数据，2用来区分查看和兑换后触发的再次拉取
        })
    }

    private fun renderContent(responseModel: ISResponse<ExchangeAdFreeTicketResponse>) {
        binding.networkErrorLayout.container.setGone()

        // If data or adCouponCenter is null, hiding the error layout is the only change.
        responseModel.data?.adCouponCenter?.let { adCouponCenter ->
            binding.setTitle(adCouponCenter.title)

            // Rows are cleared first so a type 2 reload does not append duplicate description
            // items.
            binding.contentLayout.removeAllViews()
            adCouponCenter.desc?.forEach { descContent ->
                ExchangeDescRenderer.addDescItem(descContent, layoutInflater, binding.contentLayout)
            }

            playIntroVideo(adCouponCenter.introVideo)

            binding.rightText.text = getString(R.string.is_exchange_ad_coupon, adCouponCenter.exchangeCount, adCouponCenter.dailyLimit)
            // With exchangeCount 3 and dailyLimit 3 the button is disabled, dimmed to 0.3 and
            // shows the over-limit tip. With 2 and 3 it is enabled and shows the balance tip
            // parsed as HTML.
            if (adCouponCenter.exchangeCount >= adCouponCenter.dailyLimit) {
                binding.rightText.isEnabled = false
                binding.rightText.alpha = 0.3f
                binding.tipText.text = getString(R.string.is_exchange_tip_ad_coupon_over_limit)
            } else {
                binding.rightText.isEnabled = true
                binding.rightText.alpha = 1f
                binding.tipText.text = Html.fromHtml(getString(R.string.is_exchange_coupon_count, adCouponCenter.accountBalance))
            }

            // The listener is set again on every render, so it captures the latest adCouponCenter
            // and its requiredCoinNum.
            binding.rightText.setClickListener {
                ExchangeConfirmDialog(
                    context = this,
                    money = viewModel.money,
                    coinCount = adCouponCenter.requiredCoinNum
                ) {
                    // Runs only on confirm; the outcome comes back through exchangeResult.
                    viewModel.exchangeAdCoupon()
                }.show()

                // 埋点
                BlastPearTracker.logAdTicketEarnPopShow(coinNum = viewModel.money)
                BlastPearTracker.logAdTicketPageClick(
                    ticketNum = viewModel.getAdAccountBalance(),
                    availableOrder = viewModel.getAdRemainingTickets(),
                    buttonName = "exchange",
                )
            }
        }
    }

    private fun playIntroVideo(video: Video?) {
        // A missing or invalid video leaves the media view untouched.
        if (video == null || video.isInvalid) {
            return
        }
        if (binding.mediaView.i()) {
            return
        }
        binding.mediaView.setAttachListener(null)
        // The player starts by itself, loops and follows this activity's lifecycle.
        VideoPlayerBuilder.create(binding.mediaView)
            .setVideoSource(video.vid, video.playAuthToken, video.url)
            .setAutoStart(true).setLooping(true)
            .setAutoPlay(false)
            .setUseDefaultEngine(true)
            .setPreload(true)
            .setScaleMode(0)
            .setLifecycleOwner(this)
            .play()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Logged after super.onBackPressed, using the balance and remaining tickets currently held
        // by the view model.
        BlastPearTracker.logAdTicketPageClick(
            ticketNum = viewModel.getAdAccountBalance(),
            availableOrder = viewModel.getAdRemainingTickets(),
            buttonName = "back",
        )
    }

    /**
     * Reading this property creates the lazy dialog on first access.
     */
    private val loadingDialog: LoadingDialog
        get() = loadingDialogLazy.value
}
