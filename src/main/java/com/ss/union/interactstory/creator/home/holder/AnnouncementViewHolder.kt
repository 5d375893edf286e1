/*
 * Rotates a list of announcements through two slots, layout1 and layout2, which take turns as the
 * visible one. With more than one announcement, run fires every 5 s. It advances the index, fills
 * the incoming slot, and over 300 ms slides the old slot 30dp up and out while the new slot rises
 * 30dp into place. When that animation ends, the next tick is scheduled. Binding a new item,
 * pausing or detaching stops the cycle, and resuming restarts it. Tapping either slot opens the
 * link of the announcement tagged on it.
 */
package com.ss.union.interactstory.creator.home.holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.union.base.BaseActivity
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.core.intent.UrlRouter
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.creator.home.AuthorCenterTracker
import com.ss.union.interactstory.databinding.CreatorCenterAnnouncementItemBinding
import com.ss.union.interactstory.utils.ThreadUtils
import com.ss.union.model.creator.Announcement
import com.ss.union.model.creator.CreatorCenterItem
import com.ss.union.widget.util.WidgetUtils

class AnnouncementViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseBindingViewHolder<CreatorCenterAnnouncementItemBinding, CreatorCenterItem>(
    CreatorCenterAnnouncementItemBinding.inflate(LayoutInflater.from(context), parent, false)
), Runnable {
    /**
     * This is compared by identity in bindItem. Rebinding the same instance returns early, so a
     * ticker that is already running keeps going.
     */
    private var item: CreatorCenterItem? = null

    /**
     * These four views are first set in bindItem and then swapped by swapLayouts. Any use before
     * the first bind throws.
     */
    internal lateinit var lastLayout: View
    internal lateinit var currentLayout: View
    internal lateinit var currentTips: AppCompatTextView
    internal lateinit var currentValue: AppCompatTextView

    private var animatorSet: AnimatorSet? = null

    private val announcements = mutableListOf<Announcement>()
    private var currentIndex = -1
    /**
     * This starts at -2, so it differs from every valid index and the first announcement shown is
     * always tracked.
     */
    private var lastIndex = -2

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(item: CreatorCenterItem, pos: Int) {
        if (this.item === item) return
        this.item = item
        itemView.tag = this.item
        // The cast checks only that the data is a list, not the element type. If the data is not a
        // list, the item is still recorded but the old announcements stay.
        val data = item.itemData as? MutableList<Announcement> ?: return
        this.announcements.clear()
        this.announcements.addAll(data)
        // Stopping before the slots are reset keeps a pending run from firing on a half-reset
        // state.
        stopAutoScroll()
        currentTips = mBinding.tips1
        currentValue = mBinding.value1
        currentLayout = mBinding.layout1
        lastLayout = mBinding.layout2
        currentLayout.translationY = 0f
        // The hidden slot is parked 30dp below, which is where the roll-in animation starts.
        lastLayout.translationY = WidgetUtils.dpToPx(30)
        // An index already set is kept across binds while it fits the new list. Otherwise it
        // starts at 0.
        if (currentIndex == -1 || currentIndex >= announcements.size) currentIndex = 0
        showCurrentAnnouncement()
        scheduleNext()
    }

    override fun initView(context: Context, parent: ViewGroup) {
        // Both slots get the same handler because either one can be the current slot. A slot with
        // no Announcement tag ignores taps.
        WidgetUtils.setClickListener(mBinding.layout1) {
            val tag: Announcement = it.tag as? Announcement ?: return@setClickListener
            UrlRouter.openUrl(context, tag.hyperLink)
            AuthorCenterTracker.trackAnnouncementClick(tag.id, eventTrigger)
        }
        WidgetUtils.setClickListener(mBinding.layout2) {
            val tag: Announcement = it.tag as? Announcement ?: return@setClickListener
            UrlRouter.openUrl(context, tag.hyperLink)
            AuthorCenterTracker.trackAnnouncementClick(tag.id, eventTrigger)
        }
        // The observer is only added when the activity is a BaseActivity. Otherwise only detaching
        // or rebinding stops the cycle.
        val activity = ActivityTracker.getActivityFromContext(context)
        (activity as? BaseActivity)?.lifecycle?.addObserver(
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    scheduleNext()
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    stopAutoScroll()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    owner.lifecycle.removeObserver(this)
                }
            }
        )
    }

    private fun showCurrentAnnouncement() {
        val announcement = announcements[currentIndex]
        currentLayout.tag = announcement
        currentTips.text = announcement.name
        currentValue.text = announcement.intro
        // Show events fire only when the index changes. For example, if index 2 is kept across a
        // rebind, lastIndex is already 2 and nothing is tracked again.
        if (lastIndex != currentIndex) {
            lastIndex = currentIndex
            AuthorCenterTracker.trackAnnouncementShow(announcement.id, eventTrigger)
        }
    }

    private fun swapLayouts() {
        if (currentLayout == mBinding.layout1) {
            lastLayout = mBinding.layout1
            currentLayout = mBinding.layout2
            currentTips = mBinding.tips2
            currentValue = mBinding.value2
        } else {
            lastLayout = mBinding.layout2
            currentLayout = mBinding.layout1
            currentTips = mBinding.tips1
            currentValue = mBinding.value1
        }
        // The outgoing slot starts visible at 0, and the incoming slot starts 30dp below.
        lastLayout.translationY = 0f
        currentLayout.translationY = WidgetUtils.dpToPx(30)
        // The index wraps around. With 3 announcements, index 2 advances to 0.
        currentIndex = (currentIndex + 1) % announcements.size
    }

    private fun scheduleNext() {
        // A single announcement is never rotated. The delay is in milliseconds.
        if (announcements.size > 1) ThreadUtils.postDelayed(this, 5000)
    }

    override fun run() {
        // The new slot is swapped in and filled before the animation reveals it.
        swapLayouts()
        showCurrentAnnouncement()
        val rollOutAnimator = ObjectAnimator.ofFloat(
            lastLayout,
            "translationY",
            0f,
            WidgetUtils.dpToPx(-30)
        )
        val rollInAnimator = ObjectAnimator.ofFloat(
            currentLayout,
            "translationY",
            WidgetUtils.dpToPx(30),
            0f
        )
        animatorSet = AnimatorSet().apply {
            duration = 300
            play(rollOutAnimator).with(rollInAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    // A cancel snaps both slots to the end state: the new slot at 0 and the old
                    // slot 30dp above.
                    currentLayout.translationY = 0f
                    lastLayout.translationY = WidgetUtils.dpToPx(-30)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The next tick is only posted after the animation finishes, so ticks never
                    // overlap and each cycle takes about 5.3 s.
                    scheduleNext()
                }
            })
            start()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        // A detached view stops its timer and animation, so it does not keep ticking off screen.
        stopAutoScroll()
    }

    private fun stopAutoScroll() {
        animatorSet?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        // This must come after the cancel. Cancelling an AnimatorSet also calls onAnimationEnd,
        // which posts a new tick, and this line removes that tick.
        ThreadUtils.removeCallbacks(this)
    }
}
