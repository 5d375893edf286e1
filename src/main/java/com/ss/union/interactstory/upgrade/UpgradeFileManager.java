/*
 * Manages the on-disk upgrade APK: finding it, downloading it, verifying it and clearing the
 * directory. downloadApk streams the response into a "_temp" file through writeResponseToFile,
 * checks its MD5 against the info, then renames or copies it to the final name that getApkFileName
 * derives from the URL. getDownloadFile only checks that the final file exists, so this
 * temp-then-move order keeps a partial or unverified download from counting as finished. Results
 * reach the callback through runnables posted to the constructor's Handler.
 */
package com.ss.union.interactstory.upgrade;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class UpgradeFileManager {
    public static ChangeQuickRedirect patchRedirect;
    private File upgradeDir;
    private Handler handler;
    /**
     * Serializes whole downloads. It is separate from the instance monitor used by the
     * synchronized methods, so getDownloadFile and clearDownloadDir can still run while a download
     * holds this lock.
     */
    private Object lock = new Object();
    /**
     * volatile, so isDownloading sees the downloading thread's updates without taking a lock.
     */
    private volatile boolean downloading = false;

    UpgradeFileManager(Handler handler, Context context) {
        this.handler = handler;
        // From API 24 the internal files directory is used, and below that the external one. This
        // matches ApkInstaller, which switches to a FileProvider URI at the same API level.
        if (Build.VERSION.SDK_INT >= 24) {
            this.upgradeDir = new File(context.getFilesDir(), "upgrade");
        } else {
            this.upgradeDir = new File(context.getExternalFilesDir(""), "upgrade");
        }

        if (!this.upgradeDir.exists()) {
            this.upgradeDir.mkdirs();
        }

    }

    //判断是否有下载好的包
    boolean hasDownloadApk(UpgradeInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 10065);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only if the final APK file exists. Its content is not checked against the MD5 here.
        return this.getDownloadFile(info) != null;
    }

    synchronized File getDownloadFile(UpgradeInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 10059);
        if (result.isSupported) {
            return (File) result.result;
        } else if (info == null) {
            return null;
        } else if (TextUtils.isEmpty(info.downloadUrl)) {
            ALog.e("UpgradeFileManager", "invoke method hasDownloadApk , but the download_url is null");
            return null;
        } else {
            String apkFileName = this.getApkFileName(info.downloadUrl);
            // The name comes from the last URL path segment, so two URLs ending in the same
            // segment map to the same file.
            File targetFile = new File(this.upgradeDir, apkFileName);
            if (targetFile.exists()) {
                return targetFile;
            } else {
                return null;
            }
        }
    }

    synchronized void clearDownloadDir() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10064).isSupported) {
            return;
        }
        if (this.upgradeDir.exists()) {
            // listFiles returns null on an I/O error or when the path is not a directory, hence
            // the null check.
            File[] files = this.upgradeDir.listFiles();

            if (files != null) {
                int count = files.length;
                for (int index = 0; index < count; ++index) {
                    File f = files[index];
                    // Only direct children are removed. A non-empty subdirectory fails to delete
                    // and is scheduled for deletion on exit instead.
                    this.deleteFile(f);
                }
            }
        }

    }

    private void deleteFile(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, patchRedirect, false, 10058).isSupported) {
            return;
        }
        if (file != null && file.exists() && !file.delete()) {
            // If deletion fails now, the file is marked to be deleted when the VM exits.
            file.deleteOnExit();
        }
    }

    //下载apk
    boolean downloadApk(UpgradeManager.UpgradeCallback callback, UpgradeInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback, info}, this, patchRedirect, false, 10066);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (info == null) {
            return false;
        }
        synchronized (this.lock) {
            // This check runs under lock. A second caller waiting behind a running download finds
            // the finished file and returns true without downloading again.
            if (this.hasDownloadApk(info)) {
                return true;
            } else {
                ALog.i("UpgradeFileManager", "download apk begin");
                String downloadUrl;
                // downloadUrl is read under the instance monitor, the same monitor getDownloadFile
                // holds when it reads the field.
                synchronized (this) {
                    downloadUrl = info.downloadUrl;
                }
                if (TextUtils.isEmpty(downloadUrl)) {
                    return false;
                }

                //Request
                Request request = (new Request.Builder()).url(downloadUrl).build();
                String apkFileName = this.getApkFileName(downloadUrl);
                File targetFile = new File(this.upgradeDir, apkFileName);
                // For a URL ending in /app.apk, the temporary file is app.apk_temp and the final
                // file is app.apk.
                File tmpFile = new File(this.upgradeDir, apkFileName + "_temp");
                try {
                    downloading = true;
                    OkHttpClient httpClient = HttpClientFactory.createHttpClient();
                    Response response = httpClient.newCall(request).execute();
                    writeResponseToFile(response, tmpFile, callback);
                    String md5 = FileMd5Util.getFileMd5(tmpFile);
                    // The comparison ignores case because toHexString emits uppercase. A mismatch
                    // throws, so the catch block deletes both files and reports the error.
                    if (!md5.equalsIgnoreCase(info.md5)) {
                        throw new Throwable("md5 check  error , tmpFile md5 =" + md5 + ", info md5 =" + info.md5);
                    }
                    // renameTo can fail, for example across file systems. In that case the bytes
                    // are copied and the temporary file removed. If the copy throws, the catch
                    // block deletes both files.
                    if (!tmpFile.renameTo(targetFile)) {
                        copyFile(tmpFile, targetFile);
                        deleteFile(tmpFile);
                        ALog.i("UpgradeFileManager", "renameTo fail . path =" + targetFile.getAbsolutePath());
                    }
                    if (callback != null) {
                        // Callbacks are posted to the handler, so they run on the handler's thread
                        // rather than the download thread.
                        handler.post(new UpgradeSuccessRunnable(callback, info));
                    }
                    ALog.i("UpgradeFileManager", "download apk success . path =" + targetFile.getAbsolutePath());
                } catch (Throwable e) {
                    // Any failure, including an MD5 mismatch, removes both files, so
                    // hasDownloadApk never reports a partial APK.
                    deleteFile(targetFile);
                    deleteFile(tmpFile);
                    ALog.e("UpgradeFileManager", "download apk error", e);
                    if (callback != null) {
                        handler.post(new UpgradeErrorRunnable(callback, e));
                    }
                    // downloading is cleared on both exits. The early return also releases lock.
                    downloading = false;
                    return false;
                }
                downloading = false;
                return true;
            }
        }
    }

    static final void notifySuccess(UpgradeManager.UpgradeCallback callback, UpgradeInfo info) {
        if (PatchProxy.proxy(new Object[]{callback, info}, null, patchRedirect, true, 10062).isSupported) {
            return;
        }
        callback.onVersionInfo(info);
    }

    static final void notifyError(UpgradeManager.UpgradeCallback callback, Throwable e) {
        if (PatchProxy.proxy(new Object[]{callback, e}, null, patchRedirect, true, 10057).isSupported) {
            return;
        }
        // Only e.getMessage() reaches the callback, and it may be null.
        callback.onNetError(e.getMessage());
    }

    private void copyFile(File srcFile, File destFile) throws IOException {
        if (PatchProxy.proxy(new Object[]{srcFile, destFile}, this, patchRedirect, false, 10061).isSupported) {
            return;
        }
        FileChannel srcCh = null;
        FileChannel dstCh = null;

        try {
            srcCh = (new FileInputStream(srcFile)).getChannel();
            dstCh = (new FileOutputStream(destFile)).getChannel();
            // Copies the source's full length into the destination, starting at offset 0.
            dstCh.transferFrom(srcCh, 0L, srcCh.size());
        } finally {
            if (srcCh != null) {
                srcCh.close();
            }

            if (dstCh != null) {
                dstCh.close();
            }

        }

    }

    private String getApkFileName(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 10060);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Takes everything after the last '/' and adds .apk when it is missing. Example: a URL
        // ending in /pkg/v2 gives v2.apk, while one ending in /app.apk stays app.apk. With no '/',
        // lastIndexOf is -1, so the whole URL is used.
        String apkFileName = url.substring(url.lastIndexOf("/") + 1);
        return !TextUtils.isEmpty(apkFileName) && !apkFileName.endsWith(".apk") ? apkFileName + ".apk" : apkFileName;
    }

    private void writeResponseToFile(Response response, File file, UpgradeManager.UpgradeCallback callback) throws Throwable {
        if (PatchProxy.proxy(new Object[]{response, file, callback}, this, patchRedirect, false, 10063).isSupported) {
            return;
        }
        byte[] buffer = new byte[1024];
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // The body is read as a stream. The finally block closes the response and both streams
            // whether or not copying succeeds.
            bis = new BufferedInputStream(response.body().byteStream());
            bos = new BufferedOutputStream(new FileOutputStream(file));
            int cnt;
            while ((cnt = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, cnt);
            }
            bos.flush();
        } catch (Throwable e) {
            throw e;
        } finally {
            response.close();
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Can be read without locking because the field is volatile.
     */
    public boolean isDownloading() {
        return downloading;
    }
}
