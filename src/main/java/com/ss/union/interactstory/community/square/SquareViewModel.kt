/*
 * Owns the paged post list of one square tab and keeps the list and load-state helpers in step
 * with it. selectTab must run first, because it sets the lateinit tab and sort and subscribes to
 * CommunityEvent updates. Network loads go through refreshSortInternal. INIT and REFRESH reset the
 * page counter and replace posts through applyResponse, while LOAD_MORE advances the counter and
 * appends through appendPosts. addPost, removePost and applyCircleState edit posts in place and
 * tell listHelper which rows changed.
 */
package com.ss.union.interactstory.community.square

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.base.viewmodel.SingleLiveEvent
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.model.community.PostEntity
import com.ss.union.model.community.SquareResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class SquareViewModel : BaseViewModel() {
    lateinit var mCircleTab: String
    lateinit var mSquareSort: String
    /**
     * Holds the last page requested. The next LOAD_MORE asks for page + 1, and a failed request
     * rolls the counter back.
     */
    private var page = 0
    val posts = mutableListOf<PostEntity>()
    val scrollEvent = SingleLiveEvent<Void>()

    /**
     * 社区信息
     */
    val squareResponse = MutableLiveData<SquareResponse>()


    /**
     * true 刷新
     */
    private val refreshing = MutableLiveData<Boolean>()

    /**
     * 列表辅助
     */
    val listHelper = AdapterDataLiveData()

    /**
     * 加载状态
     */
    val stateHelper = LoadStateLiveData()
    val showEmpty = MutableLiveData<Boolean>()

    fun selectTab(tab: String, sort: String) {
        mCircleTab = tab
        // The HOT tab always sorts by HEAT and ignores the sort argument.
        mSquareSort = if (mCircleTab == "HOT") "HEAT" else sort
        // Like events from CommunityEvent (post likes go on its follow stream) update matching posts
        // in place, and addDisposable owns the subscription.
        addDisposable(
            CommunityEvent.getFollowStream().subscribe { circleState ->
                applyCircleState(circleState)
            }
        )
    }

    /**
     * This takes a first page fetched elsewhere and advances page by one, so starting from 0 the
     * next loadMore requests page 2.
     */
    fun onInitSuccess(response: SquareResponse?) {
        applyResponse(response, LoadType.INIT, false)
        squareResponse.value = response
        page++
    }

    fun applyResponse(
        response: SquareResponse?, requestType: LoadType, notifyChange: Boolean
    ) {
        // Posts are cleared before the empty check, so a null or empty response empties the list
        // and finishes with the empty flag set to true.
        posts.clear()
        if (response?.posts.isNullOrEmpty()) {
            listHelper.notifyDataSetChanged()
            stateHelper.finishLoad(
                requestType, true, response != null && response.hasMore
            )
            return
        }
        // refreshing is set only when the result is non-empty and notifyChange is true.
        if (notifyChange) refreshing.value = true
        posts.addAll(response!!.posts!!)
        listHelper.notifyDataSetChanged()
        stateHelper.finishLoad(requestType, false, response.hasMore)
    }

    fun refresh() {
        refreshSortInternal(mSquareSort, LoadType.INIT)
    }

    private fun refreshSortInternal(sort: String, type: LoadType) {
        stateHelper.startLoad(type)
        // For example, after two LOAD_MOREs page is 3, and a REFRESH resets it to 0 and then
        // increments it, so page 1 is requested.
        if (type != LoadType.LOAD_MORE) {
            page = 0
        }
        page++
        val isi = ISInterfaceProvider.getInterface()
        isi.getSquareHome(sort, mCircleTab, page, 15).compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<SquareResponse>>() {

                override fun onSuccess(response: ISResponse<SquareResponse>) {
                    if (type == LoadType.LOAD_MORE) {
                        appendPosts(response.data)
                    } else {
                        applyResponse(response.data, type, true)
                    }
                    // squareResponse is published after the list update on both paths, even when
                    // no posts came back.
                    squareResponse.value = response.data
                }

                override fun onFail(exception: NetException) {
                    // Undoes the increment so that a retry asks for the same page again.
                    page--
                    stateHelper.failLoad(type, exception)
                }
            })
    }

    /**
     * 排序并刷新
     */
    fun refreshSort(sort: String) {
        refreshSortInternal(sort, LoadType.REFRESH)
    }

    /**
     * 加载更多
     */
    fun loadMore(sort: String) {
        refreshSortInternal(sort, LoadType.LOAD_MORE)
    }

    private fun appendPosts(response: SquareResponse?) {
        val list = response?.posts
        if (list.isNullOrEmpty()) {
            stateHelper.finishLoad(
                LoadType.LOAD_MORE,
                true,
                response != null && response.hasMore
            )
            return
        }
        // The insert range starts at the old size, so with 15 posts and 10 new ones, rows 15 to 24
        // are inserted.
        val pos = posts.size
        posts.addAll(list)
        listHelper.insert(pos, list.size)
        stateHelper.finishLoad(
            LoadType.LOAD_MORE,
            false,
            response!!.hasMore
        )
    }

    fun addPost(post: PostEntity) {
        posts.add(0, post)
        // When the post is the first one in an empty list, INIT finishes with no more pages and
        // the whole list redraws. Otherwise only row 0 is inserted and scrollEvent fires.
        if (posts.size == 1) {
            stateHelper.finishLoad(LoadType.INIT, false, false)
            listHelper.notifyDataSetChanged()
        } else {
            listHelper.notifyItemInserted(0)
            scrollEvent.call()
        }
    }

    fun removePost(post: PostEntity) {
        var pos = -1
        var i = 0
        // Scans every post, and when ids repeat, the last match wins.
        for (item in posts) {
            if (post.id == item.id) {
                pos = i
            }
            i++
        }
        // pos stays -1 when no id matches, so nothing is removed.
        if (pos < posts.size && pos >= 0) {
            posts.removeAt(pos)
            listHelper.notifyItemRemoved(pos)
        }
    }

    fun applyCircleState(circleState: CommunityEvent) {
        var pos = -1
        var i = 0
        for (post in posts) {
            // Only posts whose like flag differs are touched, so a repeated event does not count
            // twice, and likeCount moves by one for each change.
            if (post.id == circleState.targetId && post.isLiked != circleState.active) {
                post.isLiked = circleState.active
                if (circleState.active) {
                    post.likeCount = post.likeCount + 1
                } else {
                    post.likeCount = post.likeCount - 1
                }
                pos = i
            }
            i++
        }
        // Only the last changed row is reported to listHelper.
        if (pos != -1) {
            listHelper.notifyItemChanged(pos)
        }
    }
}
