/*
 * Builds toasts from a custom layout whose text view holds the message, and shows them under a
 * shared time throttle. The static makeText overloads create an instance on the application
 * context and set its text; show() on that instance then checks the text and the throttle before
 * showing. The static show overloads that take a message chain these two steps with a short
 * duration, taking the context from the caller or from AppContextHolder. show(View) builds a bare
 * toast and skips both checks.
 */
package com.ss.union.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.common.utility.o;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ToastUtils {

    /**
     * Static, so every instance shares one throttle; the starting value of 0 lets the first call
     * through once more than 2000 ms have passed since boot.
     */
    private static long lastShowTime = 0L;
    private Toast toast;
    private TextView messageView;

    private ToastUtils(Context context, int duration) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.is_toast, null);
        messageView = rootView.findViewById(R.id.msg_tv);
        toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(rootView);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    private ToastUtils(Context context, int duration, int gravity) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.is_toast, null);
        messageView = rootView.findViewById(R.id.msg_tv);
        toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(rootView);
        // Unlike the two-argument constructor, which centers the toast with no offset, this one
        // uses the caller's gravity and a y offset computed by o.a from the context and 54.
        toast.setGravity(gravity, 0, (int) o.a(context, 54.0F));
    }

    private void setMessageRes(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 201).isSupported) {
            return;
        }
        messageView.setText(resId);
    }

    private void setMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 200).isSupported) {
            return;
        }
        messageView.setText(message);
    }

    public static ToastUtils makeText(Context context, int message, int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, message, duration}, null, changeQuickRedirect, true, 194);
        if (result.isSupported) {
            return (ToastUtils) result.result;
        } else {
            // The toast is built on the application context rather than the caller's, so it keeps
            // no reference to an activity or other short-lived context.
            ToastUtils toastUtils = new ToastUtils(context.getApplicationContext(), duration);
            toastUtils.setMessageRes(message);
            return toastUtils;
        }
    }

    public static ToastUtils makeText(Context context, String message, int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, message, duration}, null, changeQuickRedirect, true, 197);
        if (result.isSupported) {
            return (ToastUtils) result.result;
        } else {
            ToastUtils toastUtils = new ToastUtils(context.getApplicationContext(), duration);
            toastUtils.setMessage(message);
            return toastUtils;
        }
    }

    public static void show(Context context, String message) {
        if (PatchProxy.proxy(new Object[]{context, message}, null, changeQuickRedirect, true, 196).isSupported) {
            return;
        }
        makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int message) {
        if (PatchProxy.proxy(new Object[]{context, message}, null, changeQuickRedirect, true, 203).isSupported) {
            return;
        }
        // The resource id is resolved to a String here and routed to the String overload, unlike
        // makeText(Context, int, int), which sets the id directly on the text view.
        makeText(context, context.getResources().getString(message), Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 198).isSupported) {
            return;
        }
        // Relies on AppContextHolder already holding the Application; a null Application fails
        // inside makeText when getApplicationContext is called.
        makeText(AppContextHolder.getApplication(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 195).isSupported) {
            return;
        }
        makeText(AppContextHolder.getApplication(), AppContextHolder.getApplication().getResources().getString(message), Toast.LENGTH_SHORT).show();
    }

    public static ToastUtils makeText(Context context, String message, int duration, int gravity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, message, duration, gravity}, null, changeQuickRedirect, true, 199);
        if (result.isSupported) {
            return (ToastUtils) result.result;
        } else {
            ToastUtils toastUtils = new ToastUtils(context.getApplicationContext(), duration, gravity);
            toastUtils.setMessage(message);
            return toastUtils;
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 204).isSupported) {
            return;
        }
        // Empty text is dropped silently, which also covers a null message or an empty resource
        // string.
        if (TextUtils.isEmpty(messageView.getText())) {
            return;
        }

        // Throttle: at most one toast every 2 seconds
        if (toast != null && SystemClock.elapsedRealtime() - lastShowTime > 2000) {
            // Example: a toast shown at 10,000 ms elapsed; a call at 11,500 gives 1,500, not over
            // 2,000, so it is dropped rather than queued; a call at 12,001 is shown and resets
            // lastShowTime. A gap of exactly 2,000 is still dropped.
            toast.show();
            lastShowTime = SystemClock.elapsedRealtime();
        }
    }

    public static void show(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 202).isSupported) {
            return;
        }
        // Uses the caller's view and its context as given, and bypasses both the empty-text check
        // and the throttle, leaving lastShowTime unchanged.
        Toast toast = new Toast(view.getContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
