// Stand-in for the agile logger's default log directory.
package com.ss.android.agilelogger.b;

import android.content.Context;
import java.io.File;

public class a_2 {

    public static File a(Context context) {
        File dir = new File(context.getFilesDir(), "alog");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
