/*
 * Base class for providers that hold a map from text keys to nodes. Subclasses give a name and
 * handle a matched node in matchNode, with optional start and stop hooks and an enabled flag.
 */
package com.ss.union.interactstory.read

import com.ss.union.interactstory.audio.WhitespaceStripper
import com.ss.union.model.plot.INode

abstract class NodeProvider {
    //需要匹配的nodes
    val nodes: MutableMap<String, INode> = hashMapOf()

    //是否开启
    open val enabled: Boolean = true

    open fun onStart() {
    }

    open fun onStop() {
    }

    abstract fun getProviderName(): String

    abstract fun matchNode(key: String, node: INode)

    /**
     * Replaces the whole map; keys that become equal after whitespace removal collapse into one,
     * and the later entry wins.
     */
    fun setNodes(map: Map<String, INode>) {
        nodes.clear()
        map.forEach {
            nodes[WhitespaceStripper.removeWhitespace(it.key)] = it.value
        }
    }

}
