/*
 * Works on plugin fictions held in three places: the in-memory PluginFictionsManager list, the
 * ISDownloadDatabase table, and the downloader's records looked up by download URL. saveFiction
 * adds to memory at once and writes the database later on an io thread through SaveFictionAction
 * and saveOrUpdateFiction. deleteFiction removes the database row and reports through
 * DeleteFictionAction or DeleteErrorConsumer. URL lookups return the first downloader record for a
 * URL, and the status check, cancelling and fiction removal build on them. Every method first
 * offers the call to PatchProxy and returns its result when it is supported.
 */
package com.ss.union.interactstory.download.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.interactstory.download.DownloadManager;
import com.ss.union.interactstory.download.PluginFictionsManager;
import com.ss.union.interactstory.download.db.ISDownloadDatabase;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.model.core.Fiction;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class DownloadUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 保存作品基本信息
     *
     * @param fiction 作品信息
     */
    public static void saveFiction(PluginFiction fiction) {
        if (PatchProxy.proxy(new Object[]{fiction}, null, changeQuickRedirect, true, 5942).isSupported) {
            return;
        }
        // A null fiction is logged and ignored before the memory cache or database is touched.
        if (fiction == null) {
            ALog.d("DownloadUtil", "saveFiction:fiction == null");
            return;
        }

        ALog.i("DownloadUtil", "saveFiction:" + fiction.getFictionName());

        // 1. 保存内存缓存
        PluginFictionsManager.INSTANCE.addFiction(fiction);

        // 2. 持久化到数据库
        createSaveCompletable(fiction)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new CompletableObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The Disposable is not kept, so this write cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5939).isSupported) {
                            return;
                        }
                        ALog.i("DownloadUtil", "saveFictionInternal:存储作品成功");
                    }

                    // A failed write is only logged; the fiction added to the memory cache above
                    // stays there, so memory and database can disagree afterwards.
                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5938).isSupported) {
                            return;
                        }
                        ALog.i("DownloadUtil", "saveFictionInternal:存储作品失败:" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * fromAction defers the save until subscription, which lets saveFiction choose the io
     * scheduler first.
     */
    private static Completable createSaveCompletable(PluginFiction fiction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fiction}, null, changeQuickRedirect, true, 5961);
        if (result.isSupported) {
            return (Completable) result.result;
        }
        return Completable.fromAction(new SaveFictionAction(fiction));
    }

    /**
     * Runs through SaveFictionAction. When a row with the same fiction id exists, its download
     * start time is copied onto the passed object before insert, so saving a fiction again keeps
     * its first start time while every other field comes from the new object. Exceptions propagate
     * to the Completable's onError.
     */
    static final void saveOrUpdateFiction(PluginFiction fiction) throws Exception {
        if (PatchProxy.proxy(new Object[]{fiction}, null, changeQuickRedirect, true, 5955).isSupported) {
            return;
        }
        PluginFiction oldFiction = ISDownloadDatabase.getInstance().getPluginFictionDao().getById(fiction.getFictionId());
        if (oldFiction != null) {
            ALog.i("DownloadUtil", "saveFictionInternal:更新已有作品 " + fiction.getFictionName());
            fiction.setDownloadStartTime(oldFiction.getDownloadStartTime());
        } else {
            ALog.i("DownloadUtil", "saveFictionInternal:保存新作品 " + fiction.getFictionName());
        }
        // The returned row id is only logged.
        long rowId = ISDownloadDatabase.getInstance().getPluginFictionDao().insert(fiction);
        ALog.i("DownloadUtil", "saveFictionInternal:存储作品成功,rowId=" + rowId);
    }

    public static DownloadInfo getDownloadInfo(DownloadModel downloadModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadModel}, null, changeQuickRedirect, true, 5945);
        if (result.isSupported) {
            return (DownloadInfo) result.result;
        }
        // A null model gives null; otherwise the lookup goes by its download URL.
        if (downloadModel == null) {
            return null;
        }
        return getDownloadInfoByUrl(downloadModel.getDownloadUrl());
    }

    public static DownloadInfo getDownloadInfoByFiction(PluginFiction fiction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fiction}, null, changeQuickRedirect, true, 5958);
        if (result.isSupported) {
            return (DownloadInfo) result.result;
        }
        if (fiction == null) {
            return null;
        }
        return getDownloadInfoByUrl(fiction.getDownloadUrl());
    }

    public static DownloadInfo getDownloadInfoByUrl(String downloadUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadUrl}, null, changeQuickRedirect, true, 5947);
        if (result.isSupported) {
            return (DownloadInfo) result.result;
        }
        List<DownloadInfo> downloadInfos = com.ss.android.socialbase.downloader.downloader.c_2.w().a(downloadUrl);
        // Only the first record for the URL is used; a null or empty list both give null.
        return downloadInfos == null || downloadInfos.isEmpty() ? null : downloadInfos.get(0);
    }

    public static boolean isDownloaded(DownloadModel downloadModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadModel}, null, changeQuickRedirect, true, 5948);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // downloadModel must not be null here: it is dereferenced without the check
        // getDownloadInfo makes.
        return isDownloadedByUrl(downloadModel.getDownloadUrl());
    }

    public static boolean isDownloadedByUrl(String downloadUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadUrl}, null, changeQuickRedirect, true, 5950);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        DownloadInfo downloadInfo = getDownloadInfoByUrl(downloadUrl);
        // True only when a record exists for the URL and its q() is -3; with no record the result
        // is false without calling q().
        if (downloadInfo == null) return false;
        return downloadInfo.q() == -3;
    }

    public static List<DownloadInfo> getSavedDownloadInfos() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5951);
        if (result.isSupported) {
            return (List<DownloadInfo>) result.result;
        }
        // Driven by the memory cache, not the database: each cached fiction adds its URL's first
        // downloader record, and fictions without one are left out, so the list can be shorter
        // than the cache.
        List<PluginFiction> fictions = PluginFictionsManager.INSTANCE.getPluginFictions();
        List<DownloadInfo> downloadInfos = new ArrayList<>();
        com.ss.android.socialbase.downloader.impls.d_2 downloader = (com.ss.android.socialbase.downloader.impls.d_2) com.ss.android.socialbase.downloader.downloader.c_2.w();
        for (PluginFiction fiction : fictions) {
            List<DownloadInfo> urlDownloadInfos = downloader.a(fiction.getDownloadUrl());
            if (urlDownloadInfos != null && !urlDownloadInfos.isEmpty()) {
                downloadInfos.add(urlDownloadInfos.get(0));
            }
        }
        return downloadInfos;
    }

    public static void cancelDownloads(List<DownloadInfo> downloadInfos) {
        if (PatchProxy.proxy(new Object[]{downloadInfos}, null, changeQuickRedirect, true, 5959).isSupported) {
            return;
        }
        // A null or empty list returns at once.
        if (downloadInfos == null || downloadInfos.isEmpty()) return;
        for (DownloadInfo downloadInfo : downloadInfos) {
            com.ss.android.socialbase.downloader.downloader.c_2.w().f(downloadInfo.g());
        }
    }

    public static void recordDownload(long fictionId) {
        if (PatchProxy.proxy(new Object[]{fictionId}, null, changeQuickRedirect, true, 5943).isSupported) {
            return;
        }
        // The request runs on RxSchedulers.requestSchedulers and its result is only logged, so a
        // failed recording is not retried.
        ISInterfaceProvider.getInterface()
                .recordDownload(fictionId)
                .compose(RxSchedulers.requestSchedulers())
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseResponseModel o) {
                        recordSuccess(o);
                    }

                    private void recordSuccess(BaseResponseModel t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 5941).isSupported) {
                            return;
                        }
                        ALog.i("DownloadUtil", "记录下载成功,fictionId=" + fictionId);
                    }

                    @Override
                    public void onFail(NetException e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5940).isSupported) {
                            return;
                        }
                        ALog.e("DownloadUtil", "记录下载失败,fictionId=" + fictionId + ",code=" + e.getCode() + ",msg=" + e.getMessage());
                    }
                });
    }

    public static void removeFictionDownload(Fiction fiction) {
        if (PatchProxy.proxy(new Object[]{fiction}, null, changeQuickRedirect, true, 5944).isSupported) {
            return;
        }
        // The conversion is used only for its download URL; a null result stops before anything is
        // paused. The database row and the memory cache are not touched here.
        PluginFiction pluginFiction = PluginFiction.fromFiction(fiction);
        if (pluginFiction == null) return;

        // 1. 设置为暂停状态
        DownloadManager.getInstance().setDownloadPaused(pluginFiction.getDownloadUrl());

        // 2. 取消下载
        cancelDownloads(com.ss.android.socialbase.downloader.downloader.c_2.w().a(pluginFiction.getDownloadUrl()));
    }

    /**
     * Removes only the database row, on RxSchedulers.completableSchedulers; the memory cache and
     * downloader records stay as they are. The outcome goes to DeleteFictionAction or
     * DeleteErrorConsumer, which call back into onDeleteSuccess or onDeleteError.
     */
    public static void deleteFiction(final PluginFiction fiction) {
        if (PatchProxy.proxy(new Object[]{fiction}, null, changeQuickRedirect, true, 5952).isSupported) {
            return;
        }
        ISDownloadDatabase.getInstance()
                .getPluginFictionDao()
                .delete(fiction)
                .compose(RxSchedulers.completableSchedulers())
                .subscribe(new DeleteFictionAction(fiction), new DeleteErrorConsumer(fiction));
    }

    /**
     * Package-private so DeleteFictionAction can reach it; logs the fiction id.
     */
    static final void onDeleteSuccess(PluginFiction fiction) throws Exception {
        if (PatchProxy.proxy(new Object[]{fiction}, null, changeQuickRedirect, true, 5956).isSupported) {
            return;
        }
        ALog.i("DownloadUtil", "删除作品成功:" + fiction.getFictionId());
    }

    /**
     * Reached from DeleteErrorConsumer; the failure is logged at info level and not rethrown.
     */
    static final void onDeleteError(PluginFiction fiction, Throwable throwable) throws Exception {
        if (PatchProxy.proxy(new Object[]{fiction, throwable}, null, changeQuickRedirect, true, 5953).isSupported) {
            return;
        }
        ALog.i("DownloadUtil", "删除作品失败:" + fiction.getFictionId() + ",error:" + throwable.getLocalizedMessage());
    }
}
