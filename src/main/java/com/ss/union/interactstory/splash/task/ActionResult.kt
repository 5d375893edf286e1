/*
 * Outcomes a splash task reports onward: proceed normally, or failure.
 */
package com.ss.union.interactstory.splash.task

enum class ActionResult {
    NEXT, // 执行下一个任务
    EXCEPTION
}
