/*
 * Static entry points for the debug tools; openDebugPage passes the given Context to
 * SSDebugActivity.open unless a hot-fix patch handles the call instead.
 */
package com.ss.union.debug;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.ui.SSDebugActivity;

public class DebugHelper {
    public static ChangeQuickRedirect quickRedirect;

    public static void initDebug(Application app) {
    }

    public static void onDebugEvent(String event) {
    }

    public static void openDebugPage(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 354).isSupported) {
            SSDebugActivity.open(context);
        }
    }
}
