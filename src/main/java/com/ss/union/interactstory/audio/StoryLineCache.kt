/*
 * Collects story text lines pushed from a web bridge into a small list, saves them per story, and
 * matches them against registered NodeProviders. Lines arrive through onStoryCommandExecute or
 * onStoryLinesShow and are stripped of whitespace. onNewLine then appends each one and retries
 * matching, using keys built from consecutive recent lines. The list is filled from the saved copy
 * at construction and in clearLineCache, and written back by saveLines or release. After each of
 * these changes the floating view model is told whether any line exists.
 */
package com.ss.union.interactstory.audio

import android.util.Log
import com.bytedance.sdk.bridge.b.b_2
import com.bytedance.sdk.bridge.model.BridgeContext
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.interactstory.read.NodeProvider
import com.ss.union.interactstory.ui.floating.MenuOperationCallback
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import kotlin.math.max

class StoryLineCache private constructor(private val storyId: Long, private val fictionType: String, private val callback: MenuOperationCallback) {
    /**
     * The capacity argument is 4 for "FICTION" and 1 for every other type; currentText relies on
     * this when it joins recent lines.
     */
    private val linesProvider: Lazy<BoundedList<String>> = lazy { if("FICTION" == fictionType) BoundedList(4) else BoundedList(1) }
    private val keyBuilder = StringBuilder()
    private val nodeProviderMap = HashMap<String, NodeProvider>()
    /**
     * True for any type other than "FICTION", including "INTERNAL_FICTION".
     */
    private val isInternalFiction = "FICTION" != fictionType
    private val linesCache: BoundedList<String>
        get() = linesProvider.value
    private var userId = 0L
    init {
        userId = AppContext.getInstance().currentUser?.id ?: 0L
        loadLinesFromCache()
        // The placeholder is added only for a story with no saved progress and no saved lines, so
        // the send view status below is still set from a non-empty list.
        if(AppContext.getInstance().getProgress(userId, storyId) <= 0 && linesCache.isEmpty()) {
            addPlaceholderLine()
        }
        Log.e("PlayerModule",":init 此时是否有缓存" + linesCache.isNotEmpty())
        NormalFloatingViewControl.INSTANCE.floatViewModel.updateDanMuSendViewStatus(linesCache.isNotEmpty())
    }
    val currentText: String
        get() = if(linesCache.isNotEmpty()) {
            if(isInternalFiction){
                linesCache[0]
            }else{
                linesCache.subList(max(linesCache.size - 3, 0), linesCache.size).joinToString("")
            }

        } else ""

    val hasLines get() = linesCache.isNotEmpty()

    @com.bytedance.sdk.bridge.a.c_2(a = "onStoryCommandExecute", b = "public")
    fun onStoryCommandExecute(
        @com.bytedance.sdk.bridge.a.b_2 bridgeContext: BridgeContext?,
        @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") params: JSONObject?
    ) {
        // Acts only for "INTERNAL_FICTION" with a live activity; a missing "unid" key throws from
        // getString and is handled in the catch.
        if ("INTERNAL_FICTION" == fictionType && bridgeContext?.activity != null && params != null) {
            try {
                val line = params.getString("unid")
                onNewLine(WhitespaceStripper.removeWhitespace(line))
                bridgeContext.a(b_2.a(null, "success"))
            } catch (e: Exception) {
                ALog.e("PlotTrackingModule", "获取剧情文案出错:" + e.localizedMessage, e)
                bridgeContext.a(b_2.a(e.localizedMessage))
            }
        }

    }
    @com.bytedance.sdk.bridge.a.c_2(a = "onStoryLinesShow", b = "public")
    fun onStoryLinesShow(
        @com.bytedance.sdk.bridge.a.b_2 bridgeContext: BridgeContext?,
        @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") params: JSONObject?
    ) {
        // Same flow as onStoryCommandExecute, but for "FICTION" and reading the "content" key.
        if ("FICTION" == fictionType && bridgeContext?.activity != null && params != null) {
            try {
                val line = params.getString("content")
                onNewLine(WhitespaceStripper.removeWhitespace(line))
                bridgeContext.a(b_2.a(null, "success"))
            } catch (e: Exception) {
                ALog.e("PlotTrackingModule", "获取剧情文案出错:" + e.localizedMessage, e)
                bridgeContext.a(b_2.a(e.localizedMessage))
            }
        }

    }

    @com.bytedance.sdk.bridge.a.c_2(a = "showStrategy", b = "public")
    fun openStrategyPage(
        @com.bytedance.sdk.bridge.a.b_2 bridgeContext: BridgeContext?,
        @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") params: JSONObject?
    ) {
        // params must be non-null although it is not read.
        if ("INTERNAL_FICTION" == fictionType && bridgeContext?.activity != null && params != null) {
            try {
                callback?.openStrategyPage()
                bridgeContext.a(b_2.a(null, "success"))
            } catch (e: Exception) {
                ALog.e("PlotTrackingModule", "打开攻略页面出错:" + e.localizedMessage, e)
                bridgeContext.a(b_2.a(e.localizedMessage))
            }
        }

    }

    private fun onNewLine(line: String) {
        ALog.i("PlotTrackingModule", "新的剧情文案出现:" + line)
        // The event is posted before the empty check, so listeners also receive empty lines that
        // are never cached.
        EventBus.getDefault().post(OnNewLineShowEvent(line))
        if(line.isEmpty()) {
            ALog.v("PlotTrackingModule", "新的剧情文案为空")
            return
        }
        NormalFloatingViewControl.INSTANCE.floatViewModel?.hasNewLine?.value = true
        Log.e("PlayerModule","onNewLine: 新文案出现- ${linesCache.isNotEmpty()}")
        if (linesCache.isEmpty()) NormalFloatingViewControl.INSTANCE.floatViewModel?.updateDanMuSendViewStatus(true)
        linesCache.add(line)
        // Every provider gets onStart before matching, and all registered providers are matched
        // whether or not enabled is set.
        nodeProviderMap.values.forEach {
            it.onStart()
        }
        updateNodesForLines(nodeProviderMap.values)
    }

    private fun updateNodesForLines(providers: Collection<NodeProvider>) {
        keyBuilder.clear()
        // Keys grow from the newest line backwards; each one is looked up in every provider
        for (i in linesCache.size - 1 downTo 0) {
            val line = linesCache[i]
            // With lines a, b, c the keys tried are "c", "bc", then "abc"; each hit calls
            // matchNode with that key.
            keyBuilder.insert(0, line)
            val key = keyBuilder.toString()
            providers.forEach {
                it.nodes[key]?.let { node ->
                    it.matchNode(key, node)
                }
            }
        }
    }

    fun registerNodeProvider(nodeProvider: NodeProvider) {
        // A provider with an existing name replaces the old one; only an enabled provider is
        // matched at once against the current lines.
        nodeProviderMap[nodeProvider.getProviderName()] = nodeProvider
        if (nodeProvider.enabled) {
            updateNodesForLines(listOf(nodeProvider))
        }
    }

    fun clearLineCache(isShowTip: Boolean) {
        // The list is reloaded from the last saved copy, so lines added since saveLines are lost
        // and saved ones return.
        linesCache.clear()
        loadLinesFromCache()
        if (linesCache.isEmpty() && isShowTip) addPlaceholderLine()
        Log.e("PlayerModule","clearLineCache: ${linesCache.isNotEmpty()}")
        NormalFloatingViewControl.INSTANCE.floatViewModel.updateDanMuSendViewStatus(linesCache.isNotEmpty())
    }
    fun getNodeProvider(key: String) = nodeProviderMap[key]

    fun release() {
        // Lines are saved before providers stop; once the map is cleared, new lines reach no
        // provider until one is registered again.
        saveLines()
        nodeProviderMap.values.forEach {
            it.onStop()
        }
        nodeProviderMap.clear()
    }

    fun saveLines() {
        // loadLinesFromCache splits on the same separator to restore the list.
        val lines = linesCache.joinToString(SEPARATOR)
        AppContext.getInstance().setLinesCache(storyId, lines)
    }

    private fun loadLinesFromCache() {
        with(AppContext.getInstance().getLinesCache(storyId)) {
            // An empty saved value is skipped, since splitting it would add one empty line.
            if (this.isNotEmpty()) {
                split(SEPARATOR).forEach {
                    linesCache.add(it)
                }
            }
        }
    }

    private fun addPlaceholderLine() {
        ALog.d("PlotTrackingModule", "添加占位文案")
        linesCache.add("作品开头填充占位文案")
    }

    companion object {
        private const val SEPARATOR = "###"

        @JvmStatic
        fun create(storyId: Long, fictionType: String, callback: MenuOperationCallback) = StoryLineCache(storyId, fictionType, callback)
    }}
