/*
 * Application entry point that sets up logging, crash reporting, the TTWebView runtime,
 * networking, APM, splash, video playback and image loading, choosing steps by process.
 * attachBaseContext stores the instance in AppContextHolder, which getInstance reads back, and
 * does extra startup work only in the main process. onCreate does the full setup only when
 * com.bytedance.push.p.a_2.a(this) returns true. Main and sandboxed processes both load the web
 * SDK, and only the main process gets APM, splash, services, video and plugin refresh. WebView
 * crash data is added later, on an RxJava IO thread, once TTWebView reports it has finished.
 */
package com.ss.union.interactstory;

import android.content.Context;
import android.util.Log;

import com.bytedance.apm.agent.v2.instrumentation.AppAgent;
import com.bytedance.common.utility.k;
import com.bytedance.crash.m_2;
import com.bytedance.keva.KevaBuilder;
import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.internal.g;
import com.ss.android.agilelogger.ALog;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.TTHelper;
import com.ss.union.core.AppContext;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.core.logging.LevelLogger;
import com.ss.union.debug.DebugHelper;
import com.ss.union.interactstory.download.PluginFictionsManager;
import com.ss.union.interactstory.hotfix.ImagePipelineInitializer;
import com.ss.union.interactstory.net.SessionErrorHandler;
import com.ss.union.interactstory.splash.SplashPresenter;
import com.ss.union.interactstory.splash.task.ActionResult;
import com.ss.union.interactstory.startup.StartupHelper;
import com.ss.union.interactstory.utils.AbiUtils;
import com.ss.union.interactstory.utils.CacheDirUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.video.DataLoaderLogListener;
import com.ss.union.net.error.ErrorHandlerChain;
import com.ss.union.net.interactstory.InteractStoryNetClient;
import com.ss.union.widget.manager.WidgetManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ISApplication extends AbsApplication {

  public static final String SAND_BOX_PROCESS = "sandboxed_process";

  /** The running application, as set in attachBaseContext. */
  public static ISApplication getInstance() {
    return (ISApplication) AppContextHolder.getApplication();
  }

  /**
   * Built once in the constructor and handed to m_2.a in initCrashSdk; it supplies the common
   * params, the device ID read at call time, and a fixed -1 from c().
   */
  private final com.bytedance.crash.g_2 crashInfoProvider;

  public ISApplication() {
    // Every lifecycle step in this class is bracketed by a pair of AppAgent.onTrace calls, true at
    // the start and false at the end.
    AppAgent.onTrace("<init>", true);
    crashInfoProvider = new com.bytedance.crash.g_2() {

      @Override
      public Map<String, Object> a() {
        Map<String, Object> map = new HashMap<>(16);
        map.put("aid", 0);
        // update_version_code is derived from the version name by ISUtils.parseVersionCode, while
        // version_code takes the stored version code as is.
        map.put("update_version_code",
            ISUtils.parseVersionCode(UnionEnvSettings.getInstance().getVersionName()));
        map.put("version_code", UnionEnvSettings.getInstance().getVersionCode());
        map.put("app_version", UnionEnvSettings.getInstance().getAppVersion());
        map.put("channel", UnionEnvSettings.getInstance().getChannel());
        return map;
      }

      @Override
      public long c() {
        return -1;
      }

      @Override
      public String b() {
        String deviceId = com.ss.android.common.applog.x.b();
        Log.e("story_app", "getDeviceId: device ID=" + deviceId);
        return deviceId;
      }

      @Override
      public String d() {
        return com.ss.android.common.applog.a_2.h();
      }

      @Override
      public Map<String, Integer> e() {
        return null;
      }

      @Override
      public List<String> f() {
        return null;
      }
    };
    AppAgent.onTrace("<init>", false);
  }

  @Override
  public void attachBaseContext(Context base) {
    AppAgent.onTrace("attachBaseContext", true);
    // The process check uses the base context passed in, because it runs before
    // super.attachBaseContext has attached this application's own context.
    boolean isMainProcess = ISUtils.isMainProcess(base);

    super.attachBaseContext(base);

    // Set in every process right after attaching, so getInstance works from here on; initLogger
    // later reads the application through AppContextHolder.
    AppContextHolder.setApplication(this);

    // Only the main process gets the KevaBuilder context, the apm trace b_2.a call, StartupHelper,
    // and a SessionErrorHandler added to the shared ErrorHandlerChain.
    if (isMainProcess) {
      KevaBuilder.getInstance().setContext(this);
      com.bytedance.apm.trace.b_2.a();
      StartupHelper.initialize(base);
      ErrorHandlerChain.getInstance().addHandler(new SessionErrorHandler());
    }

    AppAgent.onTrace("attachBaseContext", false);
  }

  private void initTTWebView(final Context context) {
    // Any bitness other than 32 or 64 falls back to "64". For example, getBitness() returning 0
    // gives host ABI "64", and returning 32 gives "32".
    final int abi = AbiUtils.getBitness();
    String webViewNo;
    if (64 == abi || 32 == abi) {
      webViewNo = String.valueOf(abi);
    } else {
      webViewNo = "64";
    }
    TTWebSdk.setHostAbi(webViewNo);
    String curProcessName = ISUtils.getProcessName(context);
    TTWebSdk.setRunningProcessName(curProcessName);

    // The listener given here has three empty callbacks, so whatever is passed to them is ignored.
    com.bytedance.lynx.webview.b_2.a(context, new com.bytedance.lynx.webview.internal.p() {
      @Override
      public void a(String s, String s1) {
      }

      @Override
      public void b(String s, String s1) {
      }

      @Override
      public void c(String s, String s1) {
      }
    });
    // Listener setup runs before the already-initialised check, so a repeat call still reaches it;
    // setupWebSdkListener itself skips processes that are neither main nor sandboxed.
    setupWebSdkListener(context, curProcessName);

    // A second call logs an error and returns, leaving the first call's stage callbacks as the
    // only ones registered.
    if (TTWebSdk.isWebSdkInit()) {
      LevelLogger.error("ISApplication", "initTTWebView can't be called more than once!");
      return;
    }
    // Each callback records its stage name in AppContext, together with whether TTWebView is
    // active; only c(), the finished stage, goes on to crash setup.
    TTWebSdk.initTTWebView(context, new TTWebSdk.g() {
      @Override
      public void a() {
        AppContext.getInstanceOrDefault().setTtWebViewStatus("preloaded",
            TTWebSdk.isTTWebView());
        Log.e("ISApplication", "onPreloaded: ");
      }

      @Override
      public void b() {
        AppContext.getInstanceOrDefault().setTtWebViewStatus("downloadfinished",
            TTWebSdk.isTTWebView());
        Log.e("ISApplication", "onDownloadFinished: ");
      }

      @Override
      public void c() {
        AppContext.getInstanceOrDefault().setTtWebViewStatus("finished",
            TTWebSdk.isTTWebView());
        Log.e("ISApplication", "onFinished: " + TTWebSdk.isTTWebView());

        // Crash setup moves off the callback thread onto the RxJava IO scheduler; initCrashSafely
        // logs any Exception, so it does not escape the scheduled task.
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(new Runnable() {
          @Override
          public void run() {
            initCrashSafely(context);
          }
        });
      }

      final void initCrashSafely(Context context) {
        try {
          initCrashReporting(context);
        } catch (Exception e) {
          ALog.e("TTWebViewInit", e);
        }
      }

      @Override
      public void e() {
        AppContext.getInstanceOrDefault().setTtWebViewStatus("sofileupdatefinished",
            TTWebSdk.isTTWebView());
        Log.e("ISApplication", "onSoFileUpdateFinished: ");
      }
    });
  }

  /**
   * Registers CrashInfoProvider for d_2.ALL so crash data can include getCrashInfo's WebView
   * fields, then attaches WebViewLogListener, which forwards messages to logWebViewInit.
   */
  private void initCrashReporting(Context context) {
    m_2.a(2444, com.bytedance.lynx.webview.d.a_2.d);
    m_2.a(new CrashInfoProvider(this), com.bytedance.crash.d_2.ALL);
    com.bytedance.lynx.webview.b_2.a(this, WebViewLogListener.instance);
  }

  /**
   * Builds a new map on each call. WebViewType is "TTWebView" or "SystemWebView"; the b_2.c()
   * entries are merged in with putAll, so a matching key would replace it; UseStatus is b_2.a()
   * turned into a string by concatenation.
   */
  final Map getCrashInfo(com.bytedance.crash.d_2 dataType) {
    Map env = new HashMap();
    env.put("WebViewType", this.getWebViewType());
    env.putAll(com.bytedance.lynx.webview.b_2.c());
    env.put("UseStatus", "" + com.bytedance.lynx.webview.b_2.a());
    com.bytedance.lynx.webview.b_2.b();
    return env;
  }

  /**
   * Target of WebViewLogListener; logs each message at error level under the TTWebViewInit tag.
   */
  static void logWebViewInit(String msg) {
    Log.e("TTWebViewInit", msg);
  }

  private String getWebViewType() {
    return TTWebSdk.isTTWebView() ? "TTWebView" : "SystemWebView";
  }

  /**
   * Routes the web SDK's two reporting callbacks through reportWebSdkException, with a() reported
   * under websdk_exception and b() under websdk_important.
   */
  private void setupWebSdkListener(Context context, String currentProcess) {
    boolean isSandboxProcess = isSandboxProcess(currentProcess);
    if (!ISUtils.isMainProcess(context) && !isSandboxProcess) {
      return;
    }
    com.bytedance.lynx.webview.b_2.a(context, new g() {
      @Override
      public void a(int cat, JSONObject categoryData, JSONObject metricData) {
        reportWebSdkException("websdk_exception", cat, categoryData, metricData);
      }

      @Override
      public void b(int cat, JSONObject categoryData, JSONObject metricData) {
        reportWebSdkException("websdk_important", cat, categoryData, metricData);
      }
    });
  }

  /**
   * A null JSON argument is replaced by an empty object before reporting; categoryData fills the
   * third argument and metricData the fourth. Any Throwable from the report call is logged and not
   * rethrown to the SDK callback.
   */
  private void reportWebSdkException(String serviceName, int errorCode,
      JSONObject categoryData, JSONObject metricData) {
    JSONObject emptyObj = new JSONObject();
    JSONObject extra1 = null == metricData ? new JSONObject() : metricData;
    JSONObject metric = null == categoryData ? emptyObj : categoryData;
    try {
      com.bytedance.framwork.core.a.a_2.a(serviceName, errorCode, metric, extra1);
    } catch (Throwable throwable) {
      Log.e("ISApplication", Log.getStackTraceString(throwable));
    }
  }


  @Override
  public void onCreate() {
    AppAgent.onTrace("onCreate", true);
    // When this check is false, only super.onCreate runs and the trace is closed, so none of the
    // setup below happens in that process.
    if (com.bytedance.push.p.a_2.a(this)) {
      super.onCreate();
      WidgetManager.getInstance().init(getApplicationContext());
      boolean isMainProcess = ISUtils.isMainProcess(this);
      String curProcessName = ISUtils.getProcessName(this);

      // Logging and crash SDK setup come before every other step in each process that passes the
      // check above.
      initLogger();
      initCrashSdk();

      if (UnionEnvSettings.getInstance().isDebugEnv()) {
        com.bytedance.android.standard.tools.c.a_2.a(3);
      }

      // WebView setup runs for main and sandboxed processes, while InteractStoryNetClient is
      // passed to k.a in every process that reaches this point.
      initWebViewIfNeeded(isMainProcess, curProcessName);

      k.a(new InteractStoryNetClient());
      if (isMainProcess) {
        initApmConfig(curProcessName);
        // The splash presenter is started with ActionResult.NEXT before services and the video
        // engine are set up.
        new SplashPresenter().execute(ActionResult.NEXT);
        initServices();
        initVideoEngine();

        PluginFictionsManager.refreshFromDatabase();

        DebugHelper.initDebug(this);
      }

      // Image pipeline setup runs in every process that passes the check, not just the main one.
      ImagePipelineInitializer.initialize(this);
      AppAgent.onTrace("onCreate", false);
    } else {
      super.onCreate();
      AppAgent.onTrace("onCreate", false);
    }
  }

  private void initWebViewIfNeeded(boolean isMainProcess, String currentProcess) {
    if (isMainProcess || isSandboxProcess(currentProcess)) {
      initTTWebView(this);
    }
  }

  /**
   * A null name counts as not sandboxed; otherwise any name containing "sandboxed_process"
   * matches, so ":sandboxed_process0" is treated as sandboxed.
   */
  private boolean isSandboxProcess(String currentProcess) {
    if (null == currentProcess) {
      return false;
    }
    return currentProcess.contains(SAND_BOX_PROCESS);
  }

  /**
   * Uses the same CacheDirUtils.getLogDirPath() as initLogger, so the directory given here with
   * AlogFlushCallback is the one ALog writes to.
   */
  private void initCrashSdk() {
    m_2.a(this);
    m_2.a(this, crashInfoProvider, true, true, true);
    m_2.a(CacheDirUtils.getLogDirPath(), AlogFlushCallback.instance, new com.bytedance.crash.alog.b_2());
  }

  private void initServices() {
    ActivityTracker.getInstance().register(this);
  }

  /**
   * Debug mode follows UnionEnvSettings.isDebugEnv, and the current process name goes into the
   * config; onCreate calls this only in the main process.
   */
  private void initApmConfig(String currentProcess) {
    com.bytedance.apm.config.b_2.a_2 builder = com.bytedance.apm.config.b_2.t();
    builder
        .b(UnionEnvSettings.getInstance().isDebugEnv())
        .a(true)
        .a(new com.bytedance.apm.f.c_2.a_2().d())
        .a(
            com.bytedance.apm.config.a_2.f()
                .b(true)
                .a(false)
                .a(60000L)
                .c(false)
                .a())
        .a(currentProcess);
    // These calls are applied to the builder after the chained setup above, and only then is the
    // built config passed to the APM entry point together with this application.
    builder.a(
        new com.bytedance.apm.f.c_2.a_2().b().a().c().a(10000L).d());
    builder.a(1000);
    com.bytedance.apm.a_2.a().a(this, builder.a());
  }

  private void initLogger() {
    ALog.init(
        new com.ss.android.agilelogger.a_2.a_3(AppContextHolder.getApplication().getApplicationContext())
            .a(52428800)
            .b(3145728)
            .a(CacheDirUtils.getLogDirPath())
            .a(true)
            .a()
    );
    // ALog debug output is switched off after init, whatever the environment.
    ALog.setDebug(false);
  }

  /**
   * videoshop registration runs before the try block. If the video cache directory cannot be
   * created, a message is logged and no TTVideoEngine setup happens. Any Exception during setup is
   * printed, not thrown.
   */
  private void initVideoEngine() {
    com.ss.android.videoshop.a.m.a(this);
    try {
      File dir = new File(getCacheDir(), "video");
      if (!dir.exists()) {
        if (!dir.mkdir()) {
          com.bytedance.android.standard.tools.c.a_2.e("创建视频缓存目录失败");
          return;
        }
      }
      TTVideoEngine.setTTDNSServerHost("dns.service.example");
      TTHelper.configBoeSuffix("test-env.example");
      // The cache path, the int values and the listener are all set before startDataLoader, which
      // is the last call.
      TTVideoEngine.setStringValue(0, dir.getAbsolutePath());
      TTVideoEngine.setIntValue(1, 100 * 1024 * 1024);
      TTVideoEngine.setIntValue(3, 151 * 1000);
      TTVideoEngine.setIntValue(2, 151*1000);
      TTVideoEngine.setDataLoaderListener(new DataLoaderLogListener());
      TTVideoEngine.startDataLoader(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
