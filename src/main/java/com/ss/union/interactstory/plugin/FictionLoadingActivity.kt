/*
 * Shows a loading screen that gets a fiction's plugin package ready, then closes once the plugin
 * is loaded or a step fails. onCreate reads the extras, initData builds the PluginDownloadModel
 * and fits orientation and theme, and setupViews picks a stage. If the package is not yet
 * downloaded, it is downloaded through DownloadManager; otherwise, or after markReady, launchGame
 * installs it through PluginBridge. installListener then loads the plugin and passes the result to
 * handleLaunchGameSuc. One Handler carries the progress ticks and every timeout, and each exit
 * reports through reportLaunchResult with an error code.
 */
package com.ss.union.interactstory.plugin

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.o
import com.bytedance.router.i
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.x
import com.ss.android.download.api.model.DownloadShortInfo
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.PluginInstallManager
import com.ss.union.interactstory.databinding.ProfileItemBinding
import com.ss.union.interactstory.download.DownloadManager
import com.ss.union.interactstory.download.PluginDownloadModel
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener
import com.ss.union.interactstory.download.model.PluginFiction
import com.ss.union.interactstory.download.util.DownloadUtil
import com.ss.union.interactstory.downloadmanager.DownloadManagerPlaceholder
import com.ss.union.interactstory.listener.ListenerMarker
import com.ss.union.interactstory.mine.gender.FictionType
import com.ss.union.interactstory.plugin.analytics.PluginEventReporter
import com.ss.union.interactstory.plugin.installer.PluginBridge
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.StatusBarUtils
import com.ss.union.model.core.Fiction
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File

/**
 * 加载Loading页
 */
class FictionLoadingActivity : BaseActivity() {

    private lateinit var binding: ProfileItemBinding
    /**
     * Set true by launchGame and never cleared here, so from then on onBackPressed returns at
     * once.
     */
    private var launchInProgress: Boolean = false
    /**
     * Taken in launchGame before installPlugin runs and sent as isFirstLaunch in every later
     * launch report.
     */
    private var pluginNeedsInstall: Boolean = false
    /**
     * Pixel width the avatar travels across; setProgressStatus subtracts a fixed margin from it
     * and spreads the rest over the bar's max.
     */
    private var progressBarWidth: Int = 0
    /**
     * Avatar x at zero progress; setProgressStatus adds the progress share of the width to it.
     */
    private var gifStartX: Float = 0F
    /**
     * elapsedRealtime mark set in launchGame; reportPluginLaunchEvent and handleLaunchGameSuc
     * measure cost from it.
     */
    private var launchStartTime: Long = 0L
    /**
     * Float so that the 0.5 steps of the install stage add up; it is truncated to Int before it
     * reaches the bar.
     */
    private var progress = 0F
    /**
     * Tracks onResume/onPause so a timeout only shows the failure toast while the page is in
     * front.
     */
    private var isResume = false
    private lateinit var source: String
    private lateinit var fiction: PluginFiction
    // 记录加载类型 1：下载 2：安装 3：启动
    private var loadingType = TYPE_DOWNLOAD
    private var isPortrait = true
    // 是否为浪漫风格
    private var useRomanticTheme = true

    /**
     * Stays uninitialized when initData finds no download model, which is why setupViews and
     * stopDownload check isInitialized first.
     */
    private lateinit var storyDownloadModel: PluginDownloadModel
    /**
     * Step added by each FITTER_STATE_START tick: 0.5 in the install stage, 1 otherwise. Example:
     * a bar max of 45 takes 90 ticks, about 90 seconds, to fill at 0.5.
     */
    private val loadingProgress: Float
        get() {
            return if(loadingType == TYPE_INSTALL) 0.5f else 1f
        }

    // 状态文案
    private val loadingStatusText: String
        get() {
            // Prefix of the percentage text; download shows 加载中, install and launch show 启动中.
            return when(loadingType) {
                TYPE_DOWNLOAD -> "加载中"
                TYPE_INSTALL, TYPE_LAUNCH -> "启动中"
                else -> ""
            }
        }

    companion object {
        const val TYPE_DOWNLOAD = 1
        const val TYPE_INSTALL = 2
        const val TYPE_LAUNCH = 3
        /**
         * Handler message codes; the four timeout codes each close the page and report a fixed
         * error code.
         */
        private const val FITTER_STATE_START = 257
        private const val FICTION_DOWNLOAD_TIMEOUT = 258
        private const val FICTION_LOAD_TIMEOUT = 259
        private const val FICTION_INSTALL_TIMEOUT = 260
        private const val FICTION_LAUNCH_TIMEOUT = 261

        /**
         * 插件安装是否超时
         */
        private const val UNZIP_TIMEOUT = 40000L
        /**
         * UNZIP_TIMEOUT bounds the wait from download finished to markReady; LAUNCH_TIMEOUT bounds
         * the wait from launchGame to handleLaunchGameSuc. Both are in milliseconds.
         */
        private const val LAUNCH_TIMEOUT = 10000L

        /**
         * Converts a Fiction into a PluginFiction and forwards it; a null fiction throws at the !!
         * before anything opens.
         */
        @JvmStatic
        public fun openPluginLoadingActivity(context: Context?, fiction: Fiction?, source: String?) {
            val mPluginFiction = PluginFiction.fromFiction(fiction!!)
            openPluginLoadingActivity(context, mPluginFiction, source)
        }

        /**
         * Opens the loading route with the fiction and source as extras, which onCreate reads back
         * under play_model and source.
         */
        @JvmStatic
        public fun openPluginLoadingActivity(context: Context?, fiction: PluginFiction?, source: String?) {
            //使用的内部loading页
            i.a(context, "//plugin/loading")
                .a("play_model", fiction)
                .a("source",source)
                //标记为插件
                .a("is_plugin",true)
                .a(0)
        }
    }

    /**
     * One handler for the progress animation and all timeouts, so handleLaunchGameSuc and
     * onDestroy can cancel everything with a single removeCallbacksAndMessages(null).
     */
    private val handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Removing pending ticks first keeps only one tick chain alive.
                // handleDownloadFinished and launchGame both start a chain, and without this the
                // bar would move twice as fast.
                FITTER_STATE_START -> {
                    //渐变式
                    removeMessages(FITTER_STATE_START)
                    progress += loadingProgress

                    //进度设置
                    setProgressStatus(progress.toInt())

                    // The chain ends once progress reaches the bar's max. setProgressStatus also
                    // ignores any value above max.
                    if (progress < binding.progressBar.max) {
                        sendEmptyMessageDelayed(FITTER_STATE_START, 1000)
                    }
                }

                // Posted one second after a failed install or load; it closes the page and reports
                // code 7.
                FICTION_DOWNLOAD_TIMEOUT -> {
                    ALog.d("FictionLoadingActivity_$source","【游戏loading】 游戏打开失败，关闭页面")
                    onBackPressedNoReport()
                    reportLaunchResult(false, 7)
                }
                // Posted one second after a successful load, so the full bar and 启动完成 stay on
                // screen briefly before the page closes with code 0.
                FICTION_LOAD_TIMEOUT -> {
                    onBackPressedNoReport()
                    ALog.d("FictionLoadingActivity_$source","【游戏loading】 游戏打开成功，关闭页面")
                    reportLaunchResult(true, 0)
                }
                // Fires when markReady does not arrive within UNZIP_TIMEOUT after the download
                // finished; it reports code 1.
                FICTION_INSTALL_TIMEOUT -> {
                    ALog.d("FictionLoadingActivity_$source","【游戏loading】 游戏安装失败,超时isResume=$isResume")
                    reportLaunchResult(false, 1)
                    finishAfterTimeout()
                }
                // Fires when neither install nor load reports back within LAUNCH_TIMEOUT of
                // launchGame, including when launchGame returns early because it has no download
                // info; it reports code 2.
                FICTION_LAUNCH_TIMEOUT -> {
                    ALog.d("FictionLoadingActivity_$source","【游戏loading】 游戏启动失败,超时isResume=$isResume")
                    reportLaunchResult(false, 2)
                    finishAfterTimeout()
                }
            }
        }
    }

    /**
     * Passed to PluginBridge.installPlugin. A successful install chains into loadPlugin with this
     * same listener, so onPluginLoaded receives the load result; any failure ends in
     * handleLaunchGameSuc(false).
     */
    private var installListener: ListenerMarker? = object : ListenerMarker {
        override fun onPluginInstalled(success: Boolean, errorCode: Int) {
            ALog.d("FictionLoadingActivity_$source", "【游戏loading】 安装结果:$success,errorCode=$errorCode")
            // 安装成功后加载并启动游戏
            if (success) {
                PluginBridge.loadPlugin(storyDownloadModel.extraInfo, fiction.fictionName, storyDownloadModel.getVersionCode(), this)
            } else {
                handleLaunchGameSuc(false)
            }
        }

        override fun onPluginLoaded(success: Boolean) {
            handleLaunchGameSuc(success)
        }
    }

    /**
     * Shows the failure toast only while resumed, then closes without the back-press reports.
     */
    private fun finishAfterTimeout():Unit {
        if (isResume) {
            ToastUtils.show(this, resources.getString(R.string.is_plugin_start_fail))
        }
        onBackPressedNoReport()
    }

    /**
     * Every exit funnels through here with an error code: 0 success, 1 install timeout, 2 launch
     * timeout, 3 no download model, 4 invalid model, 5 download failed, 6 user back, 7 close after
     * a failed load.
     */
    private fun reportLaunchResult(success: Boolean, errorCode: Int) {
        val jsonObj = JSONObject().apply {
            put("result", if (success) "success" else "failed")
            put("error_code", errorCode.toString())
            // fiction can be unset if onCreate failed before assigning it, so fallback values keep
            // the report buildable.
            val fictionId = if (this@FictionLoadingActivity::fiction.isInitialized) {
                fiction.fictionId.toString()
            } else {
                "0"
            }
            val fictionName = if (this@FictionLoadingActivity::fiction.isInitialized) {
                fiction.fictionName
            } else {
                "UNKNOWN"
            }
            put("fiction_id", fictionId)
            put("fiction_name", fictionName)
            put("launch_source", source)
            put("device_id", x.b())
        }
        com.bytedance.framwork.core.a.a_2.a("plugin_launch_result", jsonObj, null, null)

        // also report to plugin event analytics
        reportPluginLaunchEvent(success, errorCode, pluginNeedsInstall)
    }

    /**
     * 页面初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.union.interactstory.plugin.FictionLoadingActivity", "onCreate", true)
        // Both extras are read before super.onCreate. The intent must carry a PluginFiction under
        // play_model, or the cast fails.
        source = IntentParams.getStringParam(intent, "source", "")
        fiction = IntentParams.getParcelableParam(intent, "play_model") as PluginFiction

        super.onCreate(savedInstanceState)

        // initData must run before setupViews because it sets storyDownloadModel, orientation,
        // theme and geometry, all of which setupViews relies on.
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.setLifecycleOwner(this)
        initData()
        setupViews()
        ActivityAgent.onTrace("com.ss.union.interactstory.plugin.FictionLoadingActivity", "onCreate", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.union.interactstory.plugin.FictionLoadingActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ALog.d("FictionLoadingActivity_$source", "onNewIntent:,source=$source")
    }

    /**
     * 启动游戏过程中不响应返回
     */
    override fun onBackPressed() {
        // Back is ignored once launchGame has started; before that it closes, reports the stage it
        // was in, and reports code 6.
        if (launchInProgress) {
            return
        }
        super.onBackPressed()

        reportBackgroundExit()

        reportLaunchResult(false, 6)
    }

    /**
     * 不上报的关闭方式
     */
    private fun onBackPressedNoReport(): Unit {
        // Closes without the back reports; timeouts and failures use this after reporting with
        // their own codes.
        val fictionName = if (this::fiction.isInitialized) fiction.fictionName else "UNKNOWN"
        ALog.d("FictionLoadingActivity_$source", "onBackPressedNoReport:,source=$source,name=$fictionName")
        finish()
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.plugin.FictionLoadingActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.union.interactstory.plugin.FictionLoadingActivity", "onStart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.union.interactstory.plugin.FictionLoadingActivity", "onResume", true)
        super.onResume()
        // Read by the two timeout branches to decide whether to show a toast.
        isResume = true
        ActivityAgent.onTrace("com.ss.union.interactstory.plugin.FictionLoadingActivity", "onResume", false)
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        //去除Activity切换动画
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        // Cancelling every pending message stops ticks and timeouts from touching views or
        // reporting after the page is gone; unbinding detaches the download listener.
        super.onDestroy()
        installListener = null
        stopDownload()
        handler.removeCallbacksAndMessages(null)
    }

    private fun initData() {
        // 根据作品信息创建下载模型
        val downloadModel =
            PluginDownloadModel.fromPluginFiction(fiction, source, binding.root.hashCode().toLong())

        // With no model the page reports code 3 and finishes; storyDownloadModel stays unset, and
        // setupViews then closes without reporting again.
        if (downloadModel == null) {
            ALog.d("FictionLoadingActivity_$source", "initData:tempFiction == null || downloadModel == null")
            reportLaunchResult(false, 3)
            onBackPressedNoReport()
            return
        } else {
            storyDownloadModel = downloadModel!!
        }


        ALog.d("FictionLoadingActivity_$source", "initData:启动作品id=${fiction.fictionId},name=${fiction.fictionName},打开来源=$source")

        PluginEventReporter.reportLoadingShow(source, fiction.fictionId)

        // Screen mode v means portrait; any other value locks landscape.
        isPortrait = fiction.screenMode == "v"
        // ROMANCE and KUNGFU use the romantic style, and every other category uses the suspense
        // style chosen in setupViews and handleDownloadSpeed.
        useRomanticTheme = fiction.category == FictionType.ROMANCE.name || fiction.category == FictionType.KUNGFU.name

        if (isPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            progressBarWidth = (o.a(this) - o.a(this, 80f)).toInt()
            gifStartX = ((o.a(this) - progressBarWidth) / 2).toFloat()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            progressBarWidth = resources.getDimensionPixelSize(R.dimen.is_dimen_280_dp)
            binding.progressBar.layoutParams.width = progressBarWidth
            gifStartX = ((o.b(this) - progressBarWidth) / 2).toFloat()
        }
        // Shifts the avatar's start left by a fixed 65 units before any progress is shown.
        gifStartX -= o.a(this, 65f)
        // The status text's bottom margin is 40dp in portrait and 21dp in landscape.
        var titleLayoutParams = binding.statusTv.layoutParams as ConstraintLayout.LayoutParams
        var bottomMarginDp = if (isPortrait) {
            resources.getDimensionPixelSize(R.dimen.is_dimen_40_dp)
        } else {
            resources.getDimensionPixelSize(R.dimen.is_dimen_21_dp)
        }
        titleLayoutParams.bottomMargin = bottomMarginDp
        StatusBarUtils.setStatusBarStyle(this, 0, !useRomanticTheme, false)
        ISUtils.markAutoBuyFlag(source)
    }

    private fun setupViews() {
        // 确保加载插件的信息有效
        if (!this::storyDownloadModel.isInitialized || storyDownloadModel.isValid() == false) {
            // Code 4 is only reported when a model exists but is invalid; the missing-model case
            // was already reported as code 3 in initData.
            if (this::storyDownloadModel.isInitialized) {
                reportLaunchResult(false, 4)
            }
            onBackPressedNoReport()
            return
        }

        binding.setLoading(useRomanticTheme)
        binding.setTitle(fiction.fictionName)
        // Suspense themes swap in their own progress drawable; the romantic style keeps the layout
        // default.
        if (!useRomanticTheme) {
            binding.progressBar.progressDrawable = ContextCompat.getDrawable(
                this,
                R.drawable.is_progressbar_fiction_loading_suspend
            )
        }

        // Places the animated avatar at its zero-progress x before the first setProgressStatus
        // call.
        binding.avatarView.x = gifStartX
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setUri(UriUtil.getUriForResourceId(R.drawable.is_gif_game_loading))

        binding.avatarView.controller = controller.setOldController(binding.avatarView.controller).build()

        binding.coverView.setImageURI(fiction.appIconUrl)

        // Tapping nameTv acts as back; launchGame hides nameTv and also blocks back.
        binding.nameTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // setupViews runs from onCreate on the main thread, so this Runnable runs at once rather
        // than being queued.
        runOnUiThread(object : Runnable {
            override fun run() {
                val lastTime = System.currentTimeMillis()

                // Picks the stage: not downloaded means download; downloaded means install;
                // downloaded and already loaded in memory means launch.
                if (DownloadUtil.isDownloaded(storyDownloadModel)) {
                    //已下载到本地
                    loadingType = TYPE_INSTALL
                    if (PluginBridge.isPluginLoaded(storyDownloadModel.extraInfo)) {
                        //已经加载到内存中
                        loadingType = TYPE_LAUNCH
                    }
                }
                ALog.d("FictionLoadingActivity_$source", "loadingType:$loadingType")

                // The download stage uses a 140 max: download progress fills up to 100, and 100 to
                // 140 is left for install and launch.
                if (loadingType == TYPE_DOWNLOAD) {
                    // 下载阶段
                    binding.progressBar.max = 140
                    //绑定下载器
                    bindDownload()
                } else {
                    // Other stages derive max from the stored average launch time times 15.
                    // Example: openTime 30 over openCount 10 is 3, so max is 45.
                    val estimatedTime =
                        AppContext.getInstance().openTime * 1.0f / AppContext.getInstance().openCount * 15
                    binding.progressBar.progress = 0
                    binding.progressBar.max = estimatedTime.toInt()
                    progress = 0F
                    launchGame()
                }
                // Resets the bar, the avatar and the text to 0% for whichever stage was chosen.
                setProgressStatus(0)
                ALog.d(
                    "FictionLoadingActivity_$source",
                    "postDelayed:" + (System.currentTimeMillis() - lastTime)
                )
            }
        })
    }

    /**
     * 上报后台退出
     */
    private fun reportBackgroundExit() {
        val fictionId = fiction.fictionId
        // Any value other than download or install is reported as launch.
        val loadingStatus = if (loadingType == TYPE_DOWNLOAD) {
            "download"
        } else if (loadingType == TYPE_INSTALL) {
            "install"
        } else {
            "launch"
        }

        PluginEventReporter.reportLoadingClick(
            source,
            fictionId,
            "background", // action
            loadingStatus,
            fiction.apkSize,
        )
    }

    /**************************** 下载Fiction  始************************************************************************/

    /**
     * 绑定下载器
     */
    private fun bindDownload() {
        // Binding comes before startDownload so the listener catches the first progress and state
        // callbacks.
        DownloadManager.getInstance().bind(
            this,
            storyDownloadModel,
            object : EnhancedDownloadListener() {
                // Reports code 5 and closes the page.
                override fun onDownloadFailed(data: DownloadShortInfo?) {
                    super.onDownloadFailed(data)
                    ALog.d("FictionLoadingActivity_$source", "onDownloadFailed")
                    ToastUtils.show(
                        this@FictionLoadingActivity,
                        getString(R.string.is_download_page_status_fail)
                    )
                    onBackPressedNoReport()
                    reportLaunchResult(false, 5)
                }

                // Values go straight to the bar against the 140 max set in setupViews.
                override fun onProgress(progress: Int, data: DownloadShortInfo?) {
                    super.onProgress(progress, data)
                    // 下载进度，也是加载进度，最大值为下载时设置的最大值
                    setProgressStatus(progress)
                }

                override fun onSpeedUpdate(speed: Double) {
                    super.onSpeedUpdate(speed)
                    // 下载速度
                    handleDownloadSpeed(speed)
                }


                override fun onDownloadFinished(data: DownloadShortInfo?) {
                    super.onDownloadFinished(data)
                    ALog.d("FictionLoadingActivity_$source", "onDownloadFinished,${fiction.fictionName}")
                    // 进入安装阶段
                    handleDownloadFinished()
                }

                // markReady moves on to launching the game.
                override fun markReady(data: DownloadShortInfo?, success: Boolean) {
                    super.markReady(data, success)
                    ALog.d("FictionLoadingActivity_$source", "onPluginInstalled:" + success + ",")
                    handlerPluginInstalled()
                }
            }
        )

        startDownload()
    }

    /**
     * 开始下载
     */
    private fun startDownload() {
        ALog.d("FictionLoadingActivity_$source", "startDownload:开始下载 ${storyDownloadModel.name}")
        DownloadManager.getInstance().startDownload(this, storyDownloadModel)
    }

    /**
     * 下载完成
     */
    private fun handleDownloadFinished() {
        // 下载完成，下载进度100%
        progress = 100F
        // Download now counts as 100 of 140. The install stage then ticks 0.5 per second and
        // starts the UNZIP_TIMEOUT clock.
        binding.descTv.visibility = View.GONE
        binding.statusTv.visibility = View.GONE
        loadingType = TYPE_INSTALL
        //准备动画
        handler.sendEmptyMessage(FITTER_STATE_START)
        handler.sendEmptyMessageDelayed(FICTION_INSTALL_TIMEOUT, UNZIP_TIMEOUT)
    }

    /**
     * 插件安装成功
     */
    private fun handlerPluginInstalled() {
        // Cancels the install timeout and jumps to 120 of 140. Example: 120*100/140 shows 启动中
        // 85.7%.
        handler.removeMessages(FICTION_INSTALL_TIMEOUT)
        // 插件安装成功，触发打开游戏
        progress = 120F
        setProgressStatus(progress.toInt())
        launchGame()
    }


    private fun stopDownload() {
        // Guards against the early exit in initData, where no model was ever bound.
        if (!this::storyDownloadModel.isInitialized) {
            return
        }
        DownloadManager.getInstance().unBind(storyDownloadModel)
    }
    /**************************** 下载Fiction  终************************************************************************/


    /**
     * 获取loading页面布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.is_activity_plugin_fiction_loading
    }

    private fun launchGame() {
        ALog.d("FictionLoadingActivity_$source", "【游戏loading】 打开游戏")
        // Starts the launch timeout first, so it still fires if this method returns early on
        // missing info.
        handler.sendEmptyMessageDelayed(FICTION_LAUNCH_TIMEOUT, LAUNCH_TIMEOUT)
        binding.descTv.visibility = View.GONE
        binding.statusTv.visibility = View.GONE
        binding.nameTv.visibility = View.GONE
        // From here on back is ignored.
        launchInProgress = true
        //进度条
        handler.sendEmptyMessage(FITTER_STATE_START)

        binding.countTv.visibility = View.GONE
        // Launch cost and the openTime average are both measured from this mark.
        launchStartTime = SystemClock.elapsedRealtime()

        var info = DownloadUtil.getDownloadInfo(storyDownloadModel)
        // Without download info there is no package path to install, so it logs, reports, and
        // waits for the launch timeout.
        if (info == null) {
            ALog.d("FictionLoadingActivity_$source", "启动游戏时 info == null")
            com.bytedance.services.apm.api.a_2.a("启动游戏时 info == null")
            return
        }

        EventBus.getDefault().post(DownloadManagerPlaceholder())

        // Checked before installPlugin runs, so it shows whether this launch needed a fresh
        // install.
        pluginNeedsInstall = !PluginBridge.isPluginInstalled(this, storyDownloadModel.extraInfo)
        //安装插件
        var apkPath = info.k().toString() + File.separator + info.h().toString()
        // The package path is the directory and file name from the download info, joined with the
        // platform separator.
        PluginBridge.installPlugin(apkPath, storyDownloadModel.extraInfo, storyDownloadModel.getVersionCode(), installListener)
    }

    private fun reportPluginLaunchEvent(
        success: Boolean,
        errorCode: Int,
        isFirstLaunch: Boolean,
    ) {
        // Milliseconds since launchGame set launchStartTime.
        val cost = SystemClock.elapsedRealtime() - launchStartTime
        PluginEventReporter.reportLaunch(
            success,
            fiction.fictionId,
            fiction.apkSize,
            cost,
            isFirstLaunch,
            errorCode
        )
    }

    private fun handleLaunchGameSuc(success: Boolean) {
        ALog.d("FictionLoadingActivity_$source", "handleLaunchGameSuc() ${success} ")
        // Clears ticks and all timeouts before posting the single close message below.
        handler.removeCallbacksAndMessages(null)
        if (success) {
            setProgressStatus(binding.progressBar.max)
            binding.timeTv.text = "启动完成"
            // Only launches under 20 seconds feed openCount and openTime, the average setupViews
            // uses to size the bar.
            val prepareTime :Long = (SystemClock.elapsedRealtime() - launchStartTime) / 1000
            if (prepareTime < 20) {
                AppContext.getInstance().apply {
                    openCount = AppContext.getInstance().openCount + 1
                    openTime = AppContext.getInstance().openTime + prepareTime
                }
            }
            // 上报播放记录
            recordFictionPlayed()
            ISUtils.reportPlayCount(fiction.fictionId,source)
            PluginInstallManager.getInstance().clearPendingIfSame(DownloadUtil.getDownloadInfoByFiction(fiction))
        } else {
            ToastUtils.show(this, resources.getString(R.string.is_plugin_start_fail))
        }

        handler.removeMessages(FICTION_LAUNCH_TIMEOUT)
        // Success closes through FICTION_LOAD_TIMEOUT with code 0; failure closes through
        // FICTION_DOWNLOAD_TIMEOUT with code 7, each after one second.
        handler.sendEmptyMessageDelayed(if (success) FICTION_LOAD_TIMEOUT else FICTION_DOWNLOAD_TIMEOUT,
            1000)
    }


    /**
     * 记录最近一个播放的剧
     */
    private fun recordFictionPlayed() {
        // Stores this fiction's id as the last one read.
        AppContext.getInstance().lastReadId = fiction.fictionId

    }

    private fun setProgressStatus(progressValue: Int) {
        // Values above max are dropped, so the bar, avatar and text never pass the end.
        if (progressValue > binding.progressBar.max) {
            return
        }
        binding.progressBar.progress = progressValue
        // The avatar moves in proportion to progress over the usable width. The text shows a
        // one-decimal percentage clamped to 0–100; for example, 70 of 140 shows 加载中 50.0%.
        val maxWidth = progressBarWidth - o.a(this, 25f)
        binding.avatarView.x = gifStartX + maxWidth * 1.0f * progressValue / binding.progressBar.max
        var translate = progressValue * 100F / binding.progressBar.max
        translate =
            if (translate < 0) 0F else if (translate > 100) 100.toFloat() else translate
        binding.timeTv.text = "$loadingStatusText ${String.format("%.1f", translate)}%"
    }

    /**
     * 处理下载速度，低速网络变色
     */
    private fun handleDownloadSpeed(speed: Double) {
        // Divides by 1024 twice and labels the result MB/S.
        var mb = speed / 1024 / 1024
        //低于1MB/s使用低速颜色
        if (mb < 1 && mb >= 0) {
            // Rates from 0 up to just under 1 use the theme's low-speed color; for example, 524288
            // shows 0.50 MB/S in that color. Negative or faster rates use the normal message
            // color.
            binding.descTv.setTextColor(
                if (useRomanticTheme) {
                    resources.getColor(R.color.is_plugin_speed_low_romantic)
                } else {
                    resources.getColor(R.color.is_plugin_speed_low_suspense)
                }
            )
        } else {
            binding.descTv.setTextColor(
                if (useRomanticTheme) {
                    resources.getColor(R.color.is_plugin_msg_romantic)
                } else {
                    resources.getColor(R.color.is_plugin_msg_suspense)
                }
            )
        }
        binding.descTv.text = String.format("%.2f MB/S", mb)
    }
}
