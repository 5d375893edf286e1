/*
 * A debug screen for the WebView SDK, opened only with an intent "token" that matches an MD5 of
 * the current time bucket. Once opened, it shows kernel and app info, toggles TTWebView use,
 * restarts the app process, and toggles two flag files for BOE and net logging. The update button
 * fetches settings through SettingManager, and settingCallback compares the reported so version
 * code and md5 with the loaded ones. If they differ, it resets the so info, installs a load
 * listener and requests settings again. Progress is posted to logView on the UI thread.
 */
package com.bytedance.lynx.webview.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.lynx.R;
import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.util.StatsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class TTWebSDKDebug extends Activity {
  private Context context;
  private Switch ttWebViewSwitch;
  private TextView versionInfo;
  private TextView logView;
  private SettingManager.SettingCallback settingCallback;

  /**
   * Collects kernel type, loaded so version and md5, the pending upgrade values kept in
   * SettingsStore, SDK version, ids, settings URL and user agent into one text block; it is called
   * again when an update is found.
   */
  private void updateVersionInfo() {
    AppInfo app = WebSdkContext.getAppInfoHolder().getAppInfo();
    String aid = app.getAppId();
    String did = app.getDeviceId();
    String sdkVersion = com.bytedance.lynx.webview.build.SdkInfo.sdkVersion;
    String type = WebSdkContext.isTTWebViewLoaded() ? "TTWebView_loadso" : "System_WebView";
    String version = WebSdkContext.getInstance().getLoadedSoVersion();
    String md5 = WebSdkContext.getInstance().getSoConfig().getSoMd5();
    String str_sdk_upto_so_md5 = SettingsStore.getInstance().getString("sdk_upto_so_md5");
    String str_sdk_upto_so_versioncode =
        SettingsStore.getInstance().getString("sdk_upto_so_versioncode");
    SettingManager setting_manager = SettingManager.getInstance();
    // Installs a builder from AppInfo when none exists; buildInitSetting may still return null,
    // which is why the URL fallback below checks for null again.
    if (setting_manager.getSettingBuilder() == null) {
      setting_manager.setSettingBuilder(buildInitSetting());
    }

    // Prefers the static settings URL and falls back to the builder's URL only when that is null.
    String url = SettingManager.getSettingUrl();
    if (url == null && setting_manager.getSettingBuilder() != null)
      url = setting_manager.getSettingBuilder().getUrl();
    versionInfo.setText(
        String.format(
            "%s : %s\ncurSoMd5 : %s\nuptSoVersion : %s\nuptoSoMd5 : %s\nSDK version : %s\ndid : %s\naid : %s\nurl : %s\nua : %s",
            type,
            version,
            md5,
            str_sdk_upto_so_versioncode,
            str_sdk_upto_so_md5,
            sdkVersion,
            did,
            aid,
            url,
            TTWebSdk.getUserAgentString()));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 验证用户身份
    String inputToken = getIntent().getStringExtra("token");
    // A missing or empty token closes the activity before any view is created.
    if (TextUtils.isEmpty(inputToken)) {
      finish();
      return;
    }
    // Integer division buckets the clock into 10,000,000 ms windows (about 2.8 hours), e.g.
    // 1700000000000 ms gives "170000", whose MD5 hex is the expected token.
    String token =
        String.valueOf(System.currentTimeMillis() / 10000000L);
    // If hashing fails, the expected token becomes "", which the non-empty input can never equal,
    // so the page closes.
    try { // 计算md5
      byte[] datas = token.getBytes("utf-8");
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      md5.update(datas);
      token = com.bytedance.lynx.webview.util.ByteUtils.toHexString(md5.digest());
    } catch (Exception e) {
      e.printStackTrace();
      token = "";
    }
    if (!token.equals(inputToken)) {
      finish();
      return;
    }

    // context is set only after the token check passes; the posted runnables in showUpdateLog and
    // showToast test it for null.
    context = this;
    setContentView(R.layout.ttwebview_debug_page);
    versionInfo = (TextView) findViewById(R.id.version_info);
    logView = (TextView) findViewById(R.id.log_info);
    logView.setText(
        "内核加载进度:" + com.bytedance.lynx.webview.util.StatsUtils.getLoadProgress());
    ttWebViewSwitch = (Switch) findViewById(R.id.use_ttwebview);
    Button ttweb_reboot = (Button) findViewById(R.id.reboot);
    Button updateButton = (Button) findViewById(R.id.pull_ttwebview);

    SettingManager setting_manager = SettingManager.getInstance();
    updateVersionInfo();

    // The switch shows the so config's TTWebView-enabled flag, and each click writes the new
    // checked state straight back to it.
    boolean enableSysWebView = WebSdkContext.getInstance().getSoConfig().isTTWebViewEnabled();
    ttWebViewSwitch.setChecked(enableSysWebView);
    ttWebViewSwitch.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            boolean isChecked = ((Switch) v).isChecked();
            WebSdkContext.getInstance().getSoConfig().setTTWebViewEnabled(isChecked);
          }
        });

    ttweb_reboot.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The restart runs on the SDK executor rather than on the click thread.
            WebSdkContext.execute(
                new Runnable() {
                  @Override
                  public void run() {
                    // Starts the package's launch activity (with CLEAR_TOP when found), notifies
                    // ProcessRestarter, then System.exit(0) ends this process so the launched
                    // activity comes up in a new one.
                    Intent intent =
                        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (null != intent) {
                      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    context.startActivity(intent);

                    ProcessRestarter.getInstance().onRestart();
                    exitProcess();
                  }

                  private void exitProcess() {
                    System.exit(0);
                  }
                });
          }
        });

    // Receives the result of the update button's fetch and starts a kernel upgrade when the remote
    // so differs from the loaded one; onSettingsResponse is not expected and throws.
    settingCallback =
        new SettingManager.SettingCallback() {
          @Override
          public void onSettingsUpdated(JSONObject jsonObject, boolean isLocal) {
            String optimize_so_version = WebSdkContext.getInstance().getSoConfig().getSoVersionCode();
            String optimize_so_md5 = WebSdkContext.getInstance().getSoConfig().getSoMd5();
            try {
              // getString throws JSONException when either key is absent, which the catch below
              // turns into a toast and an early return.
              final String sdk_upto_so_versioncode =
                  jsonObject.getString("sdk_upto_so_versioncode");
              final String sdk_upto_so_md5 = jsonObject.getString("sdk_upto_so_md5");
              // Either difference counts as an update, e.g. the same version code with a different
              // md5 still triggers the download.
              if ((!optimize_so_version.equals(sdk_upto_so_versioncode))
                  || (!optimize_so_md5.equals(sdk_upto_so_md5))) {
                showToast("检查到有更新");
                updateVersionInfo();
                showUpdateLog("检查到有更新");
                WebSdkContext.getInstance().getSoConfig().resetSoInfo();
                WebSdkContext.setInitCallback((TTWebSdk.InitCallback) null);
                // Each stage of the new kernel load is reported in logView; onSuccess and onFail
                // both clear the debug-updating flag set further down.
                WebSdkContext.getLibraryLoader().setLoadListener(new TTWebSdk.LoadListener() {
                    @Override public void onSuccess() {
                      SettingsStore.setDebugUpdating(false);
                      showUpdateLog("内核升级成功请重启.");
                    }

                    @Override
                    public void onDownloadProgress(long currentSize, long fileSize) {
                      // Long arithmetic gives a truncated whole percentage, e.g. 512 of 2048 bytes
                      // shows 25%.
                      showUpdateLog("内核下载进度 " + (currentSize * 100 / fileSize) + "%");
                    }

                    @Override
                    public void onDex2Oat() {
                      showUpdateLog("内核开始编译");
                    }

                    @Override
                    public void onDecompress() {
                      showUpdateLog("内核开始解压");
                    }

                    @Override
                    public void onFail(int error_code, String error_msg) {
                      SettingsStore.setDebugUpdating(false);
                      showUpdateLog("内核加载失败" + error_code + " msg " + error_msg);
                    }
                  });
                // One-shot observer that logs when the refreshed settings arrive and then removes
                // itself.
                SettingManager.SettingCallback observer = new SettingManager.SettingCallback() {
                  @Override
                  public void onSettingsUpdated(
                      JSONObject response_json, boolean get_request) {
                    showUpdateLog("setting拉取成功, 开始下载");
                    setting_manager.removeObserver(this);
                  }

                  @Override
                  public void onSettingsResponse(
                      JSONObject response_json, Integer status, boolean get_request) {}
                };
                setting_manager.addObserver(observer);

                // Marks a debug update in progress before the settings request; the load listener
                // resets it.
                SettingsStore.setDebugUpdating(true);
                // The request is queued on the SDK executor with zero delay instead of being run
                // inline in this callback.
                WebSdkContext.executeDelayed(
                    new Runnable() {
                      public void run() {
                        showUpdateLog("重新拉正常setting, 准备下载");
                        SettingsStore.getInstance().requestSettings();
                      }
                    },
                    0);
              } else {
                showToast("已经是最新版本。");
              }
            } catch (JSONException e) {
              showToast("读取配置出错:" + e.toString());
              return;
            }
            // Reached after either branch, so the callback is dropped once a comparison is done;
            // each button press registers it again.
            setting_manager.removeObserver(this);
          }

          @Override
          public void onSettingsResponse(JSONObject o, Integer status, boolean settingGetSaveCompleted) {
            throw new IllegalAccessError("should never arrives here");
          }
        };
    // Clears the log, registers settingCallback as a debug observer, clears debug settings with
    // null, then fetches; the answer comes back through settingCallback.
    updateButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showUpdateLog("");
            setting_manager.addDebugObserver(settingCallback);
            setting_manager.setDebugSettings(null);
            setting_manager.fetchSettings();
          }
        });

    final Switch useBoe = (Switch) findViewById(R.id.use_boe);
    // The switch mirrors whether ttnet_boe.flag exists; checking creates it and unchecking deletes
    // it.
    File boeFile = new File(com.bytedance.lynx.webview.util.PathUtils.getBoeFlagDir(), "ttnet_boe.flag");
    useBoe.setChecked(boeFile.exists());
    final File file = boeFile;
    useBoe.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            final Switch thisView = (Switch) v;
            boolean validResult = false;
            try {
              if (thisView.isChecked()) {
                validResult = file.createNewFile();
              } else {
                validResult = file.delete();
              }
            } catch (Exception e) {
              e.printStackTrace();
              validResult = false;
            }
            // createNewFile returns false when the file already exists and delete returns false
            // when it is missing; either way the switch is reset to the real file state.
            if (!validResult) {
              showToast("modify ttnet_boe.flag failed");
              useBoe.setChecked(file.exists());
            }
          }
        });

    final Switch enableNetLog = (Switch) findViewById(R.id.enable_netlog);
    final File cmdfile = new File(com.bytedance.lynx.webview.util.PathUtils.getCommandLineDir(), "webview-command-line");
    enableNetLog.setChecked(cmdfile.exists());
    enableNetLog.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            final Switch thisView = (Switch) v;
            boolean validResult = false;
            try {
              if (thisView.isChecked()) {
                validResult = cmdfile.createNewFile();
                String package_name = v.getContext().getPackageName();
                String command_line =
                    String.format(
                        "_ --log-net-log=\"/data/user/0/%s/app_webviewbytedance_%s/netlog.json\""
                            + " --net-log-capture-mode=\"Everything\""
                            + " --ssl-key-log-file=\"/data/user/0/%s/app_webviewbytedance_%s/ssl_log.txt\"",
                        package_name, package_name, package_name, package_name);
                // If writing throws after the file was created, validResult is forced false and
                // the switch is resynced to the file, which then still exists.
                FileOutputStream out = new FileOutputStream(cmdfile);
                out.write(command_line.getBytes(StandardCharsets.UTF_8));
                out.close();
              } else {
                validResult = cmdfile.delete();
              }
            } catch (Exception e) {
              e.printStackTrace();
              validResult = false;
            }
            if (!validResult) {
              String op = thisView.isChecked() ? "enable netlog failed." : "disable netlog failed.";
              showToast(op);
              enableNetLog.setChecked(cmdfile.exists());
            }
          }
        });
  }

  /**
   * Posting to logView runs the update on the UI thread, so the load listener may call this from
   * any thread.
   */
  private void showUpdateLog(final String log) {
    logView.post(
        new Runnable() {
          @Override
          public void run() {
            if (null != context) {
              logView.setText("内核更新:" + log);
            }
          }
        });
  }

  /**
   * Shows toasts through logView's queue for the same reason as showUpdateLog.
   */
  private void showToast(final String log) {
    logView.post(
        new Runnable() {
          @Override
          public void run() {
            if (null != context) {
              Toast.makeText(context, log, Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  /**
   * Returns the manager's existing builder when present. Otherwise it returns null if the app info
   * holder or app info is missing, and records a stats event after each of those checks passes.
   */
  private SettingManager.SettingBuilder buildInitSetting() {
    SettingManager manager = SettingManager.getInstance();
    if (manager.getSettingBuilder() != null) return manager.getSettingBuilder();
    AppInfoHolder info_holder = WebSdkContext.getAppInfoHolder();
    if (info_holder == null) return null;

    StatsUtils.record(
        InitEvent.InitSetting_has_appInfo);

    AppInfo app_info = info_holder.getAppInfo();
    if (app_info == null) return null;

    StatsUtils.record(
        InitEvent.InitSetting_has_miniappInfo);

    String appId = app_info.getAppId();
    String channel = app_info.getChannel();
    String version = app_info.getUpdateVersionCode();
    String deviceId = app_info.getDeviceId();
    // The builder carries only app id, channel, update version code and device id; the URL read in
    // updateVersionInfo comes from elsewhere.
    SettingManager.SettingBuilder builder =
        new com.bytedance.lynx.webview.internal.SettingManager.SettingBuilder()
            .setAppId(appId)
            .setChannel(channel)
            .setUpdateVersionCode(version)
            .setDeviceId(deviceId);
    return builder;
  }
}
