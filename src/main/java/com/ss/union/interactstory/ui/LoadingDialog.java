/*
 * Shows a modal loading dialog with a spinner and a message, using its own theme and layout. The
 * views are bound in the constructor, so setMessage can be called as soon as the dialog exists.
 */
package com.ss.union.interactstory.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;

public class LoadingDialog extends Dialog {

    TextView msgTv;
    ProgressWheel progressWheel;
    LinearLayout rootView;

    public LoadingDialog(Context context) {
        super(context, R.style.IS_Theme_Loading_Dialog);

        initViews();
    }

    private void initViews() {
        setContentView(R.layout.is_loading_dialog);

        // For a Dialog, bind looks views up in the dialog's window, so it must follow
        // setContentView.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor touches outside close it; only a call to dismiss does.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setMessage(int msgRes) {
        msgTv.setText(msgRes);
    }
}
