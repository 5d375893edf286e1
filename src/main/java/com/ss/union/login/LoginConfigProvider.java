/*
 * Supplies the login library with its host settings through LoginHostConfig: the server host, the
 * application context, a network adapter, an event and user listener, a verifier, a checker and
 * three fixed flags. Each outer method except the three boolean flags first calls PatchProxy.proxy
 * with the class's patchRedirect and its own numeric id, and when the result's isSupported is true
 * it returns that result instead of running its body. The adapter from getAccountService hands
 * each request to InteractRequests and converts in both directions with the two private helpers.
 * LoginHeader lists become b_2 lists on the way out, and the returned v becomes a LoginResult on
 * the way back.
 */
package com.ss.union.login;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.v;
import com.bytedance.retrofit2.b.b_2;
import com.bytedance.sdk.account.AccountNetworkApi;
import com.bytedance.sdk.account.event.AccountEventListener;
import com.ss.android.LoginHeader;
import com.ss.android.LoginHostConfig;
import com.ss.android.LoginResult;
import com.ss.android.account.check.LoginChecker;
import com.ss.android.account.verify.AccountVerifier;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.AppLogConfig;
import com.ss.android.common.event.EventLogger;
import com.ss.union.core.AppContextHolder;
import com.ss.union.net.NetConfig;
import com.ss.union.net.interactstory.InteractRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginConfigProvider implements LoginHostConfig {
    /**
     * Static and shared by the PatchProxy.proxy call in every outer method. The anonymous classes
     * below declare their own field with the same name, which hides this one inside them.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public String getHost() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11632);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The test host is chosen only when NetConfig reports a test environment. The check runs
        // on every call, so a change of environment shows up at the next call.
        return NetConfig.isTestEnvironment() ? "staging.example" : "service.example";
    }

    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11638);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // Gives the context of the held Application, so callers get an application-level context
        // rather than one tied to an activity.
        return AppContextHolder.getApplication().getApplicationContext();
    }

    @Override
    public AccountNetworkApi getAccountService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11636);
        if (result.isSupported) {
            return (AccountNetworkApi) result.result;
        }
        // A new adapter is built on each call. It holds no state beyond its own patchRedirect.
        return new AccountNetworkApi() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public LoginResult execute(int method, String url, List<LoginHeader> headers) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(method), url, headers}, this,
                        patchRedirect, false, 11625);
                if (result.isSupported) {
                    return (LoginResult) result.result;
                }
                // The method code and URL go unchanged to InteractRequests.get. A null header list
                // arrives there as an empty list, because toRetrofitHeaders never returns null.
                v response = InteractRequests.get(method, url, toRetrofitHeaders(headers));
                return toLoginResult(response);
            }

            @Override
            public LoginResult execute(int method, String url, Map<String, String> body, List<LoginHeader> headers) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(method), url, body, headers}, this,
                        patchRedirect, false, 11626);
                if (result.isSupported) {
                    return (LoginResult) result.result;
                }
                // The form fields in body go to InteractRequests.post as given; only the headers
                // are converted.
                v response = InteractRequests.post(method, url, body, toRetrofitHeaders(headers));

                return toLoginResult(response);
            }

            @Override
            public LoginResult execute(int method, String url, Map<String, String> body, String fileName, String filePath, List<LoginHeader> headers) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(
                        new Object[]{new Integer(method), url, body, fileName, filePath, headers}, this, patchRedirect,
                        false, 11627);
                if (result.isSupported) {
                    return (LoginResult) result.result;
                }
                // Unlike the other two overloads, this one calls postMultiPart and passes fileName
                // and filePath ahead of body in the argument list.
                v<String> response = InteractRequests.postMultiPart(method, url, fileName, filePath, body, toRetrofitHeaders(headers));
                return toLoginResult(response);

            }

            @Override
            public int getErrorCode(Context context, Throwable throwable) {
                return 0;
            }
        };
    }

    /**
     * Turns a response into a LoginResult, and a null response yields null rather than a result
     * with an error code. When response.a() is null, the error text is empty and the code stays
     * -1. Otherwise the text comes from a().c() and the code from a().b(). Example: a response
     * whose a() is null, with two headers of which one is null, gives a result with code -1 and a
     * one-entry header list.
     */
    private LoginResult toLoginResult(v response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 11639);
        if (result.isSupported) {
            return (LoginResult) result.result;
        }
        if (response == null) {
            return null;
        }
        String errorStr;
        int errorCode = -1;
        if (response.a() != null) {
            errorStr = response.a().c();
            errorCode = response.a().b();
        } else {
            errorStr = "";
        }
        List<LoginHeader> headerList = new ArrayList<>();
        List<b_2> resultHeaders = response.c();
        // Null entries are dropped, so the list may be shorter than response.c(). A null or empty
        // c() gives an empty list, never null.
        if (resultHeaders != null && resultHeaders.size() > 0) {
            for (b_2 header : resultHeaders) {
                if (header != null) {
                    headerList.add(new LoginHeader(header.a(), header.b()));
                }
            }
        }
        // The body from e() is cast to String. A null body stays null, and a body of any other
        // type makes the cast throw ClassCastException.
        Object o = response.e();
        return new LoginResult(errorStr, errorCode, headerList, (String) o);
    }


    /**
     * Converts LoginHeader entries into b_2 pairs by name and value, keeping their order and
     * skipping null entries. Null or empty input yields a fresh empty list, so the result can
     * always be passed straight on.
     */
    private List<b_2> toRetrofitHeaders(List<LoginHeader> headerList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headerList}, this, patchRedirect, false, 11637);
        if (result.isSupported) {
            return (List<b_2>) result.result;
        }
        List<b_2> headers = new ArrayList<>();
        if (headerList == null || headerList.isEmpty()) {
            return headers;
        }
        for (LoginHeader header : headerList) {
            if (header != null) {
                headers.add(new b_2(header.getName(), header.getValue()));
            }
        }
        return headers;
    }

    @Override
    public AccountEventListener getUserInfoProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11630);
        if (result.isSupported) {
            return (AccountEventListener) result.result;
        }
        // A new listener is returned on each call. It forwards events to EventLogger unchanged and
        // copies user changes into the logging setup.
        return new AccountEventListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onEvent(String eventType, JSONObject data) {
                if (PatchProxy.proxy(new Object[]{eventType, data}, this, patchRedirect, false, 11628).isSupported) {
                    return;
                }
                EventLogger.onEvent(eventType, data);
            }

            @Override
            public void onUserChanged(long user, String sec_user) {
                if (PatchProxy.proxy(new Object[]{new Long(user), sec_user}, this, patchRedirect, false, 11629).isSupported) {
                    return;
                }
                // The numeric user id goes to AppLogConfig and the string id to AppLog, each
                // exactly as passed.
                AppLogConfig.setUserId(user);
                AppLog.setSecUserId(sec_user);
            }
        };
    }

    @Override
    public AccountVerifier getEventReporter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11633);
        if (result.isSupported) {
            return (AccountVerifier) result.result;
        }
        // A new TuringVerifier on each call, returned as an AccountVerifier.
        return new TuringVerifier();
    }

    @Override
    public LoginChecker getAccountUiProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11635);
        if (result.isSupported) {
            return (LoginChecker) result.result;
        }
        // A new LoginAllowanceChecker on each call, returned as a LoginChecker.
        return new LoginAllowanceChecker();
    }

    /**
     * This flag and the two below return constants and make no PatchProxy call, unlike the other
     * outer methods, so they cannot be redirected.
     */
    @Override
    public boolean isSilentLogin() {

        return false;
    }

    @Override
    public boolean isOfflineMode() {
        return false;
    }

    @Override
    public boolean isAuthEnabled() {
        return true;
    }


}
