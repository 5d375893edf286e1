/*
 * Turns barrage items into a node map keyed by their match text for NodeProvider. When one of them
 * is matched, it logs the match and posts an OnBarrageNodeMatchedEvent on the default EventBus.
 */
package com.ss.union.interactstory.read

import com.ss.android.agilelogger.ALog
import com.ss.union.model.danmaku.ContentWithDanma
import com.ss.union.model.plot.INode
import org.greenrobot.eventbus.EventBus

/**
 * 弹幕的提供器
 */
class BarrageNodeProvider(barrageNodes: List<ContentWithDanma>) : NodeProvider() {

    init {
        val nodeMap = hashMapOf<String, INode>()
        for (barrage in barrageNodes) {
            // A null contentForMatch is stored under an empty key, and items with the same text
            // overwrite earlier ones, so the last one wins.
            nodeMap[barrage.contentForMatch ?: ""] = barrage
        }
        // setNodes strips whitespace from each key as it copies the map.
        setNodes(nodeMap)
    }

    override fun getProviderName(): String {
        return CLASS_NAME
    }

    override fun matchNode(key: String, node: INode) {
        (node as? ContentWithDanma)?.let {
            ALog.d(CLASS_NAME, "弹幕节点匹配成功，匹配文案:${it.contentForMatch}")
            EventBus.getDefault().post(OnBarrageNodeMatchedEvent(it))
        }
    }

    companion object {
        private const val CLASS_NAME = "BarrageNodeProvider"
    }
}
