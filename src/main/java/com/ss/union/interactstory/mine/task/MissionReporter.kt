package com.ss.union.interactstory.mine.task

import com.ss.union.model.taskcenter.Task

/**
 * Events of the task centre page; each goes to the matching report in TaskEventReporter.kt.
 */
object MissionReporter {

    @JvmStatic
    fun reportPageShow(finishedNum: Int) = reportTaskPageShow(finishedNum)

    @JvmStatic
    fun reportClick(finishedNum: Int, buttonName: String) = reportTaskPageClick(finishedNum, buttonName)

    @JvmStatic
    fun reportSignInStatus(signedIn: Boolean, checkinDay: Int) = reportCheckinShow(signedIn, checkinDay)

    @JvmStatic
    fun reportCommentTaskShow(task: Task) = reportCommentShow(task)

    /** Task counted by game opens. */
    @JvmStatic
    fun reportPlayGameTaskShow(task: Task) = reportReadNumShow(task)

    /** Task counted by play time. */
    @JvmStatic
    fun reportPlayTimeTaskShow(task: Task) = reportReadRewardShow(task)

    @JvmStatic
    fun reportRuleDialogShow() = reportRuleShow()

    @JvmStatic
    fun reportRuleDialogDismiss() = reportRuleClick()
}
