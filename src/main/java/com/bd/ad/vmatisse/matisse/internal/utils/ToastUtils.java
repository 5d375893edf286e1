package com.bd.ad.vmatisse.matisse.internal.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short centred toasts of the picker; the type says whether they report a success or a failure.
 */
public final class ToastUtils {

    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAILURE = 2;

    private ToastUtils() {
    }

    public static void show(Context context, int resId, int type) {
        Toast toast = Toast.makeText(context, resId,
                type == TYPE_FAILURE ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
