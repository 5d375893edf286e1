/*
 * Builds a Toast from a custom inflated layout, centred on screen with the given message. The
 * static lastShowTime throttles showThrottled() across every instance, so the interval counts from
 * whichever toast was shown last.
 */
package com.bd.ad.vmatisse.matisse.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bd.ad.vmatisse.R;

/**
 * @desc 自定义Toast
 */
public class CenterToast {
    private Toast toast;
    private TextView messageView;
    /**
     * Static, so all instances share one throttle window. It is updated only when a toast is
     * actually shown.
     */
    private static long lastShowTime = 0;

    private CenterToast(Context ctx, int duration) {
        View layout = LayoutInflater.from(ctx).inflate(R.layout.v_matisse_toast, null);
        messageView = layout.findViewById(R.id.msg_tv);
        toast = new Toast(ctx);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static CenterToast makeText(Context ctx, String msg, int duration) {
        CenterToast t = new CenterToast(ctx, duration);
        t.setMessage(msg);
        return t;
    }

    private void setMessage(String msg) {
        messageView.setText(msg);
    }

    // 3秒内最多显示一次
    public void showThrottled() {
        // Strictly greater than 3000 ms. For example, after a show at 10000 a call at 12500 is
        // skipped (2500 elapsed), while one at 13001 shows.
        if (toast != null && SystemClock.elapsedRealtime() - lastShowTime > 3000) {
            toast.show();
            lastShowTime = SystemClock.elapsedRealtime();
        }
    }
}
