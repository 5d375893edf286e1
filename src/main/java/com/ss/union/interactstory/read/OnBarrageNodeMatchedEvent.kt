/*
 * Event that carries the barrage node matched by BarrageNodeProvider to EventBus subscribers.
 */
package com.ss.union.interactstory.read

import com.ss.union.model.danmaku.ContentWithDanma

data class OnBarrageNodeMatchedEvent(val barrageNode: ContentWithDanma)
