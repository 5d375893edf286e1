/*
 * Builds flat Android Bundles of string parameters for the task center's analytics events and
 * sends each one through EventUtils under a fixed event name. The events cover the task page,
 * check-in, the rule popup, comment tasks, read-count tasks and read-reward tasks, and each show
 * event has a matching click event with a similar set of keys. Every function except the two
 * rule-popup ones adds account_state from AppContext. Task status and reward item type are turned
 * into report labels by getTaskState and getReportItemName. The functions keep no state, so
 * callers can invoke them in any order.
 */
package com.ss.union.interactstory.mine.task

import android.os.Bundle
import com.ss.union.core.AppContext
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.taskcenter.RewardItem
import com.ss.union.model.taskcenter.Task

/**
 * finished_num and every other numeric parameter are stored as strings, because the Bundles here
 * only receive putString calls.
 */
fun reportTaskPageShow(finishedNum: Int) {
    val bundle = Bundle()
    bundle.putString("finished_num", finishedNum.toString())
    bundle.putString("account_state", AppContext.getAccountTypeName())
    EventUtils.reportBundle("taskpage_show", bundle)
}

fun reportTaskPageClick(finishedNum: Int, buttonName: String) {
    val bundle = Bundle()
    bundle.putString("finished_num", finishedNum.toString())
    bundle.putString("button_name", buttonName)
    bundle.putString("account_state", AppContext.getAccountTypeName())
    EventUtils.reportBundle("taskpage_click", bundle)
}

fun reportCheckinShow(checkedIn: Boolean, checkinDay: Int) {
    val bundle = Bundle()
    bundle.putString("account_state", AppContext.getAccountTypeName())
    bundle.putString("checkin_state", if (checkedIn) "done" else "undone")
    bundle.putString("checkin_day", checkinDay.toString())
    EventUtils.reportBundle("task_checkin_show", bundle)
}

/**
 * The reward pair and the exactreward pair are each added only when their item is non-null, so a
 * null item also drops its count. For example, a null exactRewardItem with exactRewardNum 5 sends
 * no exactreward keys at all. result and error_code are always sent as passed.
 */
fun reportCheckinClick(rewardItem: RewardItem?, rewardNum: Int, exactRewardItem: RewardItem?, exactRewardNum: Int, checkinDay: Int, result: String, errorCode: String) {
    val bundle = Bundle()
    bundle.putString("account_state", AppContext.getAccountTypeName())
    if (rewardItem != null) {
        bundle.putString("reward_item", rewardItem.getReportItemName())
        bundle.putString("reward_num", rewardNum.toString())
    }
    bundle.putString("checkin_day", checkinDay.toString())
    if (exactRewardItem != null) {
        bundle.putString("exactreward_item", exactRewardItem.getReportItemName())
        bundle.putString("exactreward_num", exactRewardNum.toString())
    }
    bundle.putString("result", result)
    bundle.putString("error_code", errorCode)
    EventUtils.reportBundle("task_checkin_click", bundle)
}

/**
 * This is the only function that sends an event without a parameter Bundle.
 */
fun reportRuleShow() {
    EventUtils.reportEvent("pop_rule_show")
}

fun reportRuleClick() {
    val bundle = Bundle()
    bundle.putString("button_name", "confirm")
    EventUtils.reportBundle("pop_rule_click", bundle)
}

fun reportCommentShow(task: Task) {
    val bundle = Bundle()
    bundle.putString("account_state", AppContext.getAccountTypeName())
    bundle.putString("task_state", getTaskState(task))
    EventUtils.reportBundle("task_comment_show", bundle)
}

fun reportCommentClick(task: Task, buttonName: String, result: String, errorCode: String) {
    val bundle = Bundle()
    bundle.putString("account_state", AppContext.getAccountTypeName())
    bundle.putString("task_state", getTaskState(task))
    bundle.putString("button_name", buttonName)
    bundle.putString("reward_item", task.getRewardItem().getReportItemName())
    // The reward count is converted to Int before formatting, so the parameter holds a whole
    // number.
    bundle.putString("reward_num", task.getRewardNum().toInt().toString())
    bundle.putString("result", result)
    bundle.putString("error_code", errorCode)
    EventUtils.reportBundle("task_comment_click", bundle)
}

fun reportReadNumShow(task: Task) {
    val bundle = Bundle()
    bundle.putString("account_state", AppContext.getAccountTypeName())
    bundle.putString("task_state", getTaskState(task))
    // The current trigger count is sent as a Long string in total_num. The read-num click event
    // repeats it so that both events carry the same value.
    bundle.putString("total_num", task.getCurrentTriggerNum().toLong().toString())
    EventUtils.reportBundle("task_readnum_show", bundle)
}

fun reportReadNumClick(task: Task, buttonName: String, result: String, errorCode: String) {
    val bundle = Bundle()
    bundle.putString("account_state", AppContext.getAccountTypeName())
    bundle.putString("task_state", getTaskState(task))
    bundle.putString("button_name", buttonName)
    bundle.putString("total_num", task.getCurrentTriggerNum().toLong().toString())
    bundle.putString("reward_item", task.getRewardItem().getReportItemName())
    bundle.putString("reward_num", task.getRewardNum().toInt().toString())
    bundle.putString("result", result)
    bundle.putString("error_code", errorCode)
    EventUtils.reportBundle("task_readnum_click", bundle)
}

fun reportReadRewardShow(task: Task) {
    val bundle = Bundle()
    bundle.putString("account_state", AppContext.getAccountTypeName())
    bundle.putString("task_state", getTaskState(task))
    // reward_type is the required trigger count divided by 60. With an integer count such as 150,
    // the division truncates and sends "2".
    bundle.putString("reward_type", (task.getRequiredTriggerNum() / 60).toString())
    EventUtils.reportBundle("task_readreward_show", bundle)
}

fun reportReadRewardClick(task: Task, buttonName: String, result: String, errorCode: String) {
    val bundle = Bundle()
    bundle.putString("account_state", AppContext.getAccountTypeName())
    bundle.putString("task_state", getTaskState(task))
    bundle.putString("button_name", buttonName)
    bundle.putString("reward_item", task.getRewardItem().getReportItemName())
    bundle.putString("reward_num", task.getRewardNum().toInt().toString())
    bundle.putString("result", result)
    bundle.putString("error_code", errorCode)
    // The same division as the read-reward show event, so the paired show and click events report
    // matching reward_type values.
    bundle.putString("reward_type", (task.getRequiredTriggerNum() / 60).toString())
    EventUtils.reportBundle("task_readreward_click", bundle)
}

/**
 * UNCLAIMED becomes "receive" and RECEIVED becomes "done". Any other status, including unknown or
 * new ones, becomes "undone".
 */
private fun getTaskState(task: Task): String {
    return when (task.getTaskStatus()) {
        "UNCLAIMED" -> "receive"
        "RECEIVED" -> "done"
        else -> "undone"
    }
}

/**
 * Only the exact name "COIN" maps to "coin". Every other reward name, including any new kind, is
 * reported as "adticket".
 */
fun RewardItem.getReportItemName(): String {
    return if (name == "COIN") {
        "coin"
    } else {
        "adticket"
    }
}
