/*
 * Right-edge side panel dialog with a close icon and three option rows (romantic, suspense,
 * function). Every tap goes to one OnActionListener as an integer code and is logged through
 * EventReporter with the current eventTag and eventSource. The constructor inflates the layout,
 * lets ButterKnife bind the views and their clicks, then sizes the window. The fluent setters only
 * store state that onViewClicked and show read later, so call them before show.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bytedance.lynx.webview.TTWebSdk;
import com.ss.union.interactstory.R;

import d.base.common.ui.ScreenUtils;
import com.ss.union.interactstory.util.EventReporter;

public class ISDialogRight extends Dialog {
    public ImageView
            isExchangeClose;
    public TextView
            isExchangeTitle;
    public LinearLayout
            isExchangeRomanticLl;
    public LinearLayout
            isExchangeFunctionLl;
    public LinearLayout
            isExchangeSuspenseLl;
    public TextView
            mKernelTv;

    public OnActionListener actionListener;
    public String eventTag;
    public boolean kernelVisible;
    public String eventSource;

    public ISDialogRight(Context context) {
        super(context, R.style.DialogRight);
        setContentView(R.layout.is_dialog_right);
        // Must follow setContentView so the views exist; it fills the public view fields that the
        // portrait adjustment below dereferences.
        ButterKnife.bind(this);

        // In portrait the title and the close icon are pushed down to 48dp and 32dp from the top.
        // Any failure here, such as a view not carrying ConstraintLayout params, is swallowed and
        // the layout's own margins stay.
        try {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) isExchangeTitle.getLayoutParams();
                layoutParams.topMargin = (int) ScreenUtils.dp2px(context, 48);
                isExchangeTitle.setLayoutParams(layoutParams);

                layoutParams = (ConstraintLayout.LayoutParams) isExchangeClose.getLayoutParams();
                layoutParams.topMargin = (int) ScreenUtils.dp2px(context, 32);
                isExchangeClose.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            // ignore
        }

        // Makes a full-height strip 215dp wide pinned to the end edge; nothing is changed when the
        // window or its attributes are null.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = (int) ScreenUtils.dp2px(context, 215);
                layoutParams.gravity = Gravity.END;
            }
        }

        // Fires on every dismissal, including back press or an outside touch. A button code may
        // therefore be followed by code 5 once the dialog is later dismissed.
        setOnDismissListener(dialog -> {
            if (actionListener != null) {
                actionListener.onAction(this, 5);
            }
        });
    }

    //是否显示kernel信息
    public ISDialogRight setKernelVisible(boolean needVisible) {
        // Only read in show(), so changing it while the dialog is visible has no effect until the
        // next show.
        kernelVisible = needVisible;
        return this;
    }

    public ISDialogRight setEventSource(String source) {
        eventSource = source;
        return this;
    }

    /**
     * Called by the binding's click listeners and maps the tapped view to its listener code. With
     * no listener set, a tap neither notifies nor logs. The dialog is not dismissed here, so
     * closing is left to the listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.is_exchange_romantic_ll:
                if (actionListener != null) {
                    actionListener.onAction(this, 2);
                    EventReporter.reportClick(eventTag, "love", eventSource);
                }
                break;
            case R.id.is_exchange_suspense_ll:
                if (actionListener != null) {
                    actionListener.onAction(this, 3);
                    EventReporter.reportClick(eventTag, "mystery", eventSource);
                }
                break;
            case R.id.is_exchange_function_ll:
                if (actionListener != null) {
                    actionListener.onAction(this, 4);
                    EventReporter.reportClick(eventTag, "default", eventSource);
                }
                break;
            case R.id.is_exchange_close:
                if (actionListener != null) {
                    actionListener.onAction(this, 1);
                    EventReporter.reportClick(eventTag, "exit", eventSource);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // Applied after super.show(), so the kernelVisible value at this moment decides whether
        // the label shows "TTWebView true" or "TTWebView false" from TTWebSdk.isTTWebView().
        super.show();
        if (mKernelTv != null) {
            mKernelTv.setVisibility(kernelVisible ? View.VISIBLE : View.GONE);
            if (mKernelTv.getVisibility() == View.VISIBLE) {
                mKernelTv.setText(String.format("TTWebView %s", TTWebSdk.isTTWebView()));
            }
        }
        // Logged on every show call; eventTag and eventSource are null if their setters were never
        // called.
        EventReporter.reportShow(eventTag, eventSource);
    }

    public static ISDialogRight create(Context context) {
        return new ISDialogRight(context);
    }

    public ISDialogRight setActionListener(OnActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    public ISDialogRight setEventTag(String eventTag) {
        this.eventTag = eventTag;
        return this;
    }

    public interface OnActionListener {
        // from: 1 close, 2 romantic, 3 suspense, 4 function, 5 dismissed
        void onAction(Dialog dialog, int from);
    }
}
