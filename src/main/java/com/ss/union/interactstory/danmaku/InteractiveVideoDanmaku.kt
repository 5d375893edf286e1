/*
 * Shows barrages for one interactive video at a time on top of BaseDanmakuPresenter, grouped by
 * whole-second playback position. loadVideo and refresh clear the cached nodes and ask the shared
 * InteractiveVideoBarrageViewModel to load them. The barragesResult observer then fills
 * barragesByPosition, keyed by sendTime. toggleLike shows a node's list at most once until pause
 * clears shownPositions. onDanmaSubmit posts at the current second, and the sendResult observer
 * puts each accepted item at the head of its node. Each method first returns early when PatchProxy
 * reports the call as supported.
 */
package com.ss.union.interactstory.danmaku

import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.union.base.BaseActivity
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.interactvideo.InteractiveVideoBarrageViewModel
import com.ss.union.model.core.Fiction
import com.ss.union.model.danmaku.DanmaModel
import com.ss.union.model.danmaku.PostDanmaModel
import com.ss.union.model.interactivevideo.VideoBarragesResponse
import com.ss.union.net.model.ISResponse

/**
 * 视频内互动视频弹幕适配
 *
 * @param videoView 播放视频的控件
 * @param fiction 剧本信息
 */
class InteractiveVideoDanmaku(
    activity: BaseActivity,
    private val videoView: SimpleMediaView,
    rootView: ViewGroup,
    fiction: Fiction
) : BaseDanmakuPresenter(activity, rootView, true, fiction) {
    /**
     * Scoped to the activity's ViewModelStore, so the instance is shared with anything else using
     * that store for the same class. It must stay declared above init, because init reads
     * viewModel during construction.
     */
    private val viewModelLazy: Lazy<InteractiveVideoBarrageViewModel> = ViewModelLazy(
        InteractiveVideoBarrageViewModel::class,
        { activity.viewModelStore },
        { ViewModelFactory.getInstance() }
    )
    /**
     * Video whose barrages are loaded and posted to; it stays 0 until loadVideo sets it.
     */
    private var videoId: Long = 0
    // 视频节点与显示的弹幕，同时只维护一个视频的弹幕。
    private val barragesByPosition = LongSparseArray<MutableList<DanmaModel>>()
    // 视频节点与是否展示过弹幕
    private val shownPositions = LongSparseArray<Boolean>()

    // 上一次展示弹幕的位置
    private var lastPosition: Long = 0

    /**
     * In this class it is checked only by restart.
     */
    private var suppressed = false

    fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    init {
        // The activity is the LifecycleOwner, so callbacks arrive only while it is at least
        // started, and observation ends when it is destroyed.
        viewModel.sendResult.observe(activity, object : Observer<ISResponse<PostDanmaModel>?> {
            private var quickRedirect: ChangeQuickRedirect? = null

            override fun onChanged(value: ISResponse<PostDanmaModel>?) {
                handleDanmaResponse(value)
            }

            fun handleDanmaResponse(response: ISResponse<PostDanmaModel>?) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            response
                        ), this, quickRedirect, false, 3665
                    ).isSupported
                ) {
                    return
                }
                if (response == null) {
                    return
                }
                if (response.isSuccess) {
                    // True when the response's sendTime equals the node toggleLike last showed:
                    // after toggleLike(12), a response with sendTime 12 gives true. pause resets
                    // lastPosition to 0, so this is false until toggleLike runs again.
                    val cache = lastPosition == response.data!!.sendTime
                    onDanmakuPostSuccess(response, cache, false)
                    // Caches the post, so a later showing of that node includes it.
                    addPostedDanma(response)
                } else {
                    onDanmaPostFailed(response)
                }
            }
        })
        viewModel.barragesResult.observe(activity, object : Observer<ISResponse<VideoBarragesResponse>?> {
            private var quickRedirect: ChangeQuickRedirect? = null
            override fun onChanged(value: ISResponse<VideoBarragesResponse>?) {
                handleBarragesResponse(value)
            }

            fun handleBarragesResponse(resp: ISResponse<VideoBarragesResponse>?) {
                if (PatchProxy.proxy(arrayOf<Any?>(resp), this, quickRedirect, false, 3666).isSupported) {
                    return
                }
                if (resp == null) {
                    return
                }
                if (resp.isSuccess) {
                    val videoBarrages = resp.data?.videoBarrages
                    if (videoBarrages != null) {
                        // A later entry with the same sendTime replaces the earlier list instead
                        // of merging. Copying into mutable lists lets addPostedDanma and
                        // deleteDanma edit them.
                        videoBarrages.forEach { barrage ->
                            barragesByPosition.put(barrage.sendTime, barrage.barrages.toMutableList())
                        }
                        // Stops whatever is currently displayed once fresh data has arrived.
                        stop()
                        ALog.d(TAG, "获取视频弹幕成功,弹幕节点数量=${barragesByPosition.size()}")
                    }
                } else {
                    ALog.e(TAG, "获取视频弹幕失败,code=${resp.code},msg=${resp.message}")
                }
            }
        })
    }

    /**
     * 追加一条弹幕
     */
    private fun addPostedDanma(response: ISResponse<PostDanmaModel>) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, quickRedirect, false, 3675).isSupported) {
            return
        }
        // Creates the node's list when this is the first post at that second; otherwise inserts at
        // index 0, so it comes first when the node is shown.
        val barrages = barragesByPosition.get(response.data!!.sendTime)
        if (barrages == null) {
            barragesByPosition.put(response.data!!.sendTime, mutableListOf(response.data!!.danmaModel))
        } else {
            barrages.add(0, response.data!!.danmaModel)
        }
    }

    override fun restart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3676).isSupported) {
            return
        }
        if (suppressed) {
            // 被外部强制关闭，不再启动。
            return
        }
        super.restart()
    }

    override fun pause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3672).isSupported) {
            return
        }
        // Forgetting shown nodes lets every node display again after playback resumes.
        // lastPosition is reset after the base pause runs.
        shownPositions.clear()
        super.pause()
        lastPosition = 0;
    }

    /**
     * 重新加载视频
     */
    fun loadVideo(fiction: Fiction, videoId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(fiction, videoId), this, quickRedirect, false, 3678).isSupported) {
            return
        }
        // pause then resume resets shown-node state before switching. videoId must be set before
        // refresh, because refresh loads barrages for the current videoId.
        pause()
        resume()
        setFiction(fiction)
        this.videoId = videoId
        refresh()
    }

    /**
     * 刷新弹幕
     */
    override fun refresh() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3673).isSupported) {
            return
        }
        // Clearing before the request leaves barragesByPosition empty until the barragesResult
        // observer fills it; a failed load leaves it empty.
        pause()
        barragesByPosition.clear()
        viewModel.loadBarrages(videoId)
    }

    /**
     * 提交弹幕
     */
    override fun onDanmaSubmit(content: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(content), this, quickRedirect, false, 3677).isSupported) {
            return
        }
        // Integer division truncates, so 12999 becomes 12, the same whole-second key that
        // toggleLike uses.
        val position = videoView.currentPosition / 1000
        ALog.d(TAG, "postDanmaItem:videoId=$videoId,content=$content,position=$position")
        viewModel.sendBarrage(getFictionId(), videoId, content, position)
    }

    /**
     * 展示指定视频节点的弹幕，每个节点只展示一次
     *
     * @param position 视频当前进度，单位秒
     */
    fun toggleLike(position: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, quickRedirect, false, 3669).isSupported) {
            return
        }
        // The node is marked shown before the lookup, so a node with no barrages is not retried
        // either until pause clears the set.
        if (shownPositions.get(position) == true) {
            ALog.d(TAG, "showBarragesForPosition:位置${position} 已经展示过")
            return
        }
        lastPosition = position
        shownPositions.put(position, true)
        val barrages = barragesByPosition.get(position)
        if (barrages.isNullOrEmpty()) {
            ALog.d(TAG, "showBarragesForPosition:position=$position 没有找到弹幕")
            return
        }
        // Stops the running display before this node's list is shown.
        stop()
        ALog.d(TAG, "showBarragesForPosition:位置${position} 找到${barrages.size}个弹幕")
        showDanmaku(barrages)
    }

    /**
     * 根据弹幕ID删除弹幕
     *
     * @param danmaId 弹幕ID
     */
    override fun deleteDanma(danmaId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(danmaId), this, quickRedirect, false, 3670).isSupported) {
            return
        }
        super.deleteDanma(danmaId)
        // LongSparseArray iterates in ascending key order, and only the first match is removed, so
        // an id present in two nodes remains in the later one.
        val barragesSize = barragesByPosition.size()
        for (i in 0 until barragesSize) {
            val danmaList = barragesByPosition.valueAt(i)
            val danmaModel = danmaList.firstOrNull { it.id == danmaId }
            if (danmaModel != null) {
                danmaList.remove(danmaModel)
                break
            }
        }
    }

    /**
     * Returns the patched result when PatchProxy supports the call; otherwise viewModelLazy
     * creates the ViewModel on first access.
     */
    private val viewModel: InteractiveVideoBarrageViewModel
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3671)
            return (if (result.isSupported) result.result else viewModelLazy.value) as InteractiveVideoBarrageViewModel
        }

    companion object {
        private const val TAG = "InteractiveVideoPlay"

        /**
         * Passed to every PatchProxy check in this class and shared by all instances.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
