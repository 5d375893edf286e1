/*
 * Keeps the user's profile visibility switches for data binding and saves each change to the
 * server. The switches live on the preference object read once at construction. Each setter
 * changes its flag only when the value differs, uploads all five flags and records a click event
 * either way. A successful save posts a MinePageStub on EventBus. A failed save flips the changed
 * flag back and notifies the binding, so the switch on screen returns to its old state.
 */
package com.ss.union.interactstory.mine.activity

import android.util.Log
import androidx.databinding.Bindable
import com.ss.union.core.AppContext
import com.ss.union.interactstory.BR
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.mine.MinePageStub
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.User
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class PrivacySettings : ObservableViewModel() {

    val preference: User.Preference
    
    init {
        // With no current user, a default Preference is used, so the switches still bind and the
        // setters still upload.
        preference = AppContext.getInstance().currentUser?.preference ?: User.Preference()

    }

    /**
     * 关注的人
     */
    @Bindable
    fun getCallbackRegistry()= preference.isShow_follows

    /**
     * Pairs with getCallbackRegistry. Setting the value it already has skips the upload and only
     * tracks the click. Type 1 tells the failure handler to flip isShow_follows back.
     */
    fun setShowFollows(value: Boolean) {
        if (preference.isShow_follows != value){
            preference.isShow_follows = value
            uploadPrivacySetting(1)
        }
        // Tracking sits outside the if, so a click that changes nothing is still reported.
        trackPrivacyClick(value,"follow")
    }

    /**
     * 粉丝
     */
    @Bindable
    fun getShowFans()= preference.isShow_fans

    /**
     * Type 2 marks isShow_fans for rollback if the upload fails.
     */
    fun setShowFans(value: Boolean) {
        if (preference.isShow_fans != value){
            preference.isShow_fans = value
            uploadPrivacySetting(2)
        }
        trackPrivacyClick(value,"fans")
    }

    /**
     * 创作
     */
    @Bindable
    fun getShowCreations()= preference.isShow_creations

    /**
     * Type 3 marks isShow_creations for rollback.
     */
    fun setShowCreations(value: Boolean) {
        if (preference.isShow_creations != value){
            preference.isShow_creations = value
            uploadPrivacySetting(3)
        }
        trackPrivacyClick(value,"works")

    }

    /**
     * 藏书
     */
    @Bindable
    fun getShowShelf()= preference.isShow_shelf

    /**
     * Type 4 marks isShow_shelf for rollback.
     */
    fun setShowShelf(value: Boolean) {
        if (preference.isShow_shelf != value){
            preference.isShow_shelf = value
            uploadPrivacySetting(4)
        }
        trackPrivacyClick(value,"collect")
    }

    @Bindable
    fun getShowPost()= preference.isShow_post

    fun setShowPost(value: Boolean) {
        if (preference.isShow_post != value){
            preference.isShow_post = value
            uploadPrivacySetting(5)
        }
        trackPrivacyClick(value,"post")
    }

    /**
     * Uploads all switches; [type] tells which switch changed so it can be reverted on failure.
     */
    private fun uploadPrivacySetting(type: Int) {
        // The local flag is already changed here, so the request carries the full new state of all
        // switches, not only the one that changed.
        val observable =
                ISInterfaceProvider.getInterface().setPrivacySetting(preference.isShow_follows,
                        preference.isShow_fans, preference.isShow_creations, preference.isShow_shelf, preference.isShow_post)
        observable.compose(RxSchedulers.ioToMainThread()).subscribe(object : ResponseObserver<BaseResponseModel>() {
            override fun onSuccess(baseResponseModel: BaseResponseModel) {
                Log.e("TAG", "onFail: baseResponseModel")
                // A fresh MinePageStub with no data goes to the default EventBus after each
                // successful save.
                EventBus.getDefault().post(MinePageStub())
            }

            override fun onFail(exception: NetException) {
                Log.e("TAG", "onFail: code=${exception.code}' msg =${exception.errorMessage}")
                // Negation restores the old value because the setter assigned the new one just
                // before the upload. For example, follows goes false to true, the save fails, and
                // it is set back to false. Each case notifies the BR id of its getter, so type 1
                // uses BR.callbackRegistry. A type outside 1 to 5 reverts nothing.
                when (type) {
                    1 -> {
                        preference.isShow_follows = !preference.isShow_follows
                        notifyPropertyChanged(BR.callbackRegistry)
                    }
                    2 -> {
                        preference.isShow_fans = !preference.isShow_fans
                        notifyPropertyChanged(BR.showFans)
                    }
                    3 -> {
                        preference.isShow_creations = !preference.isShow_creations
                        notifyPropertyChanged(BR.showCreations)
                    }
                    4 -> {
                        preference.isShow_shelf = !preference.isShow_shelf
                        notifyPropertyChanged(BR.showShelf)
                    }
                    5 -> {
                        preference.isShow_post = !preference.isShow_post
                        notifyPropertyChanged(BR.showPost)
                    }
                }
                Log.e("TAG", "onFail: ${preference.isShow_follows}")
            }

        })
    }

    /**
     * For example, setShowFans(false) reports button_name "fans" and button_type "hide".
     */
    private fun trackPrivacyClick(value: Boolean, contentClickEventName: String) {
        val params = JSONObject()
        try {
            params.put("button_name", contentClickEventName)
            params.put("button_type", if (value) "show" else "hide")

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reported even if a put threw. In that case params may be missing fields.
        EventUtils.reportJson("privacypage_click", params)
    }

    companion object
}
