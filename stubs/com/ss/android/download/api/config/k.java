package com.ss.android.download.api.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.b_2;

/** Stand-in for the download SDK: the app's toasts and dialogs for downloads. */
public interface k {
    void showToastWithDuration(int scene, Context context, DownloadModel model, String message, Drawable icon, int duration);

    Dialog showAlertDialog(b_2 info);
}
