/*
 * Top-level extension helpers for views, bindings, dialogs and app models, mostly independent of
 * one another. The only state kept is each throttled click listener's last click time. A few
 * helpers build on others: the binding initialisers rely on the throttled click listener, and the
 * sign-in checks chain from matching today's date to finding the task to reading its status.
 */
@file:JvmName("UiExtensionsKt")

package com.ss.union.interactstory.fiction

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.ss.android.download.api.model.DownloadShortInfo
import com.ss.android.videoshop.info.PlayEntity
import com.ss.union.interactstory.databinding.NetworkErrorBinding
import com.ss.union.interactstory.databinding.BaseMediumTextBinding as TitleBarBinding
import com.ss.union.model.User
import com.ss.union.model.core.Fiction
import com.ss.union.model.core.Video
import com.ss.union.model.plot.PlotNode
import com.ss.union.model.task.MissionModel
import com.ss.union.net.model.BaseResponseModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 10dp at density 2.75
 * gives 27.5 + 0.5 = 28. It uses the system display metrics rather than a Context's.
 */
fun Int.dpToPx() = (TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(), Resources.getSystem().displayMetrics) + 0.5).toInt()

fun Float.dpToPx() = (TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this, Resources.getSystem().displayMetrics) + 0.5).toInt()
/**
 * Unlike dpToPx, this returns the unrounded Float, and the result scales with the system font size
 * setting.
 */
fun Int.spToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(), Resources.getSystem().displayMetrics)

fun View.setGone() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Null entries are skipped, so views that may be absent can be passed directly.
 */
fun setGone(vararg views: View?) {
    if (views.isEmpty()) {
        return
    }
    views.forEach { it?.setGone() }
}

fun showViews(vararg views: View?){
    if (views.isEmpty()){
        return
    }
    views.forEach { it?.showView() }
}
/**
 * Drawables keep their intrinsic bounds, and the gap between the text and the drawables is set to
 * 1 pixel.
 */
fun TextView.setDrawables(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    compoundDrawablePadding = 1
}

/**
 * Each listener instance keeps its own lastClickTime, so throttling applies per view.
 */
fun View.setAntiQuickClickListener(listener: (View) -> Unit) {
    setOnClickListener(object :View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // A click is dropped unless more than 100 ms have passed since the previous click, and
            // the time is updated even for dropped clicks. For clicks at 0, 150 and 230 ms, the
            // first two fire and the third (80 ms later) is dropped.
            if (System.currentTimeMillis() - lastClickTime > 100) listener(v)
            lastClickTime = System.currentTimeMillis()
        }
    })
}

/**
 * Gives a truncated percentage, e.g. 512 of 2048 bytes gives 25. A total of 0 returns 0 instead of
 * dividing.
 */
fun DownloadShortInfo.getProgress(): Int {
    val total = this.totalBytes
    return if (total == 0L) {
        0
    } else (this.currentBytes.toFloat() / total * 100).toInt()
}

/**
 * A missing fiction, game or apk gives a size of 0L.
 */
fun Fiction?.getGameApkSize() = this?.game?.gameApk?.size ?: 0L
/**
 * When the chain is missing, the version code is Int.MIN_VALUE, so it compares below any real
 * version code.
 */
fun Fiction?.getGameApkVersionCode() = this?.game?.gameApk?.versionCode ?: Int.MIN_VALUE
fun Fiction?.getGameApkDownloadUrl() = this?.game?.gameApk?.downloadUrl ?: ""

fun User?.getPreferenceCategory() = this?.preference?.category ?: ""

/**
 * Matches the exact, case-sensitive type value KEY_NODE.
 */
fun PlotNode.isKeyNode() = this.type == "KEY_NODE"

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

fun ProgressBar.seekToMax() {
    progress = max
}

/**
 * The callback runs on throttled clicks of the back icon, and a null callback makes the click do
 * nothing.
 */
fun TitleBarBinding.initForNormalUse(title: String, onRetry: (() -> Unit)?) {
    setShowContainer(true)
    setShowIcon(true)
    setTitle(title)
    backIcon.setAntiQuickClickListener {
        onRetry?.invoke()
    }
}

/**
 * Blank arguments keep the layout's existing texts. The retry callback is attached to reloadText
 * with click throttling.
 */
fun NetworkErrorBinding.initNetworkError(msg: String = "", retryBtnText: String = "", onRetry: (() -> Unit)? = null) {
    if (!msg.isNullOrBlank()) title.text = msg
    if (!retryBtnText.isNullOrBlank()) reloadText.text = retryBtnText
    reloadText.setAntiQuickClickListener {
        onRetry?.invoke()
    }
}

/**
 * Returns false on success and true once an error handler has run. Network errors go to
 * networkErrorHandler only when one is supplied; otherwise every failure, network ones included,
 * goes to errorHandler.
 */
fun BaseResponseModel.handleRequestError(errorHandler: (BaseResponseModel) -> Unit,
                                         networkErrorHandler: ((BaseResponseModel) -> Unit)? = null): Boolean {
    val model = this
    return when {
        model.isSuccess -> false
        model.isNetworkError() && networkErrorHandler != null -> {
           networkErrorHandler.invoke(model)
           true
        }
        else -> {
            errorHandler.invoke(model)
            true
        }
    }
}

// Response codes 4 and 22 are treated as network failures
fun BaseResponseModel.isNetworkError() = code == 4 || code == 22

/**
 * ResourcesCompat resolves the color against the given theme, and the default is null.
 */
fun Context.getColorCompat(@ColorRes colorId: Int, theme: Resources.Theme? = null) = ResourcesCompat.getColor(resources, colorId, theme)

/**
 * Nothing happens when the dialog has no window. The width is the screen width minus 42dp on each
 * side, and -2 is WRAP_CONTENT height. For example, at 1080px and density 3 the width is 1080 -
 * 126 * 2 = 828px.
 */
fun Dialog.configWindow() {
    window?.apply {
        setBackgroundDrawableResource(android.R.color.transparent)
        setGravity(Gravity.CENTER)
        setLayout(context.resources.displayMetrics.widthPixels - 42.dpToPx() * 2, -2)
    }
}

fun MissionModel.TaskCenter.SignInModule.DailySignInTask.isToday():Boolean {
    // Today is formatted as yyyyMMdd in the device's time zone, so date must use that exact
    // eight-digit form to match.
    val todayDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
    return date == todayDate
}

/**
 * Returns the first task dated today, or null when the list is empty or none matches.
 */
fun MissionModel.TaskCenter.SignInModule.getTodaySignInTask(): MissionModel.TaskCenter.SignInModule.DailySignInTask? {
    val signInModule = this
    signInModule.daily_sign_in_tasks.forEach {
        if (it.isToday()) return it
    }
    return null
}

fun MissionModel.TaskCenter.SignInModule.isTodaySigned(): Boolean {
    // Counts as signed only when today's task exists and its status is exactly RECEIVED, so a
    // missing task means not signed.
    return getTodaySignInTask()?.task_status == "RECEIVED"
}

fun MissionModel.TaskCenter.SignInModule.getTodayAccumulationSignInTask(): MissionModel.BaseTask? {
    // Picks the first weekly task that needs exactly one more trigger, e.g. required 7 and current
    // 6. It returns null when the weekly data is absent or no task qualifies.
    return weekly_sign_in_tasks?.weekly_sign_in_tasks?.find { it.required_trigger_num - it.current_trigger_num == 1 }
}

/**
 * Uses the not-awarded count when it is positive and otherwise falls back to unfinishedTaskNum,
 * e.g. 0 and 3 gives 3. A null user, null stats or null count gives 0.
 */
fun User?.getNotAwardedTaskCount(): Int{
    return if (this?.account_stats?.notAwardedTaskNum != null) {
        if (account_stats.notAwardedTaskNum > 0) {
            account_stats.notAwardedTaskNum
        } else {
            account_stats.unfinishedTaskNum
        }
    } else {
        0
    }
}

/**
 * The resolution index is fixed at 1. A non-empty playAuthToken becomes the cache key and url is
 * left unset; otherwise url becomes the play URL.
 */
fun Video.toPlayEntity(): PlayEntity{
    val entity = PlayEntity()
                .setVid(vid)
                .setResolutionIndex(1)
    if (!TextUtils.isEmpty(playAuthToken)) {
        entity.setCacheKey(playAuthToken)
    } else {
        entity.playUrl = url
    }
    return entity
}
