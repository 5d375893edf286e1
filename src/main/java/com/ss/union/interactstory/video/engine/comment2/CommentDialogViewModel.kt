/*
 * Loads pages of comments for one post, sends new top-level comments and replies, and looks up a
 * single comment by id, reporting each outcome through LiveData fields that a UI observes.
 * loadComments needs postId to be set first and does nothing until then. Paging state (page,
 * cursor, lastRequestTime, orderBy) is kept between calls, so a refresh resets it, a load more
 * continues it, and locateComment reuses what the last load left. Post results are stored in
 * postCommentResponse or doubleDeckResponse before the matching Boolean LiveData fires, so
 * observers read that field when notified. Every method and callback first asks PatchProxy and
 * returns early when it reports the call as handled.
 */
package com.ss.union.interactstory.video.engine.comment2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.core.AppContextHolder
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.comment.event.CommentsBeanBox
import com.ss.union.model.comment.CommentsBean
import com.ss.union.model.comment.DoubleDeckCommentResultModel
import com.ss.union.interactstory.model.comment.FictionCommentsPageModel
import com.ss.union.model.comment.PostFictionCommentModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class CommentDialogViewModel : ViewModel() {
    companion object {
        // Hot-fix redirect hook checked before each method body
        @JvmField
        var patchRedirect : ChangeQuickRedirect? = null
    }
    /**
     * Emits one CommentResponse per finished list request, on success or failure, tagged with the
     * request type so observers can tell a refresh from a load more.
     */
    val commentResult = MutableLiveData<CommentResponse>()
    /**
     * Time of the latest list request in whole seconds since the epoch; sent with that request and
     * reused by locateComment.
     */
    private var lastRequestTime = 0L
    var sortType = 0
    var cursor = 0L
    var lastId = 0L
    /**
     * Set to true or false when postComment finishes; the code and message are in
     * postCommentResponse, which is assigned just before.
     */
    val postResult = MutableLiveData<Boolean>()
    var postCommentResponse : ISResponse<PostFictionCommentModel>? = null
    var doubleDeckResponse : ISResponse<DoubleDeckCommentResultModel>? = null
    /**
     * One-based number of the page last requested; it is incremented before each request is built.
     */
    private var page = 0
    var pageSize = 0
    val doubleDeckResult = MutableLiveData<Boolean>()
    var commentsMap: LinkedHashMap<Long, CommentsBean> = LinkedHashMap()
        set(value) {
            // If the proxy reports the call as handled, the assignment is skipped and the old map
            // stays in place.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, patchRedirect, false, 11097).isSupported) {
                return
            }
            field = value
        }
    /**
     * Changed only by type 0 requests: true on subscribe, false once the stream ends by either
     * success or failure.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Sort order sent with every list request; nothing in this class changes it.
     */
    private var orderBy = "HEAT"

    /**
     * The value -1 means no post is chosen yet; loadComments returns without a request until a
     * real id is set.
     */
    var postId: Long = -1

    /**
     * Type 0 resets both cursor and page, any type except 2 resets only page and keeps cursor, and
     * type 2 continues from the current page. For example, after a refresh page is 1, two type 2
     * calls request pages 2 and 3, and a type 1 call then requests page 1 again with the unchanged
     * cursor.
     */
    fun loadComments(type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(type), this, patchRedirect, false, 11104).isSupported) return
        if (postId == -1L) return
        if (type == 0) {
            cursor = 0
        }
        if (type != 2) {
            page = 0
        }
        page++
        lastRequestTime = System.currentTimeMillis() / 1000
        ISInterfaceProvider.getInterface()
            .getFictionCommentList(
                postId,
                page,
                20,
                cursor,
                orderBy,
                lastRequestTime
            )
            .compose(RxSchedulers.transformer())
            .doOnSubscribe {
                if (PatchProxy.proxy(arrayOf<Any?>(it), this, patchRedirect, false, 11087).isSupported) {
                    return@doOnSubscribe
                }
                // Only a full refresh drives the loading indicator; the other types load without
                // it.
                if (type == 0) loadingState.value = true
            }
            .doFinally {
                if (PatchProxy.proxy(emptyArray<Any?>(), this, patchRedirect, false, 11088).isSupported) {
                    return@doFinally
                }
                if (type == 0) loadingState.value = false
            }
            .subscribe(object :
                ResponseObserver<ISResponse<FictionCommentsPageModel>>() {
                override fun onSuccess(iFictionCommentsPageModelISResponse: ISResponse<FictionCommentsPageModel>) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(iFictionCommentsPageModelISResponse),
                            this,
                            patchRedirect,
                            false,
                            11089
                        ).isSupported
                    ) {
                        return
                    }
                    // On success code and msg keep their defaults and the whole response is handed
                    // over, together with the type that started the request.
                    commentResult.value = CommentResponse(
                        success = true,
                        result = iFictionCommentsPageModelISResponse,
                        type = type
                    )
                }

                override fun onFail(exception: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any?>(exception), this, patchRedirect, false, 11090).isSupported) {
                        return
                    }
                    // A failed next page is asked for again by the next load more.
                    if (type == 2) page--
                    commentResult.value = CommentResponse(
                        success = false,
                        code = exception.code,
                        msg = exception.errorMessage,
                        type = type
                    )
                }
            })
    }

    /**
     * The postId parameter is sent rather than the field of the same name, so a comment can be
     * posted to a post other than the one being listed.
     */
    fun postComment(postId: Long, content: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(postId, content), this, patchRedirect, false, 11105).isSupported) return
        ISInterfaceProvider.getInterface()
            .postFictionComment(postId, content)
            .compose(RxSchedulers.transformer())
            .doOnSubscribe(NoopConsumer)
            .doFinally(NoopAction)
            .subscribe(object :
                ResponseObserver<ISResponse<PostFictionCommentModel>>() {
                override fun onSuccess(iPostFictionCommentModelISResponse: ISResponse<PostFictionCommentModel>) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(
                                iPostFictionCommentModelISResponse
                            ), this, patchRedirect, false, 11091
                        ).isSupported
                    ) {
                        return
                    }
                    postCommentResponse = iPostFictionCommentModelISResponse
                    postResult.value = true
                }

                override fun onFail(exception: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any?>(exception), this, patchRedirect, false, 11092).isSupported) {
                        return
                    }
                    // A response object is built on failure as well, so observers read the error
                    // code and message through the same field they read on success.
                    postCommentResponse = ISResponse<PostFictionCommentModel>()
                    postCommentResponse!!.code = exception.code
                    postCommentResponse!!.message = exception.errorMessage
                    postResult.value = false
                }
            })
    }

    /**
     * Both outcomes leave a response in doubleDeckResponse whose data carries commentId, so an
     * observer can match the result to the comment that was replied to.
     */
    fun postDoubleDeckComment(commentId: Long, content: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(commentId, content), this, patchRedirect, false, 11098).isSupported) return
        ISInterfaceProvider.getInterface()
            .postDoubleDeckComment(commentId, content)
            .compose(RxSchedulers.transformer())
            .subscribe(object : ResponseObserver<ISResponse<DoubleDeckCommentResultModel>>() {
                override fun onSuccess(doubleDeckCommentResultModelISResponse: ISResponse<DoubleDeckCommentResultModel>) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(
                                doubleDeckCommentResultModelISResponse
                            ), this, patchRedirect, false, 11093
                        ).isSupported
                    ) {
                        return
                    }
                    doubleDeckResponse = doubleDeckCommentResultModelISResponse
                    // The server may send no data; an empty model is created so that commentId can
                    // still be attached.
                    if (doubleDeckCommentResultModelISResponse.data == null) {
                        doubleDeckCommentResultModelISResponse.data = DoubleDeckCommentResultModel()
                    }
                    doubleDeckCommentResultModelISResponse.data?.commentId = commentId
                    doubleDeckResult.value = true
                }

                override fun onFail(exception: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any?>(exception), this, patchRedirect, false, 11094).isSupported) {
                        return
                    }
                    doubleDeckResponse = ISResponse<DoubleDeckCommentResultModel>()
                    doubleDeckResponse!!.code = exception.code
                    doubleDeckResponse!!.message = exception.errorMessage
                    doubleDeckResponse!!.data = DoubleDeckCommentResultModel()
                    doubleDeckResponse!!.data!!.commentId = commentId
                    doubleDeckResult.value = false
                }
            })
    }

    /**
     * Requests a page using the current page, lastId and lastRequestTime together with the given
     * postId; the page is not changed, and only CommentLocateCallback looks for commentId in the
     * result.
     */
    fun locateComment(postId: Long, commentId: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(postId, commentId), this, patchRedirect, false, 11101).isSupported)
            return
        ISInterfaceProvider.getInterface()
            .getFictionCommentList(postId, page, 20, lastId, orderBy, lastRequestTime)
            .compose(RxSchedulers.transformer())
            .subscribe(CommentLocateCallback(commentId))
    }

    /**
     * On success result holds the page; on failure result is null and code and msg carry the
     * error. The type is the value given to loadComments.
     */
    data class CommentResponse(
        val success: Boolean = false,
        private val code: Int = 0,
        val msg: String? = "",
        val result: ISResponse<FictionCommentsPageModel>? = null,
        val type: Int = 0
    )

    /**
     * Empty placeholders passed where doOnSubscribe and doFinally expect a callback; neither does
     * anything.
     */
    private object NoopConsumer : Consumer<Disposable?> {
        @Throws(Exception::class)
        override fun accept(disposable: Disposable?) {
        }
    }

    private object NoopAction : Action {
        @Throws(Exception::class)
        override fun run() {
        }
    }

    /**
     * Searches only the one page it receives for a comment whose root comment id equals targetId;
     * data is asserted non-null.
     */
    private class CommentLocateCallback(private val targetId: Long) :
        ResponseObserver<ISResponse<FictionCommentsPageModel>>() {
        override fun onSuccess(response: ISResponse<FictionCommentsPageModel>) {
            if (PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect, false, 11095).isSupported) return
            response.data!!.comments.forEach {
                if (it.rootComment.id == targetId) {
                    EventBus.getDefault().post(CommentsBeanBox(it))
                    // forEach is inline, so this returns from onSuccess: only the first match is
                    // posted and later matches are ignored. If nothing matches, no event is
                    // posted.
                    return
                }
            }
        }

        override fun onFail(exception: NetException) {
            if (PatchProxy.proxy(arrayOf<Any?>(exception), this, patchRedirect, false, 11096).isSupported) return
            // A failure only shows the error message as a toast through the application context;
            // no LiveData is changed.
            ToastUtils.show(
                AppContextHolder.getApplication(),
                exception.errorMessage
            )
        }
    }

}
