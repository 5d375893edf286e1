/*
 * Observer that LoginManager's notifyLogin and notifyLogout call for every registered listener.
 */
package com.ss.union.user.login;

import com.ss.union.model.User;

public interface LoginListener {

    void onLogout(com.bytedance.sdk.account.a.a_2 accountInfo);

    void onLogin(User user);

}
