/*
 * Links a WebView reading page with native code. The pause, resume, save-progress and restart
 * calls each pass a named message, with an optional JSON payload and the WebView, to e.a.a. The
 * annotated methods take calls named in their annotations and turn them into key-value storage
 * reads and writes, EventBus events or updates to local fields. Saving plot progress does both: it
 * sends the save key and then stores a matching record off the calling thread.
 */
package com.ss.union.interactstory.audio

import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.KevaStorage
import com.ss.union.interactstory.db.ISCommonDatabase
import com.ss.union.interactstory.read.save.PlotSaveRecord
import com.ss.union.net.RxSchedulers
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 阅读控制接口
 */
class ReadControlBridge private constructor() {

    companion object {
        private const val TAG = "ReadControlBridge"

        /**
         * Returns a fresh object on each call, so state set on one instance, such as gameStatus or
         * readFinished, is not seen through another.
         */
        @JvmStatic
        fun getInstance(): ReadControlBridge {
            return ReadControlBridge()
        }
    }


    /**
     * A null webView makes this method and resumeRead do nothing, and neither sends a payload.
     */
    fun pauseRead(webView: WebView?) {
        if (webView != null) {
            com.bytedance.sdk.bridge.js.spec.e.a.a("pauseRead", null, webView)
        }
    }

    fun resumeRead(webView: WebView?) {
        if (webView != null) {
            com.bytedance.sdk.bridge.js.spec.e.a.a("resumeRead", null, webView)
        }
    }

    /**
     * With a null webView, no message is passed and no local record is saved. The key joins the
     * two ids: fictionId 12 and nodeId 3 give "is_12_3_". The same key goes out in the payload and
     * is stored with the record.
     */
    fun savePlotProgress(webView: WebView?, nodeId: Long, fictionId: Long, userId: Long) {
        if (webView != null) {
            val saveKey = "is_" + fictionId + "_" + nodeId + "_"

            ALog.d(TAG, "savePlotProgress:nodeId=" + nodeId + ",fictionId=" + fictionId + ",save key=" + saveKey)

            val param = JSONObject()
            try {
                param.put("key", saveKey)
            } catch (e: JSONException) {
                ALog.e(TAG, "savePlotProgress:error," + e.localizedMessage)
            }

            com.bytedance.sdk.bridge.js.spec.e.a.a("savePlotProgress", param, webView)

            // Returns at once after the message is passed; the database write runs later.
            savePlotRecord(userId, fictionId, nodeId, saveKey)
        }
    }

    /**
     * 保存存档信息到本地
     */
    private fun savePlotRecord(userId: Long, fictionId: Long, nodeId: Long, saveKey: String) {
        // Runs the task on RxSchedulers.io() so the database work stays off the calling thread;
        // the outcome is only logged by the two objects below.
        Completable.fromAction(SavePlotProgressTask(userId, fictionId, nodeId, saveKey))
                .subscribeOn(RxSchedulers.io())
                .subscribe(SaveSuccessAction, SaveErrorConsumer)
    }

    private object SaveSuccessAction : Action {
        override fun run() {
            ALog.d(TAG, "savePlotProgress:存储存档信息到数据库成功")
        }
    }

    private object SaveErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ALog.e(TAG, "savePlotProgress:存储存档信息到数据库失败:" + t.localizedMessage)
        }
    }

    private class SavePlotProgressTask(
      private val userId: Long,
      private val fictionId: Long,
      private val nodeId: Long,
      private val saveKey: String) : Action {

        /**
         * Keeps one record per user, fiction and node. An existing record only gets a new
         * updateTime and is passed back to insert with its own id; otherwise a new record is
         * built.
         */
        override fun run() {
            val db = ISCommonDatabase.instance
            val plotRecordDao = db.getPlayRecordDao()
            val nowTimestamp = System.currentTimeMillis()
            val savedRecord = plotRecordDao.query(userId, fictionId, nodeId)
            val record: PlotSaveRecord
            if (savedRecord != null) {
                record = savedRecord
                record.updateTime = nowTimestamp
                ALog.d(TAG, "savePlotProgress:记录已存在，更新修改时间")
            } else {
                ALog.d(TAG, "savePlotProgress:创建新纪录")
                // Constructor arguments run id, userId, nodeId, fictionId, key, time, so node
                // comes before fiction here, unlike in query.
                record = PlotSaveRecord(0L, userId, nodeId, fictionId, saveKey, nowTimestamp)
            }

            // The returned id is only logged.
            val id = plotRecordDao.insert(record)
            ALog.d(TAG, "savePlotProgress:新纪录id=" + id)
        }
    }

    /**
     * 本地保存读取进度
     */
    @com.bytedance.sdk.bridge.a.c_2(a = "saveReadProgress")
    fun saveReadProgress(@com.bytedance.sdk.bridge.a.b_2 bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext, @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") all: JSONObject) {

        // optString yields an empty string for a missing key, so an absent or empty key or value
        // stores nothing, and the caller gets no reply either way.
        val key = all.optString("key")
        val value = all.optString("value")

        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            KevaStorage.putString(key, value)
        }
    }

    /**
     * 阅读页读取进度
     */
    @com.bytedance.sdk.bridge.a.c_2(a = "getReadProgress")
    fun getReadProgress(@com.bytedance.sdk.bridge.a.b_2 bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext, @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") all: JSONObject) {
        val key = all.optString("key")

        // With an empty key the method returns without answering through bridgeContext.
        if (TextUtils.isEmpty(key)) {
            return
        }

        val value = KevaStorage.getString(key)

        val result = JSONObject()
        // On Android's JSONObject a null value removes the entry, so the reply then holds no
        // "value" field.
        result.put("value", value)

        bridgeContext.a(com.bytedance.sdk.bridge.b.b_2.a(result))
    }

    fun sendRestart(webView: WebView?) {
        // The log runs even when webView is null, but the message goes out only when a WebView is
        // present.
        ALog.d("TAG_HD", javaClass.simpleName + " 客户端调用前端方法on_restart,通知前端保存进度")

        if (webView != null) {
            val restartObject = JSONObject().put("status", "on_restart")
            com.bytedance.sdk.bridge.js.spec.e.a.a("on_restart", restartObject, webView)
        }
    }

    /**
     * True in every state except "game", including the initial "boot".
     */
    val isNotGameStatus: Boolean
        get() = "game" != gameStatus


    /**
     * Changed only by onGameStatusChange, which accepts any non-empty string.
     */
    private var gameStatus = "boot"

    /**
     * Set to true by onReadFinished and never reset in this class, so it stays true for the rest
     * of the instance's life.
     */
    var readFinished = false
        private set

    /**
     * JSB 方法。H5告知引擎阅读页播放完成
     */
    @com.bytedance.sdk.bridge.a.c_2(a = "onReadFinished")
    fun onReadFinished(@com.bytedance.sdk.bridge.a.b_2 context: com.bytedance.sdk.bridge.model.BridgeContext?) {
        ALog.d(TAG, "onReadFinished:")
        readFinished = true
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "onPerformanceWarning")
    fun onPerformanceWarning(@com.bytedance.sdk.bridge.a.b_2 bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext, @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") all: JSONObject) {
        ALog.d("TAG_HD", javaClass.simpleName + " 客户端收到前端调用,准备显示卡顿提示")
        // Only the event type carries meaning; nothing from the call's parameters is passed on.
        EventBus.getDefault().post(PerformanceWarningEvent())
    }

    /**
     * 接收前端调用从游戏到详情页面
     */
    @com.bytedance.sdk.bridge.a.c_2(a = "openFictionDetail", b = "public")
    fun openFictionDetail(@com.bytedance.sdk.bridge.a.d_2(a = "fiction_id") fiction_id: Long) {
        ALog.d(TAG, "openFictionDetail,fictionId=" + fiction_id)
        // Zero and negative ids, such as 0 or -1, are logged and dropped without an event.
        if (fiction_id <= 0) {
            ALog.e(TAG, "openFictionDetail:无效的 fictionId:$fiction_id")
            return
        }
        EventBus.getDefault().post(OnEngineToDetailEvent(fiction_id))
    }

    @com.bytedance.sdk.bridge.a.c_2(a = "onGameStatusChange", b = "public")
    fun onGameStatusChange(@com.bytedance.sdk.bridge.a.b_2 context: com.bytedance.sdk.bridge.model.BridgeContext?, @com.bytedance.sdk.bridge.a.d_2(a = "status") status: String?, @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") param: JSONObject?) {
        ALog.d(TAG, "onGameStatusChange status=$status")
        // A null or empty status keeps the previous status in place; only status is read from the
        // call.
        if (status.isNullOrEmpty()) {
            return
        }
        gameStatus = status
    }

    /**
     * 章节重播
     */
    @com.bytedance.sdk.bridge.a.c_2(a = "isReplay", b = "public")
    fun replay(@com.bytedance.sdk.bridge.a.b_2 bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext?, @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") jsonObject: JSONObject?) {
        ALog.d(TAG, "isReplay")
        EventBus.getDefault().post(ReplayEvent())
    }

    class ReplayEvent

    /**
     * 重新加载 URL
     */
    @com.bytedance.sdk.bridge.a.c_2(a = "reloadUrl")
    fun reloadUrl(@com.bytedance.sdk.bridge.a.b_2 bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext, @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") all: JSONObject) {
        ALog.d("TAG_HD", javaClass.simpleName + " 引擎侧已经保存进度完毕,客户端准备重启播放器,重新加载URL")
        EventBus.getDefault().post(ReloadUrlEvent())
    }


    /**
     * 记录阅读进度
     */
    @com.bytedance.sdk.bridge.a.c_2(a = "recordUserReadProgress")
    fun recordUserReadProgress(@com.bytedance.sdk.bridge.a.b_2 bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext, @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") all: JSONObject) {
        ALog.d(TAG, "recordUserReadProgress:")
        Log.e("PlayerModule", "recordUserReadProgress: 读取存档")
        EventBus.getDefault().post(RecordReadProgressEvent())
    }


    /**
     * These marker classes carry no data, and EventBus delivers each one to subscribers by its
     * type. OnEngineToDetailEvent is the only one that carries a value, the fiction id.
     */
    class RecordReadProgressEvent
    class PerformanceWarningEvent
    class ReloadUrlEvent
    data class OnEngineToDetailEvent(val fictionId: Long)
}
