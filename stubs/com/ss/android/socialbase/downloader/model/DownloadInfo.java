package com.ss.android.socialbase.downloader.model;

/** Stand-in for the download SDK: one download task (status -3 done, -2 paused, -1 failed, 1 pending, 4 downloading). */
public class DownloadInfo {
    public static final int STATUS_SUCCESSED = -3;
    public static final int STATUS_PAUSED = -2;
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DOWNLOADING = 4;

    private final int id;
    private final String url;
    private final String name;
    private final String savePath;
    private volatile int status = STATUS_PENDING;
    private volatile long totalBytes;
    private volatile long currentBytes;
    private volatile long downloadTimeMs;
    private String extra;

    public DownloadInfo(int id, String url, String name, String savePath) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.savePath = savePath;
    }

    /** Task id. */
    public int g() {
        return id;
    }

    /** Url. */
    public String j() {
        return url;
    }

    /** File name. */
    public String h() {
        return name;
    }

    /** Save directory. */
    public String k() {
        return savePath;
    }

    /** Status. */
    public int q() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Total bytes. */
    public long av() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /** Downloaded bytes. */
    public long at() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    /** Time spent downloading, ms. */
    public long aY() {
        return downloadTimeMs;
    }

    public void setDownloadTime(long ms) {
        downloadTimeMs = ms;
    }

    /** Extra data the task was started with. */
    public String bE() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
