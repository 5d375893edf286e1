/*
 * Loads the task center, claims task awards, and reports sign-in and task events.
 * loadMissionCenter keeps the latest response in missionResult and copies today's sign-in flag
 * into the shared TaskRedPointManager. The getters and tracking methods all read from that stored
 * response, so before the first successful load they fall back to 0, null or false. receiveAward
 * publishes either the server response or a failure response built from the exception, and reports
 * the outcome through trackTask. netError flags a failed load and is reset when a new load starts.
 */
package com.ss.union.interactstory.mine.task

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.fiction.getTodayAccumulationSignInTask
import com.ss.union.interactstory.fiction.getTodaySignInTask
import com.ss.union.interactstory.fiction.isTodaySigned
import com.ss.union.model.task.MissionModel
import com.ss.union.model.taskcenter.ReceiveAwardResponse
import com.ss.union.model.taskcenter.Task
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class MissionViewModel(api: ISInterface) : InteractViewModel(api) {
    
    val missionResult = MutableLiveData<ISResponse<MissionModel>>()
    val receiveAwardResult = MutableLiveData<ISResponse<ReceiveAwardResponse>>()
    val netError = MutableLiveData<Boolean>()
    
    /**
     * Reads the shared state set by loadMissionCenter or a daily sign-in, not missionResult.
     * Before either one sets it, this is true, unlike isSignedInToday, which is false before a
     * load.
     */
    val isSignedIn: Boolean
        get() {
            return TaskRedPointManager.getInstance().isRedPoint()
        }
    
    val cumulativeSignInCount: Int
        get() {
            // Returns 0 when nothing is loaded or any link in the chain is null.
            return missionResult.value?.data?.task_center?.sign_in_module?.weekly_sign_in_tasks?.cumulative_sign_in_count
                ?: 0
        }
    
    /** Whether the loaded sign-in module has today's sign-in received; false before a load. */
    fun isSignedInToday(): Boolean {
        return missionResult.value?.data?.task_center?.sign_in_module?.isTodaySigned() ?: false
    }

    /** The check-in day sent with the sign-in status event: the cumulative sign-in count. */
    fun getSignInReportParam(): Int = cumulativeSignInCount

    /**
     * 加载任务中心数据
     * @param type 加载类型，会写入返回数据的loadType
     */
    fun loadMissionCenter(type: Int) {
        isInterface.getMissionCenterData()
            .compose(RxSchedulers.compose())
            .doOnSubscribe {
                // Each new load clears a previous error flag. The loading indicator shows only for
                // type 1, but hideLoading runs in doFinally for every type.
                netError.value = false
                // type为1时显示loading
                if (type == 1) {
                    showLoading()
                }
            }
            .doFinally {
                hideLoading()
            }
            .subscribe(object : ResponseObserver<ISResponse<MissionModel>>() {
                override fun onFail(exception: NetException) {
                    netError.value = true
                }
                
                override fun onSuccess(t: ISResponse<MissionModel>) {
                    // The shared sign-in state is updated before missionResult, so an observer of
                    // missionResult that reads isSignedIn sees this response's value. A response
                    // without a sign-in module sets it to false.
                    TaskRedPointManager.getInstance().setRedPoint(
                        t.data?.task_center?.sign_in_module?.let {
                            it.isTodaySigned()
                        } ?: false)
                    // Stamps the caller's type on the response so observers can tell which kind of
                    // load produced it.
                    t.loadType = type
                    missionResult.value = t
                }
            })
    }
    
    fun receiveAward(task: Task) {
        isInterface.receiveTaskAward(task.id.toString())
            .compose(RxSchedulers.compose())
            .doFinally { hideLoading() }
            .doOnSubscribe {
                showLoading()
            }
            .subscribe(object : ResponseObserver<ISResponse<ReceiveAwardResponse>>() {
                override fun onFail(exception: NetException) {
                    // Failures are wrapped as an ISResponse with the exception's code and message,
                    // so observers of receiveAwardResult handle both outcomes through one type.
                    receiveAwardResult.value = ISResponse<ReceiveAwardResponse>().apply {
                        code = exception.code
                        message = exception.errorMessage
                    }
                    trackTask(task, "receive", "fail", "${exception.code}")
                }
                
                override fun onSuccess(t: ISResponse<ReceiveAwardResponse>) {
                    receiveAwardResult.value = t
                    trackTask(task, "receive", "success", "")
                }
            })
    }
    
    private fun getDailySignInTask(): MissionModel.TaskCenter.SignInModule.DailySignInTask? {
        val missionCenter = missionResult.value
        // Returns null until missionResult holds a sign-in module.
        val signInModule = missionCenter?.data?.task_center?.sign_in_module ?: return null
        return signInModule.getTodaySignInTask()
    }
    
    private fun getSignInBaseTask(): MissionModel.BaseTask? {
        val missionCenter = missionResult.value
        val signInModule = missionCenter?.data?.task_center?.sign_in_module ?: return null
        return signInModule.getTodayAccumulationSignInTask()
    }
    
    fun trackSignInSuccess() {
        // The reported day is the loaded count plus one. With a count of 3, success sends day 4,
        // while trackSignInFail sends 3.
        val currentSignInDay = cumulativeSignInCount + 1
        reportCheckinClick(
            rewardItem = getDailySignInTask()?.reward_item,
            rewardNum = getDailySignInTask()?.reward_num ?: 0,
            exactRewardItem = getSignInBaseTask()?.reward_item,
            exactRewardNum = getSignInBaseTask()?.reward_num ?: 0,
            checkinDay = currentSignInDay,
            result = "success",
            errorCode = ""
        )
    }
    
    fun trackSignInFail(errorCode: Int) {
        val currentSignInDay = cumulativeSignInCount
        reportCheckinClick(
            rewardItem = getDailySignInTask()?.reward_item,
            rewardNum = getDailySignInTask()?.reward_num ?: 0,
            exactRewardItem = getSignInBaseTask()?.reward_item,
            exactRewardNum = getSignInBaseTask()?.reward_num ?: 0,
            checkinDay = currentSignInDay,
            result = "fail",
            errorCode = "$errorCode"
        )
    }
    
    
    /**
     * Routes to one report by trigger. COMMENT goes to reportCommentClick, PLAY_GAME with
     * FREQUENCY goes to reportReadNumClick, and PLAY_GAME with TIME goes to reportReadRewardClick.
     * Any other trigger event or type reports nothing.
     */
    fun trackTask(task: Task, buttonName: String, result: String = "", code: String = "") {
        // 上报埋点事件
        when {
            task.triggerEvent == "COMMENT" -> { // 评论
                reportCommentClick(
                    task = task,
                    buttonName = buttonName,
                    result = result,
                    errorCode = code
                )
            }
            task.triggerEvent == "PLAY_GAME" -> {
                if (task.triggerType == "FREQUENCY") {
                    reportReadNumClick(
                        task = task,
                        buttonName = buttonName,
                        result = result,
                        errorCode = code
                    )
                } else if (task.triggerType == "TIME") {
                    reportReadRewardClick(
                        task = task,
                        buttonName = buttonName,
                        result = result,
                        errorCode = code
                    )
                }
            }
            else -> {}
        }
    }
}
