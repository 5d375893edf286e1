/*
 * Loads one page of replies under a root comment and posts new replies, publishing each outcome
 * through LiveData for a screen to observe. The caller sets currentStory first; loadRootComments
 * builds its request from it, runs it off the main thread and delivers a Response tagged with the
 * requested page to commentResult. postComment records the outcome in lastResponse before it
 * signals commentPosted, so observers of commentPosted can read lastResponse for the code, message
 * and comment id. Each method first returns early when PatchProxy reports the call as supported.
 */
package com.ss.union.interactstory.video.engine.comment2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.detail.widget.CommentReplyView
import com.ss.union.interactstory.video.engine.c.DoubleDeckHolder.DoubleDeckArgs
import com.ss.union.model.comment.CommentsBean
import com.ss.union.model.comment.DoubleDeckCommentResultModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class DoubleDeckCommentViewModel : ViewModel() {
    companion object {
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Source of the request; loadRootComments does nothing while this is null, and postComment
     * then reports an empty source and fiction id -1.
     */
    var currentStory: DoubleDeckArgs? = null
    /**
     * Outcome of the latest postComment call, whether it succeeded or failed, always with data
     * present and carrying that call's commentId.
     */
    var lastResponse: ISResponse<DoubleDeckCommentResultModel>? = null
    /**
     * Cursor sent for every page other than 1; this class reads it but never changes it.
     */
    var rootCommentPage = 1
    /**
     * Cursor sent only when page 1 is requested; this class also only reads it.
     */
    var firstPageCursor = 1
    /**
     * Receives one Response per finished load, with type set to the page argument so observers can
     * tell which load it answers.
     */
    val commentResult = MutableLiveData<Response>()
    /**
     * True while a page-0 load is in flight and false once it ends; loads for any other page leave
     * it untouched.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * True after a successful post and false after a failed one; lastResponse holds the details.
     */
    val commentPosted = MutableLiveData<Boolean>()

    /**
     * Example: page 1 sends firstPageCursor, while page 0 and page 2 both send rootCommentPage,
     * and only page 0 drives loadingState. When replyID is 10011, the request carries 0 in place
     * of the reply id.
     */
    fun loadRootComments(page: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(page), this, quickRedirect, false, 11120).isSupported) return
        currentStory?.let {
            ISInterfaceProvider.getInterface()
                .getRootCommentDetail(it.rootID, if (isSpecialStory()) 0 else it.replyID, if (page == 1) firstPageCursor else rootCommentPage, 20)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(object : Consumer<Disposable> {
                    private val quickRedirect: ChangeQuickRedirect? = null
                    override fun accept(disposable: Disposable) {
                        if (PatchProxy.proxy(arrayOf<Any>(disposable), this, quickRedirect, false, 11112).isSupported) return
                        // This check matches the one in doFinally, so loadingState is set and
                        // cleared for the same loads.
                        if (page == 0) {
                            loadingState.value = true
                        }
                    }
                })
                .doFinally(object : Action {
                    private val quickRedirect: ChangeQuickRedirect? = null
                    // doFinally runs after success, failure or disposal, so loadingState returns
                    // to false in each case.
                    override fun run() {
                        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 11113).isSupported) return
                        if (page == 0) {
                            loadingState.value = false
                        }
                    }
                })
                .subscribe(object : ResponseObserver<ISResponse<CommentsBean?>>() {
                    private val quickRedirect: ChangeQuickRedirect? = null
                    override fun onSuccess(t: ISResponse<CommentsBean?>) {
                        if (PatchProxy.proxy(arrayOf<Any>(t), this, quickRedirect, false, 11114).isSupported) return
                        commentResult.value = Response(success = true, result = t, type = page)
                    }

                    override fun onFail(exception: NetException) {
                        if (PatchProxy.proxy(arrayOf<Any>(exception), this, quickRedirect, false, 11115).isSupported) return
                        // A failure leaves success false and result null and carries the server
                        // code and message instead.
                        commentResult.value = Response(code = exception.code, msg = exception.errorMessage, type = page)
                    }
                })
        }
    }


    /**
     * A type of 0 is reported as "tocomment" and any other value as "toreply".
     */
    fun postComment(commentId: Long, content: String, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(commentId, content, type), this, quickRedirect, false, 11119).isSupported) return
        ISInterfaceProvider.getInterface().postDoubleDeckComment(commentId, content)
            .compose(RxSchedulers.ioToMain())
            .doOnSubscribe(EmptyConsumer)
            .doFinally(EmptyAction)
            .subscribe(object : ResponseObserver<ISResponse<DoubleDeckCommentResultModel?>>() {
                private val quickRedirect: ChangeQuickRedirect? = null
                override fun onSuccess(model: ISResponse<DoubleDeckCommentResultModel?>) {
                    if (PatchProxy.proxy(arrayOf<Any>(model), this, quickRedirect, false, 11116).isSupported) return
                    lastResponse = model as ISResponse<DoubleDeckCommentResultModel>
                    // A success may arrive without a body, so an empty model is created and
                    // commentId can still be attached.
                    if (model.data == null) {
                        model.data = DoubleDeckCommentResultModel()
                    }
                    model.data!!.commentId = commentId
                    // On success the post is signalled before the send event is reported; on
                    // failure the report comes first.
                    commentPosted.value = true
                    CommentReplyView.reportSendEvent("story", currentStory?.source ?: "", currentStory?.fictionID ?: -1L, if (type == 0) "tocomment" else "toreply", true, 0)
                }

                override fun onFail(exception: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any>(exception), this, quickRedirect, false, 11117).isSupported) return
                    // A fresh response is built on failure, so lastResponse keeps the same shape
                    // as on success: code, message and a data model holding commentId.
                    lastResponse = ISResponse<DoubleDeckCommentResultModel>()
                    lastResponse!!.code = exception.code
                    lastResponse!!.message = exception.errorMessage
                    lastResponse!!.data = DoubleDeckCommentResultModel()
                    lastResponse!!.data!!.commentId = commentId
                    CommentReplyView.reportSendEvent("story", currentStory?.source ?: "", currentStory?.fictionID ?: -1L, if (type == 0) "tocomment" else "toreply", false, exception.code)
                    commentPosted.value = false
                }
            })
    }

    /**
     * Returns true only when currentStory's replyID is 10011, and false when currentStory is null.
     */
    private fun isSpecialStory(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 11121)
        if (result.isSupported) return result.result as Boolean
        return currentStory?.replyID == 10011L
    }

    /**
     * Result of one load; the defaults describe a failure, so only onSuccess sets success and
     * result, and type echoes the page argument.
     */
    data class Response(
        val success: Boolean = false,
        val code: Int = 0,
        val msg: String? = "",
        val result: ISResponse<CommentsBean?>? = null,
        val type: Int = 0
    )
}
