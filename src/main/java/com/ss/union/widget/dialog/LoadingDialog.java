/*
 * Shows a blocking progress dialog with the loading theme and a layout whose text view carries a
 * message, set from a string or a string resource. Because initView turns off both outside-touch
 * and back-key cancellation, the user cannot close it, so code must call dismiss.
 */
package com.ss.union.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.widget.R;

public class LoadingDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.IS_Theme_Loading_Dialog);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12582).isSupported) {
            return;
        }
        setContentView(R.layout.is_loading_dialog);
        // msg_tv must exist in is_loading_dialog, because both message setters use messageView
        // without a null check.
        messageView = findViewById(R.id.msg_tv);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    public void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12584).isSupported) {
            return;
        }
        messageView.setText(message);
    }

    public void setMessageResId(int stringResId) {
        if (PatchProxy.proxy(new Object[]{new Integer(stringResId)}, this, changeQuickRedirect, false, 12585).isSupported) {
            return;
        }
        // TextView.setText(int) resolves the id as a string resource and throws
        // Resources.NotFoundException for an unknown id.
        messageView.setText(stringResId);
    }

    @Override public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12587).isSupported) {
            return;
        }
        super.show();
    }

    @Override public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12586).isSupported) {
            return;
        }
        super.dismiss();
    }
}
