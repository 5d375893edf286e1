// Stand-in for the agile logger (ALog) config; a_3 is its builder.
package com.ss.android.agilelogger;

import android.content.Context;

public class a_2 {

    final Context context;
    final int maxDirSize;
    final int perSize;
    final String logDir;
    final boolean compress;

    a_2(a_3 builder) {
        context = builder.context;
        maxDirSize = builder.maxDirSize;
        perSize = builder.perSize;
        logDir = builder.logDir != null ? builder.logDir
                : com.ss.android.agilelogger.b.a_2.a(builder.context).getAbsolutePath();
        compress = builder.compress;
    }

    /** The log directory. */
    public String e() {
        return logDir;
    }

    public static class a_3 {
        private final Context context;
        private int maxDirSize = 20 * 1024 * 1024;
        private int perSize = 2 * 1024 * 1024;
        private String logDir;
        private boolean compress;

        public a_3(Context context) {
            this.context = context;
        }

        /** Largest size of the whole log directory, in bytes. */
        public a_3 a(int maxDirSize) {
            this.maxDirSize = maxDirSize;
            return this;
        }

        /** Largest size of one log file, in bytes. */
        public a_3 b(int perSize) {
            this.perSize = perSize;
            return this;
        }

        public a_3 a(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public a_3 a(boolean compress) {
            this.compress = compress;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
