package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** Stand-in for the download SDK: a download model with empty values; subclasses fill it in. */
public class AdDownloadModel implements DownloadModel {
    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public String getNotificationJumpUrl() {
        return null;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public String getFileName() {
        return null;
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public String getVersionName() {
        return null;
    }

    @Override
    public String getAppIcon() {
        return null;
    }

    @Override
    public String getSdkMonitorScene() {
        return null;
    }

    @Override
    public List<String> getClickTrackUrl() {
        return null;
    }

    @Override
    public String getStartToast() {
        return null;
    }

    @Override
    public DeepLink getDeepLink() {
        return null;
    }

    @Override
    public String getMimeType() {
        return null;
    }

    @Override
    public String getMd5() {
        return null;
    }

    @Override
    public JSONObject getDownloadSettings() {
        return null;
    }

    @Override
    public JSONObject getExtra() {
        return null;
    }

    @Override
    public long getExtraValue() {
        return 0;
    }

    @Override
    public boolean enablePause() {
        return false;
    }

    @Override
    public com.ss.android.download.api.model.d_2 getQuickAppModel() {
        return null;
    }

    @Override
    public int getModelType() {
        return 0;
    }

    @Override
    public String getLogExtra() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public long getExpectFileLength() {
        return 0;
    }

    @Override
    public List<String> getBackupUrls() {
        return null;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    @Override
    public boolean isShowNotification() {
        return false;
    }

    @Override
    public boolean isShowToast() {
        return false;
    }

    @Override
    public boolean isAutoInstall() {
        return false;
    }

    @Override
    public boolean isNeedWifi() {
        return false;
    }

    @Override
    public int getFunnelType() {
        return 0;
    }

    @Override
    public boolean needIndependentProcess() {
        return false;
    }

    @Override
    public boolean autoInstallWithoutNotification() {
        return false;
    }

    @Override
    public boolean isInExternalPublicDir() {
        return false;
    }

    @Override
    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return null;
    }

    @Override
    public boolean isVisibleInDownloadsUi() {
        return false;
    }

    @Override
    public int getExecutorGroup() {
        return 0;
    }

    @Override
    public boolean distinctDir() {
        return false;
    }

    @Override
    public boolean shouldDownloadWithPatchApply() {
        return false;
    }

    /**
     * Does nothing in this stub, so isNeedWifi still returns false after the call, whereas the SDK
     * model records that the download needs Wi-Fi.
     */
    @Override
    public void forceWifi() {
    }

    private String filePath;

    @Override
    public AdDownloadModel setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void forceHideToast() {
    }

    @Override
    public void forceHideNotification() {
    }
}
