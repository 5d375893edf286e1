/*
 * Pairs an integer row type, matched against the constants below, with an untyped payload that
 * readers must cast.
 */
package com.ss.union.model.creator

/**
 * A plain class, so two items are equal only if they are the same instance.
 */
class CreatorCenterItem(val itemType: Int, val itemData: Any?) {
    companion object {
        /**
         * 顶部大banner
         */
        const val HEADER_BANNER: Int = 1

        /**
         * 入口
         */
        const val ENTRANCE: Int = 2

        /**
         *  创作数据
         */
        const val AUTHOR_STATS: Int = 3

        /**
         * 创作者学院
         */
        const val COLLEGE: Int = 4

        const val PROTOTYPE: Int = 5

        /**
         * 成为作者
         */
        const val BE_AUTHOR: Int = 6

        /**
         * 公告
         */
        const val ANNOUNCEMENT: Int = 7

        /**
         * UGC介绍
         */
        const val UGC_INTRO: Int = 8
    }
}
