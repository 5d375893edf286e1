/*
 * Builds a PrivacyDialog directly, without launching the app, and checks that tapping its right
 * button dismisses the dialog before the button's listener runs.
 */
package com.ss.union.interactstory.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.TextView;

import com.ss.union.interactstory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    @Test
    public void agreeButtonDismissesBeforeItsListenerRuns() {
        // A one-element array lets the lambda record a value, because captured locals must be
        // effectively final.
        boolean[] dismissedWhenCalled = new boolean[1];
        PrivacyDialog dialog = PrivacyDialog.create(RuntimeEnvironment.getApplication());
        dialog.setTitleResId(R.string.is_privacy_agreement_dialog_title)
                .setContent("terms", Gravity.LEFT)
                .setCancelableOption(false)
                .hideCloseButton();
        // The listener stores whether the dialog was already hidden at the moment it ran.
        dialog.setRightButton(R.string.is_i_agree, v -> dismissedWhenCalled[0] = !dialog.isShowing());
        dialog.setLeftButton(R.string.is_i_disagree, null);
        dialog.show();

        TextView agree = dialog.findViewById(R.id.btn_right_tv);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.is_i_agree), agree.getText().toString());
        // performClick runs the click listener at once, so the flag is already set when the next
        // line reads it.
        agree.performClick();

        assertTrue(dismissedWhenCalled[0]);
        assertFalse(dialog.isShowing());
    }
}
