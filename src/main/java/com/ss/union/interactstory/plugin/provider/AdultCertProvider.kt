/*
 * Serves two BundleProvider calls: one starts a certification flow for a plugin, the other returns
 * the current certification model. Starting a flow first stores the request flags and the target
 * package in this singleton's fields. It then brings the host app forward and waits for the next
 * process resume to choose real-name, adult or retry certification. The CertificationCallback
 * methods read those same fields to decide whether to reopen the plugin's task or its loading
 * screen. A newer call overwrites the fields that an earlier pending flow will later read.
 */
package com.ss.union.interactstory.plugin.provider

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.ss.union.core.AppContextHolder
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.certification.CertificationManager
import com.ss.union.interactstory.certification.flow.CertificationCallback
import com.ss.union.interactstory.download.PluginFictionsManager
import com.ss.union.interactstory.plugin.FictionLoadingActivity
import com.ss.union.interactstory.plugin.installer.PluginBridge
import com.ss.union.interactstory.splash.SplashActivity
import com.ss.union.model.core.CertificationModel

/**
 * 为插件宿主提供成人认证相关的内容提供器
 */
object AdultCertProvider : CertificationCallback, BundleProvider {
    /**
     * This is set when start_adult_cert arrives with no bundle. While it is true, neither callback
     * reopens the plugin.
     */
    private var queryOnly = false
    /**
     * Comes from "is_exit". It selects real-name certification and stops both callbacks from
     * reopening the plugin.
     */
    private var exitOnly = false
    /**
     * Comes from "is_cert_or_exit". It selects adult certification when exitOnly is false, and it
     * stops onError from reopening the plugin.
     */
    private var certOrExit = false
    private var packageName: String? = null // 认证结束后需要启动的插件包名

    /**
     * A null or unknown method returns an empty Bundle.
     */
    override fun call(method: String?, bundle: Bundle?): Bundle {
        val result = Bundle()
        when (method) {
            "start_adult_cert" -> {
                // A null bundle starts no flow. exitOnly, certOrExit and packageName keep their
                // values from the previous call.
                if (bundle == null) {
                    queryOnly = true
                    return result
                }
                queryOnly = false
                // getBoolean returns false for a missing key, so a bundle with neither key leads
                // to retry certification.
                exitOnly = bundle.getBoolean("is_exit")
                certOrExit = bundle.getBoolean("is_cert_or_exit")
                packageName = bundle.getString("package_name")
                val appContext = AppContextHolder.getApplication()
                bringAppToFront(appContext)
                val lifecycleObserver = object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        super.onResume(owner)
                        val lifecycleOwner = ProcessLifecycleOwner.get()
                        // The observer removes itself on its first resume, so each call starts one
                        // flow instead of one on every later resume.
                        lifecycleOwner.lifecycle.removeObserver(this)

                        // With no tracked activity, no certification is started and no callback is
                        // requested.
                        val activity = ActivityTracker.getInstance().currentActivity ?: return
                        // The order of priority is exitOnly, then certOrExit, then retry. For
                        // example, is_exit=true together with is_cert_or_exit=true still picks
                        // real-name certification.
                        if (exitOnly) {
                            CertificationManager.startRealNameCertification(activity, "plugin", this@AdultCertProvider)
                        } else if (certOrExit) {
                            CertificationManager.startAdultCertification(activity, "plugin", this@AdultCertProvider)
                        } else {
                            CertificationManager.startRetryCertification(activity, "plugin", this@AdultCertProvider)
                        }
                    }
                }
                val lifecycleOwner = ProcessLifecycleOwner.get()
                // If the process is already resumed, addObserver delivers onResume right away
                // while bringing the observer up to the current state.
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            }
            "get_adult_cert_model" -> {
                // The nullable cast lets a null model be stored as a null entry.
                result.putParcelable(
                    "adult_cert_model",
                    CertificationManager.getCertification() as Parcelable?
                )
            }
        }
        return result
    }

    /**
     * Moves the first task whose base activity is in this app's package, and not filtered by the
     * Mira service, to the front. It then sends a MAIN/LAUNCHER intent for SplashActivity unless
     * the model check below returns early.
     */
    private fun bringAppToFront(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager
        var wasInForeground = false
        for (task in am.appTasks) {
            // Tasks without a base component cannot be matched by package, so they are skipped.
            if (task.taskInfo.baseIntent.component == null) continue
            if (task.taskInfo.baseIntent.component?.packageName == context.packageName
                && !PluginBridge.getMiraService()
                    .isFiltered(task.taskInfo.baseIntent.component?.className)
            ) {
                am.moveTaskToFront(task.taskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME)
                wasInForeground = true
                break
            }
        }
        // The launcher intent is skipped only when Build.MODEL equals "PCKM00" and a task was
        // moved. On every other model the intent is sent even after the move.
        if (("PCKM00" == Build.MODEL) && wasInForeground) return
        val intent = Intent(
            context,
            SplashActivity::class.java
        )
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.action = Intent.ACTION_MAIN
        // NEW_TASK is needed because the context passed in here is the Application, not an
        // Activity.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        context.startActivity(intent)
    }

    /**
     * Runs the same task search as bringAppToFront, but for the plugin's package. If no task is
     * moved, or on other models, it opens FictionLoadingActivity for the fiction registered under
     * that package.
     */
    private fun showFictionLoading(context: Context, packageName: String?) {
        if (packageName == null) return
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var resume = false
        for (task in am.appTasks) {
            if (task.taskInfo.baseIntent.component == null) continue
            if (task.taskInfo.baseIntent.component?.packageName == packageName
                && !PluginBridge.getMiraService()
                    .isFiltered(task.taskInfo.baseIntent.component?.className)
            ) {
                am.moveTaskToFront(task.taskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME)
                resume = true
                break
            }
        }
        if (("PCKM00" == Build.MODEL) && resume) return
        // When no fiction is registered for the package, nothing is opened.
        val fiction = PluginFictionsManager.findByPackageName(packageName)
        fiction?.let { FictionLoadingActivity.openPluginLoadingActivity(context, it, "") }
    }

    /**
     * The plugin is reopened only for a real start request that was not exit-only. Query-only and
     * exit-only flows leave the user in the host.
     */
    override fun onSuccess(model: CertificationModel?) {
        if (!queryOnly && !exitOnly) {
            val activity = ActivityTracker.getInstance().currentActivity ?: return
            showFictionLoading(activity, packageName)
        }
    }

    /**
     * On failure, flows with certOrExit set do not reopen the plugin. Retry flows reopen it, just
     * as they do on success.
     */
    override fun onError(exception: Exception, model: CertificationModel?) {
        if (!queryOnly && !exitOnly) {
            val activity = ActivityTracker.getInstance().currentActivity ?: return
            if (!certOrExit) showFictionLoading(activity, packageName)
        }
    }
}
