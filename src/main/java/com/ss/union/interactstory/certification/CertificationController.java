/*
 * Runs at most one certification flow at a time for a fixed scene and context, and relays its
 * outcome to an optional CertificationCallback. The flow field is non-null only while a run is
 * pending. Each start method builds a CertificationPresenter, adds its checkers, registers this
 * controller as the callback and calls verify with the current user and
 * CertificationManager.getCertification(). onSuccess and onError forward the result and then null
 * the flow, so the next start call builds a fresh one. realNameStep and adultCheckStep are created
 * once and reused across runs.
 */
package com.ss.union.interactstory.certification;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.certification2.CertificationDialogPresenter;
import com.ss.union.interactstory.certification2.PlayerEscPresenter;
import com.ss.union.interactstory.certification2.RuleDialogPresenter;
import com.ss.union.interactstory.certification.flow.CertificationCallback;
import com.ss.union.model.core.CertificationModel;

public class CertificationController implements CertificationCallback {
    /** static field for hotfix patch. **/
    public static ChangeQuickRedirect quickRedirect;

    private final String scene;
    private final Context context;

    private CertificationPresenter flow;
    /**
     * May be null; results are then not forwarded, but flow is still reset.
     */
    private CertificationCallback callback;

    private CertificationDialogPresenter realNameStep;
    private RuleDialogPresenter adultCheckStep;

    public CertificationController(Context context, String scene) {
        super();
        this.context = context;
        this.scene = scene;
    }

    public void setCallback(CertificationCallback callback) {
        this.callback = callback;
    }

    private void initRealNameStep() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 807).isSupported) {
            return;
        }
        // Created lazily and kept, so a later run adds the same presenter instance to its new
        // flow.
        if (realNameStep == null) {
            realNameStep = new CertificationDialogPresenter(context, true);
        }
        flow.addChecker(realNameStep);
    }

    private void runAdultStep(boolean darkTheme) {
        if (PatchProxy.proxy(new Object[]{new Byte(darkTheme ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 809).isSupported) {
            return;
        }
        if (adultCheckStep == null) {
            adultCheckStep = new RuleDialogPresenter(context, darkTheme);
        }
        // Also called on a reused instance, so its theme follows the latest argument rather than
        // the value it was built with.
        adultCheckStep.applyDarkTheme(darkTheme);
        flow.addChecker(adultCheckStep);
    }

    public void startCertify() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 811).isSupported) {
            return;
        }
        if (flow == null) {
            flow = new CertificationPresenter(scene);
            initRealNameStep();
            runAdultStep(false);
            // Registered before verify so that the results reach onSuccess or onError.
            flow.setCallback(this);
            flow.verify(AppContext.getInstanceOrDefault().getCurrentUser(), CertificationManager.getCertification());
            return;
        }
        // A run is already pending: nothing new starts, and only the adult step's dark theme is
        // set to false.
        if (adultCheckStep != null) {
            adultCheckStep.setDarkTheme(false);
        }
    }

    public void startAdultCertify() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 805).isSupported) {
            return;
        }
        if (flow == null) {
            flow = new CertificationPresenter(scene);
            initRealNameStep();
            runAdultStep(true);
            flow.setCallback(this);
            flow.verify(AppContext.getInstanceOrDefault().getCurrentUser(), CertificationManager.getCertification());
            return;
        }
        if (adultCheckStep != null) {
            adultCheckStep.setDarkTheme(true);
        }
    }

    public void startExternalCertify() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 806).isSupported) {
            return;
        }
        // Unlike the other two start methods, a repeated call while a run is pending does nothing
        // at all.
        if (flow == null) {
            flow = new CertificationPresenter(scene);
            flow.addChecker(new PlayerEscPresenter(context));
            flow.setCallback(this);
            flow.verify(AppContext.getInstanceOrDefault().getCurrentUser(), CertificationManager.getCertification());
        }
    }

    @Override
    public void onSuccess(CertificationModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 808).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onSuccess(model);
        }
        // Cleared after the callback returns, so a start call made from inside the callback still
        // sees the old flow and only changes the theme.
        flow = null;
    }

    @Override
    public void onError(Exception error, CertificationModel model) {
        if (PatchProxy.proxy(new Object[]{error, model}, this, quickRedirect, false, 810).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onError(error, model);
        }
        flow = null;
    }
}
