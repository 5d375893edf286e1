/*
 * Holds the follow tab's page of followed circles and posts and loads it from the community
 * attention endpoint. loadAttentionPage fetches 20 items at the given offset. Its ways code
 * decides whether the result replaces the model or is appended to it, and how a failure is shown.
 * Follow and like events from the community streams are written into the held model. The index of
 * each changed item is then posted to circleChangedIndex or postChangedIndex so the view can
 * refresh that item.
 */
package com.ss.union.interactstory.community.followtab

import androidx.lifecycle.MutableLiveData
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.model.community.CircleFollowModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

class FollowViewModel : BaseViewModel() {

    var followModel: CircleFollowModel? = null
        private set
    val circleChangedIndex = MutableLiveData<Int>()
    val postChangedIndex = MutableLiveData<Int>()

    init {
        // The like stream carries circle follows and the follow stream post likes, as their
        // publishers (CircleDetailViewModel, CircleItemView and the rest) send them.
        addDisposable(CommunityEvent.getLikeStream().subscribe(Consumer {
            updateCircleFollowState(it)
        }, Functions.emptyConsumer()))

        addDisposable(CommunityEvent.getFollowStream().subscribe(Consumer {
            updatePostLikeState(it)
        }, Functions.emptyConsumer()))
    }

    fun loadAttentionPage(offset: Int, ways: Int) {
        // Only way 1 shows the loading indicator, but every way hides it when the request ends.
        if (ways == 1) {
            showLoading()
        }

        ISInterfaceProvider.getInterface().communityAttention(offset, 20).compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<CircleFollowModel>>() {
                override fun onSuccess(baseResponseModel: ISResponse<CircleFollowModel>) {
                    hideLoading()
                    applyFollowModel(baseResponseModel.data, ways)
                    // flag is cleared on every success, including one with a null body, and is set
                    // true only by a failed refresh.
                    flag.value = false
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onFail(exception: NetException) {
                    hideLoading()
                    applyFollowError(exception, ways)
                }
            })
    }

    // Ways 1 and 2 replace the current model, way 3 appends a further page.
    private fun applyFollowModel(model: CircleFollowModel?, ways: Int) {
        // A null body changes neither the model nor the list state.
        if (model == null) return
        when (ways) {
            1, 2 -> {
                followModel = model
                listState.value = BaseViewModel.ListState.PULL_REFRESH_SUC
            }
            3 -> {
                listState.value = BaseViewModel.ListState.LOAD_MORE_SUC
                // If no model has been loaded yet, these safe calls do nothing.
                followModel?.hasMore = model.hasMore
                followModel?.appendPosts(model.posts)
            }
        }
    }

    private fun applyFollowError(e: NetException, ways: Int) {
        when (ways) {
            1, 2 -> {
                flag.value = true
            }
            3 -> {
                // A failed load-more keeps the current model and only shows the error message.
                ToastUtils.show(e.errorMessage)
            }
        }
    }

    private fun updateCircleFollowState(event: CommunityEvent) {
        val circleCategoryEntity = followModel?.circleEntity ?: return
        // Only a circle whose id matches and whose state differs is changed, so an event that
        // repeats the stored state posts no index.
        circleCategoryEntity.circles?.forEachIndexed { index, circleEntity ->
            if (circleEntity.id == event.targetId && circleEntity.isFollowed != event.active) {
                circleEntity.isFollowed = event.active
                circleChangedIndex.value = index
            }
        }
    }

    private fun updatePostLikeState(event: CommunityEvent) {
        // Every matching post is updated, and each match posts its own index.
        followModel?.posts?.forEachIndexed { index, postEntity ->
            if (postEntity.id == event.targetId && postEntity.isLiked != event.active) {
                postEntity.isLiked = event.active
                // For example, an unliked post with likeCount 10 becomes liked with 11 on an
                // active event, and the opposite event brings it back to 10.
                if (event.active) {
                    postEntity.likeCount++
                } else {
                    postEntity.likeCount--
                }
                // The posted index is one past the post's list position, so a match at posts[0]
                // posts 1.
                postChangedIndex.value = index + 1
            }
        }
    }
}
