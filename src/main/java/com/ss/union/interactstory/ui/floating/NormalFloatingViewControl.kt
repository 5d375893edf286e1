/*
 * Keeps one shared floating menu view and moves it between activities. show clears the view model
 * and stores a new menu config, builds or reuses the popup view, and places it into the activity's
 * android.R.id.content FrameLayout. It then asks the view model to load the read task and the
 * fiction state. The current content FrameLayout is held only weakly. Attaching registers this
 * object with EventBus, so RefreshReadTaskInfoEvent reloads the read task. Detaching removes the
 * observers, pauses and clears the popup, drops it, and unregisters.
 */
package com.ss.union.interactstory.ui.floating

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams

import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner

import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.ui.floating.viewmodel.FloatViewModel
import com.ss.union.model.core.Fiction

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NormalFloatingViewControl : NormalFloatingViewInterface {

    companion object {

        const val TAG = "FloatingViewControl"

        /**
         * Created on first access under a lock, so every caller shares the same controller and its
         * view state.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NormalFloatingViewControl()
        }
    }

    private var mWeakContentView: WeakReference<FrameLayout>? = null          // 当前页面
    private var mFloatingViewContainer: NormalPopupView? = null //悬浮窗口
    /**
     * Starts as the default from getParams. layoutParams replaces it, and the value reaches a
     * popup only when one is created or already exists.
     */
    private var mLayoutParams: ViewGroup.LayoutParams = getParams()             // 悬浮窗口布局参数
    private var delegateViewGroup: VirtualDelegateViewGroup? = null

    var onItemNewClickCallback: FloatClickListener? = null
    val floatViewModel: FloatViewModel = FloatViewModel()

    var isScreenLand: Boolean = true
    var fiction: Fiction = Fiction()

    override fun remove(): NormalFloatingViewControl {
        // The block runs later on the main thread, so the popup may still be held when this
        // returns.
        Handler(Looper.getMainLooper()).post {
            if (mFloatingViewContainer == null) return@post
            val container = mFloatingViewContainer
            if (container != null && ViewCompat.isAttachedToWindow(container)) {
                // 在当前页面
                getContentView()?.removeView(container)
            }
            // Cleared even when the popup was not attached, so the next ensureFloatingView builds
            // a fresh one.
            mFloatingViewContainer = null
        }
        return this
    }

    fun move2Front() {
        mFloatingViewContainer?.bringToFront()
    }

    private fun ensureFloatingView(activity: Activity) {
        // Locks on the singleton so two callers cannot both see no container and each create one.
        synchronized<Unit>(this) {
            val root = getActivityRoot(activity)
            if (mFloatingViewContainer == null) {
                ALog.d(TAG, "ensureFloatingView:新创建View")
                // The activity's hashCode is passed to the new popup along with the activity
                // itself.
                mFloatingViewContainer = NormalPopupView(activity, activity.hashCode())
                mFloatingViewContainer?.setFloatParams(mLayoutParams)
            } else {
                com.bytedance.services.apm.api.a.a("复用的悬浮球View")
                // A reused popup that has no parent stops here; attachCurrentActivity adds it to
                // the root afterwards.
                val parent = mFloatingViewContainer?.parent ?: return
                // A popup still inside another activity's root is taken out, so it can be added to
                // this one.
                if (parent != root) {
                    val mContainer = mFloatingViewContainer ?: return
                    (parent as ViewGroup).removeView(mContainer)
                }
            }
        }
    }

    fun isAttachedTo(activity: Activity): Boolean {
        val root = getActivityRoot(activity) ?: return false
        // indexOfChild checks only the direct children of the content FrameLayout, so a popup
        // nested deeper counts as not attached.
        val attached = mFloatingViewContainer != null && (root as ViewGroup).indexOfChild(
            mFloatingViewContainer
        ) != -1
        return attached
    }

    override fun show(activity: Activity, config: FloatMenuConfig): NormalFloatingViewControl {
        ALog.d(TAG, "show:" + activity.componentName.className)
        // Detaches the page that held the popup before. Because that call nulls the popup,
        // ensureFloatingView below creates a new view.
        getContentView()?.let {
            detachCurrentActivity(it)
        }
        // View model state is cleared before the new config is stored, and both loads run only
        // after the popup is attached.
        floatViewModel.clearData()
        floatViewModel.floatMenuConfig = config
        this.isScreenLand = config.isScreenLand
        this.fiction = config.fiction
        ensureFloatingView(activity)
        attachCurrentActivity(activity)
        floatViewModel.geReadTask()
        floatViewModel.getFictionState(config.fiction.id)
        return this
    }

    override fun attachCurrentActivity(activity: Activity): NormalFloatingViewControl {
        val activityRoot = getActivityRoot(activity) ?: return this
        attachCurrentActivity(activityRoot, activity)
        return this
    }

    /**
     * Moves all current children of the content root into one VirtualDelegateViewGroup and returns
     * it. If the first child already is one, that child is returned. With a null root, a delegate
     * is still created and returned, without a parent. Example: a root with children A and B ends
     * up holding only the delegate, which holds A and then B.
     */
    fun insertDelegateViewGroup(activity: Activity): ViewGroup {
        val activityRoot = getActivityRoot(activity)
        if (activityRoot?.getChildAt(0) is VirtualDelegateViewGroup) {
            return activityRoot.getChildAt(0) as ViewGroup
        }
        val viewDelegateViewGroup = VirtualDelegateViewGroup(activity)
        delegateViewGroup = viewDelegateViewGroup
        activityRoot ?: return viewDelegateViewGroup

        var bSubClassOf =
            (0 until activityRoot.childCount).any { activityRoot.getChildAt(it) is VirtualDelegateViewGroup }

        if (!bSubClassOf) {
            val childCount = activityRoot.childCount
            // 移除后其余子View前移，所以每次都取第一个
            repeat(childCount) {
                val child = activityRoot.getChildAt(0) ?: return@repeat
                activityRoot.removeView(child)
                viewDelegateViewGroup.addView(child)
            }
            // The delegate is added after the root has been emptied, so it becomes the root's only
            // child.
            activityRoot.addView(viewDelegateViewGroup)
        }
        return viewDelegateViewGroup
    }

    override fun attachCurrentActivity(
        contentView: FrameLayout,
        activity: Activity
    ): NormalFloatingViewControl {
        // Does nothing for an activity whose root already holds the popup as a direct child.
        if (isAttachedTo(activity)) return this
        ALog.d(TAG, "attachCurrentActivity:" + activity.componentName)
        // The page is stored before the container check, so a later detach for this FrameLayout
        // matches even when no popup exists.
        mWeakContentView = WeakReference(contentView)
        // A second registration, which EventBus rejects, is skipped. Registration happens even
        // with no container, and detachCurrentActivity is the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val container = mFloatingViewContainer ?: return this
        if (container.parent == contentView) return this
        // A popup in another ViewGroup is removed first, because addView throws for a view that
        // already has a parent.
        if (container.parent == null) {
            contentView.addView(container)
        } else if (container.parent is ViewGroup) {
            (container.parent as ViewGroup).removeView(container)
            contentView.addView(container)
        }
        return this
    }

    override fun detachCurrentActivity(activity: Activity): NormalFloatingViewControl {
        // getActivityRoot returns null when the lookup throws or finds nothing, and the !! then
        // throws.
        detachCurrentActivity(getActivityRoot(activity)!!)
        return this
    }

    override fun detachCurrentActivity(container: FrameLayout): NormalFloatingViewControl {
        // Only the page currently holding the popup is detached; any other FrameLayout returns
        // unchanged.
        if (getContentView() != container) return this
        ALog.d(TAG, "detachCurrentActivity:")
        // The container's context must be a LifecycleOwner, or this cast throws.
        floatViewModel.removeObservers(container.context as LifecycleOwner)
        mFloatingViewContainer?.let {
            // The countdown is paused before clear. The view is removed only if it is in a window
            // and directly under this container.
            it.countDownPauseManually()
            it.clear()
            if (ViewCompat.isAttachedToWindow(it) && it.parent == container) {
                container.removeView(it)
            }
        }
        if (getContentView() == container) {
            mWeakContentView = null
        }

        // The popup is dropped, so the next show builds a new one.
        mFloatingViewContainer = null
        onItemNewClickCallback = null
        EventBus.getDefault().unregister(this)
        return this
    }

    override fun currentView(): NormalPopupView? {
        return mFloatingViewContainer
    }

    fun pauseCountDown() {
        currentView()?.countDownPauseManually()
    }

    fun resumeCountDown() {
        currentView()?.countDownResumeManually()
    }

    override fun layoutParams(params: ViewGroup.LayoutParams): NormalFloatingViewControl {
        mLayoutParams = params
        // Applies at once to an existing popup and is kept for any popup that ensureFloatingView
        // creates later.
        mFloatingViewContainer?.layoutParams = params
        return this
    }

    /**
     * 获取当前页面FrameLayout
     */
    private fun getContentView(): FrameLayout? {
        return if (mWeakContentView != null && mWeakContentView != null) {
            mWeakContentView?.get()
        } else {
            null
        }
    }

    /**
     * 生成默认的布局参数
     */
    private fun getParams(): LayoutParams {
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // By default the popup sits in the top end corner with no margins.
        layoutParams.gravity = Gravity.TOP or Gravity.END
        layoutParams.setMargins(
            0, 0, 0,
            0
        )
        return layoutParams
    }

    /**
     * android.R.id.content会随着activity而改变，
     * 所以在绑定Activity时，需要重新获取一下.
     */
    private fun getActivityRoot(activity: Activity?): FrameLayout? {
        if (activity == null) return null
        // Any exception while reading the window or finding the view is printed and yields null.
        try {
            val window = activity.window
            return window.decorView.findViewById<FrameLayout>(android.R.id.content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * EventBus calls this only while the controller is registered, that is, between attach and
     * detach.
     */
    @Subscribe
    fun onRefreshTask(event: RefreshReadTaskInfoEvent) {
        floatViewModel.geReadTask()
    }

    fun hide(activity: Activity) {
        // Visibility changes only when the popup is a direct child of this activity's root.
        if (!isAttachedTo(activity)) return
        mFloatingViewContainer?.setGone()
    }

    fun show(activity: Activity) {
        if (!isAttachedTo(activity)) return
        mFloatingViewContainer?.showView()
    }

    /**
     * Options read by show: fiction and isScreenLand are copied onto the controller, and the whole
     * config is handed to the view model.
     */
    class FloatMenuConfig(val fiction: Fiction) {
        var showExitFiction: Boolean = false// 是否离开故事按钮
        var showStrategy: Boolean = true// 是否显示攻略按钮
        var showDanmuSwitch: Boolean = false// 是否显示弹幕开关按钮
        var showHiddenVars: Boolean = false// 是否显示隐藏变量按钮
        var showCommentEntrance: Boolean = false// 是否显示评论入口
        var isScreenLand: Boolean = false// 是否横屏
        var danmuSwitchStatus = false //开关状态
        var showRealtimePrompt = false// 是否显示实时提示
        var enableHangUpCheck = true// 是否开启挂起检测
        var autoStartCountDown: Boolean = true//是否启动定时任务
    }

    /**
     * A marker event with no data; posting one makes the registered controller reload the read
     * task.
     */
    class RefreshReadTaskInfoEvent
}
