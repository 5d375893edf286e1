/*
 * Shows a story's comments in a dialog pinned to the end edge of the screen, and lets the user
 * post top-level comments and replies. onCreateView copies the arguments into
 * CommentDialogViewModel. onViewCreated then sets up the load-more list and the LiveData
 * observers, and requests the first page. Results come back through commentResult, postResult and
 * doubleDeckResult. The map in viewModel.commentsMap is keyed by root comment id and shared with
 * the adapter, and its iteration order gives the row positions. EventBus events received between
 * onCreate and onDestroy delete, update or reply to comments and open the second-level panel.
 */
package com.ss.union.interactstory.video.engine

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.o
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.comment.adapter.CommentsAdapter.CommentItemDecoration
import com.ss.union.interactstory.comment.event.CommentPageEntry
import com.ss.union.interactstory.comment.event.CommentsBeanBox
import com.ss.union.interactstory.comment.stat.CommentEventTracker
import com.ss.union.interactstory.databinding.CommentDialogBinding
import com.ss.union.interactstory.detail.CommentMenuHandler.ReplyDeleteEvent
import com.ss.union.interactstory.detail.CommentMenuHandler.CommentDeleteEvent
import com.ss.union.interactstory.detail.widget.CommentReplyView
import com.ss.union.interactstory.ui.dialog.ISDialogFragment
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.interactstory.video.engine.comment.CommentsAdapter
import com.ss.union.interactstory.video.engine.comment2.CommentDialogViewModel
import com.ss.union.interactstory.video.engine.comment2.CommentDialogViewModel.CommentResponse
import com.ss.union.interactstory.video.engine.c.DoubleDeckHolder.DoubleDeckArgs
import com.ss.union.interactstory.video.engine.b.ReplyArgs
import com.ss.union.interactstory.video.engine.b.ReplyTarget
import com.ss.union.model.comment.Comment
import com.ss.union.model.comment.CommentsBean
import com.ss.union.interactstory.model.comment.FictionCommentsPageModel
import com.ss.union.net.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CommentDialogFragment : ISDialogFragment() {

    companion object {

        /**
         * Builds the fragment and its arguments bundle. onCreateView reads these same keys back,
         * so renaming a key means changing both places. commentNum defaults to 0 and becomes
         * viewModel.pageSize.
         */
        fun newInstance(
            storyId: Long,
            source: String,
            commentNum: Int = 0
        ): CommentDialogFragment {
            val fragment = CommentDialogFragment()
            val args = Bundle()
            args.putLong("story_id", storyId)
            args.putInt("comment_num", commentNum)
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: CommentDialogBinding

    private var dismissListener: DialogInterface.OnDismissListener? = null
    val viewModel: CommentDialogViewModel by viewModels()
    /**
     * Ids of comments already reported as shown. Because it is a set, each id is reported once for
     * the fragment's lifetime, even when a row scrolls back into view or the list reloads.
     */
    private val shownCommentIds = HashSet<Long>()
    /**
     * Holds the same map object as viewModel.commentsMap until insertNewComment gives both a new
     * map. Other classes can read it, but only this class replaces it.
     */
    var commentAdapter: CommentsAdapter? = null
        private set
    /**
     * The input dialog opened most recently; the post observers dismiss it after a successful
     * send.
     */
    private var replyDialog: CommentInputDialog? = null
    private var source: String = ""
    /**
     * Created on the first successful load only, so the recycler view gets a single exposure
     * listener however many pages arrive.
     */
    private var impressionHelper: ExposureHelper? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("TAG", "onCreate: " + this)
        // setStyle has to run before the dialog is built, otherwise the full-screen theme does not
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
        // Registering here and unregistering in onDestroy means the @Subscribe handlers below get
        // events for the fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.e("TAG", "onDismiss: " + this)
        // Passes the dismissal on to the optional listener after the base class has handled it.
        dismissListener?.onDismiss(dialog)
    }

    override fun onStop() {
        super.onStop()
        Log.e("TAG", "onStop: " + this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("TAG", "onCreateView: " + this)
        binding = DataBindingUtil.inflate(inflater, R.layout.is_dialog_comment, container, false)
        // The arguments reach the view model before onViewCreated runs, so postId is already set
        // when setupRecyclerView builds the adapter and loadComments(0) sends the first request.
        arguments?.let {
            viewModel.postId = it.getLong("story_id")
            viewModel.pageSize = it.getInt("comment_num")
            source = it.getString("source") ?: ""
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // Pull-to-refresh is off, and so is auto load-more, so a new page loads only when the user
        // drags past the end. Load type 2 appends a page, while type 0 loads a fresh first page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener(com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            viewModel.loadComments(2)
        })
        binding.commentReplyDialogView.setReplyCallback(object : CommentReplyDialogView.ReplyCallback {
            override fun onLogin() {
                Log.e("TAG", "onEditTextClick: ")
                showReplyInput()
            }

            override fun onSend(text: String) {

            }
        })
        binding.emptyListTop.takeSofaTv.setOnClickListener {
            showReplyInput()
        }
        // After a failed load the bottom empty view acts as the retry view. Its button reloads
        // page zero only when the network is available; otherwise it just shows a toast.
        binding.emptyListBottom.takeSofaTv.setOnClickListener {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                viewModel.loadComments(0)
            } else {
                ToastUtils.show(activity, getString(R.string.is_network_unavailable))
            }
        }

        setupRecyclerView()
        // The first request goes out before the observers below are attached; LiveData still
        // delivers its latest value once they start observing.
        viewModel.loadComments(0)


        // On a failed first load or retry the list is set to INVISIBLE rather than GONE, and the
        // empty view is hidden so only the retry view shows.
        viewModel.commentResult.observe(this, Observer { result ->
            if (!result.success && result.type == 2) {
                // A failed load-more keeps the list that is already shown; only the footer is
                // stopped and the message displayed.
                binding.refreshLayout.finishLoadMore(false)
                ToastUtils.show(activity, result.msg)
                return@Observer
            }
            binding.emptyListBottom.root.visibility = if (result.success) View.GONE else View.VISIBLE
            binding.refreshLayout.visibility =
                if (result.success) View.VISIBLE else View.INVISIBLE

            if (result.success) {
                handleCommentsResult(result)
                setupImpressionTracking()
            } else {
                binding.emptyListTop.root.visibility = View.GONE
                binding.emptyListBottom.titleTv.text = getString(R.string.is_network_error)
                binding.emptyListBottom.takeSofaTv.text = getString(R.string.is_network_refresh)
                ToastUtils.show(activity, result.msg)
            }
        })

        viewModel.postResult.observe(this, Observer { isSuccess ->
            if (isSuccess) {
                // On success the new comment goes to the top, the send is reported with code 0 and
                // the input dialog closes. On failure the server code is reported, and nothing
                // happens when no response object is stored.
                insertNewComment()
                CommentReplyView.reportSendEvent(
                    "story",
                    source,
                    viewModel.postId,
                    "tostory",
                    true,
                    0
                )
                ViewUtils.dismissDialog(context as Activity, replyDialog)
            } else {
                val response = viewModel.postCommentResponse
                response?.let {
                    CommentReplyView.reportSendEvent(
                        "story",
                        source,
                        viewModel.postId,
                        "tostory",
                        false,
                        it.code
                    )
                    ToastUtils.show(activity, it.message)
                }

            }
        })


        viewModel.doubleDeckResult
            .observe(this, Observer<Boolean> { isSuccess: Boolean ->
                if (isSuccess) {
                    val response = viewModel.doubleDeckResponse
                    val rootId = response?.data?.commentId
                    val replyComment = viewModel.doubleDeckResponse?.data?.comment
                    // The reply is added to its root's cached wrapper and the root's child count
                    // goes up by one, for example from 3 to 4. That row is then redrawn.
                    val commentWrap = commentAdapter?.commentMap?.get(rootId)
                    if (commentWrap != null) {
                        commentWrap.replyComments.add(replyComment?.clone())
                        commentWrap.rootComment.child_comment_count += 1
                    }
                    // The row index is the root's position in the map's iteration order. takeIf
                    // drops -1, so a root that is not in the list changes no row.
                    commentAdapter?.commentMap?.values?.toTypedArray()
                        ?.indexOfFirst { it.rootComment.id == rootId }?.takeIf { it >= 0 }
                        ?.let { commentAdapter?.notifyItemChanged(it) }
                    CommentReplyView.reportSendEvent(
                        "story",
                        source,
                        viewModel.postId,
                        "tocomment",
                        isSuccess,
                        0
                    )
                    ViewUtils.dismissDialog(context as Activity, replyDialog)
                } else {
                    val response = viewModel.doubleDeckResponse
                    response?.let {
                        ToastUtils.show(activity, it.message)
                        CommentReplyView.reportSendEvent(
                            "story",
                            source,
                            viewModel.postId,
                            "tocomment",
                            isSuccess,
                            it.code
                        )
                    }
                }
            })
    }

    private fun insertNewComment() {
        // The wrapper holds a clone of the posted comment and an empty reply list.
        val newWrap = CommentsBean().apply {
            rootComment = viewModel.postCommentResponse?.data?.comment?.clone()
            replyComments = ArrayList()
        }

        // Putting the new entry first and then all old entries makes the new comment lead the
        // order: old {5, 3} plus new 7 gives {7, 5, 3}. If an old entry has the same id, putAll
        // overwrites its value but the key keeps its first position.
        val newMap = LinkedHashMap<Long, CommentsBean>().apply {
            put(newWrap.rootComment.id, newWrap)
            commentAdapter?.commentMap?.let { putAll(it) }
        }

        if (newMap.isNotEmpty()) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.emptyListTop.root.visibility = View.GONE
            // The view model and the adapter both take the new map, so later pages are merged into
            // the same object the adapter shows.
            viewModel.commentsMap = newMap
            commentAdapter?.commentMap = newMap
            // The scroll is posted so it runs after the adapter has applied the new map.
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    // 评论曝光埋点，按评论 id 去重
    private fun setupImpressionTracking() {
        if (impressionHelper == null) {
            impressionHelper = ExposureHelper().apply {
                attach(
                    binding.recyclerView,
                    object : ExposureHelper.ExposureListener {
                        override fun onItemShow(view: View, hasExposed: Boolean, position: Int) {
                            // Relies on each row's view tag holding its Comment. add returns false
                            // for an id already recorded, so a repeat exposure is not reported.
                            val comment = view.tag as Comment
                            if (shownCommentIds.add(comment.id)) {
                                Logger.d("CommentFragment", "onItemShowEvent:position == $position")
                                CommentEventTracker.trackCommentShow(
                                    "videodetail",
                                    viewModel.postId,
                                    position,
                                    comment.child_comment_count,
                                    comment.like_count,
                                    "tostory",
                                    comment.id
                                )
                            }
                        }

                    }, true, false
                )
            }

        }
    }

    /**
     * 处理评论列表加载结果
     */
    private fun handleCommentsResult(result: CommentResponse?) {
        // When the response has no comment list, nothing changes, including the footer state.
        if (result?.result?.data?.comments == null) return

        val hasMore =
            (result.result.data as FictionCommentsPageModel?)?.isHasMore == true

        // Only a load-more result (type 2) finishes the footer: normally when more pages exist,
        // otherwise with the no-more-data state.
        when (result.type) {
            2 -> {
                if (hasMore) binding.refreshLayout.finishLoadMore(true)
                else binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        if (result.type == 0) {
            // A type 0 result replaces the list, so entries from earlier pages are dropped before
            // the new page is merged in.
            viewModel.commentsMap.clear()
        }

        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setEnableLoadMore(hasMore)
        commentAdapter?.noMoreData = hasMore

        val newComments = result.result.data.comments
        // Entries are keyed by root id, so a root that appears again on a later page overwrites
        // its value but keeps its place: map {9, 8} plus page {8, 7} gives {9, 8, 7}.
        newComments.forEach { comment ->
            viewModel.commentsMap[comment.rootComment.id] = comment
        }

        if (newComments.isNotEmpty()) {
            // cursor and lastId both take the id of the page's last root comment; an empty page
            // leaves them unchanged.
            viewModel.cursor = newComments.last().rootComment.id
            val lastId = newComments.last().rootComment.id
            viewModel.lastId = lastId
        }

        // The check uses the merged map, not just this page, so an empty later page still leaves
        // earlier comments visible.
        if (viewModel.commentsMap.isEmpty()) {
            binding.refreshLayout.visibility = View.INVISIBLE
            binding.emptyListTop.root.visibility = View.VISIBLE
        } else {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.emptyListTop.root.visibility = View.GONE
            commentAdapter?.commentMap = viewModel.commentsMap
        }
        viewModel.sortType = result.result.data!!.total
    }

    private fun setupRecyclerView() {
        // The adapter gets the view model's map object itself, so edits made to that map elsewhere
        // reach the list once the adapter is notified.
        commentAdapter = CommentsAdapter(viewModel.commentsMap, viewModel.postId)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = commentAdapter
            val spaceHorizontal = it.resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp)
            val spaceVertical = it.resources.getDimensionPixelSize(R.dimen.is_dimen_13_dp)
            // The item decoration takes the 24dp, 16dp and 13dp dimensions, with the 16dp
            // horizontal and 13dp vertical spacing as its last two arguments.
            it.addItemDecoration(
                CommentItemDecoration(
                    it.resources.getDimensionPixelSize(R.dimen.is_dimen_24_dp), spaceHorizontal, spaceVertical
                )
            )
        }


    }

    private fun showReplyInput() {
        // Opens the top-level comment input. Sending calls postComment, and the outcome arrives
        // through the postResult observer.
        val dialog = CommentInputDialog(null, requireActivity(), viewModel.postId, source, "tostory")
        dialog.onSendListener = { content ->
            viewModel.postComment(
                viewModel.postId,
                content
            )

        }
        // Kept so the postResult observer can dismiss this dialog after a successful post.
        replyDialog = dialog
        replyDialog?.let {
            if (it.isShowing) {
                return
            }
            it.show()
        }
    }

    @Subscribe
    fun onRootCommentDelete(event: CommentDeleteEvent) {
        // The position is found before removal, using the map's iteration order, so it matches the
        // row being removed. An id that is not in the map is ignored, and removing the last root
        // shows the empty view instead of the list.
        val targetIndex: Int
        val commentsId = event.commentId
        val currentComments = commentAdapter?.commentMap?.values?.toTypedArray() ?: return
        val commentsToRemove = currentComments.indexOfFirst {
            it.rootComment.id == commentsId
        }
        targetIndex = commentsToRemove
        if (targetIndex == -1) return
        val commentsMap = commentAdapter?.commentMap
        commentsMap?.remove(commentsId)
        commentAdapter?.notifyItemRemoved(targetIndex)

        if (commentAdapter?.commentMap.isNullOrEmpty()) {
            binding.refreshLayout.visibility = View.INVISIBLE
            binding.emptyListTop.root.visibility = View.VISIBLE
        }
    }

    @Subscribe
    fun onReplyDelete(event: ReplyDeleteEvent) {
        // Looks up a wrapper under the event's replyId. If one is found, the view model is asked
        // to locate its root comment for this post.
        val parentWrap = commentAdapter?.commentMap?.get(event.replyId)
        if (parentWrap != null) {
            val rootId = parentWrap.rootComment.id
            viewModel.locateComment(viewModel.postId, rootId)
        }
    }

    @Subscribe
    fun onCommentLikeUpdate(event: CommentPageEntry) {
        // Only roots already in the list are touched. The wrapper's root is replaced, and
        // updateComment then stores the wrapper under the same key and redraws its row.
        commentAdapter?.commentMap?.get(event.comment.id)?.let {
            it.rootComment = event.comment.clone()
            updateComment(it)
        }
    }

    @Subscribe
    fun onRootCommentUpdate(e: CommentsBeanBox) {
        updateComment(e.commentsBean)
    }

    private fun updateComment(newCommentsBean: CommentsBean) {
        // Replaces only the first entry whose root id matches, keeping its key and position, and
        // redraws that row. An unknown id leaves the list unchanged.
        val comments = commentAdapter?.commentMap?.values?.toTypedArray() ?: return
        comments.forEachIndexed { index, c ->
            if (c.rootComment.id == newCommentsBean.rootComment.id) {
                val key = c.rootComment.id
                commentAdapter?.commentMap?.let {
                    it[key] = newCommentsBean
                    commentAdapter?.notifyItemChanged(index)
                }
                return
            }
        }
    }

    @Subscribe
    fun onSendCommentReply(event: ReplyTarget) {
        val replyTo = event.replyTo
        // Opens a reply input aimed at the event's replyTo, tagged "tocomment" for reporting; the
        // doubleDeckResult observer handles the outcome.
        val dialog = CommentInputDialog(
            replyTo,
            requireActivity(),
            viewModel.postId,
            source,
            "tocomment"
        )
        // Sending posts a second-level reply only when replyId is positive; with zero or a
        // negative id the text is dropped.
        dialog.onSendListener = {
            if (event.replyId > 0) {
                viewModel.postDoubleDeckComment(event.replyId, it)
            }
        }
        replyDialog = dialog
        replyDialog?.show()
    }


    /** 打开二级评论弹窗 */
    @Subscribe
    fun launchDoubleDeckFragment(event: ReplyArgs) {
        // Nothing opens while the fragment is detached from an activity. The new panel gets the
        // event's ids and reply count, plus this fragment's source.
        activity?.let {
            DoubleDeckCommentDialogFragment.createInstance(
                DoubleDeckArgs(
                    event.rootId,
                    event.replyId, event.fictionId, null, event.commentCount, source
                )
            ).show(it.supportFragmentManager, "DoubleDeckCommentDialogFragment")
        }

    }

    override fun onStart() {
        super.onStart()
        Log.e("TAG", "onStart: " + this)
        // The dialog window exists only from onStart on, so its layout is set here: full height,
        // docked to the end edge, with the left-in, right-out animation style.
        val params = dialog?.window?.attributes

        dialog?.window?.let {
            params?.let { params ->
                params.width = (o.a(activity) * 0.45).toInt()
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.END
                params.windowAnimations = R.style.DialogFragmentLeftInRightOutAnimation
            }
            it.attributes = params
        }
        // Makes the status bar behind this dialog transparent.
        dialog?.window?.setStatusBarColor(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e("TAG", "onDestroyView: " + this)
    }
}
