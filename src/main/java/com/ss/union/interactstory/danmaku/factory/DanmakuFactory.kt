/*
 * Supplies the item type ITEM_LIKE and a fresh LikeDanmakuDrawItem for each b() call, unless
 * PatchProxy supplies the result.
 */
package com.ss.union.interactstory.danmaku.factory

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.danmaku.controller.LikeDanmakuDrawItem

class DanmakuFactory : com.ixigua.common.meteor.c.b.b_2 {
    /**
     * 弹幕类型，与 DanmakuState.d() 一致
     */
    override fun a(): Int {
        return DanmakuFactory.Companion.ITEM_LIKE
    }

    /**
     * 创建该类型弹幕的绘制对象
     */
    override fun b(): com.ixigua.common.meteor.c.b.a_2? {
        // A supported PatchProxy result is returned as is and may be null; otherwise each call
        // builds a new draw item.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3679)
        if (result.isSupported) {
            return result.result as com.ixigua.common.meteor.c.b.a_2?
        }
        return LikeDanmakuDrawItem()
    }

    companion object {
        const val ITEM_LIKE = 2004

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
