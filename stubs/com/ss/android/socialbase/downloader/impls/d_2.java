package com.ss.android.socialbase.downloader.impls;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.c_2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/** Stand-in for the download SDK: task operations by id or url. */
public class d_2 {
    /** All saved tasks. */
    public static class TaskTable {
        public SparseArray<DownloadInfo> a() {
            return c_2.getAllInfos();
        }
    }

    private final TaskTable table = new TaskTable();

    public TaskTable a() {
        return table;
    }

    /** Tasks of a url. */
    public List<DownloadInfo> a(String url) {
        return c_2.getInfos(url);
    }

    /** Whether the task runs now. */
    public boolean a(int id) {
        return c_2.isRunning(id);
    }

    /** Runs a saved task again. */
    public void a(DownloadInfo info) {
        if (info != null) {
            c_2.resume(info, null);
        }
    }

    /** Cancels a task and deletes its file. */
    public void f(int id) {
        c_2.cancel(id);
    }
}
