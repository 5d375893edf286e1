/*
 * Holds one TaskAction for a splash task and forwards NEXT or EXCEPTION to it.
 */
package com.ss.union.interactstory.splash.task

import com.ss.union.interactstory.splash.SplashTask

abstract class BaseSplashTask : SplashTask {
    /**
     * Until setTaskAction is called, runNext and runException do nothing.
     */
    private var taskAction: TaskAction? = null

    override fun setTaskAction(action: TaskAction) {
        taskAction = action
    }

    fun runNext() {
        taskAction?.execute(ActionResult.NEXT)
    }

    fun runException() {
        taskAction?.execute(ActionResult.EXCEPTION)
    }
}
