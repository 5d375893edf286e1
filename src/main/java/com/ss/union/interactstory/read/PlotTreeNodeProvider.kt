/*
 * Maps each match text to its plot node and hands that map to the base NodeProvider with setNodes;
 * when the base reports a match, matchNode records the node, posts a save event for key nodes and
 * asks the server to light nodes not yet achieved. Failed requests go into pendingNodes, keyed by
 * match text, and flushPending sends them again on onStart and onStop. A failure of an already
 * pending node is reported, and the node stays pending. onStop posts ReadEmpty if any lighting has
 * succeeded.
 */
package com.ss.union.interactstory.read

import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.fiction.isKeyNode
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.plot.INode
import com.ss.union.model.plot.PlotNode
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import org.greenrobot.eventbus.EventBus

/**
 *剧情树节点提供者，按文案匹配剧情节点并负责点亮节点。
 */
class PlotTreeNodeProvider(plotNodes: List<PlotNode>) : NodeProvider() {

    /**
     * Set to true by any successful lighting and never reset, so onStop posts ReadEmpty for any
     * success since construction.
     */
    private var achieved: Boolean = false
    var achievedListener: ((PlotNode) -> Unit)? = null
        private set

    /**
     * Holds the latest node given to matchNode, even if it was already achieved; only
     * clearLastMatchedNode sets it back to null.
     */
    var lastMatchedNode: PlotNode? = null
        private set

    /**
     * 点亮失败、等待重新点亮的节点集合，key为匹配的文案。
     */
    private var pendingNodes: MutableMap<String, PlotNode>

    init {
        ALog.i(getProviderName(), "setPlotNodes,剧情节点数量:${plotNodes.size}")
        // If two nodes share a match text, the node later in plotNodes overwrites the earlier one.
        val connects = hashMapOf<String, PlotNode>()
        plotNodes.forEach { plotNode ->
            plotNode.getContentForMatch().forEach {
                connects[it] = plotNode
            }
        }
        setNodes(connects)

        pendingNodes = HashMap()
    }

    override fun onStart() {
        flushPending()
    }

    override fun matchNode(key: String, matchedNode: INode) {
        // Matches that are not PlotNode are dropped before lastMatchedNode is updated.
        val plotNode = matchedNode as? PlotNode ?: return
        ALog.i(getProviderName(), "匹配的文案key:${key},节点id=${plotNode.id},节点展示文案:${plotNode.contentDisplay}")
        lastMatchedNode = plotNode

        // The save event is posted on every match of a key node, even if that node is already
        // achieved.
        if (plotNode.isKeyNode()) {//核心节点，发布保存事件
            EventBus.getDefault().post(OnSavePlotProgressEvent(plotNode))
        }

        if (plotNode.isAchieved.not()) {//没点亮过
            achieveNode(key, plotNode)
        }
    }

    /**
     * Reports the unlock, then sends the lighting request, which retry(5L) resubscribes up to five
     * more times before onFail runs; on success the node is marked achieved and its key leaves
     * pendingNodes.
     */
    private fun achieveNode(key: String, plotNode: PlotNode) {
        EventUtils.reportProgressNodeUnlock(plotNode)
        ISInterfaceProvider.getInterface().lightPlotNode(plotNode.id)
            .retry(5L)
            .compose(RxSchedulers.transformer())
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                override fun onSuccess(model: BaseResponseModel) {
                    achieved = true
                    ALog.i(getProviderName(), "节点点亮成功:id=${plotNode.id},name=${plotNode.contentDisplay}")
                    plotNode.isAchieved = true
                    pendingNodes.remove(key)

                    val listener = achievedListener
                    listener?.invoke(plotNode)
                    EventUtils.reportPlotNodeMatchSuccess(plotNode.id, plotNode.fictionId, key)
                }

                override fun onFail(exception: NetException) {
                    ALog.e(getProviderName(), "剧情节点点亮失败,节点id=${plotNode.id},code=${exception.code},msg=${exception.errorMessage}")

                    // The first failure only parks the node for a later flush; when a resend from
                    // pendingNodes fails, the failure is reported and the entry is kept.
                    if (pendingNodes.containsKey(key).not()) {
                        pendingNodes[key] = plotNode
                        ALog.i(getProviderName(), "点亮失败节点已加入pending集合,id={${plotNode.id}}，文案:${key},节点名称:${plotNode.contentDisplay}", )
                    } else {
                        EventUtils.reportPlotNodeMatchFail(plotNode.id, plotNode.fictionId, key, exception.code)
                        ALog.i(getProviderName(), "点亮失败节点已在pending集合中（再次尝试点亮失败）,id={${plotNode.id}}，文案:${key},节点名称:${plotNode.contentDisplay}")
                    }
                }
            })
    }

    override fun onStop() {
        flushPending()

        // flushPending runs first, so pending nodes are resent before the achieved check.
        ALog.i(getProviderName(), "onUnregister called,是否发生过节点达成?$achieved")
        if (achieved) {
            ALog.i(getProviderName(), "onUnregister called,发送节点达成事件")
            EventBus.getDefault().post(ReadEmpty())
        }
    }

    /**
     * Resends every pending entry through achieveNode; an entry is removed only when its request
     * succeeds.
     */
    private fun flushPending() {
        if (pendingNodes.isEmpty()) {
            ALog.v(getProviderName(), "pending合集为空,忽略")
            return
        }

        ALog.i(getProviderName(), "处理pending集合中的待点亮节点")
        //处理pending集合
        pendingNodes.forEach { (k, v) ->
            achieveNode(k, v)
        }
    }

    fun clearLastMatchedNode() {
        lastMatchedNode = null
    }

    override fun getProviderName(): String {
        return "PlotTreeNodeProvider"
    }
}
