/*
 * The outcome of drawReward: an error code and message, paired with the task id that was
 * requested.
 */
package com.ss.union.interactstory.ui.floating.viewmodel

class DrawRewardResult(val errNo: Int, val errMsg: String, val taskId: Long)
