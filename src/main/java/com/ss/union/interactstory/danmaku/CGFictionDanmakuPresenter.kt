/*
 * Connects a fiction's danmaku to a shared view model. On construction it observes post results
 * and the fetched node list, then applies the user's danmaku switch for this fiction. Fetched
 * nodes are wrapped in a BarrageNodeProvider and registered on the story-line cache. The cache's
 * currentText is also sent with every submitted danmaku. Display is suppressed whenever the switch
 * for this fiction is off.
 */
package com.ss.union.interactstory.danmaku

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.ss.android.agilelogger.ALog
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.interactstory.audio.StoryLineCache
import com.ss.union.interactstory.danmaku.viewmodel.CGFictionDanmakuViewModel
import com.ss.union.interactstory.fiction.ApiViewModelFactorySource
import com.ss.union.interactstory.read.BarrageNodeProvider
import com.ss.union.model.core.Fiction
import com.ss.union.model.danmaku.DanmaModel

class CGFictionDanmakuPresenter(
    activity: BaseActivity,
    rootView: ViewGroup,
    isOwner: Boolean,
    fiction: Fiction,
    private val nodeTrackingModule: StoryLineCache
) : BaseDanmakuPresenter(
    activity, rootView, isOwner, fiction
) {

    /**
     * The view model is scoped to the activity and created lazily, so presenters in the same
     * activity share one instance built by ApiViewModelFactorySource.
     */
    private val viewModel: CGFictionDanmakuViewModel by (this.activity as ComponentActivity).viewModels {
        ApiViewModelFactorySource()
    }

    init {
        // Both observers follow the activity's lifecycle; post outcomes go to the base presenter's
        // success or failure handlers.
        viewModel.postDanmaResult.observe(activity, x@ { response ->
            if (response.isSuccess) {
                onDanmakuPostSuccess(response)
            } else {
                onDanmaPostFailed(response)
            }
        })
        viewModel.danmaListResult.observe(activity, x@ { danmaList ->
            if (danmaList.code == 0) {
                danmaList.data?.let { fictionDanmaListModel ->
                    fictionDanmaListModel.contentWithDanmaList?.let {
                        if (it.isEmpty()) {
                            return@x
                        }
                        ALog.d(TAG, "弹幕节点数量:${it.size}")
                        nodeTrackingModule.registerNodeProvider(BarrageNodeProvider(it))
                    }
                }
            } else {
                ALog.e(TAG, "获取弹幕节点失败:code=${danmaList.code},msg=${danmaList.message}")
            }
        })
        getInputDialog()
    }
    private fun getInputDialog() {
        // The switch is keyed by the fiction id as a string, the same key showDanmaku checks. Off
        // runs pause then resume; on runs refresh to fetch nodes, then stop.
        if (!AppContext.getInstanceOrDefault().isDanmuSwitchOn(getFictionId().toString())) {
            //关闭
            pause()
            resume()
        } else {
            refresh()
            stop()
        }
    }


    /**
     * 请求弹幕数据
     */
    override fun refresh() {
        viewModel.fetchFictionDanma(getFictionId())
    }

    override fun onDanmaSubmit(content: String) {
        val userId = getUserId()
        // Anchors the new danmaku to the text the story-line cache is currently tracking.
        viewModel.postDanma(userId, getFictionId(), nodeTrackingModule.currentText, content)
    }

    override fun showDanmaku(danmaList: MutableList<DanmaModel>) {
        //不再显示弹幕
        if (!AppContext.getInstanceOrDefault().isDanmuSwitchOn(getFictionId().toString())) {
            return
        }
        super.showDanmaku(danmaList)
    }

    companion object {
        private const val TAG = "CGFictionDanmakuPresenter"
    }
}
