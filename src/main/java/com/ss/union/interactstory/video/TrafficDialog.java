/*
 * Shows a prompt from layout is_traffic_play_dialog with continue and cancel buttons that cannot
 * be dismissed by touching outside. onCreate sizes the window and then wires both buttons: cancel
 * only dismisses, while continue clears the shared VideoPlayConfig.trafficTipEnabled flag,
 * dismisses and then runs the listener given to setContinueListener. The listener field is read at
 * click time, so it can be set before or after the dialog is shown.
 */
package com.ss.union.interactstory.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.common.utility.o;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class TrafficDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional; when null, continue only clears the flag and dismisses.
     */
    private View.OnClickListener continueListener;
    /**
     * Assigned in onCreate, so both buttons are null until the dialog has been created.
     */
    TextView continuePlayButton;
    TextView cancelButton;

    public TrafficDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10870);
        if (patchResult.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.is_traffic_play_dialog);
        // getWindow can return null, in which case the background and size are left as they are.
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            // Width is o.a(context) minus twice o.a(context, 42F), removing the same margin from
            // both sides; height wraps the content.
            window.setLayout((int) (o.a(this.getContext()) - o.a(getContext(), 42.0F) * 2.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        continuePlayButton = (TextView) findViewById(R.id.tv_continue_play);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10868);
                if (patchResult.isSupported) {
                    return;
                }
                dismiss();
            }
        });

        continuePlayButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10869);
                if (patchResult.isSupported) {
                    return;
                }
                //用户选择继续播放，后续不再提醒
                VideoPlayConfig.trafficTipEnabled = false;
                // Dismiss runs before the listener, so the callback sees the dialog already
                // dismissed and the flag already false.
                dismiss();
                if (continueListener != null) {
                    continueListener.onClick(v);
                }
            }
        });
    }

    /**
     * Only stored here; it is read when continue is clicked.
     */
    public void setContinueListener(View.OnClickListener continueListener) {
        this.continueListener = continueListener;
    }
}
