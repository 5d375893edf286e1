/*
 * Runs one startup step in the splash task chain. Once the user's agreement is recorded, it sets
 * up monitoring, networking, the account token layer, app logging, the update check and a
 * search-placeholder prefetch, then passes control on through runNext. Work that needs a device id
 * waits: initAppLog registers this presenter as a listener, and its callbacks post afterDidReady,
 * which starts hotfix, APM, ads and the web SDK. The activity is kept only until initAppLog has
 * resumed it, and the nested classes supply configuration and callbacks to those SDKs.
 */
package com.ss.union.interactstory.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.bytedance.android.monitor.HybridMonitor
import com.bytedance.lynx.webview.TTWebSdk
import com.bytedance.lynx.webview.internal.AppInfo
import com.bytedance.memory.MemoryWidget
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.zpf.adnetlibrary2.BaseNetConfig
import com.bytedance.zpf.adnetlibrary2.BaseNetHelper
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.UrlConfig
import com.ss.android.common.applog.aa
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.core.UnionEnvSettings
import com.ss.union.core.appinfo.AppInfoReader
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.download.DownloadManager
import com.ss.union.interactstory.hotfix.HotfixInitializer
import com.ss.union.interactstory.hotfix.MemoryTrimDispatcher
import com.ss.union.interactstory.push.MessageConfig
import com.ss.union.interactstory.splash.task.ActionResult
import com.ss.union.interactstory.splash.task.BaseSplashTask
import com.ss.union.interactstory.upgrade.UpgradeConfig
import com.ss.union.interactstory.upgrade.UpgradeManager
import com.ss.union.interactstory.utils.DeviceUtils
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.LogFileCollector
import com.ss.union.interactstory.utils.MetaDataUtils
import com.ss.union.interactstory.utils.AdParamsBuilder
import com.ss.union.interactstory.utils.ThreadUtils
import com.ss.union.login.LoginConfigProvider
import com.ss.union.login.LoginManager
import com.ss.union.model.search.SearchPlaceHolderModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.NetConfig
import com.ss.union.net.error.NetException
import com.ss.union.net.header.CommonHeaderInterceptor
import com.ss.union.net.interactstory.AlertApiListener
import com.ss.union.net.interactstory.ApiMonitorHook
import com.ss.union.net.interactstory.CookieInterceptor
import com.ss.union.net.interactstory.InteractRequests
import com.ss.union.net.model.ISResponse
import org.json.JSONObject

/**
 * Serves both as a splash task and as the listener that initAppLog registers. activity is nullable
 * because initAppLog clears it after one use, so later callbacks never reach it.
 */
class SplashPresenter(private var activity: BaseActivity? = null) : BaseSplashTask(), com.ss.android.deviceregister.e.a_2 {

    override fun execute(lastActionResult: ActionResult) {
        // Setup runs only when an agreement level exists and isAgreed is still false. setAgreed is
        // called first, so a later execute on the same settings takes the else branch and skips
        // every init call. Both branches end in runNext, so the chain always continues.
        if (UnionEnvSettings.getInstance().hasAgreeLevel() && !UnionEnvSettings.getInstance().isAgreed()) {
            UnionEnvSettings.getInstance().setAgreed()

            HybridMonitor.getInstance().init(AppContextHolder.getApplication())
            com.bytedance.android.monitor.e.b_2.a(UnionEnvSettings.getInstance().isDebugEnv)

            // initAppLog comes after the network and account steps, and it is the step that
            // registers this presenter for the callbacks that lead to afterDidReady.
            initNetwork()
            initAccount()
            initAppLog()
            // When ChannelInfo.isMomoyuChannel() is true, only the placeholder prefetch and the
            // update check are skipped; runNext still follows.
            if (!ChannelInfo.isMomoyuChannel()) {
                prefetchSearchPlaceholders()
                checkUpdate()
            }
            runNext()
        } else {
            runNext()
        }
    }

    /**
     * Fills an UpgradeRequest from manifest meta-data, env settings and device info, then hands it
     * to UpgradeManager with ThreadExecutor as the executor.
     */
    private fun checkUpdate() {
        val upgradeBuilder = UpgradeRequest()
        upgradeBuilder.executor = ThreadExecutor
        // The meta-data int is turned into a string by concatenating it with "".
        upgradeBuilder.versionCode = "" + MetaDataUtils.getMetaDataInt(AppContextHolder.getApplication(), "UPDATE_VERSION_CODE")
        upgradeBuilder.appToken = 3031.toString()
        upgradeBuilder.apiHost = UnionEnvSettings.getInstance().appName
        upgradeBuilder.appKey = UnionEnvSettings.getInstance().appKey
        var versionName = AppInfoReader.getVersionName(AppContextHolder.getApplication())
        // Drops the "-debug" suffix, so "2.3.0-debug" is sent as "2.3.0". A null version name
        // passes through unchanged.
        if (versionName != null && versionName.contains("-debug")) {
            versionName = versionName.replace("-debug", "")
        }
        upgradeBuilder.versionName = versionName
        // Sets userId to the "64" or "32" string that bitness returns.
        upgradeBuilder.userId = bitness
        upgradeBuilder.deviceId = "${DeviceUtils.getDeviceId()}"
        UpgradeManager.getInstance().init(upgradeBuilder, AppContextHolder.getApplication())
    }

    /**
     * Gives "64" only on API 21+ when the primary ABI contains "arm64", and "32" in every other
     * case.
     */
    private val bitness: String
        get() = if (Build.VERSION.SDK_INT >= 21 && isArm64) "64" else "32"

    private val isArm64: Boolean
        get() {
            // Build.CPU_ABI is the fallback for API levels below 21 or an empty SUPPORTED_ABIS.
            // Otherwise the first, preferred entry is used, so ["arm64-v8a", "armeabi-v7a"] yields
            // true.
            var mainArm = Build.CPU_ABI
            if (Build.VERSION.SDK_INT >= 21) {
                val abis = Build.SUPPORTED_ABIS
                if (abis.isNotEmpty()) mainArm = abis[0]
            }
            return mainArm.contains("arm64")
        }

    /**
     * Both overrides read TeaAgent each time UpgradeManager calls them, so they return whatever
     * server device id and install id exist at that moment.
     */
    private class UpgradeRequest : UpgradeConfig() {
        override fun getHost(): String {
            return TeaAgent.getServerDeviceId()
        }

        override fun getAppId(): String {
            return TeaAgent.getInstallId()
        }
    }

    private fun initNetwork() {
        //添加网络模块配置环境
        BaseNetConfig.init(UnionEnvSettings.getInstance())
        //是否开启网络模块Debug模式
        BaseNetConfig.setDebug(NetConfig.DEBUG)
        BaseNetHelper.init(AppContextHolder.getApplication(), AppContextHolder.getApplication(), AlertApiListener() as com.bytedance.frameworks.baselib.network.http.e_2.b_2<com.bytedance.ttnet.e.b_2>, ApiMonitorHook(), null, true, false)
        //添加通用预处理
        com.bytedance.ttnet.i.e.a(CommonHeaderInterceptor())
    }

    private fun initAccount() {
        //账号模块初始化
        LoginManager.getInstance()
        com.ss.android.account.f.a(LoginConfigProvider())

        com.bytedance.ttnet.i.e.a(com.ss.android.account.token.a_2())
        com.bytedance.ttnet.i.e.a(CookieInterceptor())
        // Passes the same three-domain list straight to com.ss.android.token.d_2.a and also into
        // the config builder below.
        val extraSafeDomainList: MutableList<String> = ArrayList()
        extraSafeDomainList.add("sdkhost.example")
        extraSafeDomainList.add("api.storyapp.example")
        extraSafeDomainList.add("story-test.example")
        com.ss.android.token.d_2.a(extraSafeDomainList)
        // The first builder value is written as 60 * 1000, which is 60000.
        val configBuilder = com.ss.android.token.b_2()
                .a(60 * 1000)
                .a(true)
                .a(extraSafeDomainList)
        com.ss.android.token.d_2.a(AppContextHolder.getApplication(), configBuilder)
    }

    private fun initAppLog() {
        com.ss.android.deviceregister.e.a(false, true)
        val bundle = Bundle()
        val channelCampaign = ISUtils.getChannelFictionId()
        // Falls back to "normal" when ISUtils.getChannelFictionId() returns null or an empty
        // string, because TextUtils.isEmpty covers both.
        bundle.putString("channel_campaign", if (TextUtils.isEmpty(channelCampaign)) "normal" else channelCampaign)
        com.ss.android.deviceregister.e.a(MessageConfig)
        // Configures TeaAgent with the environment-dependent urlConfig, the campaign bundle and
        // AppLogListener.
        TeaAgent.a(aa.a(AppContextHolder.getApplication(), true, urlConfig, UnionEnvSettings.getInstance()).a(bundle).a(AppLogListener()).a(true).a())
        // The activity is resumed once and then released. A second initAppLog call would skip
        // onTeaAgentResume, because activity is already null.
        activity?.onTeaAgentResume()
        activity = null
        // This presenter is registered as a listener only after TeaAgent has been configured
        // above.
        com.ss.android.deviceregister.e.a(this)
    }

    /**
     * Logs both ids, then posts afterDidReady with did through ThreadUtils.post. userId is only
     * logged.
     */
    override fun a(did: String?, userId: String?) {
        com.bytedance.android.standard.tools.c.a_2.b("story_app", "onDeviceRegistrationInfoChanged did =$did iid =$userId")
        ThreadUtils.post(object : Runnable {
            override fun run() {
                afterDidReady(did)
            }
        })
    }

    /**
     * Only logs. Neither flag affects control flow.
     */
    override fun a(hasRemoteConfig: Boolean, isConfigUpdated: Boolean) {
        com.bytedance.android.standard.tools.c.a_2.b("story_app", "onRemoteConfigUpdate success =$hasRemoteConfig noPreviousDid=$isConfigUpdated")
    }

    /**
     * Continues only when didLoaded is true, and then reads the id from
     * com.ss.android.common.applog.a_2.k() instead of taking it as a parameter.
     */
    override fun a(didLoaded: Boolean) {
        com.bytedance.android.standard.tools.c.a_2.b("story_app", "onDidLoadLocally success =$didLoaded")
        if (didLoaded) {
            ThreadUtils.post(object : Runnable {
                override fun run() {
                    afterDidReady(com.ss.android.common.applog.a_2.k())
                }
            })
        }
    }

    private val urlConfig: UrlConfig
        /**
         * Because this is a getter, the environment is checked on each access. In a test
         * environment it also makes the com.ss.android.common.applog.a_2.a call before returning a
         * config built from the endpoints listed below; otherwise it returns UrlConfig.CHINA.
         */
        private get() = if (NetConfig.isTestEnv()) {
            com.ss.android.common.applog.a_2.a(UnionEnvSettings.getInstance().context, "abc")
            UrlConfig(
                    arrayOf("https://log.sdkhost.example/service/2/app_log/", "https://applog.sdkhost.example/service/2/app_log/"),
                    arrayOf("https://rtlog.sdkhost.example/service/2/app_log/", "https://rtapplog.sdkhost.example/service/2/app_log/"),
                    arrayOf("http://ib.testgateway.example/service/2/device_register/"),
                    "http://ib.testgateway.example/service/2/app_alert_check/",
                    "https://log.sdkhost.example/service/2/log_settings/",
                    arrayOf("https://log.sdkhost.example/service/2/app_log/", "https://applog.sdkhost.example/service/2/app_log/"),
                    "https://log.sdkhost.example/service/2/log_settings/",
                    "https://dpprofile.sdkhost.example")
        } else UrlConfig.CHINA

    /**
     * Hotfix is set up before APM and ads. DownloadManager.getInstance() is called before initAds,
     * and AdInitCallback.success later reads that manager's eventLogger.
     */
    private fun afterDidReady(did: String?) {
        HotfixInitializer.init(AppContextHolder.getApplication(), UnionEnvSettings.getInstance())
        initApm(did)
        // The ad params are built from the device id and the personal-recommend flag. The same
        // string goes to TTAdConfig.data and is logged at error level.
        val data = AdParamsBuilder.buildAdParams(did, AppContext.getInstance().isPersonalRecommend)

        DownloadManager.getInstance()
        initAds(data)
        initWebSdk()
        Log.e("story_app", "afterGetDid: data=$data")
        com.bytedance.news.common.settings.e.a(true)
    }

    /**
     * Builds the APM config from the channel, device id, app token and version code, along with
     * the listeners, config provider, memory widget and trim listener defined below. It then
     * passes the built config to com.bytedance.apm.a_2.a() and attaches a LogFileCollector.
     */
    private fun initApm(did: String?) {
        val builder = com.bytedance.apm.config.c_2.a()
            .a(3031)
            .d(ChannelInfo.getChannel())
            .a(did)
        builder.b(UnionEnvSettings.getInstance().appToken)
            .c("" + UnionEnvSettings.getInstance().versionCode)
            .a(ApmLogListener)
            .a(ApmConfigProvider())
            .a(ApmStateListener())
            .a(true)
            .a(2500L)
            .b(true)
            .a(MemoryWidget(com.bytedance.memory.f.a_2.i().a(), null))
            .a(com.monitor.cloudmessage.b_2())
            .c(true)
            .d(true)
            .a(ApmTrimListener)
        com.bytedance.apm.a_2.a().a(builder.a())
        com.monitor.cloudmessage.a_2.a(LogFileCollector())
    }

    /**
     * Starts the ad SDK with async init and AdCustomController, and reports the outcome to
     * AdInitCallback.
     */
    private fun initAds(data: String) {
        TTAdSdk.init(UnionEnvSettings.getInstance().context, TTAdConfig.Builder()
                .appId("YOUR_AD_APP_ID")
                .useTextureView(false)
                .appName(UnionEnvSettings.getInstance().appName)
                .asyncInit(true)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(false)
                .debug(UnionEnvSettings.getInstance().isDebugEnv)
                .data(data)
                .customController(AdCustomController())
                .directDownloadNetworkType(4, 6, 5, 3)
                .supportMultiProcess(false)
                .build(), AdInitCallback())
    }

    /**
     * Denies location, phone-state and Wi-Fi-state access outright. Write-external access reflects
     * the runtime permission at the moment the SDK asks.
     */
    private class AdCustomController : TTCustomController() {
        override fun isCanUseLocation(): Boolean {
            return false
        }

        override fun isCanUsePhoneState(): Boolean {
            return false
        }

        override fun isCanUseWifiState(): Boolean {
            return false
        }

        override fun isCanUseWriteExternal(): Boolean {
            // Returns true only when checkSelfPermission reports PERMISSION_GRANTED for the
            // application context.
            return androidx.core.content.ContextCompat.checkSelfPermission(AppContextHolder.getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

        override fun alist(): Boolean {
            return false
        }
    }

    private class AdInitCallback : TTAdSdk.InitCallback {
        override fun success() {
            // On success, registers DownloadManager's eventLogger with the ad manager. On failure,
            // reports the code and message as an "ad_sdk_init" client exception and does not
            // retry.
            TTAdSdk.getAdManager().register(DownloadManager.getInstance().eventLogger)
        }

        override fun fail(code: Int, msg: String?) {
            EventUtils.reportClientException("ad_sdk_init", "code:$code - msg:$msg")
        }
    }

    /**
     * Each post starts a fresh Thread with no pooling or reuse, so every posted upgrade task runs
     * on its own new thread.
     */
    private object ThreadExecutor : UpgradeConfig.MainThreadExecutor {
        override fun post(runnable: Runnable) {
            Thread(runnable).start()
        }
    }

    /**
     * 为 TTWebSdk 提供应用信息
     */
    private class WebViewAppInfoGetter : com.bytedance.lynx.webview.internal.a_2 {
        /**
         * Delegates to b(), so both methods return a new AppInfo with identical fields.
         */
        override fun a(): AppInfo {
            return b()
        }

        override fun b(): AppInfo {
            val info = AppInfo()
            info.appId = 3031.toString()
            info.channel = UnionEnvSettings.getInstance().channel
            info.updateVersionCode = "" + UnionEnvSettings.getInstance().versionCode
            // The device id is read from TeaAgent at call time, so it reflects registration state
            // when TTWebSdk asks.
            info.deviceId = TeaAgent.getServerDeviceId()
            return info
        }
    }

    private fun initWebSdk() {
        TTWebSdk.setAppInfoGetter(WebViewAppInfoGetter())
    }


    /**
     * The request is subscribed on Schedulers.io() with no observeOn, so PlaceholderCallback runs
     * off the main thread unless the source switches threads.
     */
    private fun prefetchSearchPlaceholders() {
        val isInterface = ISInterfaceProvider.getInterface()
        isInterface.getPlaceholderSearchKeyWords()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(PlaceholderCallback())
    }

    private class PlaceholderCallback : ResponseObserver<ISResponse<SearchPlaceHolderModel>>() {
        override fun onSuccess(model: ISResponse<SearchPlaceHolderModel>?) {
            // The cast only makes the type argument nullable. handleResponse stores placeholders
            // only when data is non-null, and onFail does nothing, so AppContext is left untouched
            // on failure.
            handleResponse(model as ISResponse<SearchPlaceHolderModel?>)
        }

        fun handleResponse(model: ISResponse<SearchPlaceHolderModel?>) {
            val data = model.data
            if (data != null) {
                val placeholders = data.placeholders
                AppContext.getInstance().setPlaceholders(placeholders)
            }
        }

        override fun onFail(exception: NetException) {
        }
    }

    private class AppLogListener : com.ss.android.common.applog.a_2.j {
        override fun a(): Boolean {
            // a() returns true only outside the debug env; b() and c() always return true.
            return !UnionEnvSettings.getInstance().isDebugEnv
        }

        override fun b(): Boolean {
            return true
        }

        override fun c(): Boolean {
            return true
        }
    }

    private object ApmTrimListener : com.bytedance.apm.g.c_2 {
        override fun a(reason: String?) {
            // Only the exact reason "reach_top_java" triggers a trim with
            // OnCloseToDalvikHeapLimit. Null, empty and any other reason are ignored.
            if (!TextUtils.isEmpty(reason) && reason == "reach_top_java") {
                MemoryTrimDispatcher.getInstance().trim(com.facebook.common.memory.MemoryTrimType.OnCloseToDalvikHeapLimit)
            }
        }
    }

    private object ApmLogListener : com.bytedance.apm.g.a_2 {
        /**
         * Logs the type, name and JSON text; a null data value prints as "null".
         */
        override fun a(apm_data_type: String?, apm_data_name: String?, data: JSONObject?) {
            com.bytedance.android.standard.tools.c.a_2.b("story_app", "apmLogListener logType=$apm_data_type,logSubType=$apm_data_name,log=${data?.toString()}")
        }
    }

    private class ApmStateListener : com.bytedance.apm.g.b_2 {
        override fun a() {
            com.bytedance.android.standard.tools.c.a_2.b("story_app", " apm onStartComplete")
        }

        override fun b() {
            com.bytedance.android.standard.tools.c.a_2.b("story_app", " apm onReady")
        }
    }

    private class ApmConfigProvider : com.bytedance.apm.core.b_2 {
        /**
         * Builds a fresh map on each call and fills it with the common request params at level 1,
         * with the flag set to false.
         */
        override fun a(): Map<String, String?> {
            val params: MutableMap<String, String?> = HashMap()
            InteractRequests.addCommonParamsByLevel(params, false, 1)
            return params
        }

        override fun b(): String {
            return TeaAgent.getSessionKey()
        }

        override fun c(): Long {
            // Returns -1 when there is no current user.
            return AppContext.getInstance().currentUser?.id ?: -1L
        }
    }

}
