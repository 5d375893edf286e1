/*
 * Moves download records kept by the downloader into the local plugin-fiction database once, on a
 * background thread. startMigration checks the AppContext done flag and posts
 * MigrateRunnable.migrateTask, which calls runMigration and then migrateOldVersionData. That
 * method collects the downloader's records, keeps one per package name with the highest version
 * code, parses each record's extra JSON into a Fiction with Gson, converts it to PluginFiction and
 * inserts the batch. The done flag is set only when nothing was found or every row was inserted,
 * so after a partial or failed insert the next startMigration runs again. Every method first
 * offers the call to PatchProxy and returns its result when it is supported.
 */
package com.ss.union.interactstory.download.util;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ss.android.agilelogger.ALog;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.download.db.ISDownloadDatabase;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.utils.BackgroundHandlerThread;
import com.ss.union.model.core.Fiction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DataMigrateUtil {
    /**
     * Passed to every PatchProxy.proxy call in this class together with a number that differs per
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startMigration() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5921).isSupported) {
            return;
        }
        ALog.i("DownloadDataMigrateUtil", "migrateOldVersionDataInternal 准备进行数据迁移:");
        // Checked before posting, so a finished migration costs no background work; in this class
        // the flag is set only by migrateOldVersionData.
        if (AppContext.getInstanceOrDefault().isMigrateDownloadDone()) {
            ALog.i("DownloadDataMigrateUtil", "migrateOldVersionDataInternal:已经进行过数据迁移");
            return;
        }
        // Reading records and inserting rows both happen inside the posted task, not on the
        // calling thread.
        BackgroundHandlerThread.post(MigrateRunnable.migrateTask);
    }

    private static void migrateOldVersionData() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5922).isSupported) {
            return;
        }
        List<DownloadInfo> downloadInfos = getAllDownloadInfos();
        List<PluginFiction> fictions = new ArrayList<>();

        for (DownloadInfo downloadInfo : downloadInfos) {
            Fiction fiction = parseFiction(downloadInfo);
            // Records with no parsable extra JSON, or an id of 0 or less, are dropped without
            // counting as failures.
            if (fiction != null && fiction.getId() > 0) {
                // Every migrated row gets the current time; fromFiction can still return null,
                // which also drops the record.
                PluginFiction pluginFiction = PluginFiction.fromFiction(fiction, System.currentTimeMillis());
                if (pluginFiction == null) {
                    continue;
                }
                fictions.add(pluginFiction);
            }
        }

        // No usable records still counts as done, so an install without old downloads never
        // repeats this scan.
        if (fictions.isEmpty()) {
            ALog.i("DownloadDataMigrateUtil", "migrateOldVersionData:没有旧数据可以迁移");
            AppContext.getInstanceOrDefault().markMigrateDownloadDone();
            return;
        }

        try {
            List<Long> rowIds = ISDownloadDatabase.getInstance().getPluginFictionDao().insertAll(fictions);
            // insertAll returns one row id per inserted row; with 5 fictions and 4 ids, 1 failure
            // is reported and the flag stays unset, so the next start collects and inserts all 5
            // again.
            if (rowIds.size() == fictions.size()) {
                ALog.i("DownloadDataMigrateUtil", "migrateOldVersionData:旧数据迁移成功，共迁移" + fictions.size() + ",条数据");
                AppContext.getInstanceOrDefault().markMigrateDownloadDone();
            } else {
                com.bytedance.services.apm.api.a_2.a("有" + (fictions.size() - rowIds.size()) + "数据迁移失败");
                ALog.e("DownloadDataMigrateUtil", "migrateOldVersionData:有数据迁移失败，下次重试");
            }
        } catch (Throwable e) {
            ALog.e("DownloadDataMigrateUtil", "migrateOldVersionDataInternal 发生异常:" + e.getLocalizedMessage(), e);
        }
    }

    private static List<DownloadInfo> getAllDownloadInfos() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5919);
        if (result.isSupported) {
            return (List<DownloadInfo>) result.result;
        }
        // Values of the per-package map, so the list holds at most one record per package name, in
        // HashMap iteration order.
        Map<String, DownloadInfo> downloadInfoMap = getDownloadInfoMap();
        return new ArrayList<>(downloadInfoMap.values());
    }

    // 同一包名只保留版本号较高的下载记录
    private static Map<String, DownloadInfo> getDownloadInfoMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5920);
        if (result.isSupported) {
            return (Map<String, DownloadInfo>) result.result;
        }
        Map<String, DownloadInfo> downloadInfoMap = new HashMap<>();
        // Each record is parsed here and again later in migrateOldVersionData; records with
        // missing extra JSON or an empty package name are skipped before the id check there.
        for (DownloadInfo downloadInfo : getDownloadInfoList()) {
            Fiction fiction = parseFiction(downloadInfo);
            String packageName = fiction != null ? fiction.getPackageName() : null;
            if (TextUtils.isEmpty(packageName)) {
                continue;
            }
            DownloadInfo oldInfo = downloadInfoMap.get(packageName);
            if (oldInfo == null) {
                downloadInfoMap.put(packageName, downloadInfo);
            } else {
                // The kept record is parsed again rather than cached; with equal version codes the
                // record seen first is kept.
                int oldVersionCode = UiExtensionsKt.getGameApkVersionCode(parseFiction(oldInfo));
                int newVersionCode = UiExtensionsKt.getGameApkVersionCode(fiction);
                if (newVersionCode > oldVersionCode) {
                    downloadInfoMap.put(packageName, downloadInfo);
                }
            }
        }
        return downloadInfoMap;
    }

    private static List<DownloadInfo> getDownloadInfoList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5918);
        if (result.isSupported) {
            return (List<DownloadInfo>) result.result;
        }
        List<DownloadInfo> downloadInfoList = new ArrayList<>();
        // Copies every value of the downloader's SparseArray in index order; the keys are
        // discarded.
        SparseArray<DownloadInfo> sparseArray = ((com.ss.android.socialbase.downloader.impls.d_2) com.ss.android.socialbase.downloader.downloader.c_2.w())
                .a().a();
        for (int i = 0; i < sparseArray.size(); i++) {
            downloadInfoList.add(sparseArray.valueAt(i));
        }
        return downloadInfoList;
    }

    private static Fiction parseFiction(DownloadInfo downloadInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadInfo}, null, changeQuickRedirect, true, 5917);
        if (result.isSupported) {
            return (Fiction) result.result;
        }
        JSONObject json = getExtraJson(downloadInfo);
        // No extra JSON for the record gives null, which callers treat as a record to skip.
        if (json == null) {
            return null;
        }
        Fiction fiction;
        try {
            fiction = new Gson().fromJson(json.toString(), Fiction.class);
        } catch (JsonSyntaxException e) {
            ALog.e("DownloadDataMigrateUtil", "从 Extra 读取作品失败", e);
            fiction = null;
        }
        return fiction;
    }

    private static JSONObject getExtraJson(DownloadInfo downloadInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadInfo}, null, changeQuickRedirect, true, 5923);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        // When no model exists for this DownloadInfo the result is null.
        com.ss.android.downloadad.api.a.b_2 model = com.ss.android.downloadlib.addownload.b.f.a().a(downloadInfo);
        if (model != null) return model.g();
        return null;
    }

    /**
     * Package-private entry point that lets MigrateRunnable run the private migration method.
     */
    static final void runMigration() {
        migrateOldVersionData();
    }
}
