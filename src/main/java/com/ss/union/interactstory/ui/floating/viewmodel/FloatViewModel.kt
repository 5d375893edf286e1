/*
 * Holds UI state for the player's floating menu and reports the menu's analytics events. The event
 * methods read the story id and type from floatMenuConfig, which must be assigned first, and send
 * Bundles through EventUtils. The network methods fetch fiction state, read-task data and reward
 * draws. Each one publishes its result, on success or failure, into a LiveData field. clearData
 * resets some of these fields, and removeObservers detaches one owner from them.
 */
package com.ss.union.interactstory.ui.floating.viewmodel

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.FictionState
import com.ss.union.model.taskcenter.ReadTaskModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.net.model.ISResponse

class FloatViewModel : ViewModel() {
    val canSend: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun updateDanMuSendViewStatus(canSend: Boolean) {
        // Equal values are skipped, so observers are not notified again for an unchanged status.
        // The first call always sets the value, since the initial value is null.
        if (this.canSend.value == canSend) {
            return
        }
        this.canSend.value = canSend
    }

    override fun onCleared() {
        super.onCleared()
        Log.e("TAG", "onCleared: ")
    }

    /**
     * 弹窗展示，不区分激励广告state的状态
     */
    fun onEventFloatRewardShow(state: String) {
        // Reading floatMenuConfig throws UninitializedPropertyAccessException if it has not been
        // assigned. This holds for every event method below.
        val floatRewardBundle = Bundle()
        floatRewardBundle.putString("story_id", floatMenuConfig.fiction.id.toString())
        floatRewardBundle.putString("story_type", floatMenuConfig.fiction.storyType)
        floatRewardBundle.putString("floatmenu_state", state)
        EventUtils.reportBundle("player_floatreward_show", floatRewardBundle)
    }

    /**
     * 弹窗点击：同上
     */
    fun onEventFloatRewardClick(state: String) {
        val floatRewardBundle = Bundle()
        floatRewardBundle.putString("story_id", floatMenuConfig.fiction.id.toString())
        floatRewardBundle.putString("story_type", floatMenuConfig.fiction.storyType)
        floatRewardBundle.putString("floatmenu_state", state)
        EventUtils.reportBundle("player_floatreward_click", floatRewardBundle)
    }

    /**
     * 播放器菜单展示
     */
    fun onEventFloatMenuShow(isPack: Boolean) {
        val floatMenuBundle = Bundle()
        floatMenuBundle.putString("story_id", floatMenuConfig.fiction.id.toString())
        floatMenuBundle.putString("story_type", floatMenuConfig.fiction.storyType)
        floatMenuBundle.putString("menu_state", if (isPack) "pack" else "unpack")
        EventUtils.reportBundle("player_floatmenu_show", floatMenuBundle)

        val storyMenuBundle = Bundle()
        storyMenuBundle.putString("story_id", floatMenuConfig.fiction.id.toString())
        storyMenuBundle.putString("story_type", floatMenuConfig.fiction.storyType)
        EventUtils.reportBundle("player_storymenu_show", storyMenuBundle)
        // An unpacked menu also reports the pack menu as shown, so one call can emit three events.
        if (!isPack) {
            onEventPackShow()
        }
    }

    /**
     * 播放器菜单点击
     */
    fun onEventFloatMenuClick() {
        val floatMenuBundle = Bundle()
        floatMenuBundle.putString("story_id", floatMenuConfig.fiction.id.toString())
        floatMenuBundle.putString("story_type", floatMenuConfig.fiction.storyType)
        EventUtils.reportBundle("player_storymenu_click", floatMenuBundle)
    }

    /**
     * 收起菜单展示
     */
    fun onEventPackShow() {
        val packBundle = Bundle()
        packBundle.putString("story_id", floatMenuConfig.fiction.id.toString())
        packBundle.putString("story_type", floatMenuConfig.fiction.storyType)
        EventUtils.reportBundle("player_floatmenu_pack_show", packBundle)
    }

    /**
     * 收起菜单点击
     * @param name:点击按钮
     */
    fun onEventPackClick(name: String) {
        val packBundle = Bundle()
        packBundle.putString("story_id", floatMenuConfig.fiction.id.toString())
        packBundle.putString("story_type", floatMenuConfig.fiction.storyType)
        packBundle.putString("button_name", name)
        EventUtils.reportBundle("player_floatmenu_pack_click", packBundle)

    }

    lateinit var floatMenuConfig: NormalFloatingViewControl.FloatMenuConfig
    val switchLowerHD: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Holds the whole response, so observers can read the code and message as well as the data.
     * This includes the response that geReadTask builds on failure.
     */
    val readTaskModel: MutableLiveData<ISResponse<ReadTaskModel?>> = MutableLiveData()
    val drawRewardResult: MutableLiveData<DrawRewardResult> = MutableLiveData()
    val hasNewLine: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * This is null after a failed request, and also when the server returns no data.
     */
    val mFictionState: MutableLiveData<FictionState?> = MutableLiveData()
    fun getFictionState(storyId: Long) {
        ISInterfaceProvider.getInterface().getFictionState(storyId)
            .compose(RxSchedulers.ioToMainTransformer<ISResponse<FictionState?>>())
            .subscribe(object : ResponseObserver<ISResponse<FictionState?>>() {
                override fun onSuccess(model: ISResponse<FictionState?>) {
                    // Assigning value must happen on the main thread, so these callbacks rely on
                    // ioToMainTransformer delivering results there.
                    mFictionState.value = model.data
                }

                override fun onFail(exception: NetException) {
                    mFictionState.value = null
                }
            })
    }

    fun geReadTask() {
        // When readTask is null, nothing is requested and readTaskModel keeps its current value.
        ISInterfaceProvider.getInterface().readTask?.run {
            compose(RxSchedulers.ioToMainTransformer<ISResponse<ReadTaskModel?>>())
                ?.subscribe(object : ResponseObserver<ISResponse<ReadTaskModel?>>() {
                    override fun onSuccess(model: ISResponse<ReadTaskModel?>) {
                        readTaskModel.setValue(model)
                    }

                    override fun onFail(exception: NetException) {
                        // Builds a response with the exception's code and message but no data, so
                        // observers handle failure through the same type as success.
                        readTaskModel.value = ISResponse<ReadTaskModel?>().also {
                            it.code = exception.code
                            it.message = exception.errorMessage
                        }
                    }
                })
        }

    }


    fun drawReward(taskId: Long) {
        // Both outcomes carry the requested taskId, which lets an observer tell which task a
        // result belongs to. A null request leaves drawRewardResult unchanged.
        ISInterfaceProvider.getInterface().drawReward(taskId)?.run {
            compose(RxSchedulers.ioToMainTransformer<BaseResponseModel>())?.subscribe(object :
                ResponseObserver<BaseResponseModel>() {
                override fun onSuccess(model: BaseResponseModel) {
                    drawRewardResult.value = DrawRewardResult(model.code, model.message, taskId)
                }

                override fun onFail(exception: NetException) {
                    drawRewardResult.value = DrawRewardResult(exception.code, exception.errorMessage, taskId)
                }
            })
        }

    }

    /**
     * Setting null notifies active observers with null, so they must handle it. mFictionState,
     * canSend and switchLowerHD are not reset.
     */
    fun clearData() {
        readTaskModel.value = null
        hasNewLine.value = null
        drawRewardResult.value = null
    }

    /**
     * Detaches only the observers registered with this owner, from five fields. Observers of
     * mFictionState are not touched here.
     */
    fun removeObservers(lifecycleOwner: LifecycleOwner) {
        readTaskModel.removeObservers(lifecycleOwner)
        hasNewLine.removeObservers(lifecycleOwner)
        drawRewardResult.removeObservers(lifecycleOwner)
        canSend.removeObservers(lifecycleOwner)
        switchLowerHD.removeObservers(lifecycleOwner)
    }
}
