/*
 * Centered, content-sized dialog with a close icon and three action rows (replay, add to shelf,
 * exit). The constructor inflates and binds the views. The fluent set...Action methods set each
 * row's label and click callback. onViewClicked dismisses the dialog before running the matching
 * callback.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;

public class ISDialogThreeBotton extends Dialog {
    public View.OnClickListener replayListener;
    public View.OnClickListener addShelfListener;
    public View.OnClickListener exitListener;
    public ImageView closeIv;
    public TextView titleTv;
    public LinearLayout llDialogReplay;
    public TextView addTv;
    public LinearLayout llDialogAddShelf;
    public TextView exitTv;
    public LinearLayout llDialogExit;

    public ISDialogThreeBotton(Context context) {
        super(context);
        setContentView(R.layout.is_dialog_three_layout);
        // Must follow setContentView; the set...Action methods write to the text views it fills,
        // so they can only be called after construction.
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
            }
        }
    }

    /**
     * A null or empty label falls back to the built-in default text; a null listener leaves the
     * row dismiss-only.
     */
    public ISDialogThreeBotton setReplayAction(String replay, View.OnClickListener listens) {
        titleTv.setText(TextUtils.isEmpty(replay) ? "重新播放" : replay);
        this.replayListener = listens;
        return this;
    }

    public ISDialogThreeBotton setAddShelfAction(String addShelf, View.OnClickListener listens) {
        addTv.setText(TextUtils.isEmpty(addShelf) ? "加入书架" : addShelf);
        addShelfListener = listens;
        return this;
    }

    public ISDialogThreeBotton setExitAction(String exit, View.OnClickListener listens) {
        exitTv.setText(TextUtils.isEmpty(exit) ? "退出作品" : exit);
        exitListener = listens;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs when the dialog is first shown and clears the window's default background, so only
        // the layout's own drawing is visible.
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void onViewClicked(View view) {
        // Every branch dismisses first, so the callback runs with the dialog already closing; the
        // close icon has no callback. The tapped view is passed on, so one shared listener can
        // tell the rows apart by id.
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.ll_dialog_replay:
                dismiss();
                if (replayListener != null) {
                    replayListener.onClick(view);
                }
                break;
            case R.id.ll_dialog_add_shelf:
                dismiss();
                if (addShelfListener != null) {
                    addShelfListener.onClick(view);
                }
                break;
            case R.id.ll_dialog_exit:
                dismiss();
                if (exitListener != null) {
                    exitListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    public static ISDialogThreeBotton create(Context context) {
        return new ISDialogThreeBotton(context);
    }
}
