/*
 * Intercepts router requests whose c() value equals one of three whitelisted strings and starts
 * login certification for them, unless the request holds a valid one-time pass. On success the
 * callback stores c() in grantedPath and replays the request with is_pass set to true. That replay
 * gets through only when its c() matches grantedPath, which is then cleared. source, passed and
 * grantedPath are instance fields shared by a(Context, c_2) and the callback, so readPassExtras
 * must run before the whitelist check.
 */
package com.ss.union.interactstory;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.b.a_2;
import com.bytedance.router.c_2;
import com.bytedance.router.h;
import com.bytedance.router.i;
import com.ss.union.interactstory.certification.CertificationManager;
import com.ss.union.interactstory.certification.flow.CertificationCallback;
import com.ss.union.model.core.CertificationModel;

public class LoginInterceptor implements a_2 {
    /** static field for hotfix patch. **/
    public static ChangeQuickRedirect quickRedirect;

    private final String passKey = "is_pass";
    private String source = "";
    private final String[] whitelistedPaths = new String[]{
            "//plugin/loading",
            "//video/player",
            "//fiction/player"
    };

    private boolean passed = false;
    private String grantedPath;

    @Override
    public boolean a(Context context, c_2 request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, request}, this, quickRedirect, false, 722);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        readPassExtras(request);
        // Example: a first //video/player request has no pass, so certification starts and true is
        // returned; its replay has passed set, so false is returned.
        if (!passed && isWhitelisted(request)) {
            CertificationManager.startLoginCertification(context, source, new CertificationCallback() {
                /** static field for hotfix patch. **/
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onSuccess(CertificationModel certification) {
                    if (PatchProxy.proxy(new Object[]{certification}, this, quickRedirect, false, 721).isSupported) {
                        return;
                    }
                    // Stored before replaying so the replay's readPassExtras finds a match;
                    // otherwise the replay would be intercepted again.
                    grantedPath = request.c();
                    h startActivity = i.a(context, request.c()).a(passKey, true);
                    startActivity.a(request.h());
                    startActivity.b(request.h().getFlags());
                    startActivity.a(request.d(), request.e());
                    // Integer.MIN_VALUE from request.f() picks the no-argument a(); any other
                    // value goes to a(int).
                    if (Integer.MIN_VALUE == request.f()) {
                        startActivity.a();
                    } else {
                        startActivity.a(request.f());
                    }
                }

                @Override
                public void onError(Exception error, CertificationModel certification) {

                }
            });

            return true;
        }
        return false;
    }

    @Override
    public boolean a(c_2 request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 723);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return isWhitelisted(request);
    }

    private boolean isWhitelisted(c_2 request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 724);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        String path = request.c();
        for (String whitelistedPath : whitelistedPaths) {
            if (whitelistedPath.equals(path)) {
                return true;
            }
        }
        return false;
    }

    private void readPassExtras(c_2 request) {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 725).isSupported) {
            return;
        }
        // Refreshed on each call and handed to startLoginCertification as the scene.
        source = request.h().getStringExtra("source");
        boolean requested = request.h().getBooleanExtra(passKey, false);
        // The flag alone is not enough: with no grantedPath equal to request.c(), passed stays
        // false. Clearing grantedPath makes each grant usable once.
        passed = requested && grantedPath != null && grantedPath.equals(request.c());
        if (passed) {
            grantedPath = null;
        }
    }
}
