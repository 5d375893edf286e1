/*
 * Static entry points that build certification flows and hold the process-wide cached
 * CertificationModel. Each start method builds a new CertificationPresenter for the given scene
 * and adds a fixed sequence of checker presenters. It then sets the caller's callback and calls
 * verify with the current user and either null or getCertification(). cachedModel is shared static
 * state, written by setCachedModel, markCertificated and applyLoginMode and read by
 * getCertification.
 */
package com.ss.union.interactstory.certification;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.certification2.CertificateSuccessPresenter;
import com.ss.union.interactstory.certification2.CertificationDialogPresenter;
import com.ss.union.interactstory.certification2.CertificationLoader;
import com.ss.union.interactstory.certification2.LoginCertificationHandler;
import com.ss.union.interactstory.certification2.PlayerEscPresenter;
import com.ss.union.interactstory.certification2.RuleDialogPresenter;
import com.ss.union.interactstory.certification.flow.CertificationCallback;
import com.ss.union.model.User;
import com.ss.union.model.core.CertificationModel;

public class CertificationManager {
    /** static field for hotfix patch. **/
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Null until setCachedModel, or markCertificated with a non-null model, assigns it;
     * setCachedModel(null) clears it again.
     */
    private static CertificationModel cachedModel;

    public static CertificationModel getCertification() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 797);
        if (proxy.isSupported) {
            return (CertificationModel) proxy.result;
        }
        // Adult status from either the cache or the current user hides the model. Example: cache
        // isAdult=false and user.isAdult() true returns null, while both false returns
        // cachedModel, which may itself be null.
        if (cachedModel != null && cachedModel.isAdult) {
            return null;
        }
        final User current = AppContext.getInstanceOrDefault().getCurrentUser();
        if (current != null && current.isAdult()) {
            return null;
        }
        return cachedModel;
    }

    public static void setCachedModel(CertificationModel model) {
        cachedModel = model;
    }

    public static void markCertificated(CertificationModel model) {
        // Three cases: a non-null model is flagged and becomes the cache; a null model flags the
        // existing cache instead; with both null, nothing changes.
        if (model != null) {
            model.isCertificated = true;
            cachedModel = model;
        } else if (cachedModel != null) {
            cachedModel.isCertificated = true;
        }
    }

    public static void applyLoginMode(User user) {
        if (PatchProxy.proxy(new Object[]{user}, null, quickRedirect, true, 799).isSupported) {
            return;
        }
        // No-op when no model is cached or user is null; otherwise only loginMode on the cached
        // object changes.
        if (cachedModel != null && user != null) {
            cachedModel.loginMode = user.getLoginMode();
        }
    }

    public static void startLoginCertification(Context context, String scene, CertificationCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, scene, callback}, null, quickRedirect, true, 801).isSupported) {
            return;
        }
        // Full login chain: login handler (false), loader, certification dialog (false) and rule
        // dialog (false), added in that order. verify gets null instead of the cached model.
        CertificationPresenter flow = new CertificationPresenter(scene);
        flow.addChecker(new LoginCertificationHandler(false, context));
        flow.addChecker(new CertificationLoader(context));
        flow.addChecker(new CertificationDialogPresenter(context, false));
        flow.addChecker(new RuleDialogPresenter(context, false));
        flow.setCallback(callback);
        flow.verify(AppContext.getInstanceOrDefault().getCurrentUser(), null);
    }

    public static void startAdultCertification(Context context, String scene, CertificationCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, scene, callback}, null, quickRedirect, true, 800).isSupported) {
            return;
        }
        // Dialog and rule presenters are both built with true. verify receives getCertification(),
        // which is null when the cache or the user is adult.
        CertificationPresenter flow = new CertificationPresenter(scene);
        flow.addChecker(new CertificationDialogPresenter(context, true));
        flow.addChecker(new RuleDialogPresenter(context, true));
        flow.setCallback(callback);
        flow.verify(AppContext.getInstanceOrDefault().getCurrentUser(), getCertification());
    }

    public static void startRealNameCertification(Context context, String scene, CertificationCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, scene, callback}, null, quickRedirect, true, 803).isSupported) {
            return;
        }
        CertificationPresenter flow = new CertificationPresenter(scene);
        // Only a PlayerEscPresenter checker, the same chain that
        // CertificationController.startExternalCertify builds.
        flow.addChecker(new PlayerEscPresenter(context));
        flow.setCallback(callback);
        flow.verify(AppContext.getInstanceOrDefault().getCurrentUser(), getCertification());
    }

    public static void startRetryCertification(Context context, String scene, CertificationCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, scene, callback}, null, quickRedirect, true, 798).isSupported) {
            return;
        }
        CertificationPresenter flow = new CertificationPresenter(scene);
        // Same two presenters as startAdultCertification, except that the rule presenter gets
        // false.
        flow.addChecker(new CertificationDialogPresenter(context, true));
        flow.addChecker(new RuleDialogPresenter(context, false));
        flow.setCallback(callback);
        flow.verify(AppContext.getInstanceOrDefault().getCurrentUser(), getCertification());
    }

    public static void startExternalCertification(Context context, String scene, CertificationCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, scene, callback}, null, quickRedirect, true, 804).isSupported) {
            return;
        }
        CertificationPresenter flow = new CertificationPresenter(scene);
        // Login handler built with true, then the dialog (true) and CertificateSuccessPresenter.
        // verify again gets null rather than the cache.
        flow.addChecker(new LoginCertificationHandler(true, context));
        flow.addChecker(new CertificationDialogPresenter(context, true));
        flow.addChecker(new CertificateSuccessPresenter(context));
        flow.setCallback(callback);
        flow.verify(AppContext.getInstanceOrDefault().getCurrentUser(), null);
    }

    public static void startSimpleCertification(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 802).isSupported) {
            return;
        }
        // Uses an empty scene and sets no callback; the only checker is the loader.
        CertificationPresenter flow = new CertificationPresenter("");
        flow.addChecker(new CertificationLoader(context));
        flow.verify(AppContext.getInstanceOrDefault().getCurrentUser(), null);
    }
}
