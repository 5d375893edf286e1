/*
 * Splash tasks are actions that also accept the follow-up action set by TaskNodeBase.
 */
package com.ss.union.interactstory.splash

import com.ss.union.interactstory.splash.task.TaskAction

interface SplashTask : TaskAction {

    /**
     * 设置闪屏页任务的动作回调
     *
     * @param taskAction 动作
     */
    fun setTaskAction(taskAction: TaskAction)

}
