/*
 * Tracks the app's activities through the lifecycle callbacks it registers on the Application.
 * Created activities stay in a list until destroyed, and a count of started activities decides
 * foreground and background. The latest started or resumed activity is kept as current. Resume
 * listeners hear of each resume, and foreground listeners are called when the count moves from
 * zero to one or back to zero. The companion builds one instance lazily and walks a Context's
 * wrappers to find its Activity. Every method first asks PatchProxy and returns early, or with its
 * result, when that reports support.
 */
package com.ss.union.core.appinfo

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.core.logging.LevelLogger

/**
 * Activity生命周期记录
 */
class ActivityTracker private constructor() : ActivityLifecycleCallbacks {
    interface ForegroundListener {
        /**
         * 应用进入前台
         */
        fun onForeground(activity: Activity?)

        /**
         * 应用进入后台
         */
        fun onBackground(activity: Activity?)
    }

    fun interface ResumeListener {
        /**
         * 当前Activity被Resume
         */
        fun onResumed(activity: Activity)
    }

    /**
     * Activities between onActivityCreated and onActivityDestroyed, in creation order.
     * getActivities returns this same mutable list rather than a copy.
     */
    private val activities: MutableList<Activity>

    /**
     * Started minus stopped activities, where 0 means background. Example: A starts (1), B starts
     * (2), A stops (1), so the app stays in the foreground.
     */
    private var startedCount = 0
    private val foregroundListeners: MutableList<ForegroundListener>

    /**
     * 获取当前显示Activity
     */
    var currentActivity: Activity? = null
        /**
         * Set on each start and resume, and cleared only when the started count reaches 0, so it
         * may still name an activity that has stopped while another remains started.
         */
        private set
    private val resumeListeners: MutableList<ResumeListener>

    fun register(application: Application) {
        if (PatchProxy.proxy(arrayOf<Any?>(application), this, quickRedirect, false, 326).isSupported) {
            return
        }
        // Callbacks begin only after this call, so activities created earlier are neither listed
        // nor counted.
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 获取当前应用是否进入后台
     */
    fun isInBackground(): Boolean {
        // Also true before register is called and before any activity has started.
        return startedCount == 0
    }

    fun addResumeListener(listener: ResumeListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, quickRedirect, false, 322).isSupported) {
            return
        }
        // Null and duplicate listeners (compared with equals) are ignored.
        if (listener != null && !resumeListeners.contains(listener)) {
            resumeListeners.add(listener)
        }
    }

    fun removeResumeListener(listener: ResumeListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, quickRedirect, false, 320).isSupported) {
            return
        }
        if (listener != null) resumeListeners.remove(listener)
    }

    /**
     * 获取当前存活的Activity集合
     */
    fun getActivities(): List<Activity> {
        return activities
    }

    /**
     * 调用该函数杀死App
     */
    fun exitApp() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 330).isSupported) {
            return
        }
        finishAllActivities()
        // finish only asks each activity to close. The process is killed right after, so
        // activities may never reach onDestroy.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * 退出应用
     */
    fun finishAllActivities() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 335).isSupported) {
            return
        }
        // finish does not remove entries here; onActivityDestroyed removes them later, so the list
        // is not changed during this loop.
        for (activity in activities) {
            activity.finish()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, savedInstanceState), this, quickRedirect, false, 319).isSupported) {
            return
        }
        LevelLogger.info("ActivityManager", "onActivityCreated:" + activity.localClassName)
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, quickRedirect, false, 321).isSupported) {
            return
        }
        currentActivity = activity
        LevelLogger.info("ActivityManager", "onActivityStarted:" + activity.localClassName)
        // Only the step from 0 to 1 fires onForeground. The count is raised after the listeners
        // run, so isInBackground is still true inside them.
        if (startedCount == 0) {
            LevelLogger.info("ActivityManager", "应用恢复前台")
            for (listener in foregroundListeners) {
                listener.onForeground(activity)
            }
        }
        startedCount += 1
    }

    override fun onActivityResumed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, quickRedirect, false, 332).isSupported) {
            return
        }
        currentActivity = activity
        // Iterating over a copy lets a listener add or remove resume listeners during the call
        // without a ConcurrentModificationException.
        for (listener in resumeListeners.toList()) {
            listener.onResumed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, quickRedirect, false, 333).isSupported) {
            return
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, quickRedirect, false, 329).isSupported) {
            return
        }
        LevelLogger.info("ActivityManager", "onActivityStopped:" + activity.localClassName)
        // Lowering the count before the check means the step from 1 to 0 fires onBackground.
        startedCount -= 1
        if (startedCount == 0) {
            LevelLogger.info("ActivityManager", "应用进入后台")
            // This is the only place that clears currentActivity.
            currentActivity = null
            for (listener in foregroundListeners) {
                listener.onBackground(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, outState), this, quickRedirect, false, 334).isSupported) {
            return
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, quickRedirect, false, 331).isSupported) {
            return
        }
        LevelLogger.info("ActivityManager", "onActivityDestroyed:" + activity.localClassName)
        activities.remove(activity)
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        /**
         * Built once, on first use and under a lock. When PatchProxy reports support, its result
         * becomes the instance instead of a new tracker.
         */
        private val lazyInstance: ActivityTracker? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val result = PatchProxy.proxy(
                    arrayOfNulls(0),
                    null,
                    quickRedirect,
                    false,
                    315
                )
            if (result.isSupported) {
                result.result as ActivityTracker
            } else ActivityTracker()
        }

        fun obtainInstance(): ActivityTracker? {
            val result = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 316)
            return if (result.isSupported) {
                result.result as ActivityTracker?
            } else {
                // The lazy value is never null here, because the lazy block either casts a
                // non-null result or builds a tracker.
                lazyInstance
            }
        }

        @JvmStatic
        fun getInstance(): ActivityTracker {
            val result = PatchProxy.proxy(arrayOfNulls(0), null, quickRedirect, true, 324)
            return if (result.isSupported) {
                result.result as ActivityTracker
            } else {
                // !! throws only if a PatchProxy result from obtainInstance was null.
                obtainInstance()!!
            }
        }

        /**
         * Unwraps ContextWrapper layers through baseContext until an Activity appears; a null
         * context, or a chain ending in a non-Activity base, gives null. Example: a
         * ContextThemeWrapper around an Activity gives that Activity after one step.
         */
        fun findActivity(context: Context?): Activity? {
            val result = PatchProxy.proxy(arrayOf<Any?>(context), this, quickRedirect, false, 318)
            return if (result.isSupported) {
                result.result as Activity?
            } else when (context) {
                is Activity -> {
                    context
                }
                is ContextWrapper -> {
                    findActivity(context.baseContext)
                }
                else -> {
                    null
                }
            }
        }

        /**
         * A null activity counts as gone, as does one that is finishing or already destroyed.
         */
        fun isActivityGone(context: Activity?): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(context), this, quickRedirect, false, 317)
            return (if (result.isSupported) {
                result.result
            } else context == null || context.isFinishing || context.isDestroyed) as Boolean
        }

        @JvmStatic
        fun getActivityFromContext(
            context: Context?
        ): Activity? {
            val result = PatchProxy.proxy(arrayOf<Any?>(context), null, quickRedirect, true, 328)
            return if (result.isSupported) {
                result.result as Activity?
            } else findActivity(
                context
            )
        }

        @JvmStatic
        fun isActivityFinished(context: Activity?): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(context), null, quickRedirect, true, 325)
            return if (result.isSupported) {
                result.result as Boolean
            } else isActivityGone(
                context
            )
        }
    }

    /**
     * Runs after the property initializers and fills the lists that are declared without values.
     */
    init {
        activities = ArrayList()
        startedCount = 0
        foregroundListeners = ArrayList()
        resumeListeners = ArrayList()
    }
}
