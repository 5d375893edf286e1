// Stand-in for the push SDK's process check: false only in the push SDK's own processes.
package com.bytedance.push.p;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class a_2 {
    public static boolean a(Context context) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : context.getPackageName();
        return name == null || !(name.endsWith(":push") || name.endsWith(":pushservice"));
    }
}
