/*
 * Runs full-screen, landscape playback of an interactive video fiction and its floating menu. The
 * two static launchers check the fiction and pass it, a source and a start position as intent
 * extras. onCreate reads them, wires the observers, asks the view model to load the fiction, and
 * only then builds the play controller that receives each successful VideoPlayInfo. loadingState
 * switches the screen between the ending-page fragment and the shared floating menu with its
 * countdown. Every exit goes through exit(), which returns the current fiction id as RESULT_OK.
 */
package com.ss.union.interactstory.interactvideo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bytedance.router.i
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.context.VideoContext
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.fragment.ReadTimeRecorder
import com.ss.union.interactstory.databinding.VideoBaseBinding
import com.ss.union.interactstory.fiction.setAntiQuickClickListener
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.fiction.storyType
import androidx.activity.viewModels
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.floating.FictionInfoDialogFragment
import com.ss.union.interactstory.interactvideo.ending.InteractiveVideoEndingFragment
import com.ss.union.interactstory.showToast
import com.ss.union.interactstory.ui.floating.FloatClickListener
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.video.engine.CommentDialogFragment
import com.ss.union.model.core.Fiction
import com.ss.union.user.login.LoginManager
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

class InteractiveVideoPlayerActivity : BaseActivity() {

    companion object {
        /**
         * Unlike start, the source is fixed to "detailpage" and the request code is passed on so
         * the caller gets exit()'s result; the fiction checks are the same.
         */
        @JvmStatic
        fun launchPlayGameForResult(
            mActivity: Activity,
            fiction: Fiction,
            startPosition: Long,
            requestCode: Int
        ) {
            // A fiction with no interactiveVideo only shows a toast, and no navigation happens.
            if (fiction.interactiveVideo == null) {
                mActivity.showToast("作品不可播放")
                return
            }
            // Status is compared by its statusName string, so an offline fiction shows the offline
            // string instead of opening the player.
            if (fiction.status == Fiction.Status.OFFLINE.statusName) {
                mActivity.showToast(R.string.is_shelf_book_offline)
                return
            }
            i.a(
                mActivity,
                "//video/player"
            ).a(
                "play_model",
                fiction as Parcelable
            ).a(
                "source",
                "detailpage"
            ).a(
                "start_position",
                startPosition
            ).a(requestCode)
        }

        @JvmStatic
        @JvmOverloads
        fun start(
            mActivity: Activity,
            fiction: Fiction,
            source: String,
            startPosition: Long = 0L
        ) {
            if (fiction.interactiveVideo == null) {
                mActivity.showToast("作品不可播放")
                return
            }
            if (fiction.status == Fiction.Status.OFFLINE.statusName) {
                mActivity.showToast(R.string.is_shelf_book_offline)
                return
            }
            i.a(
                mActivity,
                "//video/player"
            ).a(
                "play_model",
                fiction as Parcelable
            ).a(
                "source",
                source
            ).a(
                "start_position",
                startPosition
            ).a()
        }
    }

    private lateinit var binding: VideoBaseBinding
    /**
     * The view model comes from the shared ViewModelFactory and keeps curFiction, the loading
     * state and the results that the rest of this class reads.
     */
    private val viewModel: InteractiveVideoViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var playController: InteractiveVideoPlayController
    /**
     * Null when the extra is missing or is not a Fiction; loadFiction then falls back to an empty
     * Fiction().
     */
    private var fiction: Fiction? = null // 记录初次进入时的fic数据，用于加载剧情
    /**
     * Starts as the launcher's source and becomes "endingpage" when the archive observer sees that
     * value.
     */
    private var source: String = ""
    private var startPosition: Long = 0L

    /**
     * onDismiss leads to the same exit path as back; when the selection UI hides, the immersive
     * system UI is restored.
     */
    private val playerListener = object : PlayerActionCallback {

        override fun onDismiss() {
            exit()
        }

        override fun onSelectedChanged(visible: Boolean) {
            if (!visible) {
                hideSystemUi()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before the content view is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        source = IntentParams.getStringParam(intent, "source", "")
        startPosition =
            IntentParams.getLongParam(intent, "start_position", 0)
        fiction = IntentParams.getParcelableParam(intent, "play_model") as? Fiction
        // The same hashCode is later given to ReadTimeRecorder, so both use one id for this
        // activity.
        viewModel.reportId = hashCode()
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        binding =
            DataBindingUtil.setContentView(this, R.layout.is_activity_interact_video)

        initViews()
        // Observers are registered before loadFiction, but LiveData delivers nothing until the
        // activity is started, so playController, built below, exists before the first result
        // reaches playInteractiveVideo.
        observeViewModel()
        loadFiction()
        playController =
            InteractiveVideoPlayController.create(
                this,
                binding.videoView,
                playerListener,
                viewModel
            )
        lifecycle.addObserver(playController)
        // loadFiction has just set archiveJsonLiveData to source, so the source string is what
        // gets passed here.
        ISUtils.markAutoBuyFlag(viewModel.archiveJsonLiveData.value)

        reportPlayStart()

    }

    private fun observeViewModel() {
        // true shows the ending page and pauses and hides the floating menu; false removes the
        // ending page and shows the menu and resumes its countdown.
        viewModel.loadingState.observe(this, Observer {
            if (it) {
                showEndingPage()
                NormalFloatingViewControl.INSTANCE.pauseCountDown()
                NormalFloatingViewControl.INSTANCE.hide(this)
            } else {
                hideEndingPage()
                NormalFloatingViewControl.INSTANCE.show(this)
                NormalFloatingViewControl.INSTANCE.resumeCountDown()
            }
        })
        viewModel.resultLiveData.observe(this, Observer {
            if (it.isSuccess()) {
                hideErrorLayout()
                if (it.requestType == 1) {
                    binding.videoView.a(com.ss.android.videoshop.e.c(2001))
                }
                playInteractiveVideo(it)
            } else {
                // Both codes are handled as an off-shelf work: the activity finishes without
                // setting a result, so a for-result caller gets the default.
                if (it.code == 404 || it.code == 11000) {
                    finish()
                    this.showToast(R.string.is_shelf_book_offline)
                    return@Observer
                }
                // Only code 4 with exactly this message starts login; other code 4 failures fall
                // through to the request type check.
                if (it.code == 4 && it.msg == "用户信息错误，请重新登陆") {
                    this.showToast(it.msg)
                    showErrorLayout(it.msg)
                    LoginManager.getInstance().login(this, "interactive_video")
                    return@Observer
                }
                // requestType 3 failures replace the video with the retry layout; other failures
                // only show a toast. loadFiction passes 3 to setFictionThenPlay.
                if (it.requestType == 3) showErrorLayout(it.msg)
                else this.showToast(it.msg)
            }
        })
        viewModel.actionLiveData.observe(this, Observer {
            handleAction(it)
        })
        // When the archive value becomes "endingpage", the play start is reported again with that
        // value as its source.
        viewModel.archiveJsonLiveData.observe(this, Observer {
            if (viewModel.archiveJsonLiveData.value == "endingpage") {
                source = viewModel.archiveJsonLiveData.value.toString()
                reportPlayStart()
            }
        })
    }

    private fun reportPlayStart() {
        VideoEventReporter.getInstance().reportPlayerEnter(
            source,
            viewModel.curFiction.id,
            AppContext.getAccountTypeName()
        )
    }

    private fun handleAction(action: InteractiveVideoViewModel.ViewModelAction?) {
        // Null actions are ignored and only EXIT has an effect.
        when (action ?: return) {
            InteractiveVideoViewModel.ViewModelAction.EXIT -> exit()
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        NormalFloatingViewControl.INSTANCE.pauseCountDown()
    }

    override fun onResume() {
        super.onResume()
        // Before any result has arrived there is nothing to show, so the menu is left to
        // playInteractiveVideo.
        if (viewModel.resultLiveData.value == null) return
        // NormalFloatingViewControl.INSTANCE is shared, so the menu is rebuilt only when it is not
        // attached here and the ending page is not showing.
        if (!NormalFloatingViewControl.INSTANCE.isAttachedTo(this)) {
            if (viewModel.loadingState.value != true) {
                showFloatMenu(viewModel.loadingState.value != true)
            }
        }
        // The countdown stays paused while the ending page is up and resumes otherwise.
        if (viewModel.loadingState.value == true) {
            NormalFloatingViewControl.INSTANCE.pauseCountDown()
        } else {
            NormalFloatingViewControl.INSTANCE.resumeCountDown()
        }
    }

    /** 初始化试图 */
    private fun initViews() {
        val videoView = binding.videoView
        val videoContext = VideoContext.a(videoView.context)
        videoContext.a(
            lifecycle,
            object : com.ss.android.videoshop.a.a.a(videoContext) {
                override fun a(videoContext: VideoContext): Boolean = false
            }
        )
        // The retry button asks the view model to repeat the failed request; a later success hides
        // the error layout again.
        binding.networkErrorBinding.reloadText.setAntiQuickClickListener {
            viewModel.retryFailedRequest()
        }
        // 系统栏显示且未在结尾页时通知播放器
        window.decorView
            .setOnSystemUiVisibilityChangeListener { visibility ->
                val hide = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
                // Despite its name, hide is true when the FULLSCREEN flag is cleared, that is when
                // the system bars are visible.
                if (hide && viewModel.loadingState.value != true) {
                    binding.videoView.a(com.ss.android.videoshop.e.c(1006))
                }
            }
    }

    /** 显示Float菜单 */
    private fun showFloatMenu(autoStart: Boolean = true) {
        // The config sets a landscape menu with the exit and comment entries on and the rest off;
        // autoStart decides whether the countdown begins at once.
        val config = NormalFloatingViewControl.FloatMenuConfig(viewModel.curFiction)
            .apply {
                isScreenLand = true
                showRealtimePrompt = false
                showDanmuSwitch = false
                showExitFiction = true
                showStrategy = false
                showCommentEntrance = true
                enableHangUpCheck = false
                autoStartCountDown = autoStart
                showHiddenVars = false
            }
        NormalFloatingViewControl.INSTANCE.show(this, config)
        // The callback on the shared singleton is replaced on each call, so it always points at
        // this activity's view model.
        NormalFloatingViewControl.INSTANCE.onItemNewClickCallback = object : FloatClickListener {
            override fun onClickFiction() {
                val activity = this@InteractiveVideoPlayerActivity as RxAppCompatActivity
                val fiction = viewModel.curFiction
                FictionInfoDialogFragment(activity, fiction).show(supportFragmentManager, null)
            }

            // Unlike the other trackers, this one passes the storyType of the fiction from the
            // intent rather than a fixed "interactive_video".
            override fun onClickPear(isOpen: Boolean) {
                BarrageTracker.trackFloatmenuClick(
                    viewModel.curFiction.id,
                    "vote",
                    fiction.storyType,
                    true,
                    null
                )
            }

            override fun onClickDanmuSwitch(isOpen: Boolean) {
            }

            override fun onClickQualitySwitch(isOpen: Boolean) {
            }

            override fun onClickDanmuSend() {
            }

            override fun onClickMenu() {
            }

            override fun onClickRewardBtn() {
                super.onClickRewardBtn()
            }

            override fun isShow(isCountDown: Boolean) {
                // A running countdown is reported as "pack" and otherwise as "unpack".
                BarrageTracker.trackFloatmenuShow(
                    viewModel.curFiction.id,
                    if (isCountDown) "pack" else "unpack",
                    "interactive_video",
                    true,
                    null
                )
            }

            override fun onClickComment() {
                BarrageTracker.trackFloatmenuClick(
                    viewModel.curFiction.id,
                    "comment",
                    "interactive_video",
                    true,
                    null
                )
                CommentDialogFragment.newInstance(viewModel.curFiction.id, "floatmenu").show(
                    supportFragmentManager,
                    null
                )
            }

            override fun onClickHiddenVars() {
                // With no variables, a toast is shown instead of the dialog.
                if (viewModel.variables.isEmpty()) {
                    this@InteractiveVideoPlayerActivity.showToast("该作品无隐藏数值")
                    return
                }
                HiddenVarDebugDialog(this@InteractiveVideoPlayerActivity, viewModel.variables).show()
            }
        }
    }

    private fun showErrorLayout(message: String?) {
        // The video view is hidden while the error layout is shown, and hideErrorLayout reverses
        // both.
        binding.videoView.setGone()
        binding.networkErrorBinding.root.showView()
        binding.networkErrorBinding.title.text = message
    }

    private fun hideErrorLayout() {
        binding.videoView.showView()
        binding.networkErrorBinding.root.setGone()
    }

    override fun onBackPressed() {
        exit()
    }

    /**
     * Back press, the player's dismiss and the view model's EXIT action all end here, so each of
     * these exits returns RESULT_OK with curFiction's id under "targetId".
     */
    private fun exit() {
        if (binding.videoView.i()) {
            binding.videoView.j()
        }
        val resultIntent = Intent()
        resultIntent.putExtra("targetId", viewModel.curFiction.id)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun loadFiction() {
        // Must run before setFictionThenPlay and before the auto-buy flag check in onCreate, both
        // of which read this value.
        viewModel.archiveJsonLiveData.value = source
        viewModel.setFictionThenPlay(
            fiction ?: Fiction(),
            3,
            startPosition
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time focus returns, for example after a dialog closes, the immersive flags are
        // applied again.
        if (hasFocus) {
            hideSystemUi()
        }
    }

    private fun hideSystemUi() {
        // With IMMERSIVE, a swipe shows the bars and clears FULLSCREEN, which fires the listener
        // set in initViews.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    private fun playInteractiveVideo(it: VideoPlayInfo) {
        val video = it.videoPlotRes.data?.videoPlotDetail
        // A successful result without plot details is logged and ignored, so loadingState and the
        // menu stay as they were.
        if (video == null) {
            ALog.d("BaseActivity", "playInteractiveVideo:video == null")
            return
        }
        // Setting false runs the loadingState observer at once while the activity is active, which
        // removes any ending page.
        viewModel.loadingState.value = false
        if (!NormalFloatingViewControl.INSTANCE.isAttachedTo(this)) {
            // The read-time recorder is added only with the first menu setup; while the menu stays
            // attached, later segments just resume the countdown.
            lifecycle.addObserver(ReadTimeRecorder(hashCode()))
            showFloatMenu()
        } else {
            NormalFloatingViewControl.INSTANCE.resumeCountDown()
        }
        playController.bindPlayInfo(it)
    }

    /**
     * 显示结尾页
     */
    private fun showEndingPage() {
        // The "ending" tag is how hideEndingPage finds this fragment again.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.layout_interactive_video_container,
                InteractiveVideoEndingFragment.newInstance(),
                "ending"
            )
            .commit()
    }

    /**
     * 隐藏结尾页
     */
    private fun hideEndingPage() {
        // When no ending fragment is present, nothing is done.
        val ending = supportFragmentManager.findFragmentByTag("ending")
        if (ending != null) {
            supportFragmentManager.beginTransaction()
                .remove(ending)
                .commitAllowingStateLoss()
        }
    }

    override fun onStop() {
        super.onStop()
        // No play record is saved while the ending page is showing; otherwise the video view's
        // current position is stored.
        if (viewModel.loadingState.value == true) return
        viewModel.savePlayRecord(binding.videoView.currentPosition.toLong())
    }

    override fun onDestroy() {
        // The floating control is a singleton that outlives this activity, so it is detached from
        // it before destruction.
        NormalFloatingViewControl.INSTANCE.detachCurrentActivity(this)
        super.onDestroy()
    }
}
