// Stand-in for the agile logger (ALog): writes to android.util.Log and, once configured, keeps the
// lines in memory until a flush appends them to a daily file in the configured log directory.
package com.ss.android.agilelogger;

import android.util.Log;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ALog {

    public static volatile a_2 sConfig;
    private static volatile boolean debug;
    private static final StringBuilder BUFFER = new StringBuilder();
    private static final int MAX_BUFFER = 256 * 1024;

    public static void init(a_2 config) {
        sConfig = config;
        File dir = new File(config.e());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, "V", tag, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, "D", tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, "I", tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, "W", tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, "E", tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        write(Log.ERROR, "E", tag, Log.getStackTraceString(tr));
    }

    public static void e(String tag, String msg, Throwable tr) {
        write(Log.ERROR, "E", tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    private static void write(int priority, String level, String tag, String msg) {
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
        if (sConfig == null) {
            return;
        }
        String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (BUFFER) {
            BUFFER.append(time).append(' ').append(level).append('/').append(tag).append(": ")
                    .append(msg).append('\n');
            if (BUFFER.length() > MAX_BUFFER) {
                flushLocked();
            }
        }
    }

    public static void asyncFlush() {
        new Thread(() -> {
            synchronized (BUFFER) {
                flushLocked();
            }
        }, "alog-flush").start();
    }

    private static void flushLocked() {
        a_2 config = sConfig;
        if (config == null || BUFFER.length() == 0) {
            return;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // This stub appends plain text lines to one file per day and never applies the size limits
        // kept in the config, while the real ALog writes its own encoded log files and trims the
        // directory to the configured size.
        File file = new File(config.e(), day + ".alog");
        try (Writer out = new FileWriter(file, true)) {
            out.write(BUFFER.toString());
            BUFFER.setLength(0);
        } catch (IOException e) {
            Log.e("ALog", "flush failed", e);
        }
    }

    /**
     * Log files last written between the two times; times below 10^11 are taken as seconds,
     * others as milliseconds.
     */
    public static List<String> getALogFiles(long start, long end) {
        a_2 config = sConfig;
        if (config == null) {
            return null;
        }
        long from = start < 100000000000L ? start * 1000 : start;
        long to = end < 100000000000L ? end * 1000 : end;
        List<String> result = new ArrayList<>();
        File[] files = new File(config.e()).listFiles();
        if (files != null) {
            for (File f : files) {
                long modified = f.lastModified();
                // A daily file covers the whole day it was started on.
                if (f.isFile() && modified >= from && modified - 24 * 3600 * 1000L <= to) {
                    result.add(f.getAbsolutePath());
                }
            }
        }
        return result;
    }
}
