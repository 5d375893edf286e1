/*
 * Binds the current device account and then reloads the user profile. bindAccount subscribes to
 * triggerBind, which posts the bind trigger, maps its response through BindResultMapper into
 * checkBindResponse, and so always ends in the account-info request. The fetched or fallback User
 * is stored as the AppContext current user before the optional LoginCallback is told.
 */
package com.ss.union.user.net;

import com.ss.union.core.AppContext;
import com.ss.union.core.logging.LevelLogger;
import com.ss.union.model.User;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.ServiceFactory;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;
import com.ss.union.user.callback.LoginCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class AccountApi {

    public static ISAccountInterface getAccountInterface() {
        return ServiceFactory.create(ISAccountInterface.class);
    }

    public static Observable<ISResponse<User>> fetchUserInfo() {
        return getAccountInterface().getUserInfo();
    }

    /**
     * Resubscribes once on error, so there are two attempts in total. If both fail, an empty
     * BaseResponseModel is emitted, so the chain still reaches the user-info fetch instead of
     * failing here.
     */
    public static Observable<ISResponse<User>> triggerBind() {
        return getAccountInterface().bindTrigger()
                .retry(1L)
                .onErrorReturnItem(new BaseResponseModel())
                .flatMap(BindResultMapper.instance);
    }

    /**
     * Ignores the bind response and switches to the account-info request, so the bind result only
     * decides that the fetch runs.
     */
    static final ObservableSource checkBindResponse(BaseResponseModel model) throws Exception {
        return fetchUserInfo();
    }

    /**
     * user supplies the account type and new-user flag carried onto the fetched profile, and is
     * the fallback on most failures; callback may be null.
     */
    public static void bindAccount(final User user, final LoginCallback callback) {
        AccountApi.triggerBind().compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<User>>() {
                    @Override
                    public void onSuccess(ISResponse<User> response) {
                        User data = response.getData();
                        // The server profile is not relied on for these two fields, so they are
                        // copied from the caller's user before it is stored as current.
                        data.setAccountType(user.getAccountType());
                        data.setNewUser(user.isNewUser());
                        AppContext.getInstanceOrDefault().setCurrentUser(data);
                        LevelLogger.debug("bindTrigger", "deviceLogin suc:" + response.getData().getNickname());
                        if (null != callback)
                            callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(NetException e) {
                        LevelLogger.debug("bindTrigger", "deviceLogin onFail:" + e.getCode() + ",msg:" + e.getErrorMessage());
                        // Only error code 4 is reported as a failure; every other code leaves the
                        // caller logged in with the user it passed.
                        if (e.getCode() == 4) {
                            if (null != callback)
                                callback.onError(e.getCode(), e.getErrorMessage(), null);
                        } else {
                            // Fall back to the locally logged-in user
                            AppContext.getInstanceOrDefault().setCurrentUser(user);
                            if (null != callback)
                                callback.onSuccess(user);
                        }
                    }
                });
    }
}
