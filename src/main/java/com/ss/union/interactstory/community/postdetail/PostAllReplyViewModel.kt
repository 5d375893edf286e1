/*
 * Holds the state of a screen that lists the replies under one root comment of a post.
 * loadRootComments fills comments with the first page and signals pageLoaded. loadNextPage then
 * appends later pages into that same bean, so it needs a successful first load to merge anything.
 * replyPost sends a reply and publishes the created comment through CommunityEvent without
 * touching comments. Reply-stream changes for this root are surfaced on detailEvents.
 */
package com.ss.union.interactstory.community.postdetail

import androidx.lifecycle.MutableLiveData
import com.ss.union.core.AppContextHolder
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.interactstory.detail.widget.CommentReplyView
import com.ss.union.model.comment.Comment
import com.ss.union.model.comment.CommentsBean
import com.ss.union.model.community.PostCommentModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

class PostAllReplyViewModel : BaseViewModel() {
    // 根评论首次加载成功事件
    val pageLoaded = MutableLiveData<Boolean>()
    // 评论回复加载完成事件
    val repliesLoaded = MutableLiveData<Boolean>()
    val replySent = MutableLiveData<Boolean>()
    // 评论变化事件
    val detailEvents = MutableLiveData<ReplyEvent>()

    val errors = MutableLiveData<NetException>()

    /**
     * Holds the root comment, page number, has-more flag and accumulated replies. It is null until
     * the first load succeeds.
     */
    var comments: CommentsBean? = null

    val disposables = CompositeDisposable()

    init {
        // Listens to reply changes for the whole life of the view model, and the empty consumer
        // swallows stream errors.
        addDisposable(
            CommunityEvent.getReplyStream()
                .subscribe(Consumer<CommunityEvent>(this::onCommentChanged), Functions.emptyConsumer())
        )
    }

    fun loadRootComments(parentCommentId: Long, postId: Long) {
        // Requests page 1 with 20 items. A success replaces comments wholesale, and a failure is
        // posted to errors.
        ISInterfaceProvider.getInterface().getRootComment(parentCommentId, postId, 1, 20)
            .compose(RxSchedulers.applySchedulers())
            .doFinally(::hideLoading)
            .subscribe(object : ResponseObserver<ISResponse<CommentsBean>>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: ISResponse<CommentsBean>) {
                    comments = response.data
                    pageLoaded.value = true
                }

                override fun onFail(e: NetException) {
                    errors.value = e
                }
            })
    }

    fun loadNextPage() {
        // Paging continues from the loaded bean, so page 2 leads to a request for page 3. With
        // nothing loaded, the request uses root id 0 and page 1.
        val rootCommentId = comments?.rootComment?.id ?: 0L
        val page = comments?.page ?: 0
        ISInterfaceProvider.getInterface().getRootComment(rootCommentId, 0, page + 1, 20)
            .compose(RxSchedulers.applySchedulers())
            .doFinally(::hideLoading)
            .subscribe(object : ResponseObserver<ISResponse<CommentsBean>>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: ISResponse<CommentsBean>) {
                    mergeReplyPage(response.data)
                }

                override fun onFail(e: NetException) {
                    ToastUtils.show(AppContextHolder.getContext(), "请求失败：${e.errorMessage}")
                }
            })
    }

    fun replyPost(parentCommentId: Long, postId: Long, content: String) {
        ISInterfaceProvider.getInterface().replyPostComment(parentCommentId, content)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<PostCommentModel>>() {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is registered through addDisposable and also in
                    // disposables, which onCleared clears.
                    addDisposable(d)
                    disposables.add(d)
                }

                override fun onSuccess(response: ISResponse<PostCommentModel>) {
                    // A success publishes the created comment and reports a successful send. A
                    // failure reports the error code instead.
                    CommunityEvent.publishReply(response.data!!.comment.post_id, true, response.data!!.comment)
                    CommentReplyView.reportSendEvent("post", "floor", parentCommentId, "toreply", true, null)
                }

                override fun onFail(e: NetException) {
                    ToastUtils.show(AppContextHolder.getContext(), "回复失败：${e.errorMessage}")
                    CommentReplyView.reportSendEvent("post", "floor", parentCommentId, "toreply", false, e.code)
                }
            })
    }


    private fun mergeReplyPage(bean: CommentsBean?) {
        // repliesLoaded fires even for a null page. While comments is still null, the safe calls
        // skip the merge entirely.
        this@PostAllReplyViewModel.repliesLoaded.value = true
        if (bean != null) {
            comments?.page = bean.page
            comments?.isHasMore = bean.isHasMore
            // New replies go after the existing ones. The overwritten page number lets the next
            // loadNextPage move one page further.
            comments?.replyComments?.addAll(bean.replyComments)
        }
    }

    private fun handleCommentEvent(event: CommunityEvent) {
        // The payload is cast unchecked, so a stream event whose payload is not a Comment throws
        // here.
        val comment: Comment = event.payload as Comment
        // Top-level comments (parent id 0) and replies to other roots are ignored. With root id
        // 42, a reply whose parent is 42 gives ADD_REPLY if active and DELETE_REPLY otherwise.
        // comments itself is not changed.
        if (comment.parent_comment_id == 0L) {
            return
        }
        if (comments?.rootComment?.id != comment.parent_comment_id) {
            return
        }
        if (event.active) {
            detailEvents.value = ReplyEvent(comment, "ADD_REPLY")
        } else {
            detailEvents.value = ReplyEvent(comment, "DELETE_REPLY")
        }
    }

    private fun onCommentChanged(event: CommunityEvent) {
        handleCommentEvent(event)
    }

    override fun onCleared() {
        // Disposes pending network calls so their callbacks stop after the view model is cleared.
        disposables.clear()
        super.onCleared()
    }

}
