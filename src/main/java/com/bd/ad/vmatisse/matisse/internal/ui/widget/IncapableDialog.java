/*
 * Builds an AlertDialog from the title and message that newInstance stores in the arguments; the
 * OK button dismisses the fragment.
 */
package com.bd.ad.vmatisse.matisse.internal.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

/**
 * Tells why an action can't be done, with an OK button.
 */
public class IncapableDialog extends DialogFragment {

    /**
     * Dialogs must be created here, since onCreateDialog reads both keys through requireArguments.
     */
    public static IncapableDialog newInstance(String title, String message) {
        IncapableDialog dialog = new IncapableDialog();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = requireArguments().getString("extra_title");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("extra_message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dismiss());
        // A null or empty title leaves the dialog with the message only.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
