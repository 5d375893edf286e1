/*
 * Lets the floating player menu report user actions such as comments, danmu, quality, pear,
 * fiction and reward taps to its host.
 */
package com.ss.union.interactstory.ui.floating

/**
 * Some methods have empty default bodies; implementers must define the rest.
 */
interface FloatClickListener {

    /**
     * 菜单展示和关闭
     */
    fun isShow(isShow: Boolean) {}

    /**
     * 评论
     */
    fun onClickComment() {}

    /**
     * 梨
     * @param isOpen 当前是否打开梨
     */
    fun onClickPear(isOpen: Boolean)

    /**
     * 切换质量
     */
    fun onClickQualitySwitch(listSubtitle: Boolean)

    /**
     * 切换弹幕
     */
    fun onClickDanmuSwitch(isOpen: Boolean)

    /**
     * 点击弹幕发送
     */
    fun onClickDanmuSend()

    /**
     * 点击小说区
     */
    fun onClickFiction()

    /**
     * 点击菜单栏
     */
    fun onClickMenu()

    /**
     * 点击奖励按钮
     */
    fun onClickRewardBtn() {}

    /**
     * 点击隐藏变量
     */
    fun onClickHiddenVars() {}
}
