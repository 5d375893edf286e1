/*
 * Receives a splash task's ActionResult via BaseSplashTask's runNext or runException.
 */
package com.ss.union.interactstory.splash.task

interface TaskAction {
    fun execute(actionResult: ActionResult)
}
