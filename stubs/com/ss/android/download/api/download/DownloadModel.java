package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** Stand-in for the download SDK: what to download and how. */
public interface DownloadModel {
    String getDownloadUrl();

    String getNotificationJumpUrl();

    long getId();

    String getName();

    String getPackageName();

    String getFilePath();

    String getFileName();

    int getVersionCode();

    String getVersionName();

    String getAppIcon();

    String getSdkMonitorScene();

    List<String> getClickTrackUrl();

    String getStartToast();

    DeepLink getDeepLink();

    String getMimeType();

    String getMd5();

    JSONObject getDownloadSettings();

    JSONObject getExtra();

    long getExtraValue();

    boolean enablePause();

    com.ss.android.download.api.model.d_2 getQuickAppModel();

    int getModelType();

    String getLogExtra();

    Map<String, String> getHeaders();

    long getExpectFileLength();

    List<String> getBackupUrls();

    boolean isAd();

    boolean isShowNotification();

    boolean isShowToast();

    boolean isAutoInstall();

    boolean isNeedWifi();

    int getFunnelType();

    boolean needIndependentProcess();

    boolean autoInstallWithoutNotification();

    boolean isInExternalPublicDir();

    IDownloadFileUriProvider getDownloadFileUriProvider();

    boolean isVisibleInDownloadsUi();

    int getExecutorGroup();

    boolean distinctDir();

    boolean shouldDownloadWithPatchApply();

    void forceWifi();

    DownloadModel setFilePath(String filePath);

    void forceHideToast();

    void forceHideNotification();
}
