/*
 * Holds the current user, the sign-in task module and the flags derived from them in LiveData, and
 * refreshes them from the network. Each instance registers with EventBus when it is built and
 * unregisters in onCleared, and a MinePageStub event triggers a user refresh. Each path that sets
 * the user goes through setUserInfo, which recomputes pendingTaskState from unread messages,
 * unawarded tasks and the flag in TaskRedPointManager. fetchSignInTaskInfo sets that flag and can
 * ask for the sign-in dialog when the recorded dialog time is more than 24 hours old.
 */
package com.ss.union.interactstory.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.fiction.isTodaySigned
import com.ss.union.interactstory.mine.MinePageStub
import com.ss.union.interactstory.mine.task.TaskRedPointManager
import com.ss.union.model.User
import com.ss.union.model.task.MissionModel
import com.ss.union.model.task.SignInTaskResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.net.model.ISResponse
import com.ss.union.user.net.AccountApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.concurrent.TimeUnit

class MinePageViewModel(service: ISInterface) : InteractViewModel(service) {
    var sourceTag: String? = null

    companion object {
        private const val TAG = "MinePageViewModel"

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Starts from the user cached in AppContext, so observers have a value before any refresh.
     */
    val userInfo: MutableLiveData<User?>
    val refreshState = MutableLiveData<Boolean>()
    val updateNoticeResult = MutableLiveData<Boolean>()
    val signInModule = MutableLiveData<MissionModel.TaskCenter.SignInModule?>()
    val showSignInDialog = MutableLiveData<Boolean>()
    val pendingTaskState = MutableLiveData<Boolean>()

    init {
        // This registration is matched by the unregister in onCleared; without it the bus would
        // keep this ViewModel reachable.
        EventBus.getDefault().register(this)
        userInfo = MutableLiveData(AppContext.getInstance().currentUser)
    }

    @Subscribe
    fun onRefreshUserInfo(stub: MinePageStub?) {
        if (PatchProxy.proxy(arrayOf(stub), this, quickRedirect, false, 11361).isSupported) return
        // Events that arrive while no user is held are ignored, so a refresh only runs once a user
        // exists.
        if (userInfo.value == null) return
        refreshUserInfo()
    }

    fun refreshUserInfo() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 11358).isSupported) return
        AccountApi.fetchUserInfo().compose(RxSchedulers.ioToMain())
            .subscribe(object : ResponseObserver<ISResponse<User?>>() {
                private val quickRedirect: ChangeQuickRedirect? = null
                override fun onSuccess(userModel: ISResponse<User?>) {
                    if (PatchProxy.proxy(arrayOf<Any>(userModel), this, quickRedirect, false, 11349).isSupported) return
                    // A success without a body changes nothing: neither the user nor
                    // pendingTaskState is touched.
                    if (userModel.data == null) return
                    // The fetched user goes through AppContext, and the value updateUser returns
                    // is what gets published.
                    setUserInfo(AppContext.getInstance().updateUser(userModel.data))
                }

                override fun onFail(exception: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any>(exception), this, quickRedirect, false, 11350).isSupported) return
                    // On failure the cached user is published again, which still recomputes
                    // pendingTaskState.
                    setUserInfo(AppContext.getInstance().currentUser)
                    Log.d("MineFragment", "刷新个人信息失败，onFail: code=" + exception.code + ",msg=" + exception.errorMessage)
                }
            })
    }

    /**
     * Sole setter of userInfo in this class; it keeps pendingTaskState in step with each new user.
     */
    fun setUserInfo(user: User?) {
        if (PatchProxy.proxy(arrayOf(user), this, quickRedirect, false, 11355).isSupported) return
        userInfo.value = user
        updateHasPendingTask()
    }

    fun setUpdateNotice(stopUpdate: Boolean) {
        if (PatchProxy.proxy(arrayOf(stopUpdate), this, quickRedirect, false, 11362).isSupported) return
        ISInterfaceProvider.getInterface().setUpdateNotice(stopUpdate).compose(RxSchedulers.ioToMain())
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                private val quickRedirect: ChangeQuickRedirect? = null
                override fun onSuccess(t: BaseResponseModel) {
                    if (PatchProxy.proxy(arrayOf<Any>(t), this, quickRedirect, false, 11352).isSupported) return
                    updateNoticeResult.value = true
                }

                override fun onFail(exception: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any>(exception), this, quickRedirect, false, 11351).isSupported) return
                    // On failure the error text is stored in sourceTag before observers receive
                    // false.
                    sourceTag = exception.errorMessage
                    updateNoticeResult.value = false
                }
            })
    }

    /**
     * autoDisplay only gates the dialog check: with true the dialog is never considered here, and
     * with false it is considered when today is not yet signed.
     */
    fun fetchSignInTaskInfo(autoDisplay: Boolean) {
        if (PatchProxy.proxy(arrayOf(autoDisplay), this, quickRedirect, false, 11359).isSupported) return
        isInterface.getSignInTaskInfo().compose(RxSchedulers.ioToMain())
            .subscribe(object : ResponseObserver<ISResponse<SignInTaskResponse?>>() {
                private val quickRedirect: ChangeQuickRedirect? = null
                override fun onSuccess(t: ISResponse<SignInTaskResponse?>) {
                    if (PatchProxy.proxy(arrayOf<Any>(t), this, quickRedirect, false, 11347).isSupported) return
                    // Missing data or a missing module ends the call silently and leaves the
                    // previous module and flags as they were.
                    val data = t.data ?: return
                    val signInModule = data.signInModule ?: return
                    this@MinePageViewModel.signInModule.value = signInModule
                    val isSigned = signInModule.isTodaySigned()
                    // pendingTaskState is not recomputed here, so the new flag takes effect on the
                    // next setUserInfo or updateHasPendingTask call.
                    TaskRedPointManager.getInstance().setRedPoint(isSigned)
                    if (!autoDisplay && !isSigned) {
                        checkShouldShowSignInDialog()
                    }
                }

                override fun onFail(exception: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any>(exception), this, quickRedirect, false, 11348).isSupported) return
                    ALog.e("MinePageViewModel", "获取签到信息失败,code=" + exception.code)
                }
            })
    }

    /**
     * Returns the last computed flag, or false before any computation.
     */
    fun hasPendingTask(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 11365)
        if (result.isSupported) return result.result as Boolean
        return pendingTaskState.value ?: false
    }

    val cumulativeSignInCount: Int
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 11354)
            if (result.isSupported) return result.result as Int
            val module = signInModule.value
            // Returns 0 when no module has loaded yet or when its weekly task block or count is
            // missing.
            return if (module == null) 0 else module.weekly_sign_in_tasks?.cumulative_sign_in_count ?: return 0
        }

    private fun checkShouldShowSignInDialog() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 11364).isSupported) return
        val lastTime = AppContext.getInstance().lastSignInDialogTime
        Log.d(TAG, "checkShouldShowSignInDialog: 上次展示时间戳：$lastTime")
        // The window is a rolling 24 hours, not a calendar day: a time recorded 10 hours ago gives
        // false and one from 30 hours ago gives true. The stored time is only read here.
        if (Calendar.getInstance().timeInMillis - lastTime < TimeUnit.DAYS.toMillis(1)) {
            showSignInDialog.value = false
            return
        }
        showSignInDialog.value = true
    }

    fun updateHasPendingTask() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 11363).isSupported) return
        val user = userInfo.value
        // With no user or no account stats, the state is reset to false rather than left stale.
        if (user == null || user.account_stats == null) {
            pendingTaskState.value = false
            return
        }
        val hasUnreads = user.account_stats.unread_messages > 0
        val hasTaskAwait = user.account_stats.notAwardedTaskNum > 0
        val isLocalSignedOnToday = TaskRedPointManager.getInstance().isRedPoint()
        // Example: no unread messages, no unawarded tasks and isRedPoint() true give false, while
        // any unread message or isRedPoint() false gives true.
        val hasPending = hasUnreads || hasTaskAwait || !isLocalSignedOnToday
        pendingTaskState.value = hasPending
    }

    override fun onCleared() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 11357).isSupported) return
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }
}
