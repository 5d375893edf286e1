/*
 * Relays each value-animator frame to the owning CodeView so that it can recolour its cursor.
 */
package com.ss.union.login.view;

import android.animation.ValueAnimator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/** Forwards animation updates to {@link CodeView}. */
public final class CodeViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    private final CodeView codeView;

    CodeViewAnimationListener(CodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // A supported patch result ends the call early, so the cursor colour is left unchanged for
        // that frame.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 11882).isSupported) {
            return;
        }
        codeView.updateCursorColor(animation);
    }
}
