/*
 * Runs queued splash tasks one at a time and makes itself each task's follow-up action, so a task
 * that reports back re-enters execute for the next one.
 */
package com.ss.union.interactstory.splash

import com.ss.union.interactstory.splash.task.ActionResult
import com.ss.union.interactstory.splash.task.TaskAction
import java.util.LinkedList

open class TaskNodeBase : SplashTask {
    private var currentAction: TaskAction? = null
    private val taskQueue = LinkedList<SplashTask>()

    fun enqueue(taskNode: SplashTask): Boolean {
        return taskQueue.offer(taskNode)
    }

    override fun setTaskAction(taskAction: TaskAction) {
        currentAction = taskAction
    }

    override fun execute(lastActionResult: ActionResult) {
        val nextNode = taskQueue.poll()
        // When the result is EXCEPTION, the polled task is dropped without running; an empty queue
        // or EXCEPTION hands the result to currentAction.
        if (nextNode != null && lastActionResult != ActionResult.EXCEPTION) {
            nextNode.setTaskAction(this)
            nextNode.execute(lastActionResult)
        } else {
            val action = currentAction
            action?.execute(lastActionResult)
        }
    }

    /**
     * 执行下一个任务
     */
    open fun next() {
        execute(ActionResult.NEXT)
    }

}
