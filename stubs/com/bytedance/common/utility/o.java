// Stand-in for the common UI utilities (short name): dp to px, screen size, toast, main-thread
// check, view visibility.
package com.bytedance.common.utility;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

public class o {

    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void a(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void a(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
