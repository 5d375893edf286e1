/*
 * Dispatches incoming URIs by scheme. Null or opaque URIs are dropped, the app's own scheme goes
 * to a dialog-or-router branch, http and https open through an ACTION_VIEW intent, and any other
 * scheme shows a toast. A story intro dialog URI first fetches the fiction detail on an IO thread,
 * then forwards the same URI with that detail attached, after opening the main page or closing a
 * push guide dialog. openRouterWithPush is the push entry point: it records the push, tags the
 * URI's source and starts RouterActivity. fictionDisposable is the only shared state, so at most
 * one detail request is live at a time.
 */
package com.ss.union.interactstory.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.bytedance.push.notification.PushActivity
import com.bytedance.router.i
import com.ss.union.core.AppContextHolder
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.push.PushGuideDialogActivity
import com.ss.union.interactstory.push.PushRouter
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.FictionDetail
import com.ss.union.net.RxSchedulers
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object SchemeRouter {
    /**
     * Holds the pending detail request and is replaced on each story intro route.
     */
    private var fictionDisposable: Disposable? = null

    @JvmStatic
    fun route(context: Context?, uri: Uri?) {
        if (context == null || uri == null) {
            return
        }
        // Opaque URIs such as "mailto:x" have no hierarchical part, so the host, path and query
        // read below would be unavailable.
        if (uri.isOpaque) {
            ToastUtils.show(context, "不合法的跳转链接～")
            return
        }
        when (uri.scheme) {
            "snssdk3031" -> routeDialogOrOther(context, uri)
            "http", "https" -> {
                val intent = Intent(Intent.ACTION_VIEW).setData(uri)
                // Starting an activity from a non-Activity context requires a new task flag.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            else -> {
                ToastUtils.show(context, "页面找不到啦～")
            }
        }
    }

    private fun routeDialogOrOther(context: Context, uri: Uri) {
        when (uri.host) {
            "dialog" -> openStoryIntro(context, uri)
            else -> i.a(context, uri.toString()).a()
        }
    }


    private fun openStoryIntro(context: Context, uri: Uri) {
        val path = uri.path
        if (path == "/story_intro" || path == "/story_intro_half") {
            //解析URI中的参数
            val storyId = ISUtils.parseLongOrZero(uri.getQueryParameter("story_id"))
            // A zero id is treated as no story, and no request is made.
            if (storyId == 0L) {
                return
            }
            // Disposing the previous request first stops an earlier, slower response from routing
            // after a newer one.
            fictionDisposable?.dispose()
            fictionDisposable = ISInterfaceProvider.getInterface().getFictionDetail(storyId)
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(FictionDetailConsumer(uri), Consumer<Throwable> { })
        }
    }

    private fun finishOrGoMain() {
        // If the router is alone on the stack, the main page is opened first. Otherwise, a push
        // guide dialog on top is finished.
        if (isOnlyRouterOnStack()) {
            i.a(AppContextHolder.getApplication().applicationContext, "//page/main").b(Intent.FLAG_ACTIVITY_NEW_TASK).a()
        } else if (ActivityTracker.getInstance().currentActivity is PushGuideDialogActivity) {
            (ActivityTracker.getInstance().currentActivity as PushGuideDialogActivity).finish()
        }
    }

    // True when the router activity is the only one in the task, optionally above the push activity.
    fun isOnlyRouterOnStack(): Boolean {
        // Because && binds tighter than ||, each size check groups with its own type checks. For
        // example, the stack [PushActivity, RouterActivity] has size 2 and matches the second
        // group.
        return ActivityTracker.getInstance().getActivities().size == 1
                && ActivityTracker.getInstance().getActivities().get(0) is RouterActivity
                || ActivityTracker.getInstance().getActivities().size == 2
                && ActivityTracker.getInstance().getActivities().get(0) is PushActivity
                && ActivityTracker.getInstance().getActivities().get(1) is RouterActivity
    }

    private class FictionDetailConsumer(private val uri: Uri) : Consumer<ISResponse<FictionDetail>> {
        override fun accept(fictionDetail: ISResponse<FictionDetail>) {
            // A response with null data ends the flow with no navigation.
            fictionDetail.data?.let {
                SchemeRouter.finishOrGoMain()
                // The application context is not an Activity, so the new task flag is needed.
                i.a(AppContextHolder.getApplication().applicationContext, uri.toString())
                        .b(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .a("param_fiction", it)
                        .a()
            }
        }

    }

    @JvmStatic
    fun openRouterWithPush(context: Context?, uri: Uri?) {
        if (context == null || uri == null) return
        PushRouter.trackPush(context, uri)
        var tUri = uri
        // An existing non-empty is_source is kept as it is. Only a missing or empty one becomes
        // "push".
        if (TextUtils.isEmpty(uri.getQueryParameter("is_source"))) {
            tUri = tUri.buildUpon().appendQueryParameter("is_source", "push").build()
        }
        val intent = Intent(context, RouterActivity::class.java)
        intent.data = tUri
        // Assigning flags replaces any flags already set instead of adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

}
