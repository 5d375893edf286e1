/*
 * Shows a floating player menu with a menu button, a toggle button, a reward badge and a
 * collapsible panel of bullet-screen, story-detail and quality buttons. Settings come from the
 * shared FloatViewModel and AppContext, and clicks are forwarded to clickListener and reported as
 * events. Two runnables on mainHandler dim the controls and collapse the panel 4000 ms after
 * creation and again after most clicks. The panel height is tracked in menuHeight, which the
 * global-layout callback and changeDanmuSwitch update. The reward badge is driven from outside:
 * setBindTask first, then onTickNotify for every countdown tick.
 */
package com.ss.union.interactstory.ui.floating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.common.utility.Logger
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.EngineFloatMenuBinding
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.ui.floating.viewmodel.FloatViewModel
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.FeedbackHelper
import com.ss.union.interactstory.utils.ViewAnimUtils
import com.ss.union.model.taskcenter.Task

import kotlin.math.roundToInt

class VirtualFloatingViewRefactor : FrameLayout, View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    private val TAG: String = "VirtualFloatingView"
    private lateinit var binding: EngineFloatMenuBinding
    /**
     * Read once at construction from the shared singleton, so every instance of this view uses the
     * same view model and menu config.
     */
    private val floatViewModel: FloatViewModel = NormalFloatingViewControl.INSTANCE.floatViewModel

    var clickListener: FloatClickListener? = null

    private lateinit var bindTask: Task
    /**
     * A value of -1 means no task is bound; onTickNotify ignores ticks whose index differs from
     * this value.
     */
    private var bindTaskIndex = -1
    /**
     * Threshold in whole seconds at which the reward badge switches from the shaking icon to a
     * countdown text.
     */
    private val bigAnimTill5Second = 5

    private val mainHandler = Handler(Looper.getMainLooper())

    private val autoDismissMills = 4000L
    private val autoAlpha = 0.5f

    var animator: ValueAnimator? = null
    private var floatingMenuState = FloatMenuState.OPEN
    /**
     * Full expanded height of the panel in pixels, or -1 before it is known; collapse only
     * animates when the value is above 0.
     */
    var menuHeight = -1

    /**
     * dim the floating buttons and the menu
     */
    private val alphaRunnable = Runnable {
        // Fades the menu button, the toggle button, the reward badge and the panel to 0.5 alpha.
        // Nothing in this class restores their alpha.
        ViewAnimUtils.animateAlpha(arrayOf<View>(binding.engineIconMenu, binding.engineIconPear, binding.engineRewardRoot, binding.isEngineFloatMenu), autoAlpha)
    }

    /**
     * pack the menu
     */
    private val packRunnable = Runnable {
        // Collapses the panel and marks it closed. The first time this runs with mMenuShow false,
        // it stores the packed flag in AppContext, so later instances start collapsed.
        if (menuHeight > 0) {
            ViewAnimUtils.animateHeight(binding.isEngineFloatMenu, menuHeight, 0)
        }
        floatingMenuState = FloatMenuState.CLOSE
        if (!mMenuShow) {
            AppContext.getInstance().setFloatMenuPack(true)
            mMenuShow = true
        }
    }

    val fictionID: String

    private var mDanmuSwitch = false
    private var mMenuShow = false
    private var mIsLowerHD = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }


    init {
        // Runs after the FrameLayout super call, so the config must already be set on the
        // singleton before inflation, or reading fiction here fails.
        fictionID = floatViewModel.floatMenuConfig.fiction.id.toString()
        mDanmuSwitch = AppContext.getInstance().isDanmuSwitchOn(fictionID)
        mMenuShow = AppContext.getInstance().isFloatMenuPack()
        mIsLowerHD = AppContext.getInstance().isLowerHd()
        initView(context)

        // In landscape the menu root sits 20dp from the top and the right; in portrait it sits
        // 68dp from the top and 8dp from the right.
        binding.engineMenuRoot.layoutParams = (binding.engineMenuRoot.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = if (NormalFloatingViewControl.INSTANCE.isScreenLand) 20.dpToPx() else 68.dpToPx()
            rightMargin = if (NormalFloatingViewControl.INSTANCE.isScreenLand) 20.dpToPx() else 8.dpToPx()
        }
    }

    // 悬浮按钮
    private fun initView(context: Context) {
        // Keeps the shaking reward icon and the animated panel from being clipped by this layout's
        // bounds.
        clipChildren = false

        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.is_engine_menu_layout, this, true)
        // mMenuShow holds the stored packed flag, so a menu packed earlier starts hidden and in
        // the CLOSE state.
        binding.isEngineFloatMenu.visibility = if (mMenuShow) View.GONE else View.VISIBLE

        floatingMenuState = if (mMenuShow) FloatMenuState.CLOSE else FloatMenuState.OPEN

        // Both runnables are posted before any click, so the menu dims and packs 4000 ms after
        // creation unless a click removes the pack callback first.
        mainHandler.postDelayed(alphaRunnable, autoDismissMills)
        mainHandler.postDelayed(packRunnable, autoDismissMills)

        // For "cg" and "interactive_video" stories, the menu and quality buttons are hidden and
        // switchLowerHD is never set, so the quality label is not rendered.
        if (floatViewModel.floatMenuConfig.fiction.storyType == "cg" || floatViewModel.floatMenuConfig.fiction.storyType == "interactive_video") {
            binding.engineIconMenu.visibility = View.GONE
            binding.engineIconHd.visibility = View.GONE
        } else {
            floatViewModel.switchLowerHD.value = mIsLowerHD
        }

        binding.engineIconDanmu.visibility = if (floatViewModel.floatMenuConfig.showDanmuSwitch) View.VISIBLE else View.GONE
        binding.engineIconDanmuSend.visibility = if (floatViewModel.floatMenuConfig.showDanmuSwitch) View.VISIBLE else View.GONE


        initClickEvent()
        if (floatViewModel.floatMenuConfig.showDanmuSwitch) {
            changeDanmuSwitch(mDanmuSwitch, true)
        }

        // The context must be a FragmentActivity, or this cast throws. The send button stays
        // visible only while both the local switch and canSend are true.
        floatViewModel.canSend.observe((context as FragmentActivity), object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                changeDanmuSwitch(mDanmuSwitch && b == true, isInit = true)
            }
        })

        floatViewModel.switchLowerHD.observe((context as LifecycleOwner), object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                updateHDSwitchView(b)
            }
        })
    }


    private fun updateHDSwitchView(b: Boolean?) {
        // true selects the lower-quality icon and label; false or null selects the HD ones.
        val drawable = ContextCompat.getDrawable(context, if (b == true) R.drawable.is_icon_menu_quality_lower else R.drawable.is_icon_menu_quality_hd)
        binding.engineIconHd.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        binding.engineIconHd.text = context.getString(if (b == true) R.string.is_menu_quality_lower else R.string.is_menu_quality_hd)
    }

    private fun initClickEvent() {
        binding.engineIconMenu.setOnClickListener(this)
        binding.engineIconPear.setOnClickListener(this)
        binding.engineIconDanmu.setOnClickListener(this)
        binding.engineIconDanmuSend.setOnClickListener(this)
        binding.ivFiction.setOnClickListener(this)
        binding.engineIconHd.setOnClickListener(this)
        binding.engineRewardRoot.setOnClickListener(this)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reports the show event with the stored packed flag read at construction.
        floatViewModel.onEventFloatMenuShow(mMenuShow)

        addViewTreeListener(binding.isEngineFloatMenu)
    }

    /**
     * add view tree listener
     * @param view tree listener view
     */
    private fun addViewTreeListener(view: View) {
        // The flag keeps repeated attach cycles from registering the same layout listener twice.
        if (!addedViewTreeListener) {
            addedViewTreeListener = true
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    /**
     * remove view tree listener
     * @param view tree listener view
     */
    private fun removeViewTreeListener(view: View) {
        if (addedViewTreeListener) {
            addedViewTreeListener = false
            // Removes the listener from the panel's current observer and clears the flag, so the
            // next attach registers it again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
        }
    }

    private var addedViewTreeListener = false




    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimator()

        // Cancels the reward shake so its animator does not outlive the window.
        removeViewTreeListener(binding.isEngineFloatMenu)
    }

    fun setBindTask(task: Task?, taskIndex: Int) {
        // When reward tasks are disabled by channel, the badge is never updated and bindTask stays
        // unset.
        if (ChannelInfo.isRewardTaskDisabled()) return
        Logger.d(TAG, "setBindTask| taskIndex | $taskIndex | ${task?.taskStatus}")


        // The index is stored even for a null task, so later ticks for that index still reach
        // onTickNotify.
        bindTaskIndex = taskIndex
        if (task == null || taskIndex < 0) {
            binding.engineRewardRoot.visibility = View.GONE
            return
        }

        binding.engineRewardRoot.visibility = View.VISIBLE
        // The animation is cancelled before the new task is checked, so a badge that moves away
        // from UNCLAIMED stops shaking.
        bindTask = task
        cancelAnimator()

        if (bindTask.taskStatus == "UNCLAIMED") {
            floatViewModel.onEventFloatRewardShow("notreceived")
            doAnimator()
        } else if (bindTask.taskStatus == "UNQUALIFIED") {
            binding.toReward.visibility = View.GONE
            binding.toRewardTimer.visibility = View.GONE
            // Trigger counts are divided by 1000 to get seconds. For example, 8000 − 4500 gives
            // 3.5, which rounds to 4; that is below 5, so "countdown" is reported.
            val leftT = (bindTask.requiredTriggerNum - bindTask.currentTriggerNum) / 1000f
            if (leftT.roundToInt() < bigAnimTill5Second) {
                floatViewModel.onEventFloatRewardShow("countdown")
            } else {
                floatViewModel.onEventFloatRewardShow("normal")
            }
        }
    }

    fun onTickNotify(taskIndex: Int, leftTimeMills: Long) {
        if (ChannelInfo.isRewardTaskDisabled()) return
        if (this.bindTaskIndex != taskIndex) return

        Logger.d(TAG, "onTickNotify bindTaskIndex |$bindTaskIndex")
        // For example, 5400 ms becomes 5.4 and rounds to 5, which is within the threshold, so the
        // timer text replaces the icon. 6600 ms rounds to 7 and changes nothing.
        val leftT = (leftTimeMills / 1000f).roundToInt()
        if (leftT <= bigAnimTill5Second) {
            binding.toReward.visibility = View.GONE
            binding.toRewardTimer.visibility = View.VISIBLE
            binding.toRewardTimer.text = FeedbackHelper.formatDuration(leftT.toLong())
        }
    }


    private fun doAnimator() {
        if (ChannelInfo.isRewardTaskDisabled()) return
        binding.toReward.visibility = View.VISIBLE
        binding.toRewardTimer.visibility = View.GONE
        // Pivot and keyframes need the icon's measured size, so this work is deferred until the
        // icon has a width.
        val r = Runnable {
            binding.toReward.pivotX = (binding.toReward.width / 2f)
            binding.toReward.pivotY = (binding.toReward.height / 2f)

            // Rotation swings between +15 and −15 degrees during the first 74% of each 1000 ms
            // cycle, then rests at 0. With repeatCount 2 it plays three times, 3 s in all.
            val frame0 = Keyframe.ofFloat(0f, 0f)
            val frame1 = Keyframe.ofFloat(0.06f, 15f)
            val frame2 = Keyframe.ofFloat(0.18f, -15f)
            val frame3 = Keyframe.ofFloat(0.3f, 15f)
            val frame4 = Keyframe.ofFloat(0.42f, -15f)
            val frame5 = Keyframe.ofFloat(0.56f, 15f)
            val frame6 = Keyframe.ofFloat(0.68f, -15f)
            val frame7 = Keyframe.ofFloat(0.74f, 0f)
            val frame8 = Keyframe.ofFloat(1f, 0f)
            val keyFrames = PropertyValuesHolder.ofKeyframe("rotation", frame0, frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8)
            animator = ObjectAnimator.ofPropertyValuesHolder(binding.toReward, keyFrames).apply {
                repeatCount = 2
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    // When the shake is cancelled, the icon is set back upright so it does not
                    // stay tilted mid-swing.
                    override fun onAnimationCancel(animation: Animator) {
                        binding.toReward.rotation = 0f
                    }
                })
            }
            animator!!.start()
        }

        if (binding.toReward.width == 0) {
            // A width of 0 means the icon has not been laid out yet, so the runnable waits for the
            // next layout pass through post.
            binding.engineRewardRoot.post(r)
        } else {
            r.run()
        }
    }

    private fun cancelAnimator() {
        if (ChannelInfo.isRewardTaskDisabled()) return
        // Listeners are removed before cancel, so the cancel callback does not run; the rotation
        // is reset directly below instead.
        animator?.removeAllListeners()
        animator?.cancel()
        binding.toReward.rotation = 0f
    }


    override fun onGlobalLayout() {
        menuHeight = binding.isEngineFloatMenu.height
        // The height is 0 while the panel is collapsed or gone, so it is measured unconstrained to
        // get its natural expanded height.
        if (menuHeight == 0) {
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            binding.isEngineFloatMenu.measure(widthMeasureSpec, heightMeasureSpec)
            menuHeight = binding.isEngineFloatMenu.measuredHeight
        }
    }

    override fun onClick(v: View?) {
        // Any click stops the pending collapse. Only the buttons checked at the end post it again.
        mainHandler.removeCallbacks(packRunnable)

        when (v) {
            binding.engineIconMenu -> {
                clickListener?.onClickMenu()
                floatViewModel.onEventFloatMenuClick()
            }
            binding.engineRewardRoot -> {
                // bindTask is read here, so this branch depends on setBindTask having bound a task
                // before the badge is shown and clicked.
                if (bindTask.taskStatus == "UNCLAIMED") {
                    floatViewModel.onEventFloatRewardClick("notreceived")
                } else if (bindTask.taskStatus == "UNQUALIFIED") {
                    val leftT = (bindTask.requiredTriggerNum - bindTask.currentTriggerNum) / 1000f
                    if (leftT.roundToInt() < bigAnimTill5Second) {
                        floatViewModel.onEventFloatRewardClick("countdown")
                    } else {
                        floatViewModel.onEventFloatRewardClick("normal")
                    }
                }

                clickListener?.onClickRewardBtn()
            }
            binding.engineIconPear -> {
                // The current state is read before toggling, so the reported "menu_state" and
                // "button_name" describe the panel as it was before this click.
                val isOpen: Boolean = FloatMenuState.OPEN == floatingMenuState
                openOrCloseMenu(!isOpen)
                clickListener?.onClickPear(!isOpen)

                val bundle = Bundle().apply {
                    putString("story_id", floatViewModel.floatMenuConfig.fiction.id.toString())
                    putString("story_type", floatViewModel.floatMenuConfig.fiction.storyType)
                    putString("menu_state", if (!isOpen) "pack" else "unpack")
                    putString("button_name", if (isOpen) "menu_unpack" else "menu_pack")
                }
                EventUtils.reportBundle("player_floatmenu_click", bundle)
            }
            binding.engineIconDanmu -> {
                mDanmuSwitch = !mDanmuSwitch
                AppContext.getInstance().setDanmuSwitch(floatViewModel.floatMenuConfig.fiction.id.toString(), mDanmuSwitch)

                changeDanmuSwitch(mDanmuSwitch, false)
                clickListener?.onClickDanmuSwitch(mDanmuSwitch)
                floatViewModel.onEventPackClick(if (mDanmuSwitch) "bulletscreen_on" else "bulletscreen_off")
            }
            binding.engineIconDanmuSend -> {
                clickListener?.onClickDanmuSend()
                floatViewModel.onEventPackClick("bulletscreen_write")
            }
            binding.ivFiction -> {
                clickListener?.onClickFiction()
                floatViewModel.onEventPackClick("storydetail")
            }
            binding.engineIconHd -> {
                // The stored value is flipped and pushed into switchLowerHD, whose observer
                // redraws the label. "HD_on" is reported when the previous value was lower
                // quality.
                val lowerHd = AppContext.getInstance().isLowerHd()
                AppContext.getInstance().setLowerHd(!lowerHd)
                floatViewModel.switchLowerHD.value = !lowerHd
                clickListener?.onClickQualitySwitch(!lowerHd)
                ToastUtils.show(context, if (!lowerHd) R.string.is_open_lower else R.string.is_open_hd)
                floatViewModel.onEventPackClick(if (lowerHd) "HD_on" else "HD_off")
            }
        }

        // The toggle button posts its own collapse through openOrCloseMenu when it opens the
        // panel. The menu and reward buttons leave the panel open with no timer.
        if (v != binding.engineIconPear && v != binding.engineIconMenu && v != binding.engineRewardRoot) {
            mainHandler.postDelayed(packRunnable, autoDismissMills)
        }
    }


    private fun changeDanmuSwitch(danmuSwitchOpen: Boolean, isInit: Boolean) {
        if (!floatViewModel.floatMenuConfig.showDanmuSwitch) return

        // The icon follows the mMenuShow field's sibling mDanmuSwitch, while the send-button
        // visibility follows the danmuSwitchOpen argument.
        val drawable = ContextCompat.getDrawable(context, if (mDanmuSwitch) R.drawable.is_icon_menu_danmu_open else R.drawable.is_icon_menu_danmu_close)
        binding.engineIconDanmu.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        binding.engineIconDanmuSend.visibility = if (danmuSwitchOpen) View.VISIBLE else View.GONE

        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // The panel is remeasured unconstrained because showing or hiding the send button changes
        // its natural height.
        binding.isEngineFloatMenu.measure(widthMeasureSpec, heightMeasureSpec)
        val menuHeightNow = binding.isEngineFloatMenu.measuredHeight

        
        // While the panel is open it animates from the old height to the new one; when closed,
        // only the stored height changes, so the next open uses it.
        if (floatingMenuState == FloatMenuState.OPEN) {
            ViewAnimUtils.animateHeight(binding.isEngineFloatMenu, menuHeight, menuHeightNow)
        }

        menuHeight = menuHeightNow

        // Calls made during setup and from the canSend observer pass isInit true, so only user
        // toggles show a toast.
        if (!isInit) {
            ToastUtils.show(context, if (danmuSwitchOpen) R.string.is_open_suc else R.string.is_close_suc)
        }
    }



    /**
     * open the menu
     * @param isOpen open menu or close menu
     */
    private fun openOrCloseMenu(isOpen: Boolean) {
        // The panel is made visible even when collapsing, because it may start out gone when the
        // stored packed flag is set.
        binding.isEngineFloatMenu.visibility = View.VISIBLE
        if (isOpen) {
            ViewAnimUtils.animateHeight(binding.isEngineFloatMenu, 0, menuHeight)
            // Opening schedules an auto-collapse after 4000 ms; closing leaves nothing pending,
            // since onClick has already removed the callback.
            mainHandler.postDelayed(packRunnable, autoDismissMills)
        } else {
            ViewAnimUtils.animateHeight(binding.isEngineFloatMenu, menuHeight, 0)
        }
        floatingMenuState = if (isOpen) FloatMenuState.OPEN else FloatMenuState.CLOSE
        if (isOpen) {
            floatViewModel.onEventPackShow()
        }
    }
}
