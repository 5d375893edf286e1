/*
 * Shows an upgrade prompt: a version line and release notes taken from the UpgradeInfo passed to
 * newInstance. After the view is created, the forced-update flag is posted to the view's queue,
 * and applyForceUpdate hides the close button for a forced update. onViewClicked sends clicks by
 * view id to the confirm or cancel path. Each path calls its listener when one is set and
 * otherwise dismisses the dialog, so listeners must be set on the instance before it is shown.
 */
package com.ss.union.interactstory.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

import butterknife.ButterKnife;

/**
 * 升级弹窗：展示新版本号和更新内容，确认后安装已下载的安装包
 */
public class UpgradeDialog extends DialogFragment {

    /**
     * onViewCreated and applyForceUpdate read these views; only mClose is null-checked.
     */
    public TextView mVersion;
    public TextView mContent;
    public TextView mConfirm;
    public ImageView mClose;

    /**
     * Held in a plain field rather than in fragment arguments, so a recreated fragment finds null
     * here.
     */
    private UpgradeInfo upgradeInfo;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    /** Whether the package still has to be downloaded on confirm; false once it is on disk. */
    private boolean autoDownload;

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * With no listeners set, both buttons simply dismiss the dialog.
     */
    public static UpgradeDialog newInstance(UpgradeInfo upgradeInfo) {
        UpgradeDialog dialog = new UpgradeDialog();
        dialog.upgradeInfo = upgradeInfo;
        return dialog;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.is_update_dialog_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismissal happens before any view field is read, so the early return skips the text
        // setup.
        if (upgradeInfo == null) {
            // Restored without its info (process death): nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        // For example, tipVersionName "2.3.0" shows as "V2.3.0".
        mVersion.setText("V" + upgradeInfo.tipVersionName);
        mContent.setText(upgradeInfo.whatsNew);
        view.post(new ForceUpdateRunnable(this, upgradeInfo.forceUpdate));
    }

    /** A forced update hides the close button. */
    final void applyForceUpdate(boolean forceUpdate) {
        if (mClose != null) {
            // The button is set explicitly in both cases, so a non-forced update shows it even if
            // it was hidden before.
            mClose.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        // Clicks from any other view id are ignored.
        if (view.getId() == R.id.is_update_confirm) {
            onConfirmClick(view);
        } else if (view.getId() == R.id.is_update_close) {
            onCancelClick(view);
        }
    }

    final void onConfirmClick(View view) {
        // Once a listener is set, the dialog no longer dismisses itself, and closing it is up to
        // the listener.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        } else {
            // Allowing state loss avoids an exception when the click arrives after the host has
            // saved its state.
            dismissAllowingStateLoss();
        }
    }

    final void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        } else {
            dismissAllowingStateLoss();
        }
    }
}
