/*
 * Builds an ad-time notice and attaches it to the host activity's content frame as soon as it is
 * constructed, at the top-end corner, with margins and background chosen by screen orientation.
 * All the work happens in init, and nothing here removes the view again, so callers keep adTips,
 * contentView and adTipsLayout to update or detach it. A tap on the skip view runs the supplied
 * callback and then reports the click with the ad id, the orientation and the user's coupon count.
 */
package lanrinor

import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.union.base.BaseFragment
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.R
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.setOnClick

class AdTimeTips(
    val adId: Long,
    private val fragment: BaseFragment,
    skipClick: () -> Unit
) {
    private val adContainer: FrameLayout?
    val adTips: View

    private val skipView: TextView
    val contentView: TextView
    val adTipsLayout: LinearLayout
    private val landscape: Boolean

    init {
        // This is null when the fragment has no host activity; the view is still built, but the
        // addView below is skipped.
        adContainer = fragment.hostActivity?.findViewById<FrameLayout>(android.R.id.content)
        // Inflated with no parent, so the XML root's layout params are dropped; the params below
        // set size and position. A detached fragment has no context, so the application inflates.
        adTips = LayoutInflater.from(fragment.context ?: AppContextHolder.getApplication())
            .inflate(R.layout.is_ad_time_tips, null, false)

        // These calls throw if the inflated layout lacks any of these ids.
        skipView = adTips.findViewById<TextView>(R.id.is_skip)!!
        contentView = adTips.findViewById<TextView>(R.id.is_content)!!
        adTipsLayout = adTips.findViewById<LinearLayout>(R.id.is_ad_tips_ll)!!
        // With no host activity this is false, so the portrait styling applies.
        landscape = fragment.hostActivity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Width wraps the text, and height is fixed at 28dp.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            28.dpToPx(),
        )
        params.gravity = Gravity.TOP or Gravity.END
        // Landscape sits 26dp from the top and 68dp in from the end edge; portrait sits 32dp down
        // and flush with the end edge.
        if (landscape) {
            params.topMargin = 26.dpToPx()
            params.marginEnd = 68.dpToPx()
            adTipsLayout.setBackgroundResource(R.drawable.is_bg_black_80_radius_32)
        } else {
            params.topMargin = 32.dpToPx()
            params.marginEnd = 0.dpToPx()
            adTipsLayout.setBackgroundResource(R.drawable.is_bg_ad_skip_tips_v)
        }
        adContainer?.addView(adTips, params)

        skipView.setOnClick {
            skipClick()
            // The callback has already run when this report goes out; coupons fall back to 0 when
            // no user is signed in.
            AdEventReporter.reportNoticeClick(
                adId, landscape, AppContext.getInstance().currentUser?.coupons ?: 0
            )
        }
    }
}
