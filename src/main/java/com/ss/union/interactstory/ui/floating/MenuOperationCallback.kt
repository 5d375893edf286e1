package com.ss.union.interactstory.ui.floating

/**
 * Actions the reading menu asks of the page that hosts the fiction.
 */
interface MenuOperationCallback {

    /**
     * 打开攻略页
     */
    fun openStrategyPage()
}
