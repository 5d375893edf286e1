/*
 * Describes one plugin APK download as an AdDownloadModel whose fields are final and set through
 * Builder. It is usually made from a fiction by fromFiction or fromPluginFiction, which map the
 * fiction's package name to extraInfo and its APK name to fileName. The caller's id and monitor
 * scene are carried alongside. Many overrides return fixed values, so the download library sees a
 * non-ad download with notifications on and toast, Wi-Fi, pause and auto-install off.
 */
package com.ss.union.interactstory.download;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.union.core.AppContextHolder;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.core.Fiction;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PluginDownloadModel extends AdDownloadModel {

  private final String downloadUrl;
  /**
   * Supplied by the caller rather than taken from the fiction; getId returns it.
   */
  private final long modelId;
  private final String name;
  private final String fileName;
  private final int versionCode;
  private final String versionName;
  /**
   * Holds the package name when built by fromPluginFiction. isValid requires it to be non-empty,
   * while getPackageName still returns null.
   */
  private final String extraInfo;
  private final String appIcon;
  private final PluginFiction fiction;
  /**
   * Returned by both getMonitorScene and getSdkMonitorScene.
   */
  private final String monitorScene;

  /**
   * Each setter returns the builder for chaining. Unset fields keep Java defaults (null or 0), and
   * build() checks nothing, so an incomplete model is only detected through isValid.
   */
  public static class Builder {

	private String downloadUrl;
	private long modelId;
	private String name;
	private String fileName;
	private int versionCode;
	private String versionName;
	private String extraInfo;
	private String appIcon;
	private PluginFiction fiction;
	private String monitorScene;

	public Builder setDownloadUrl(String downloadUrl) {
	  this.downloadUrl = downloadUrl;
	  return this;
	}

	public Builder setModelId(long modelId) {
	  this.modelId = modelId;
	  return this;
	}

	public Builder setName(String name) {
	  this.name = name;
	  return this;
	}

	public Builder setFileName(String fileName) {
	  this.fileName = fileName;
	  return this;
	}

	public Builder setVersionCode(int versionCode) {
	  this.versionCode = versionCode;
	  return this;
	}

	public Builder setVersionName(String versionName) {
	  this.versionName = versionName;
	  return this;
	}

	public Builder setExtraInfo(String extraInfo) {
	  this.extraInfo = extraInfo;
	  return this;
	}

	public Builder setAppIcon(String appIcon) {
	  this.appIcon = appIcon;
	  return this;
	}

	public Builder setFiction(PluginFiction fiction) {
	  this.fiction = fiction;
	  return this;
	}

	public Builder setMonitorScene(String monitorScene) {
	  this.monitorScene = monitorScene;
	  return this;
	}

	public PluginDownloadModel build() {
	  return new PluginDownloadModel(this);
	}
  }

  private PluginDownloadModel(Builder builder) {
	this.downloadUrl = builder.downloadUrl;
	this.modelId = builder.modelId;
	this.name = builder.name;
	this.fileName = builder.fileName;
	this.versionCode = builder.versionCode;
	this.versionName = builder.versionName;
	this.extraInfo = builder.extraInfo;
	this.appIcon = builder.appIcon;
	this.fiction = builder.fiction;
	this.monitorScene = builder.monitorScene;
  }

  // 文件名、extra 信息和下载地址都不为空时才有效
  public boolean isValid() {
	// For example, fileName "a.apk" with a download URL but an empty extraInfo gives false.
	return !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(extraInfo) && !TextUtils.isEmpty(downloadUrl);
  }

  /**
   * Returns null for fictions that ISUtils.isGameFiction rejects. Otherwise it converts the
   * fiction and relies on fromPluginFiction's own null checks, so callers must handle null from
   * either step.
   */
  public static PluginDownloadModel fromFiction(Fiction fiction, String monitorScene, long id) {
	if (!ISUtils.isGameFiction(fiction)) {
	  return null;
	}
	return fromPluginFiction(PluginFiction.fromFiction(fiction), monitorScene, id);
  }

  public static PluginDownloadModel fromPluginFiction(PluginFiction fiction, String monitorScene, long id) {
	// A missing fiction or empty download URL yields null. An empty file name or package name
	// still builds a model, and that model fails isValid.
	if (fiction == null || TextUtils.isEmpty(fiction.getDownloadUrl())) {
	  return null;
	}
	return new Builder().setModelId(id).setMonitorScene(monitorScene)
		.setAppIcon(fiction.getAppIconUrl()).setName(fiction.getFictionName())
		.setVersionName(fiction.getVersionName()).setVersionCode(fiction.getVersionCode())
		.setFileName(fiction.getApkFileName()).setExtraInfo(fiction.getPackageName())
		.setDownloadUrl(fiction.getDownloadUrl())
		.setFiction(fiction).build();
  }

  @Override
  public String getDownloadUrl() {
	return downloadUrl;
  }

  @Override
  public String getNotificationJumpUrl() {
	// Links the notification to the download-center page for this story, e.g. fiction id 42
	// appends story_id=42&source=push. It reads fiction, so the model must have been built with
	// one.
	return Uri.parse("snssdk3031://page/downloadcenter").buildUpon()
		.appendQueryParameter("story_id", String.valueOf(fiction.getFictionId()))
		.appendQueryParameter("source", "push")
		.build().toString();
  }

  @Override
  public long getId() {
	return modelId;
  }

  @Override
  public String getName() {
	return name;
  }

  @Override
  public String getFilePath() {
	// Returns a path only while external storage is mounted: the downloadApks folder under the
	// app's external files dir, created on first use. Otherwise it returns null.
	if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
	  final File dir = new File(AppContextHolder.getApplication().getExternalFilesDir(null), "downloadApks");
	  if (!dir.exists()) {
		dir.mkdir();
	  }
	  return dir.getAbsolutePath();
	}
	return null;
  }

  @Override
  public String getFileName() {
	return fileName;
  }

  public PluginFiction getFiction() {
	return fiction;
  }

  public String getMonitorScene() {
	return monitorScene;
  }

  @Override
  public int getVersionCode() {
	return versionCode;
  }

  @Override
  public String getVersionName() {
	return versionName;
  }

  public String getExtraInfo() {
	return extraInfo;
  }

  @Override
  public String getAppIcon() {
	return appIcon;
  }

  @Override
  public String getSdkMonitorScene() {
	return monitorScene;
  }

  /**
   * From here on the overrides return constants or do nothing, whatever the builder received.
   */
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
  @Deprecated
  public String getPackageName() {
	// Returns null even though the package name is kept in extraInfo; use getExtraInfo to read it.
	return null;
  }

  @Override
  public String getLogExtra() {
	// Returns an empty string where most constant overrides here return null.
	return "";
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
	// Notifications stay on for every plugin download, while the toast, Wi-Fi and auto-install
	// flags below stay off.
	return true;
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
	// A fixed executor group that the builder cannot change.
	return 4;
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
   * Does nothing, so isNeedWifi keeps returning false.
   */
  @Override
  public void forceWifi() {

  }

  @Override
  public AdDownloadModel setFilePath(String filePath) {
	// Ignores the given path, so getFilePath keeps computing its own folder; returns this for
	// chaining.
	return this;
  }

  // 强制不显示Toast弹窗
  @Override
  public void forceHideToast() {

  }

  // 强制不显示Notification通知栏
  @Override
  public void forceHideNotification() {

  }
}
