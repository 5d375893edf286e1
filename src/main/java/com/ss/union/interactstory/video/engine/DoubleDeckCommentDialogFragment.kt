/*
 * Shows one root comment and its replies in a full-height dialog docked to the window's end edge,
 * paging replies through DoubleDeckCommentViewModel. Arguments written by createInstance are read
 * in onCreateView into viewModel.currentStory. onViewCreated then wires listeners, the
 * RecyclerView and LiveData observers, and starts the initial load. Each result comes back through
 * commentResult tagged with its load type (0 initial, 1 refresh, 2 load more), and each type
 * updates the adapter, refresh layout and page cursors in its own way. EventBus is registered in
 * onCreate and unregistered in onDestroy, so CommentAdapter events reach the subscriber methods
 * only while the fragment lives.
 */
package com.ss.union.interactstory.video.engine

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.o
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.comment.event.CommentItem
import com.ss.union.interactstory.comment.stat.CommentEventTracker
import com.ss.union.interactstory.databinding.DoubleDeckBaseBinding
import com.ss.union.interactstory.ui.dialog.ISDialogFragment
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.interactstory.video.engine.c.DoubleDeckHolder
import com.ss.union.interactstory.video.engine.comment.CommentAdapter
import com.ss.union.interactstory.video.engine.comment2.DoubleDeckCommentViewModel
import com.ss.union.model.comment.Comment
import com.ss.union.model.core.Fiction
import com.ss.union.net.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class DoubleDeckCommentDialogFragment : ISDialogFragment() {
    /**
     * The view model is scoped to this fragment, so its paging state lasts exactly as long as the
     * fragment instance.
     */
    val viewModel: DoubleDeckCommentViewModel by viewModels()
    lateinit var binding: DoubleDeckBaseBinding
    /**
     * Created in setupRecyclerView; the private setter lets other classes read the adapter but not
     * replace it.
     */
    var commentAdapter: CommentAdapter? = null
        private set
    /**
     * Ids already reported as shown; HashSet.add returns false for a repeat, so each comment is
     * tracked at most once per fragment instance.
     */
    private val shownCommentIds = HashSet<Long>()
    /**
     * Holds the most recent input dialog so the commentPosted observer can dismiss it; opening a
     * new reply or comment replaces the reference.
     */
    private var replyDialog: CommentInputDialog? = null
    /**
     * Copied from the last successful initial or refresh response; it decides whether a refresh
     * rebuilds the whole list or prepends older replies.
     */
    private var firstPage = false
    private var itemShowTracker: ExposureHelper? = null
    /**
     * Guards reportFloorShow so comment_floor_show is sent at most once, whether it is triggered
     * from onCreateView or from the first type-0 result.
     */
    private var floorShown: Boolean = false
    /**
     * Entry point copied from the arguments and passed into both input dialogs and every analytics
     * call.
     */
    private var source: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("TAG", "onCreate: $this", )
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
        // Registration has to happen before CommentAdapter posts CommentActionEvent or
        // ReplyFloorEvent, and it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)

    }
    @Subscribe
    fun onSendCommentReply(event: CommentAdapter.CommentActionEvent) {
        val parent = event.replyTo
        replyDialog = CommentInputDialog(
            parent,
            requireActivity(),
            viewModel.currentStory?.fictionID ?: -1,source,"toreply"
        )
        // Content is posted only when the event carries a positive commentId; otherwise the typed
        // text is dropped. The event's position is forwarded to postComment unchanged.
        replyDialog?.onSendListener = { content: String ->
            if (event.commentId > 0) {
                viewModel.postComment(event.commentId, content, event.position)
            }
        }
        replyDialog?.show()
    }
    @Subscribe
    fun onRootCommentDelete(event:CommentAdapter.ReplyFloorEvent){
        // Any ReplyFloorEvent closes the whole dialog, whatever its contents.
        dismiss()
    }

    /**
     * Reads the root comment from the latest commentResult. If nothing has loaded yet, the reply
     * count and likes fall back to 0 and the story id to -1.
     */
    private fun reportCommentShow(replyToSelf: Boolean) {
        val fictionId = viewModel.currentStory?.fictionID ?: -1
        val commentResult = viewModel.commentResult.value?.result?.data?.rootComment
        val numLikes = commentResult?.like_count ?: 0
        CommentEventTracker.trackCommentFloorClick(
            source,
            fictionId,
            commentResult?.child_comment_count?:0,
            replyToSelf,
            numLikes,
            ISUtils.isNormalUser()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Runs after unregistering and reports with replyToSelf set to true, using whatever root
        // comment commentResult last held.
        reportCommentShow(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.is_double_deck_dialog_comment, container, false
        )
        // Without arguments currentStory stays unset, so later fiction-id lookups fall back to -1.
        // Bundle.getLong returns 0 for any absent key.
        arguments?.apply {
            val rootId = getLong("rootId")
            val replyId = getLong("replyId")
            val commentCount = getLong("commentNum")
            val fiction = getParcelable<Fiction>("fiction")
            val fictionId = getLong("fictionID")
            source = getString("source","")
            viewModel.currentStory = DoubleDeckHolder.DoubleDeckArgs(rootId,replyId,fictionId,fiction,commentCount,source)
            // With a positive count the floor-show event is sent right away; otherwise it waits
            // until the first successful initial load reaches the type-0 branch.
            if (commentCount > 0) {
                reportFloorShow()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindListeners needs binding and currentStory, and both are set in onCreateView before
        // this point; setupRecyclerView reads fictionID from currentStory.
        bindListeners()
    }


    private fun reportFloorShow() {
        if (floorShown) {
            return
        }

        floorShown = true
        val extra = JSONObject()
        try {
            val fictionId = viewModel.currentStory?.fictionID ?: -1
            val commentCount = viewModel.currentStory?.commentCount ?: 0
            // The sources floatmenu and endingpage are both reported as videoplayer, so
            // "endingpage" is sent as "videoplayer". Any other source passes through unchanged.
            extra.put("source", if ("floatmenu" == source || "endingpage" == source) "videoplayer" else source)
            extra.put("story_id", fictionId.toString())
            extra.put("comment_num", commentCount.toString())
            EventUtils.reportJson("comment_floor_show", extra)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun showRootCommentDialog() {
        // Returns without opening a dialog until a successful load has supplied a root comment.
        val comment = viewModel.commentResult.value?.result?.data?.rootComment?:return
        replyDialog = CommentInputDialog(
            comment,
            requireActivity(),
            viewModel.currentStory?.fictionID ?: -1,source,"tocomment"
        )
        // Comments written here always target the root comment's id, with position 0.
        replyDialog?.onSendListener = { content ->
            viewModel.postComment(
                comment.id, content, 0
            )
        }
        replyDialog?.apply {
            if (isShowing) {
                return
            }
            show()
        }
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener {

            dismiss()
        }
        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // load more
                override fun onLoadMore(layout: RefreshLayout) {
                    // Type 2 requests the next page; its result is handled by the type-2 branch of
                    // the commentResult observer.
                    viewModel.loadRootComments(2)
                }

                // pull to refresh
                override fun onRefresh(layout: RefreshLayout) {
                    // Type 1 requests an earlier page; its result is handled by the type-1 branch,
                    // which either rebuilds or prepends.
                    viewModel.loadRootComments(1)
                }
            })
        }
        binding.replyDialogView.setReplyCallback(object : CommentReplyDialogView.ReplyCallback {
            // Text sent from the inline view is ignored; comments are written through the
            // CommentInputDialog that onLogin opens.
            override fun onSend(text: String) {}
            override fun onLogin() {
                Log.e("TAG", "onEditTextClick: ", )
                    showRootCommentDialog()
                    reportCommentShow(false)
            }
        })
        // The empty-state button retries the initial load only when the network is available.
        // Otherwise it shows a toast and leaves the empty layout in place.
        binding.emptyLayout.takeSofaTv.setOnClickListener {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                viewModel.loadRootComments(0)
            } else {
                ToastUtils.show(activity, getString(R.string.is_network_unavailable))
            }
        }
        // The adapter must exist before the observers below run, because every adapter call goes
        // through commentAdapter?. and does nothing on null.
        setupRecyclerView()
        viewModel.loadingState.observe(this) {
            binding.loadingLayout.container.visibility =
                if (it) View.VISIBLE else View.GONE
        }
        // The input dialog is dismissed on both success and failure. Only a success that returns a
        // comment appends it to the end of the list, broadcasts a CommentItem event and shows a
        // toast.
        viewModel.commentPosted.observe(this) {
            ViewUtils.dismissDialog(context as Activity, replyDialog)
            if (it) {

                val result = viewModel.lastResponse?.data
                // Falls back to -1 when the response carries no commentId.
                val commentId: Long = result?.commentId ?: -1
                val comment = result?.comment
                commentAdapter?.apply {
                    if (comment != null) {
                        comments.add(comment)
                        notifyItemInserted(comments.size - 1)
                        EventBus.getDefault().post(CommentItem(commentId, comment))
                        ToastUtils.show(
                            context, context?.getString(R.string.is_comment_editor_post_suc)
                        )
                    }
                }
            }
        }
        // The load starts before commentResult is observed; LiveData delivers its latest value
        // once the observer becomes active, so an early result is still applied.
        viewModel.loadRootComments(0)
        viewModel.commentResult.observe(this) { commentResult: DoubleDeckCommentViewModel.Response ->
            if (commentResult.success) {
                binding.emptyLayout.root.visibility = View.GONE
                val response = commentResult.result
                val type = commentResult.type
                response?.data?.let {
                    val rootComment = it.rootComment
                    val replyComments = it.replyComments
                    when (type) {
                        // initial load
                        0 -> {
                            // Keeps the root comment at index 0 with replies after it; the refresh
                            // branch's insert at index 1 depends on this layout.
                            val commentList: MutableList<Comment> = ArrayList()

                            commentList.add(rootComment)
                            commentList.addAll(replyComments)
                            binding.refreshLayout.apply {
                                setEnableLoadMore(it.isHasMore)
                                finishRefresh()
                            }
                            firstPage = it.isFirstPage
                            // firstPageCursor points one page before the loaded page, at minimum
                            // 1. For example, currentPage 3 with more data gives a cursor of 2 and
                            // a rootCommentPage of 4.
                            viewModel.firstPageCursor =
                                if (it.currentPage > 1) it.currentPage - 1 else 1
                            viewModel.rootCommentPage =
                                if (it.isHasMore) it.currentPage + 1 else it.currentPage
                            commentAdapter?.apply {
                                setShowFooter(!it.isHasMore)
                                setComments(commentList)
                            }
                            reportFloorShow()
                        }
                        // pull to refresh: earlier page
                        1 -> {
                            binding.refreshLayout.finishRefresh()
                            // When the list already began at the first page, a refresh replaces
                            // everything and resets the next page to 2. Otherwise older replies
                            // are inserted at index 1, just after the root.
                            if (firstPage) {
                                binding.refreshLayout.setEnableLoadMore(it.isHasMore)
                                commentAdapter?.apply {
                                    setShowFooter(!it.isHasMore)
                                }
                                val commentList: MutableList<Comment> = ArrayList()
                                commentList.add(rootComment)
                                commentList.addAll(replyComments)
                                commentAdapter?.setComments(commentList)
                                viewModel.rootCommentPage = 2
                            } else {
                                commentAdapter?.insertComments(
                                    1, ArrayList(replyComments)
                                )
                            }
                            firstPage = it.isFirstPage
                            // Each refresh moves the cursor back one page but never below 1, so 3
                            // becomes 2, then 1, then stays 1.
                            if (viewModel.firstPageCursor > 1) {
                                viewModel.firstPageCursor--
                            }
                        }
                        // load more: next page
                        2 -> {
                            // The page number advances before the replies are checked, so an empty
                            // page still moves the next request forward.
                            viewModel.rootCommentPage++
                            if (!replyComments.isNullOrEmpty()) {
                                commentAdapter?.addComments(ArrayList(replyComments))
                            }
                            binding.refreshLayout.setEnableLoadMore(it.isHasMore)
                            commentAdapter?.setShowFooter(!it.isHasMore)
                            // With no more data, load-more is disabled, the footer shows and the
                            // layout is marked as having no more data.
                            if (!it.isHasMore) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.refreshLayout.finishLoadMore(true)
                            }
                        }
                    }
                    // Exposure tracking is attached after the first successful result; later calls
                    // do nothing because the helper already exists.
                    setupItemShowTracker()
                }
            } else {
                // A failed refresh or load more keeps the list, whereas a failed initial load
                // shows the empty layout, whose button then retries with type 0.
                if (commentResult.type != 0) {
                    // A failed refresh or next page keeps the loaded list and ends the spinner.
                    if (commentResult.type == 1) binding.refreshLayout.finishRefresh(false)
                    else binding.refreshLayout.finishLoadMore(false)
                    ToastUtils.show(activity, commentResult.msg)
                    return@observe
                }
                binding.emptyLayout.root.visibility = View.VISIBLE
                binding.emptyLayout.titleTv.text = getString(R.string.is_network_error)
                binding.emptyLayout.takeSofaTv.text = getString(R.string.is_network_refresh)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val animator = itemAnimator
            commentAdapter = CommentAdapter(viewModel.currentStory?.fictionID ?: -1)
            adapter = commentAdapter
            // Change animations are switched off, so in-place item updates redraw without a
            // crossfade.
            if (animator is androidx.recyclerview.widget.SimpleItemAnimator) {
                (animator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }

    private fun setupItemShowTracker() {
        if (itemShowTracker == null) {
            itemShowTracker = ExposureHelper()
            itemShowTracker?.attach(binding.recyclerView, object : ExposureHelper.ExposureListener {
                override fun onItemShow(itemRoot: View, firstShow: Boolean, position: Int) {

                    // Every item's root view must carry its Comment as the tag; any other tag type
                    // throws ClassCastException here.
                    val comment = itemRoot.tag as Comment

                    if (shownCommentIds.add(comment.id)) {
                        Logger.d(
                            "CommentFragment", "onItemShowEvent:position == $position"
                        )
                        // Reported once per comment id, with the adapter position and the
                        // comment's reply and like counts.
                        CommentEventTracker.trackCommentShow(
                            "videofloor",
                            viewModel.currentStory?.fictionID?:-1,
                            position,
                            comment.child_comment_count,
                            comment.like_count,
                            "tostory",
                            comment.id,
                        )
                    }
                }
            }, true, false)
        }
    }

    override fun onStart() {
        super.onStart()
        var params: WindowManager.LayoutParams? = dialog?.window?.attributes
        dialog?.window?.apply {
            // Clearing FLAG_DIM_BEHIND leaves the content behind the panel undimmed.
            val flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            clearFlags(flags)
            if (params != null) {
                // The width is o.a(activity) scaled by 0.45 and truncated to Int, while the height
                // fills the window and gravity END docks the panel to the end edge.
                params.width =
                    (o.a(activity) * 0.45).toInt()
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.END
                params.windowAnimations = R.style.DialogFragmentLeftInRightOutAnimation
            }
            // The window's attributes are reassigned so the edited parameters take effect.
            attributes = params
        }
    }

    companion object {
        /**
         * The keys written here must match those read in onCreateView; commentCount is stored
         * under "commentNum" and fictionID under "fictionID".
         */
        fun createInstance(model: DoubleDeckHolder.DoubleDeckArgs): DoubleDeckCommentDialogFragment {
            val fragment = DoubleDeckCommentDialogFragment()
            val bundle = Bundle()
            bundle.putLong("rootId", model.rootID)
            bundle.putLong("replyId", model.replyID)
            bundle.putParcelable("fiction", model.fiction)
            bundle.putLong("fictionID", model.fictionID)
            bundle.putLong("commentNum", model.commentCount)
            bundle.putString("source",model.source)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
