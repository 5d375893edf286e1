/*
 * Declares how one floating popup is placed into an activity's content FrameLayout and taken out
 * again. Every call returns the controller, so calls can be chained.
 */
package com.ss.union.interactstory.ui.floating

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 类似于原生Dialog
 */
interface NormalFloatingViewInterface {

    /***************** 添加视图 *****************/

    /**
     * 添加悬浮窗口 ，获取view，设置布局参数，执行创建和绑定等操作
     * @param activity 对应的Activity
     */
    fun show(activity: Activity, config: NormalFloatingViewControl.FloatMenuConfig): NormalFloatingViewControl

    /**
     * NormalFloatingViewControl finds the activity's content root here and forwards it to the
     * FrameLayout overload.
     */
    fun attachCurrentActivity(activity: Activity): NormalFloatingViewControl

    fun attachCurrentActivity(root: FrameLayout, activity: Activity): NormalFloatingViewControl

    /***************** 移除视图 *****************/

    /**
     * 移除悬浮窗口
     */
    fun remove(): NormalFloatingViewControl

    /**
     * NormalFloatingViewControl finds the content root here and forwards it to the FrameLayout
     * overload, throwing if there is none.
     */
    fun detachCurrentActivity(activity: Activity): NormalFloatingViewControl

    fun detachCurrentActivity(root: FrameLayout): NormalFloatingViewControl

    /***************** 参数配置 *****************/

    /**
     * 如果不使用默认的参数，那么需要在show之前调用该方法
     * @param params 自定义的布局参数
     */
    fun layoutParams(params: ViewGroup.LayoutParams): NormalFloatingViewControl

    /**
     * 返回该View(PopupView)
     */
    fun currentView(): NormalPopupView?

}
