/*
 * Runs playback of a branching interactive video in a SimpleMediaView. Construction attaches the
 * options, toolbar, loading and barrage layers, and bindPlayInfo then starts one clip from a
 * VideoPlayInfo. As a video listener the controller passes progress, seek, play and restart
 * signals to the barrage presenter. When a clip completes it either finishes the story, fetches
 * the single follow-on edge, or shows branch options, whose picks go to viewModel.fetchPlayInfo.
 * Toolbar callbacks turn taps into seeks, backtracks and report calls. bindPlayInfo must run
 * before anything reads videoPlayInfo, and bus events arrive only between the lifecycle's onCreate
 * and onDestroy.
 */
package com.ss.union.interactstory.interactvideo

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.api.VideoEngine
import com.ss.android.videoshop.api.VideoEventListener
import com.ss.android.videoshop.event.BaseEvent
import com.ss.android.videoshop.info.VideoInfo
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.ttvideoengine.utils.Error
import com.ss.union.base.BaseActivity
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.danmaku.DanmakuHelper
import com.ss.union.interactstory.danmaku.InteractiveVideoDanmaku
import com.ss.union.interactstory.fiction.storyType
import com.ss.union.interactstory.interactvideo.layer.StoryListEvent
import com.ss.union.interactstory.interactvideo.layer.VideoEdgesEvent
import com.ss.union.interactstory.interactvideo.layer.danmaku.BarrageLayer
import com.ss.union.interactstory.interactvideo.layer.loading.LoadingLayer
import com.ss.union.interactstory.interactvideo.layer.options.OptionsLayer
import com.ss.union.interactstory.interactvideo.layer.toolbar.ToolbarCallback
import com.ss.union.interactstory.interactvideo.layer.toolbar.ToolbarLayer
import com.ss.union.interactstory.video.VideoPlayerBuilder
import com.ss.union.interactstory.video.layer.LayerIds
import com.ss.union.model.core.Fiction
import com.ss.union.model.core.Video
import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse
import com.ss.union.model.interactivevideo.StoryNode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Built only through create; the init block wires every layer, so the mediaView must be ready for
 * layers before construction.
 */
class InteractiveVideoPlayController private constructor(
    private val activity: BaseActivity,
    private val mediaView: SimpleMediaView,
    private var callback: PlayerActionCallback?,
    private val viewModel: InteractiveVideoViewModel
) : VideoEventListener.Base(),
    DefaultLifecycleObserver {

    /**
     * Set in initDanmakuLayer only when the barrage layer exposes a view; it is used by nearly
     * every playback callback below.
     */
    private lateinit var barragePresenter: InteractiveVideoDanmaku
    /**
     * Mirrors the toolbar's last play/pause state, so after the barrage input closes, playback
     * resumes only if the user had not paused it.
     */
    private var danmakuPaused = false
    /**
     * Assigned by bindPlayInfo; getCurrentPlotDetail and several toolbar callbacks read it, so
     * they need a bound clip first.
     */
    private lateinit var videoPlayInfo: VideoPlayInfo
    /**
     * Gates onProgressUpdate: when false, like toggling by playback second is skipped entirely.
     */
    private var danmakuEnabled = false


    companion object {
        fun create(
            activity: BaseActivity,
            view: SimpleMediaView,
            callback: PlayerActionCallback?,
            model: InteractiveVideoViewModel
        ): InteractiveVideoPlayController = InteractiveVideoPlayController(activity, view, callback, model)
    }


    /**
     * The layer order is fixed here; initDanmakuLayer runs last and builds the presenter from
     * viewModel.curFiction.
     */
    init {
        danmakuEnabled = true
        initOptionsLayer()
        initToolbar()
        initLoadingLayer()
        initDanmakuLayer()
    }

    /**
     * Falls back to an empty VideoPlotDetail when the response has no data, so callers see a null
     * currentEdge rather than a null detail.
     */
    private fun getCurrentPlotDetail(): InteractiveVideoPlotResponse.VideoPlotDetail {
        return videoPlayInfo.videoPlotRes.data?.videoPlotDetail
            ?: InteractiveVideoPlotResponse.VideoPlotDetail()
    }

    private fun getCurrentFiction(): Fiction {
        return viewModel.curFiction
    }

    /**
     * Reuses an existing toolbar layer if the view already has one, so repeated controllers don't
     * stack duplicates.
     */
    private fun initToolbar() {
        var toolbarLayer = mediaView.getLayer(LayerIds.TOOLBAR) as ToolbarLayer?
        if (toolbarLayer == null) {
            toolbarLayer = ToolbarLayer()
            mediaView.addLayers(toolbarLayer)
        }
        toolbarLayer.setListener(object : ToolbarCallback.Listener {
            override fun onVideoStopped() {
                callback?.onDismiss()
            }

            override fun onVideoRelease() {
                VideoEventReporter.getInstance()
                    .reportProgressBackClick(this@InteractiveVideoPlayController.getCurrentFiction().id)
                mediaView.notifyEvent(StoryListEvent(videoPlayInfo.storyList))
            }

            // A position equal to viewModel.currentIndex restarts the current clip at zero instead
            // of backtracking; e.g. currentIndex 2 and position 2 seeks to 0, while position 1
            // backtracks.
            override fun onSeek(position: Int) {
                if (position == viewModel.currentIndex) {
                    mediaView.seekTo(0L)
                } else {
                    viewModel.backtrack(position)
                }
                VideoEventReporter.getInstance()
                    .reportVideoProgressBackClick(
                        this@InteractiveVideoPlayController.getCurrentFiction().id,
                        this@InteractiveVideoPlayController.getCurrentPlotDetail().currentEdge?.id
                            ?: 0L,
                        "video",
                        "videoplayer"
                    )
            }

            override fun onVideoPaused() {
                ALog.d("InteractiveVideoPlay", "进行进度跳转")
                VideoEventReporter.getInstance()
                    .reportVideoRecordClick(viewModel.curFiction.id, "return")
                // Finds the story node whose cursor matches viewModel.resumeCursor; with no match
                // nothing happens beyond the report.
                val pos = videoPlayInfo.storyList.firstOrNull {
                    return@firstOrNull it.cursor == viewModel.resumeCursor
                }
                if (pos != null) {
                    ALog.d("BaseActivity", "onJumpToVideo:videoId=${pos.edgeId},startPosition=${pos.startPosition}")
                    // A resume point inside the current clip only needs a seek to its
                    // startPosition; any other node backtracks by its list index, passing false.
                    if (pos.cursor == viewModel.currentNode.cursor) {
                        mediaView.seekTo(pos.startPosition)
                    } else {
                        viewModel.backtrack(videoPlayInfo.storyList.indexOf(pos), false)
                    }
                }
            }

            // The layer reports play taps through onPlayStateChanged, so this is never forwarded.
            override fun onPlayClick() {
            }

            override fun onVideoClick() {
                val currentEdge = this@InteractiveVideoPlayController.getCurrentPlotDetail().currentEdge
                BarrageTracker.trackWriteClick(
                    viewModel.curFiction.id, "",
                    "interactive_video",
                    currentEdge?.video?.id ?: 0L,
                    mediaView.getCurrentPosition() / 1000L
                )
                // The barrage is cleared and the video paused before the input opens;
                // onBarrageInputDismiss resumes playback afterwards unless it was paused already.
                barragePresenter.clear()
                mediaView.pause()
                barragePresenter.showInputDialog()
            }

            // The flag also gates onProgressUpdate; turning it off stops the barrage, and turning
            // it on restarts it through a pause/resume pair.
            override fun setAllowAutoHide(allow: Boolean) {
                danmakuEnabled = allow
                if (!allow) {
                    barragePresenter.stop()
                } else {
                    barragePresenter.pause()
                    barragePresenter.resume()
                }
                BarrageTracker.trackBulletscreenClick(
                    viewModel.curFiction.id, allow, getCurrentFiction().storyType
                )
            }

            override fun onSeekProgress(position: Float) {
                VideoEventReporter.getInstance().reportProgressBarClick(getCurrentFiction().id)
            }


            // Exposure reports fire only when the toolbar becomes visible, while onSelectedChanged
            // is forwarded for both states.
            override fun onToolbarVisibilityChanged(visible: Boolean, allowAutoHide: Boolean) {
                if (visible) {
                    VideoEventReporter.getInstance()
                        .reportProgressBarShow(getCurrentFiction().id)
                    VideoEventReporter.getInstance()
                        .reportPlayButtonShow(
                            getCurrentFiction().id, if (mediaView.isPlaying()) {
                                "play"
                            } else {
                                "pause"
                            }
                        )
                    VideoEventReporter.getInstance()
                        .reportProgressBackShow(getCurrentFiction().id)
                    BarrageTracker.trackBulletscreenShow(
                        getCurrentFiction().id,
                        allowAutoHide,
                        getCurrentFiction().storyType
                    )
                    // The write-entry exposure is reported only when barrage is allowed.
                    if (allowAutoHide) {
                        BarrageTracker.trackWriteShow(
                            getCurrentFiction().id,
                            getCurrentFiction().storyType
                        )
                    }
                }
                callback?.onSelectedChanged(visible)
            }

            // Stores the inverse of play, so pausing sets danmakuPaused true and
            // onBarrageInputDismiss keeps the video paused.
            override fun onPlayStateChanged(play: Boolean) {
                danmakuPaused = !play
                barragePresenter.createLikeIcon(danmakuPaused)
                VideoEventReporter.getInstance()
                    .reportPlayButtonClick(getCurrentFiction().id, if (play) {
                            "play"
                        } else {
                            "pause"
                        }
                    )
            }

            override fun onVideoPrepared() {
                VideoEventReporter.getInstance()
                    .reportVideoRecordShow(getCurrentFiction().id)
            }

            override fun onVideoCompleted() {
                VideoEventReporter.getInstance()
                    .reportVideoRecordClick(getCurrentFiction().id, "close")
            }

            // Only reports; list size falls back to 0 when the list is null.
            override fun updateStoryNodes(list: MutableList<StoryNode>?) {
                VideoEventReporter.getInstance()
                    .reportVideoProgressBackShow(getCurrentFiction().id, this@InteractiveVideoPlayController.getCurrentPlotDetail().currentEdge?.id
                        ?: 0L,list?.size ?: 0,"videoplayer")
            }

            // Reports a restart and seeks the current clip back to its beginning.
            override fun onBufferingStart() {
                VideoEventReporter.getInstance()
                    .reportVideoProgressBackClick(getCurrentFiction().id,this@InteractiveVideoPlayController.getCurrentPlotDetail().currentEdge?.id
                        ?: 0L ,"restart","videoplayer")
                mediaView.seekTo(0)
            }
        })

    }


    //分支节点选择
    private fun initOptionsLayer() {
        // Same reuse-or-add pattern as the toolbar; the listener receives the zero-based option
        // index and the chosen edge.
        var optionsLayer = mediaView.getLayer(LayerIds.OPTIONS) as OptionsLayer?
        if (optionsLayer == null) {
            optionsLayer = OptionsLayer()
            mediaView.addLayers(optionsLayer)
        }
        // The index is reported one-based, so the first option reports 1.
        optionsLayer.setNodeSelectListener { index, edge ->
            VideoEventReporter.getInstance()
                .reportVideoChoiceClick(
                    getCurrentFiction().id,
                    this@InteractiveVideoPlayController.getCurrentPlotDetail().currentEdge?.video?.id ?: 0L,
                    index + 1,
                    edge.nextEdgeId
                )
            // The chosen edge is stored on the view model before fetching, the same order the
            // automatic path in onVideoCompleted uses.
            viewModel.pendingNextEdge = edge
            playNextVideo(edge)
        }
    }


    private fun playNextVideo(edge: InteractiveVideoPlotResponse.NextEdge) {
        ALog.d("BaseActivity", "onSelectNextVideo:${edge.nextEdgeId}")
        // Only the next edge id and the constant 1 are passed; the player is not touched until new
        // play info is bound.
        viewModel.fetchPlayInfo(edge.nextEdgeId, 1)
    }

    private fun initLoadingLayer() {
        if (!mediaView.hasLayer(LayerIds.LOADING)) {
            mediaView.addLayers(LoadingLayer())
        }
    }

    private fun initDanmakuLayer() {
        // If the layer has no barrageView, the presenter stays unassigned.
        var barrageLayer = mediaView.getLayer(LayerIds.DANMAKU) as BarrageLayer?
        if (barrageLayer == null) {
            barrageLayer = BarrageLayer()
            mediaView.addLayers(barrageLayer)
        }
        val barrageView = barrageLayer.barrageView
        if (barrageView != null) {
            barragePresenter = InteractiveVideoDanmaku(activity, mediaView, barrageView, getCurrentFiction())
        }
    }

    /**
     * Adds the listener again each time, since onVideoCompleted removes it after every clip.
     */
    fun bindPlayInfo(info: VideoPlayInfo) {
        mediaView.addVideoListener(this)
        videoPlayInfo = info
        val layer = mediaView.getLayer(LayerIds.TOOLBAR) as ToolbarLayer?
        if (info.requestType == 3 || info.requestType == 4) {
            // For request types 3 and 4 the toolbar gets onVideoPrepared only when there is a
            // story list, a toolbar and a resume cursor of zero or more.
            if (info.storyList.isNotEmpty() && layer != null && viewModel.resumeCursor >= 0) {
                layer.onVideoPrepared()
            }
        }
        // With no current edge or video nothing plays, and the toolbar's story nodes are left as
        // they were.
        val video = this.getCurrentPlotDetail().currentEdge?.video
        if (video != null) {
            startPlayVideo(video)
            // toMutableList hands the toolbar a new list rather than the stored storyList.
            layer?.updateStoryNodes(info.storyList.toMutableList())
        }
    }

    private fun startPlayVideo(video: Video) {
        Log.d("InteractiveVideoPlay", "start play video,fictionId:${getCurrentFiction().id},vid:${video.vid},duration:${video.duration},startPosition=${videoPlayInfo.startPosition}")
        // Barrage for the new video id is loaded before the player is built.
        barragePresenter.loadVideo(getCurrentFiction(), video.id)
        mediaView.notifyEvent(BaseEvent(2001))
        // Both autoStart and autoPlay are false, and the start position comes from the bound play
        // info.
        VideoPlayerBuilder.create(mediaView)
            .setUseDefaultEngine(true)
            .setAutoStart(false)
            .setStartPosition(videoPlayInfo.startPosition)
            .setAutoPlay(false)
            .setScaleMode(0)
            .setCacheType(0)
            .setVideoSource(video.vid, video.playAuthToken, video.url).play()
    }

    /**
     * Progress is divided down to whole seconds for the barrage; e.g. 12500 becomes 12.
     */
    override fun onProgressUpdate(
        videoEngine: VideoEngine?,
        videoInfo: VideoInfo?,
        progress: Int,
        duration: Int
    ) {
        super.onProgressUpdate(videoEngine, videoInfo, progress, duration)
        if (!danmakuEnabled) {
            ALog.d("InteractiveVideoPlay", "onProgressUpdate:弹幕未开启")
            return
        }
        barragePresenter.toggleLike(progress / 1000L)
    }


    override fun onVideoSeekComplete(
        videoEngine: VideoEngine?,
        videoInfo: VideoInfo?,
        success: Boolean
    ) {
        super.onVideoSeekComplete(videoEngine, videoInfo, success)
        ALog.d("InteractiveVideoPlay", "onVideoSeekComplete:success?=$success")
        // A failed seek leaves the barrage as it was; a successful one restarts it via pause then
        // resume.
        if (success) {
            barragePresenter.pause()
            barragePresenter.resume()
        }
    }

    override fun onVideoPlay(videoEngine: VideoEngine?, videoInfo: VideoInfo?) {
        super.onVideoPlay(videoEngine, videoInfo)
        barragePresenter.start()
    }

    override fun onVideoRestart(videoEngine: VideoEngine?, videoInfo: VideoInfo?) {
        super.onVideoRestart(videoEngine, videoInfo)
        barragePresenter.restart()
    }

    override fun onVideoCompleted(videoEngine: VideoEngine?, videoInfo: VideoInfo?) {
        super.onVideoCompleted(videoEngine, videoInfo)
        barragePresenter.pause()
        barragePresenter.resume()
        // nextEdges is read from the view model here, not from videoPlayInfo.
        val nextVideos = viewModel.nextEdges
        val nextVideoCount = nextVideos.size
        // A missing node counts as type 0, so an edge without node data continues automatically.
        val nodeType = getCurrentPlotDetail().currentEdge?.node?.type ?: 0
        ALog.d(
            "InteractiveVideoPlay",
            "onVideoCompleted:${this@InteractiveVideoPlayController.getCurrentPlotDetail().currentEdge?.video?.vid},nextVideoCount=$nextVideoCount"
        )
        // Zero follow-on edges ends the story; otherwise type 0 plays nextVideos[0] and any other
        // type shows every edge as options.
        if (nextVideoCount <= 0) {
            ALog.d("InteractiveVideoPlay", "onVideoCompleted：播放结束，展示ending页")
            finishPlayback()
        } else {
            if (nodeType == 0) { //不是选择项，继续播放下一个
                ALog.d("InteractiveVideoPlay", "onVideoCompleted:继续播放下一个")
                val nextEdge = nextVideos[0]
                viewModel.pendingNextEdge = nextEdge
                playNextVideo(nextEdge)
            } else { //需要展示选择项
                ALog.d("InteractiveVideoPlay", "onVideoCompleted:展示选项")
                showOptions(nextVideos)
            }
        }
        // The listener comes off after every completion, including the ending path, and comes back
        // only through bindPlayInfo.
        mediaView.removeVideoListener(this)
    }

    /**
     * Notifies the layers, sets loadingState to true, then asks the view model to save the play
     * record.
     */
    private fun finishPlayback() {
        ALog.d("InteractiveVideoPlay", "onCompleted: 互动视频(${viewModel.curFiction.id})播放完成")
        mediaView.notifyEvent(BaseEvent(1007))
        viewModel.loadingState.value = true
        viewModel.savePlayRecord()
    }

    private fun showOptions(nextVideos: List<InteractiveVideoPlotResponse.NextEdge>) {
        // Guards direct calls; onVideoCompleted only reaches here with at least one edge.
        if (nextVideos.isNullOrEmpty()) {
            ALog.d("InteractiveVideoPlay", "showOptions:nextVideos.isNullOrEmpty()")
            return
        }
        // Layers receive viewModel.nextEdges, while the reports below iterate the passed list;
        // from onVideoCompleted these are the same edges.
        mediaView.notifyEvent(VideoEdgesEvent(viewModel.nextEdges))
        // One exposure report per option with a one-based position, e.g. three edges report 1, 2
        // and 3.
        nextVideos.forEachIndexed { index, edge ->
            VideoEventReporter.getInstance()
                .reportVideoChoiceShow(
                    getCurrentFiction().id,
                    this@InteractiveVideoPlayController.getCurrentPlotDetail().currentEdge?.video?.id ?: 0L,
                    index + 1
                )
        }
    }

    override fun onError(videoEngine: VideoEngine?, videoInfo: VideoInfo?, error: Error?) {
        super.onError(videoEngine, videoInfo, error)
        // A null error still shows a toast, since the template prints null for the code.
        ToastUtils.show(mediaView.getContext(), "播放出错(${error?.code})")
        ALog.d(
            "InteractiveVideoPlay",
            "onError:code=${error?.code},desc=${error?.description}"
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registration here enables onBarrageInputDismiss; it must be paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregistering stops bus delivery once the owner is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs when a DanmakuHelper event is posted after the barrage input closes, resuming what
     * onVideoClick paused.
     */
    @Subscribe
    fun onBarrageInputDismiss(event: DanmakuHelper) {
        if (danmakuPaused) {
            //如果之前是暂停态，则保持暂停态不变
            return
        }
        this@InteractiveVideoPlayController.mediaView.play()
    }


}
