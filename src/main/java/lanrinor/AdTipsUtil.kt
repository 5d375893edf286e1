/*
 * Controls the ad countdown tips banner for one fiction. The tips view comes from AdTimeTips, with
 * a callback that consumes a skip coupon through the RewardAdPresenter. showAdTips shows the
 * banner if it is hidden, reports a show event only on that hidden-to-visible change, toggles the
 * coupon row and refreshes the countdown text. hideAdTips removes the banner, either at once or
 * after a ViewAnimUtils translation when useAnimation is set.
 */
package lanrinor

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import com.ss.union.base.BaseFragment
import com.ss.union.core.AppContext
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.R
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.AnimationListenerAdapter
import com.ss.union.interactstory.utils.ViewAnimUtils

class AdTipsUtil(
    private val fictionId: Long,
    private val mFragment: BaseFragment,
    private val mAdOption: RewardAdPresenter,
    private val useAnimation: Boolean
) {

    private val tipsView = AdTimeTips(fictionId, mFragment) {
        mAdOption.consumeSkipCoupon()
        LevelLogger.info(TAG, "user coupon skip ad")
    }

    /**
     * 展示广告倒计时提示
     * @param adLeftTime 广告剩余播放时间
     */
    fun showAdTips(adLeftTime: Int) {
        // Only the first call while the banner is hidden animates and reports; later countdown
        // ticks skip this block and just update the coupon row and the text.
        if (!isTipsVisible()) {
            if (useAnimation) {
                ViewAnimUtils.animateTranslation(tipsView.adTipsLayout, 1f, 0f, 0f, 0f, 300L)
            }
            tipsView.adTipsLayout.show()
            reportAdShown()
            LevelLogger.info(TAG, "show AdCountDownTips")
        }
        // The coupon row is hidden on the Momoyu channel or when the user has no coupons, and a
        // null current user counts as 0.
        if (ChannelInfo.isMomoyuChannel()
            || (AppContext.getInstance().currentUser?.coupons ?: 0) <= 0
        ) {
            tipsView.adTips.findViewById<LinearLayout>(R.id.is_coupon_ll)?.gone()
        } else {
            tipsView.adTips.findViewById<LinearLayout>(R.id.is_coupon_ll)?.show()
        }
        updateContent(adLeftTime)

    }

    private fun updateContent(adLeftTime: Int) {
        // A left time of 0 or less keeps whatever text was last set.
        if (adLeftTime <= 0) {
            return
        }
        tipsView.contentView.text =
            mFragment.hostActivity.resources.getString(R.string.is_ad_enter_tips, adLeftTime)
        LevelLogger.info(TAG, "updateContent : $adLeftTime")

    }

    /**
     * 隐藏广告倒计时提示
     */
    fun hideAdTips() {
        LevelLogger.info(TAG, "gone AdCountDownTips")
        if (!useAnimation) {
            tipsView.adTipsLayout.gone()
        } else {
            val animatorListener = object : AnimationListenerAdapter() {
                // gone() runs when the animation ends, so the banner stays visible while it slides
                // out.
                override fun onAnimationEnd(animation: Animation?) {
                    super.onAnimationEnd(animation)
                    tipsView.adTipsLayout.gone()
                }
            }
            ViewAnimUtils.animateTranslation(
                tipsView.adTipsLayout,
                0f,
                1f,
                0f,
                0f,
                300L,
                animatorListener
            )
        }
    }

    private fun isTipsVisible() = tipsView.adTips.visibility == View.VISIBLE

    private fun reportAdShown() {
        AdEventReporter.reportNoticeShow(
            fictionId,
            useAnimation,
            AppContext.getInstance().currentUser?.coupons ?: 0
        )
    }

    companion object {
        private const val TAG = "AdTipsUtil"
    }
}
