/*
 * Answers string-keyed requests from plugin game processes by dispatching call on the method name
 * to reporting, task-center and settings actions in the host app. Synchronous requests get a
 * result Bundle back. The task and reward requests return null at once and later push their
 * outcome to the client through the callback binder found in the extra bundle. Most entry points
 * first ask PatchProxy with their own number, and when that result reports it is supported, its
 * value replaces the normal body. A single instance is reached through the companion's instance
 * getter, and bringAppToFront serves only the EXIT_GAME request.
 */
package com.ss.union.interactstory.plugin.provider

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.bd.ad.mira.MiraProcessManager
import com.bd.ad.mira.callback.DrawRewardCallback
import com.bd.ad.mira.callback.TaskInfoCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.core.UnionEnvSettings
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.download.PluginFictionsManager
import com.ss.union.interactstory.plugin.installer.PluginBridge
import com.ss.union.interactstory.splash.SplashActivity
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.taskcenter.ReadTaskModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.net.model.ISResponse

class AppContextProvider : BundleProvider {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Synchronized lazy creation builds at most one provider through this path, on the first
         * read of instance, even when several callers race.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppContextProvider() }

        val instance: AppContextProvider
            get() {
                // When the proxy result is supported, its value is returned in place of the lazily
                // built singleton.
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 8492)
                return if (result.isSupported) {
                    result.result as AppContextProvider
                } else instanceLazy.value
            }
    }

    /**
     * Returns a Bundle only for has_show_withdraw_guide, BOE_DEBUG and get_fiction_id_by_package.
     * Every other method, including unknown or null names, ends with null, and any answer for the
     * asynchronous branches comes later through the client's callback binder.
     */
    override fun call(method: String?, extra: Bundle?): Bundle? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(method, extra),
            this,
            patchRedirect,
            false,
            8497
        )
        if (result.isSupported) {
            return result.result as Bundle?
        }
        ALog.d(
            "AppContextProviderImpl",
            "method " + method + " extra =" + (extra?.toString())
        )
        when (method) {
            "GAME_OPEN_NOTIFY" -> {
                extra?.let {
                    // A missing process_id arrives as -1, and the open notice is still sent as
                    // long as package_name is present.
                    val pid = it.getInt("process_id", -1)
                    val packageName = it.getString("package_name")
                    packageName?.let {
                        MiraProcessManager.getInstance().onGameOpen(packageName, pid)
                    }
                }
            }
            "GAME_EVENT" -> {
                extra?.let {
                    val eventName = it.getString("event_name")
                    eventName?.let {
                        // event_params may be absent, in which case null is passed on as the
                        // parameter bundle.
                        val params = extra.getBundle("event_params")
                        EventUtils.reportBundle(eventName, params)
                    }
                }
            }
            "GAME_TASK_INFO" -> {
                // The client passes an AIDL callback binder under binder. Without it the request
                // is only logged, since there is nowhere to send the result.
                var clientBinderProxy: IBinder? = null
                if (null != extra) {
                    clientBinderProxy = extra.getBinder("binder")
                }
                ALog.d(
                    "AppContextProviderImpl",
                    "GAME_TASK_INFO获取任务信息- $clientBinderProxy"
                )
                if (null != clientBinderProxy) {
                    try {
                        // asInterface wraps the raw binder so results can be sent back across
                        // processes. Failures here or while building the subscription land in the
                        // outer catch below.
                        val clientService = TaskInfoCallback.Stub.asInterface(clientBinderProxy)
                        val service = ISInterfaceProvider.getInterface()
                        // If readTask is null, the safe call skips the subscription and the client
                        // never hears back.
                        service.readTask?.compose(RxSchedulers.ioToMain())
                            ?.subscribe(object : ResponseObserver<ISResponse<ReadTaskModel>>() {
                                // Kept apart from onSuccess so it carries its own PatchProxy
                                // check.
                                fun handleSuccess(model: ISResponse<ReadTaskModel>) {
                                    if (PatchProxy.proxy(
                                            arrayOf<Any>(
                                                model
                                            ),
                                            this,
                                            patchRedirect,
                                            false,
                                            8495
                                        ).isSupported
                                    ) {
                                        return
                                    }
                                    ALog.d("AppContextProviderImpl", "GAME_TASK_INFO success")
                                    // Each call into the client is guarded because the remote side
                                    // may throw; an error is only logged and never reaches the
                                    // observer.
                                    try {//通知游戏侧
                                        clientService.onTaskInfo(model.data)
                                    } catch (t: Exception) {
                                        ALog.e("AppContextProviderImpl", t.toString())
                                    }
                                }

                                public override fun onFail(exception: NetException) {
                                    if (PatchProxy.proxy(
                                            arrayOf<Any>(
                                                exception
                                            ),
                                            this,
                                            patchRedirect,
                                            false,
                                            8496
                                        ).isSupported
                                    ) {
                                        return
                                    }
                                    ALog.d(
                                        "AppContextProviderImpl",
                                        "GAME_TASK_INFO fail " + exception.code + " " + exception.errorMessage
                                    )
                                    try {
                                        // On failure the client gets the network error code and
                                        // message instead of task data.
                                        clientService.onTaskResult(exception.code, exception.errorMessage)
                                    } catch (t: Exception) {
                                        ALog.e("AppContextProviderImpl", t.toString())
                                    }
                                }

                                // Only delegates; the success work and its patch check live in
                                // handleSuccess.
                                public override fun onSuccess(model: ISResponse<ReadTaskModel>) {
                                    handleSuccess(model)
                                }
                            })
                    } catch (t: Exception) {
                        ALog.e("AppContextProviderImpl", "transform client binder proxy :$t")
                    }
                }
            }

            "GAME_DRAW_REWARD" -> {
                var clientBinderProxy: IBinder? = null
                if (null != extra) {
                    clientBinderProxy = extra.getBinder("binder")
                }

                // -1 marks a missing task_id, both when extra is null and when the key is absent.
                var taskId = -1L
                if (null != extra) {
                    taskId = extra.getLong("task_id", -1)
                }

                // Without a task id the request ends here with null, before the binder is used.
                // For example, a bundle holding only binder never reaches drawReward.
                if (taskId == -1L) {
                    ALog.e("AppContextProviderImpl", "method-GAME_DRAW_REWARD 获取任务ID失败")
                    return null
                }

                if (null != clientBinderProxy) {
                    try {
                        val clientService = DrawRewardCallback.Stub.asInterface(clientBinderProxy)
                        val service = ISInterfaceProvider.getInterface()

                        // drawReward is requested only when both a task id and a callback binder
                        // exist. Success calls onReward with no payload, and failure passes the
                        // code and message to onRewardInfo.
                        service.drawReward(taskId)?.compose(RxSchedulers.ioToMain())
                            ?.subscribe(object : ResponseObserver<BaseResponseModel>() {
                                fun handleSuccess(model: BaseResponseModel) {
                                    if (PatchProxy.proxy(
                                            arrayOf<Any>(
                                                model
                                            ),
                                            this,
                                            patchRedirect,
                                            false,
                                            8494
                                        ).isSupported
                                    ) {
                                        return
                                    }
                                    ALog.d("AppContextProviderImpl", "GAME_TASK_INFO success")
                                    try {//通知游戏侧领取成功
                                        clientService.onReward()
                                    } catch (t: Exception) {
                                        ALog.e("AppContextProviderImpl", t.toString())
                                    }
                                }

                                public override fun onFail(exception: NetException) {
                                    if (PatchProxy.proxy(
                                            arrayOf<Any>(
                                                exception
                                            ),
                                            this,
                                            patchRedirect,
                                            false,
                                            8493
                                        ).isSupported
                                    ) {
                                        return
                                    }
                                    ALog.d(
                                        "AppContextProviderImpl",
                                        "GAME_TASK_INFO fail " + exception.code + " " + exception.errorMessage
                                    )
                                    try {//领取失败，通知游戏侧
                                        clientService.onRewardInfo(exception.code, exception.errorMessage)
                                    } catch (t: Exception) {
                                        ALog.e("AppContextProviderImpl", t.toString())
                                    }
                                }

                                public override fun onSuccess(model: BaseResponseModel) {
                                    handleSuccess(model)
                                }
                            })
                    } catch (t: Exception) {
                        ALog.e("AppContextProviderImpl", "transform client binder proxy :$t")
                    }
                }
            }
            "MSG_TYPE_EVENT_REPORT" -> {
                // A report is forwarded only when package_name is non-empty, event_params exists
                // and the package maps to a known fiction. The fiction's id is then added to the
                // params as story_id before reporting.
                extra?.let {
                    val packageName = it.getString("package_name")
                    val event = it.getString("event_name")
                    val extraBundle = extra.getBundle("event_params")
                    if (!TextUtils.isEmpty(packageName)) {
                        extraBundle?.let {
                            val fiction = PluginFictionsManager.findByPackageName(packageName!!)
                            fiction?.let { fiction ->
                                extraBundle.putString("story_id", fiction.fictionId.toString())
                                if (!TextUtils.isEmpty(event)) {
                                    EventUtils.reportBundle(event!!, extraBundle)
                                }
                                if ("player_time" == event) {
                                    var playerTime = 0L
                                    try {
                                        // The duration arrives as a string. "120" becomes 120,
                                        // while a missing or non-numeric value throws, is logged
                                        // and leaves 0, which skips the update below.
                                        playerTime = extraBundle.getString("player_time")!!.toLong()
                                    } catch (e: Exception) {
                                        ALog.d("AppContextProviderImpl", "updatePlayRecord:" + Log.getStackTraceString(e))
                                    }
                                    val appContext = AppContext.getInstance()
                                    val user = appContext.getCurrentUser()
                                    // The record is written only for a signed-in user and a
                                    // positive duration.
                                    if (user != null && playerTime > 0) {
                                        ISUtils.updatePlayRecord(user.id, fiction.fictionId, playerTime, 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            "has_show_withdraw_guide" -> {//是否已经显示过领奖引导
                // Paired with set_has_shown_withdraw_guide below, which calls
                // markWithdrawGuideShown on the same AppContext.
                val hasShown = AppContext.getInstance().isWithdrawGuideShown
                val bundle = Bundle()
                bundle.putBoolean("has_shown_withdraw_guide", hasShown)
                return bundle
            }
            "set_has_shown_withdraw_guide" -> {//设置已经显示过领奖引导
                ALog.d("AppContextProviderImpl", "call:设置已经展示过领奖引导")
                AppContext.getInstance().markWithdrawGuideShown()
            }
            "EXIT_GAME" -> {
                // Uses the application context, so bringAppToFront works without any Activity of
                // this app being alive.
                val application = AppContextHolder.getApplication()
                bringAppToFront(application)
            }
            "BOE_DEBUG" -> {
                val bundle = Bundle()
                val ssContext = UnionEnvSettings.getInstance()
                bundle.putBoolean("BOE_DEBUG", ssContext.isBoeDebug)
                return bundle
            }
            "get_fiction_id_by_package" -> {
                val bundle = Bundle()
                // Always returns a Bundle. fiction_id is left out when no fiction matches the
                // package, so callers must check for the key.
                val pkg = extra?.getString("package_name") ?: ""
                Log.d("AppContextProviderImpl", "call: pkg=$pkg")
                val fiction = PluginFictionsManager.findByPackageName(pkg)
                if (fiction != null) {
                    bundle.putLong("fiction_id", fiction.fictionId)
                }
                return bundle
            }
        }
        return null
    }

    /**
     * Walks this app's tasks for the first one whose base activity belongs to this package and is
     * not filtered by getMiraService().isFiltered, and moves it to the front together with the
     * home screen. It then starts SplashActivity as a launcher intent, unless the device is the
     * one model named below and a move already happened.
     */
    private fun bringAppToFront(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 8499).isSupported
        ) {
            return
        }
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var moved = false
        for (taskInfo in activityManager.appTasks) {
            // Tasks without a component in their base intent cannot be matched by package or
            // class, so they are skipped.
            if (taskInfo.taskInfo.baseIntent.component == null) continue
            val packageName = taskInfo.taskInfo.baseIntent.component?.packageName
            if (packageName == context.packageName && !PluginBridge.getMiraService().isFiltered(taskInfo.taskInfo.baseIntent.component?.className)
            ) {
                activityManager.moveTaskToFront(
                    taskInfo.taskInfo.id,
                    ActivityManager.MOVE_TASK_WITH_HOME
                )
                moved = true
                break
            }
        }
        // Worked case: on any model other than PCKM00 the splash intent starts even after a
        // successful move. On PCKM00 it starts only when no task was moved, for example when every
        // matching task was filtered.
        if ("PCKM00" != Build.MODEL || !moved) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.action = Intent.ACTION_MAIN
            // NEW_TASK is needed because a non-Activity context starts this intent.
            intent.flags =
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
