/*
 * Backs a circle detail screen: loadCircleDetail fetches a circle with one tab's content for the
 * current tab id and sort order, then publishes the circle, tab list, tab detail and load state
 * through LiveData. toggleFollow needs a loaded circle; after the server accepts, it changes that
 * same circle object in place, pushes it to circleUpdate and publishes a CommunityEvent. The init
 * subscription routes CommunityEvent's like stream into handleCircleEvent, so follow changes on
 * other screens reach this circle too. tabId is shared state: the request sends it, and each
 * successful response replaces it.
 */
package com.ss.union.interactstory.community.circle

import androidx.lifecycle.MutableLiveData
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.model.community.CircleDetailResponse
import com.ss.union.model.community.CircleEntity
import com.ss.union.model.community.CircleTab
import com.ss.union.model.community.CircleTabDetailEntity
import com.ss.union.model.community.PostEntity
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

class CircleDetailViewModel : BaseViewModel() {

    /**
     * Sent as 0 on the first load, then set to the tab the server returned, so isSameBinding
     * compares against the tab really shown.
     */
    private var tabId: Long = 0

    val circleTabs = MutableLiveData<List<CircleTab>>()
    val selectedTab = MutableLiveData<CircleTab>()
    val circle = MutableLiveData<CircleEntity?>()
    val circleUpdate = MutableLiveData<CircleEntity?>()

    val hotPost = MutableLiveData<PostEntity>()
    val featuredPost = MutableLiveData<PostEntity>()

    val tabTitle = MutableLiveData<String>()

    val tabDetail = MutableLiveData<CircleTabDetailEntity?>()
    val loadState = LoadStateLiveData()
    val selectedId = MutableLiveData<Long?>()
    val completed = MutableLiveData<Boolean>()

    /**
     * Stays -1 until loadCircleDetail runs, so isSameBinding cannot match a real circle before
     * that.
     */
    private var circleId: Long = -1
    /**
     * Sent with every load; only updateTabTitle changes it, and the new order takes effect on the
     * next load.
     */
    var sortOrder: String = "LATEST_REPLY"
        private set

    init {
        // Stream errors are ignored by the empty consumer; the subscription is added to the view
        // model's disposables.
        addDisposable(CommunityEvent.getLikeStream().subscribe(Consumer { event ->
            handleCircleEvent(event)
        }, Functions.emptyConsumer()))
    }

    /**
     * Returns an empty string when the tabs are not loaded yet or the index is out of range.
     */
    fun getType(index: Int): String = circleTabs.value?.getOrNull(index)?.name.orEmpty()

    fun getType(id: Long): String = circleTabs.value?.find { it.id == id }?.name.orEmpty()

    fun loadCircleDetail(circleId: Long) {
        this.circleId = circleId
        loadState.startLoad(LoadType.INIT)

        ISInterfaceProvider.getInterface().getCircleDetail(
            this.circleId, tabId, sortOrder, 1, 15
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<CircleDetailResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(response: ISResponse<CircleDetailResponse>) {
                    circle.value = response.data?.circle
                    // Tabs are taken only from the first successful response, so later loads for
                    // other tabs or sorts keep the same list and selected indices stay valid.
                    if (circleTabs.value == null) {
                        circleTabs.value = response.data?.circle?.circleTabs
                    }
                    // Falls back to 0 when the response has no tab detail, so the next request
                    // asks for the default tab again.
                    tabId = response.data?.circlesInTab?.id ?: 0L
                    tabDetail.value = response.data?.circlesInTab
                    // True only for an explicit true; missing data counts as no more pages.
                    val hasMore = response.data?.circlesInTab?.has_more == true
                    loadState.finishLoad(LoadType.INIT, false, hasMore)
                }

                override fun onFail(exception: NetException) {
                    loadState.failLoad(LoadType.INIT, exception)
                }
            })
    }

    /** Toggle follow for the currently displayed circle. */
    fun toggleFollow() {
        val c = circle.value ?: return
        ISInterfaceProvider.getInterface()
            .followOrUnfollowCircle(c.id, CommunityAction.followActionFor(c.isFollowed != true).label)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<Any>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                }

                override fun onSuccess(response: ISResponse<Any>) {
                    // State is read when the response arrives, and the shared entity is changed
                    // directly instead of being copied.
                    val active = c.isFollowed == true
                    // The count is clamped at zero, e.g. unfollowing with followerCount 0 gives
                    // max(0, -1) = 0.
                    c.followerCount = Math.max(0, c.followerCount + if (active) -1 else 1)
                    c.isFollowed = !active
                    circleUpdate.value = c
                    // This event also comes back through handleCircleEvent, but isFollowed already
                    // equals event.active there, so the count is not changed a second time.
                    CommunityEvent.publishLike(c.id, !active)
                }

                override fun onFail(exception: NetException) {
                    ToastUtils.show(
                        exception.getMessageOrDefault(
                            if (c.isFollowed != true) "关注失败" else "取消关注失败"
                        )
                    )
                }
            })
    }

    /**
     * Reflect follow events for this circle (target id == circle id) into the circle entity.
     */
    private fun handleCircleEvent(event: CommunityEvent) {
        val c = circle.value ?: return
        // Ignores events for other circles and events the entity already reflects, which keeps the
        // delta from being applied twice.
        if (event.targetId != c.id || c.isFollowed == event.active) return
        c.isFollowed = event.active
        c.followerCount = event.applyDelta(c.followerCount)
        circleUpdate.value = c
    }

    fun isSameBinding(circleId: Long, tabId: Long): Boolean = (this.circleId == circleId && this.tabId == tabId)

    fun updateTabTitle(sort: String) {
        sortOrder = sort
        // postValue lets this run off the main thread; it does not reload anything.
        tabTitle.postValue(sort)
    }

    fun setSelectedTab(index: Int) {
        selectedTab.value = circleTabs.value?.getOrNull(index)
    }

    fun setSelectedId(id: Long) {
        selectedId.value = id
    }

    fun complete() {
        completed.value = true
    }
}
