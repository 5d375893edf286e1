/*
 * Loads the signed-in user's profile or another user's profile and publishes the outcome through
 * LiveData. Callers set host and uid, then call loadUserProfile; host selects getCurUserProfile,
 * and otherwise getGuestUserProfile is called with uid. On success the data goes to userProfile
 * and, for the host, into AppContext's user; on failure handleError sets loadFailed. The model
 * registers itself on the default EventBus when it is constructed and unregisters in onCleared,
 * and while registered an EnterReadingEvent reloads the host profile without a loading indicator.
 */
package com.ss.union.interactstory.userprofile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.appevent.EnterReadingEvent;
import com.ss.union.interactstory.base.viewmodel.InteractViewModel;
import com.ss.union.interactstory.userprofile.ProfileTab;
import com.ss.union.model.UserProfileModel;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserProfileViewModel extends InteractViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reset to false at the start of each load and set to true by handleError, so observers see
     * the result of the latest request.
     */
    public MutableLiveData<Boolean> loadFailed = new MutableLiveData<>();
    public MutableLiveData<UserProfileModel> userProfile = new MutableLiveData<>();
    public MutableLiveData<ProfileTab> actionEvent = new MutableLiveData<>();
    /**
     * Used only for the guest request and the failure log; it stays 0 unless a caller sets it.
     */
    public long uid = 0;
    /**
     * Defaults to true, so a model whose host flag is never changed loads the signed-in user's
     * profile.
     */
    public boolean host = true;

    public UserProfileViewModel(ISInterface repository) {
        super(repository);
        // Paired with the unregister in onCleared; until then the bus holds a reference to this
        // model.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取用户信息
     *
     * @param showLoading 是否显示加载状态
     */

    public void loadUserProfile(boolean showLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10324).isSupported) {
            return;
        }
        // loadFailed gets false before each request and true from handleError.
        loadFailed.setValue(false);
        if (showLoading) {
            // hideLoading still runs through doFinally when showLoading is false, so the loading
            // state is cleared either way.
            this.showLoading();
        }
        //我的 / 别人的
        (host ? ISInterfaceProvider.getInterface().getCurUserProfile()
                : ISInterfaceProvider.getInterface().getGuestUserProfile(this.uid))
                .compose(RxSchedulers.applySchedulers())
                .doFinally(new LoadCompleteAction(this))
                .subscribe(new ResponseObserver<ISResponse<UserProfileModel>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // userProfile is set even when getData returns null, but AppContext is updated
                    // only for the host and only when data is present.
                    @Override
                    public void onSuccess(ISResponse<UserProfileModel> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10322).isSupported) {
                            return;
                        }
                        //处理数据
                        userProfile.setValue(response.getData());

                        //如果当前页面为本人主页，更新AppContext的User
                        if (host && response.getData() != null)
                            AppContext.getInstanceOrDefault().updateUser(response.getData().getAccount());
                    }

                    @Override
                    public void onFail(NetException e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10323).isSupported) {
                            return;
                        }
                        // Routes the failure through this class's override, so loadFailed is set
                        // and the error is logged.
                        handleError(e);
                    }
                });
    }


    @Override
    public void handleError(NetException netException) {
        if (PatchProxy.proxy(new Object[]{netException}, this, changeQuickRedirect, false, 10327).isSupported) {
            return;
        }
        // super.handleError runs before loadFailed is updated and the failure is logged.
        super.handleError(netException);
        // Set after the base handler has run, so observers of loadFailed see the base handling
        // already done.
        loadFailed.setValue(true);
        //处理异常
        ALog.e("UserProfileViewModel", "获取个人资料失败,uid=" + uid + ",code=" + netException.getCode() + ",msg=" + netException.getErrorMessage());
    }


    @Subscribe
    public void onEnterReadingEvent(EnterReadingEvent event){
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10326).isSupported) {
            return;
        }
        // Guest profiles ignore the event; only the signed-in user's own page reloads.
        if(!host){
            return;
        }
        // Passes false so the refresh happens without showing a loading indicator.
        loadUserProfile(false);
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10325).isSupported) {
            return;
        }
        super.onCleared();
        // Without unregistering, the bus would keep this cleared model and keep sending it events.
        EventBus.getDefault().unregister(this);
    }
}
