/*
 * Contract for a danmaku presenter: show a list, control playback, clear, reload data and open the
 * input dialog.
 */
package com.ss.union.interactstory.danmaku

import com.ss.union.model.danmaku.DanmaModel

interface DanmakuListener {
    /**
     * 展示弹幕
     */
    fun showDanmaku(danmakuList: MutableList<DanmaModel>)

    fun start()

    fun stop()

    fun pause()
    fun resume()
    fun clear()
    fun refresh()

    /**
     * 打开弹幕输入框
     */
    fun showInputDialog()
}
