/*
 * Holds the post list for one circle tab and keeps a RecyclerView-style adapter and a load-state
 * holder in step with it. Pages are fetched from getCircleDetail 15 at a time; init and refresh
 * replace the list, while loadMore appends to it. initCircle must run first, because it sets the
 * circle and tab ids that every request sends. It also subscribes to the community follow stream
 * so that like changes made elsewhere are copied onto matching posts. Local inserts and removals
 * change posts in place and send the matching adapter notification.
 */
package com.ss.union.interactstory.community.circle

import androidx.lifecycle.MutableLiveData
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.base.viewmodel.SingleLiveEvent
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.model.community.CircleDetailResponse
import com.ss.union.model.community.CircleTabDetailEntity
import com.ss.union.model.community.PostEntity
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * @Package com.ss.union.interactstory.community.circle
 * @Description 圈子详情 ViewModel
 */
class PostListInCircleViewModel : BaseViewModel() {
    val refreshSignal = SingleLiveEvent<Void>()
    val postDeleted = MutableLiveData<Boolean>()
    val listNotifier = AdapterDataLiveData()
    val statusHandler = LoadStateLiveData()
    private var circleId = -1L
    private var tabId = -1L
    /**
     * Last page requested or received, starting at 0. The next loadMore asks for pageIndex + 1.
     */
    private var pageIndex = 0
    val posts = mutableListOf<PostEntity>()

    fun initCircle(circleId: Long, tabId: Long) {
        this.circleId = circleId
        this.tabId = tabId
        addDisposable(
            CommunityEvent.getFollowStream()
                .subscribe(Consumer<CommunityEvent> { applyLikeChange(it) }, Functions.emptyConsumer())
        )
    }

    /**
     * 同步点赞状态到列表中对应的帖子
     */
    private fun applyLikeChange(event: CommunityEvent) {
        // Posts are matched by id. Only the first match is updated, and the loop then returns.
        for ((index, post) in posts.withIndex()) {
            if (post.id != event.targetId) continue
            // If the like state already matches, the event is ignored so the count delta is not
            // applied twice.
            if (post.isLiked == event.active) return
            post.isLiked = event.active
            post.likeCount = event.applyDelta(post.likeCount)
            listNotifier.notifyItemChanged(index)
            return
        }
    }

    fun initWithEntity(entity: CircleTabDetailEntity?) {
        replacePosts(entity, LoadType.INIT)
        // A list seeded from an existing entity counts as page 1, so the next loadMore asks for
        // page 2.
        pageIndex++
    }

    private fun requestCircleDetail(sort: String, loadType: LoadType) {
        statusHandler.startLoad(loadType)
        // Init and refresh reset the counter to 0 so they request page 1. With the counter at 3,
        // loadMore requests page 4.
        if (loadType != LoadType.LOAD_MORE) {
            pageIndex = 0
        }
        pageIndex++
        ISInterfaceProvider.getInterface()
            .getCircleDetail(circleId, tabId, sort, pageIndex, 15)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<CircleDetailResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    this@PostListInCircleViewModel.addDisposable(d)
                }

                override fun onSuccess(response: ISResponse<CircleDetailResponse>) {
                    // The request's own loadType decides whether the result is appended or
                    // replaces the list.
                    if (loadType === LoadType.LOAD_MORE) {
                        appendPosts(response.data?.circlesInTab)
                    } else {
                        replacePosts(response.data?.circlesInTab, loadType)
                    }
                }

                // The counter is stepped back so a retry asks for the same page again.
                override fun onFail(exception: NetException) {
                    // 请求失败，回退页码
                    pageIndex--
                    statusHandler.failLoad(loadType, exception)
                    ToastUtils.show(exception.getMessageOrDefault("加载失败"))
                }
            })
    }

    fun refresh(sort: String) {
        requestCircleDetail(sort, LoadType.REFRESH)
    }

    fun loadMore(sort: String) {
        requestCircleDetail(sort, LoadType.LOAD_MORE)
    }

    fun init(sort: String) {
        requestCircleDetail(sort, LoadType.INIT)

    }

    /**
     * 完全替换列表数据，用于初始化和刷新
     */
    private fun replacePosts(entity: CircleTabDetailEntity?, loadType: LoadType) {
        // The list is cleared before the empty check, so an empty response still wipes the old
        // posts.
        val list = entity?.posts
        posts.clear()
        if (list.isNullOrEmpty()) {
            listNotifier.notifyDataSetChanged()
            // The second argument to finishLoad is true only when no posts came back. A missing
            // entity counts as having no more pages.
            statusHandler.finishLoad(loadType, true, entity?.has_more ?: false)
        } else {
            posts.addAll(list)
            listNotifier.notifyDataSetChanged()
            // The entity cannot be null here because its posts list is non-empty.
            statusHandler.finishLoad(loadType, false, entity!!.has_more)
        }
    }

    /**
     * 追加数据可用于加载更多
     */
    private fun appendPosts(entity: CircleTabDetailEntity?) {
        val list = entity?.posts
        if (list.isNullOrEmpty()) {
            statusHandler.finishLoad(LoadType.LOAD_MORE, true, entity?.has_more ?: false)
        } else {
            // New items start at the old size. For example, 15 posts plus 15 more gives insert(15,
            // 15).
            val insertIndex = posts.size
            posts.addAll(list)
            listNotifier.insert(insertIndex, list.size)
            statusHandler.finishLoad(LoadType.LOAD_MORE, false, entity!!.has_more)
        }
    }

    /**
     * 将帖子插入列表头
     */
    fun prependPost(post: PostEntity) {
        posts.add(0, post)
        // If this is now the only post, finishLoad(INIT, false, false) runs and the whole list is
        // redrawn instead of one row being inserted.
        if (posts.size == 1) {
            statusHandler.finishLoad(LoadType.INIT, false, false)
            listNotifier.notifyDataSetChanged()
        } else {
            listNotifier.notifyItemInserted(0)
            refreshSignal.call()
        }
    }

    fun removePost(post: PostEntity) {
        // The post is found by id, not by reference. If no post matches, nothing changes and
        // postDeleted is not set.
        val targetIndex = posts.indexOfFirst { it.id == post.id }
        if (targetIndex != -1) {
            posts.removeAt(targetIndex)
            listNotifier.notifyItemRemoved(targetIndex)
            postDeleted.value = true
        }

    }
}
