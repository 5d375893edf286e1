/*
 * Shows one community post as a scrolling list whose header item holds the author, images, text,
 * circle, tab and time, followed by its comments, with a bottom bar for liking and commenting and
 * a panel for a comment's replies. PostDetailViewModel is shared at activity scope: this fragment
 * asks it to load, like, comment and delete, and reacts through LiveData observers that rebind the
 * header, track the page counter and hand comment changes to CommentListController. Reply targets
 * arrive as CommentTarget events on EventBus, including ones this fragment posts itself, and are
 * held until the reply view sends. onViewCreated must run argument setup (which builds the
 * adapter) before view setup (which builds the header binding) before the observers that use both.
 */
package com.ss.union.interactstory.community.postdetail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bd.ad.vmatisse.matisse.MatisseLauncher
import com.ss.union.base.BaseFragment
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.ReportActivity
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.comment.event.CommentTarget
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.interactstory.community.circle.CircleDetailActivity
import com.ss.union.interactstory.databinding.PostBaseBinding
import com.ss.union.interactstory.databinding.PostDetailFragmentBinding
import com.ss.union.interactstory.detail.widget.CommentPopup
import com.ss.union.interactstory.detail.widget.CommentReplyView
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.home.utils.CountUtils
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.interactstory.ui.ListPopup
import com.ss.union.interactstory.ui.behavior.AnimRequestBehavior
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.GridSpaceDecoration
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.User
import com.ss.union.model.comment.Comment
import com.ss.union.model.community.CircleEntity
import com.ss.union.model.community.ImageInfo
import com.ss.union.model.community.PostEntity
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.ss.union.user.login.LoginManager
import com.ss.union.widget.dialog.MessageDialog
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers itself on EventBus in onCreateView and unregisters in onDestroy, so it receives
 * CommentTarget events while alive.
 */
class PostDetailFragment : BaseFragment() {

    /**
     * Read from the "post_id" argument; stays 0 when the argument is missing.
     */
    private var postId = 0L
    private var toCommend = false
    /**
     * Overwritten in onViewCreated by a lookup in parentFragmentManager, and created on first use
     * by the pageState observer.
     */
    private var replyFragment: PostAllReplyFragment? =
        fragmentManager?.findFragmentByTag(PostAllReplyFragment.TAG) as PostAllReplyFragment?

    private var replyEvent: CommentTarget? = null

    /**
     * Scoped to the activity, so the state it holds outlives this fragment's view.
     */
    private val viewModel: PostDetailViewModel by activityViewModels()
    private lateinit var adapter: CommentListAdapter
    private lateinit var headerBinding: PostBaseBinding
    private lateinit var binding: PostDetailFragmentBinding
    /**
     * Applies comment additions and removals and the empty state to the adapter and both bindings;
     * built in setupRecyclerView, after headerBinding exists.
     */
    private lateinit var commentContext: CommentListController
    /**
     * Starts true to match the initial load, which asks for the hot order; flipped only by
     * toggleSort.
     */
    private var isHotOrder = true
    /**
     * Set from the loaded post's account in setAuthor; chooses between the delete and report
     * entries in the more popup.
     */
    private var isAuthor = false
    /**
     * Last page the list holds. The listState observer sets it to 1 after a pull refresh and
     * raises it by one after a load more, so a load-more request for page + 1 only moves the
     * counter once it succeeds.
     */
    private var page = 1
    /**
     * Built on the first tap of the more icon, so setAuthor must have set isAuthor by then. The
     * single entry, "删除" or "举报", is set again from isAuthor before each showing.
     */
    private val morePopup: ListPopup<String> by lazy {
        createMorePopup()
    }
    private var commentPopup: CommentPopup? = null
    private var exposureTracker: ExposureHelper? = null

    /**
     * Drives the like button: start takes the target state and calls the listener wired in
     * setupLikeBehavior; released in onDestroy.
     */
    private val likeBehavior = AnimRequestBehavior<Any>()

    /**
     * Builds the more popup with a single entry; its action tracks a cancel only when the popup
     * closes without a choice.
     */
    private fun createMorePopup(): ListPopup<String> {
        val popup = ListPopup<String>(attachActivity, 92.dpToPx())
        popup.listPopupAction = object : ListPopup.ListPopupAction<String> {
            // Lets onDismiss tell a dismissal after onClick apart from one without a choice;
            // cleared on every dismissal so the next showing starts fresh.
            var clicked = false
            override fun onShow() {
            }

            override fun getTitle(data: String, pos: Int) = data

            override fun onDismiss() {
                if (!clicked) {
                    trackMoreChoiceClick(postId, "cancel")
                }
                clicked = false
            }

            override fun onClick(data: String, pos: Int) {
                clicked = true
                // Authors get the delete confirmation, everyone else opens the report screen for
                // this post.
                if (isAuthor) {
                    showDeleteDialog()
                    trackMoreChoiceClick(postId, "delete")
                } else {
                    ReportActivity.startActivity(attachActivity, "POST", postId.toString(), "post_detailpage")
                    trackMoreChoiceClick(postId, "report")
                }
            }

        }
        popup.setData(listOf(if (isAuthor) "删除" else "举报"))
        return popup
    }

    /**
     * The view is inflated through the data binding in onCreateView instead of from a layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PostDetailFragmentBinding.inflate(inflater, container, false)
        // Must pair with the unregister in onDestroy; onPostReply only receives events while
        // registered.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks up a reply fragment already in the manager under its tag, so it is reused rather
        // than added a second time.
        replyFragment = parentFragmentManager.findFragmentByTag(PostAllReplyFragment.TAG) as PostAllReplyFragment?
        initArguments()
        setupViews()
        observeViewModel()
    }

    private fun initArguments() {
        // Missing arguments fall back to 0, false and an empty source.
        postId = arguments?.getLong("post_id", 0L) ?: 0L
        toCommend = arguments?.getBoolean("to_commend", false) ?: false
        val source = arguments?.getString("source") ?: ""
        setSource(source)
        // First load asks for page 1 in hot order; the last argument passed to loadPostDetail is 1
        // here and on reload, 2 on pull refresh, 3 on re-sort and 4 on load more.
        viewModel.loadPostDetail(postId, page, true, 1)

        // The adapter must exist before setupViews, since setupRecyclerView attaches it. Tapping a
        // comment's replies reports its position, which the pageState observer uses to open the
        // reply panel.
        adapter = CommentListAdapter(attachActivity, ArrayList(), object : PostCommentsViewHolder.PositionListener {
            override fun onPosition(position: Int) {
                viewModel.pageState.value = position
            }
        })
        setupLikeBehavior()
    }

    private fun setupViews() {
        setupRecyclerView()

        // The more icon appears only once setAuthor has set it after the post loads, and is hidden
        // again on load errors.
        binding.titleBar.setRightIcon2Listener {
            onMoreClicked()
            trackButtonClick(source, postId, "more")

        }
        binding.titleBar.setLeftIconListener {
            attachActivity.finish()
        }

        headerBinding.circleLayout.setAntiQuickClickListener {
            // Falls back to circle id 0 when the post or its circle id is absent.
            CircleDetailActivity.start(attachActivity, viewModel.post?.circleId ?: 0L, "post_detail", null)
            trackButtonClick(source, postId, "circle")
        }

        // Closing the reply panel lets the reply fragment record the back action and refresh
        // before the panel is hidden.
        binding.closeIv.setAntiQuickClickListener {
            if (replyFragment != null) {
                (replyFragment as PostAllReplyFragment).trackReply("back", true)
                (replyFragment as PostAllReplyFragment).refreshData()
            }
            binding.replyFragment.gone()
        }

        binding.refreshLayout.setEnableOverScrollBounce(false)
        // Pull refresh reloads from page 1 in the current order; the page counter is reset by the
        // listState observer on success.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadPostDetail(postId, 1, isHotOrder, 2)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadPostDetail(postId, page + 1, isHotOrder, 4)
        }

        // Visitors are sent to login instead of liking; a logged-in tap asks for the opposite of
        // the current liked state, and the tap is tracked either way.
        binding.likeLl.setAntiQuickClickListener {
            if (checkLogin()) {
                likeBehavior.start(!viewModel.post.isLiked)
            }
            trackButtonClick(
                viewModel.query,
                postId,
                if (viewModel.post.isLiked) "unlike" else "like"
            )
        }
        binding.maskReply.setAntiQuickClickListener {
            onReplyStateChanged(false)
        }

        // Posts a root-level target with comment id 0; onPostReply receives it, so the same path
        // opens the editor for posts and for comment replies.
        binding.replyEditText.setAntiQuickClickListener {
            trackButtonClick(source, postId, "comment")
            if (!checkLogin()) {
                return@setAntiQuickClickListener
            }
            EventBus.getDefault().post(
                CommentTarget(
                    CommentTarget.CommentSource.POST,
                    0L
                )
            )
            KeyboardUtils.trackCommentKeyboardShow("post", "detailpage", postId, "topost")

        }

        binding.commentReplyView.setReplyCallback(object : CommentReplyView.ReplyCallback {
            // replyEvent, set by onPostReply, decides where the text goes: COMMENT and DOUBLE_DECK
            // targets become replies to that comment, anything else, including no target, becomes
            // a root comment on the post.
            override fun onSend(content: String) {
                // Saves the draft before sending; the commentPosted observer saves again and
                // clears replyEvent once the result arrives.
                binding.commentReplyView.saveDraft()
                showCommentPopup()
                KeyboardUtils.hideKeyboardForView(attachActivity, binding.commentReplyView)
                when (replyEvent?.source) {
                    CommentTarget.CommentSource.COMMENT -> {
                        viewModel.addReply(postId, replyEvent?.commentId ?: 0L, content, "tocomment")
                        return
                    }
                    CommentTarget.CommentSource.DOUBLE_DECK -> {
                        viewModel.addReply(postId, replyEvent?.commentId ?: 0L, content, "toreply")
                        return
                    }
                    else -> {
                    }
                }
                viewModel.addRootComment(postId, content)
            }

            override fun onEditStart() {

            }

        })

        // Retry resets paging to the first page in the current order and hides the error layout
        // before the load starts.
        binding.networkErrorLayout.reloadText.setAntiQuickClickListener {
            page = 1
            viewModel.loadPostDetail(postId, page, isHotOrder, 1)
            binding.networkErrorLayout.container.gone()
        }

        // Both sort controls share toggleSort, whose rapid-click check stops a double tap from
        // flipping the order twice.
        headerBinding.commentHeader.orderTypeIcon.setOnClickListener {
            toggleSort()
            trackButtonClick(source, postId, "sort")

        }
        headerBinding.commentHeader.orderType.setOnClickListener {
            toggleSort()
            trackButtonClick(source, postId, "sort")
        }

        // The empty-list button opens the editor for a root comment, but only for logged-in users.
        headerBinding.commentEmpty.takeSofa.setOnClickListener {
            if (checkLogin()) {
                EventBus.getDefault().post(CommentTarget(CommentTarget.CommentSource.POST, 0L))
                KeyboardUtils.trackCommentKeyboardShow("post", "detailpage", postId, "topost")
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(attachActivity)
        // Spacing for comment items: 16 dp above, 13 dp at the sides, 24 dp below, passed in the
        // order the decoration takes them.
        val marginTop = resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp)
        val marginH = resources.getDimensionPixelSize(R.dimen.is_dimen_13_dp)
        val marginBottom = resources.getDimensionPixelSize(R.dimen.is_dimen_24_dp)
        binding.recyclerView.addItemDecoration(
            CommentListAdapter.CommentSpacingDecoration(
                marginBottom,
                marginTop,
                marginH
            )
        )
        // The post header is the list's header item so it scrolls with the comments
        val headerView =
            LayoutInflater.from(attachActivity).inflate(R.layout.is_item_post_detail, binding.recyclerView, false)
        // The header binding is created here, so every listener and binder that uses headerBinding
        // depends on setupRecyclerView having run.
        headerBinding = DataBindingUtil.bind<PostBaseBinding>(headerView)!!
        adapter.setHeaderView(headerView)

        commentContext = CommentListController(
            adapter,
            viewModel,
            binding,
            headerBinding
        )
        // Exposure tracking needs the recycler view with its adapter already attached.
        initExposureTracker()
    }

    private fun observeViewModel() {
        // When loading ends, both the refresh and the load-more indicators are closed, whichever
        // one started the request.
        viewModel.loading?.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.commonLoadingLayout.container.show()
            } else {
                binding.commonLoadingLayout.container.gone()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        })

        viewModel.listState?.observe(viewLifecycleOwner, Observer {
            when (it) {
                BaseViewModel.ListState.PULL_REFRESH_SUC -> page = 1
                BaseViewModel.ListState.LOAD_MORE_SUC -> page++
                else -> {
                }
            }
        })

        // A true value means the comment went through, so editing ends and the keyboard hides;
        // false keeps the editor open. Either way the popup hides and the stored target is
        // cleared.
        viewModel.commentPosted?.observe(viewLifecycleOwner, Observer {
            commentPopup?.hide()
            binding.commentReplyView.saveDraft()
            onReplyStateChanged(!it)
            replyEvent = null
        })

        // A load error hides the more icon and shows the error layout with the message; for error
        // code 12000 the reload button is hidden so no retry is offered.
        viewModel.loadError?.observe(viewLifecycleOwner, Observer {
            binding.titleBar.hideRightIcon()
            binding.networkErrorLayout.container.show()
            binding.networkErrorLayout.title.text = it.errorMessage
            if (it.code == 12000) {
                binding.networkErrorLayout.reloadText.gone()
            } else {
                binding.networkErrorLayout.reloadText.show()
            }
        })

        // Swaps the bottom bar for the reply editor and its tap-to-close mask while editing, and
        // back again afterwards.
        viewModel.replyPosted?.observe(viewLifecycleOwner, Observer {
            binding.editLl.visibility = if (it) View.GONE else View.VISIBLE
            binding.maskReply.visibility = if (it) View.VISIBLE else View.GONE
            binding.commentReplyView.setEditing(it)
            binding.commentReplyView.visibility = if (!it) View.GONE else View.VISIBLE
        })

        // Runs on every successful post load, including refreshes, so the binders below must be
        // safe to call repeatedly.
        viewModel.postLoaded?.observe(viewLifecycleOwner, Observer {
            if (!it) return@Observer
            bindPostData()
            binding.refreshLayout.setEnableLoadMore(viewModel.hasMore)
        })

        // After comments load, the empty state is recomputed and exposure tracking rechecks
        // visible items without resetting what it already reported.
        viewModel.commentsLoaded.observe(viewLifecycleOwner, Observer {
            if (!it!!) return@Observer
            commentContext.refreshEmptyState()
            exposureTracker!!.refresh(false)
        })

        viewModel.commentsLoaded?.observe(viewLifecycleOwner, Observer {
            binding.refreshLayout.setEnableLoadMore(viewModel.hasMore)
        })

        // The value is the comment position sent by the adapter. The first time, the reply
        // fragment is added into the reply container for that comment's root id; later taps reload
        // the same fragment for the new comment.
        viewModel.pageState?.observe(viewLifecycleOwner, Observer {
            binding.replyFragment.show()
            if (replyFragment == null) {
                val commentId = viewModel.comments?.get(it)?.rootComment?.id ?: 0L
                replyFragment = PostAllReplyFragment.newInstance(commentId, 0L, "detailpage")
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(R.id.is_reply_rl, replyFragment as PostAllReplyFragment, PostAllReplyFragment.TAG)
                transaction.commit()
            } else {
                replyFragment?.reload(viewModel.comments[it].rootComment.id, 0L)
            }
        })

        // Publishes the deletion so other screens can drop the post, then closes the screen.
        viewModel.postDeleted?.observe(viewLifecycleOwner, Observer {
            if (it) {
                CommunityEvent.publishDelete(viewModel.post.id, false, viewModel.post)
                attachActivity.finish()
            }
        })

        viewModel.postLiked?.observe(viewLifecycleOwner, Observer {
            bindLikeState(viewModel.post)
        })

        // Each operation is forwarded to the controller by its action name; an unknown action
        // throws.
        viewModel.commentEvent.observe(viewLifecycleOwner, Observer { commentOperation ->
            when (commentOperation.action) {
                "DELETE_REPLY" -> commentContext.removeReply(commentOperation.comment)
                "ADD_ROOT" -> commentContext.addComment(commentOperation.comment)
                "ADD_REPLY" -> commentContext.addReply(commentOperation.comment)
                "DELETE_ROOT" -> commentContext.removeComment(commentOperation.comment)
                else -> throw IllegalStateException("Unexpected value: " + commentOperation.action)
            }
        })
    }

    /**
     * Author data is bound only when the post has an account; setAuthor must run before the more
     * popup is first built.
     */
    private fun bindPostData() {
        viewModel.post?.account?.let {
            setAuthor(it)
            bindAuthorInfo(it)
        }
        viewModel.post?.let { post ->
            bindImages(post.pics)
            bindContent(post)
            bindLikeState(post)
            bindTab(post)
            bindTime(post)
            bindCircle(post.circle)
        }
    }

    /**
     * The profile listener captures this user, so a reload with a different account replaces it on
     * the next bind.
     */
    private fun bindAuthorInfo(user: User) {
        headerBinding.headerAvatarView.setImageURI(user.avatar)
        headerBinding.userNameView.text = user.nickname
        val medals = user.userMedals
        UserMedalUtils.showMedals(medals, headerBinding.medalView)
        headerBinding.infoLayout.setAntiQuickClickListener {
            UserProfileActivity.start(attachActivity, user.id, "post_detail")
            trackButtonClick(source, postId, "user")
        }
    }

    /**
     * Author only when a current user exists, its account type is not 3, and its id matches the
     * post's account id.
     */
    private fun setAuthor(user: User) {
        val currentUser = AppContext.getInstance().currentUser
        isAuthor =
            currentUser != null && currentUser.accountType != 3 && currentUser.id == user.id
        binding.titleBar.setRightIcon(R.drawable.is_icon_topbar_more_black)
    }

    private fun bindCircle(circle: CircleEntity?) {
        if (circle != null) {
            headerBinding.circleLayout.show()
            headerBinding.circleNameView.text = circle.title
        } else {
            headerBinding.circleLayout.gone()
        }
    }


    /**
     * An empty or null body hides the text view instead of showing a blank line.
     */
    private fun bindContent(post: PostEntity) {
        if (post.content.isNullOrEmpty()) {
            headerBinding.contentView.gone()
        } else {
            headerBinding.contentView.show()
            headerBinding.contentView.text = post.content
        }
    }

    /**
     * Shared by the initial bind and the postLiked observer; the count text is formatted through
     * CountUtils.
     */
    private fun bindLikeState(post: PostEntity) {
        if (post.isLiked) {
            binding.likeIcon.setImageResource(R.drawable.icon_fiction_liked)
        } else {
            binding.likeIcon.setImageResource(R.drawable.icon_fiction_un_liked)
        }
        binding.likeText.text = CountUtils.formatCount(context, post.likeCount.toLong())
    }

    private fun bindTime(post: PostEntity) {
        headerBinding.timeView.text = TimeFormatter.format(attachActivity, post.createdAt)
    }

    private fun bindTab(post: PostEntity) {
        headerBinding.tabView.text = post.tab?.name ?: ""
    }

    /**
     * The popup is created once per fragment and reused; it is not shown while the activity is
     * finishing.
     */
    fun showCommentPopup() {
        if (commentPopup == null) {
            commentPopup = CommentPopup(attachActivity, binding.rootView)
        }
        if (!attachActivity.isFinishing) {
            commentPopup?.show()
        }
    }

    /**
     * No images leaves both image views as they were. Several images go into a three-column grid;
     * a single image is sized so its longer side is 200 dp, keeping the aspect ratio.
     */
    private fun bindImages(imageInfoList: List<ImageInfo>?) {
        if (imageInfoList.isNullOrEmpty()) return
        if (imageInfoList.size > 1) {
            val adapter =
                SelectedImageAdapter(attachActivity, imageInfoList, postId, source)
            headerBinding.imagesList.adapter = adapter
            headerBinding.imagesList.layoutManager = GridLayoutManager(attachActivity, 3)
            // bindPostData runs on every reload, so the spacing decoration is added only when none
            // is present, to avoid stacking spacing.
            if (headerBinding.imagesList.itemDecorationCount == 0) {
                headerBinding.imagesList.addItemDecoration(
                    GridSpaceDecoration(
                        attachActivity,
                        4, 4, 3
                    )
                )
            }
        } else {
            val imageView = headerBinding.imageView
            val layoutParams = imageView.layoutParams
            // Worked example, assuming 200 dp is 600 px: a 1080 by 720 image gets width 600 and
            // height 600 * 720 / 1080 = 400.
            if (imageInfoList[0].width > imageInfoList[0].height) {
                layoutParams.width = 200.dpToPx()
                layoutParams.height =
                    scaleSize(200.dpToPx(), imageInfoList[0].height, imageInfoList[0].width)
            } else if (imageInfoList[0].width < imageInfoList[0].height) {
                layoutParams.width =
                    scaleSize(200.dpToPx(), imageInfoList[0].width, imageInfoList[0].height)
                layoutParams.height = 200.dpToPx()
            } else {
                layoutParams.width = 200.dpToPx()
                layoutParams.height = 200.dpToPx()
            }
            headerBinding.imageView.setImageURI(imageInfoList[0].url)
            // Preview opens only this image, starting at index 0.
            headerBinding.imageView.setAntiQuickClickListener {
                val images = ArrayList<String>()
                imageInfoList[0].url?.let { images.add(it) }
                MatisseLauncher.startPreviewWithCache(
                    attachActivity, images,
                    0, true, true
                )
                trackButtonClick(source, postId, "picture")
            }
        }
    }

    /**
     * Integer scaling of baseValue by oldValue / baseOldValue; the multiplication happens first so
     * the result is not truncated to 0 for ratios below 1.
     */
    private fun scaleSize(baseValue: Int, oldValue: Int, baseOldValue: Int): Int {
        return (baseValue * oldValue / baseOldValue)
    }

    private fun setupLikeBehavior() {
        likeBehavior.setAnimRequestListener(object : AnimRequestBehavior.AnimRequest<Any> {
            // like is the target state, and CommunityAction maps it to the action sent for this post.
            override fun getRequestObservable(like: Boolean): Observable<ISResponse<Any>> {
                return ISInterfaceProvider.getInterface().likePost(
                    postId,
                    CommunityAction.likeActionFor(like).label
                )
            }

            // Shows the count as it will be after the request: with likeCount 10 and the post not
            // liked, a target of true shows 11. The stored post is left unchanged until
            // requestSuccess.
            override fun updateData(like: Boolean) {
                val post = viewModel.post
                var count = post.likeCount.toLong()
                if (like != post.isLiked) {
                    if (like) {
                        count++
                    } else {
                        count--
                    }
                }
                binding.likeText.text = CountUtils.formatCount(context, count)

            }

            override fun updateUI(like: Boolean) {
                if (like) {
                    binding.likeIcon.setImageResource(R.drawable.icon_fiction_liked)
                } else {
                    binding.likeIcon.setImageResource(R.drawable.icon_fiction_un_liked)
                }

            }

            // Pulses the icon on both axes together, shrinking to 0.9, back to 1, up to 1.3 and
            // back to 1, over 300 ms.
            override fun getAnimator(like: Boolean)
            : Animator? {
                val scaleX = ObjectAnimator.ofFloat(
                    binding.likeIcon,
                    "scaleX",
                    1f,
                    0.9f,
                    1f,
                    1.3f,
                    1f
                )
                val scaleY = ObjectAnimator.ofFloat(
                    binding.likeIcon,
                    "scaleY",
                    1f,
                    0.9f,
                    1f,
                    1.3f,
                    1f
                )
                val set = AnimatorSet()
                set.setDuration(300).play(scaleX).with(scaleY)
                return set
            }

            // Only a successful request writes the new liked state and the adjusted count into the
            // shared post, so a failed request leaves the stored values as they were.
            override fun requestSuccess(response: ISResponse<Any>, like: Boolean) {
                if (viewModel.post == null) return
                viewModel.post.isLiked = like
                if (like) {
                    val post = viewModel.post!!
                    post.likeCount = post.likeCount + 1
                    ToastUtils.show(attachActivity, resources.getString(R.string.is_like_suc))
                } else {
                    val post = viewModel.post!!
                    post.likeCount = post.likeCount - 1
                    ToastUtils.show(
                        attachActivity,
                        resources.getString(R.string.is_un_like_suc)
                    )
                }
                // Published so other screens showing this post can match its like state. Post likes
                // go on the follow stream, which the post lists read (as CircleItemView sends them).
                CommunityEvent.publishFollow(viewModel.post.id, like)

            }

            // Uses the server's message when present, otherwise a fixed fallback text.
            override fun requestError(e: NetException?, like: Boolean) {
                ToastUtils.show(attachActivity, e?.errorMessage ?: "点赞失败")
            }
        })
    }

    /**
     * The entry is reset before every showing because isAuthor can change after the lazy popup was
     * built.
     */
    private fun onMoreClicked() {
        morePopup.setData(listOf(if (isAuthor) "删除" else "举报"))
        morePopup.show(binding.titleBar, (-102).dpToPx(), (-10).dpToPx(), Gravity.BOTTOM or Gravity.END)
    }


    /**
     * Ignored unless this fragment is resumed, so events meant for another screen on the bus do
     * not open this editor.
     */
    @Subscribe
    fun onPostReply(target: CommentTarget) {
        if (!isResumed) return
        // Stored so onSend can route the text to the right comment.
        replyEvent = target
        onReplyStateChanged(true)
    }

    /**
     * Opening passes the target to the reply view; closing only hides the keyboard.
     */
    private fun onReplyStateChanged(isEditing: Boolean) {
        if (isEditing) {
            binding.commentReplyView.setReplyTarget(replyEvent)
        } else {
            KeyboardUtils.hideKeyboard(attachActivity)
        }
    }

    /**
     * Leaving the screen closes the keyboard so it does not stay up over the next screen.
     */
    override fun onPause() {
        onReplyStateChanged(false)
        super.onPause()
    }

    /**
     * Confirm is the left button and cancel the right; each choice is tracked, and the dialog's
     * showing is tracked once.
     */
    private fun showDeleteDialog() {
        MessageDialog.create(attachActivity)
            .setTitle(resources.getString(R.string.is_delete_post_title))
            .setContent(resources.getString(R.string.is_delete_tips))
            .setLeftButton(resources.getString(R.string.is_confirm)) {
                trackPostDeleteClick(postId, "delete")
                deletePost()
            }
            .setRightButton(resources.getString(R.string.is_cancel)) {
                trackPostDeleteClick(postId, "cancel")
            }.show()
        trackPostDeleteShow(postId)
    }

    /**
     * The result comes back through the postDeleted observer, which publishes the deletion and
     * closes the screen.
     */
    private fun deletePost() {
        viewModel.deletePost(postId)
    }

    /**
     * Stops the like behavior and leaves EventBus before the fragment is destroyed.
     */
    override fun onDestroy() {
        likeBehavior.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Guarded so the tracker is attached to the recycler view only once.
     */
    private fun initExposureTracker() {
        if (exposureTracker == null) {
            exposureTracker = ExposureHelper()
            exposureTracker!!.attach(
                binding.recyclerView,
                object : ExposureHelper.ExposureListener {
                    override fun onExposure(view: View, isStart: Boolean, position: Int) {
                        // Position 0 is the post header, so only later items are reported, with
                        // position - 1 as the comment's index; those items are expected to carry
                        // their Comment as the view tag.
                        if (position > 0) {
                            val comment = view.tag as Comment
                            CommentEventTracker.trackCommentShow(
                                "detailpage",
                                postId, position - 1,
                                comment.reply_count, comment.like_count, "topost", comment.id
                            )
                        }
                    }
                }, false, true
            )
        }
    }

    /**
     * Switches between hot and newest order, reloads from page 1 with the new order, updates both
     * labels and resets exposure so comments in the new order are reported again.
     */
    private fun toggleSort() {
        if (ViewUtils.isRapidClick()) {
            return
        }

        isHotOrder = !isHotOrder
        viewModel.loadPostDetail(postId, 1, isHotOrder, 3)
        headerBinding.commentHeader.orderName.setText(
            if (isHotOrder) R.string.is_comment_hot else R.string.is_comment_new
        )
        headerBinding.commentHeader.orderType.setText(
            if (isHotOrder) R.string.is_comment_order_hot else R.string.is_comment_order_time
        )
        exposureTracker!!.refresh(true)
    }

    /**
     * Visitors are sent to the login flow and get false; only non-visitors get true.
     */
    private fun checkLogin(): Boolean {
        if (AppContext.getInstance().isNotVisitor) {
            return true
        } else {
            LoginManager.getInstance().login(attachActivity, "detailpage")
        }
        return false
    }

    companion object {
        /**
         * The argument keys here must match the ones read in initArguments.
         */
        fun newInstance(postId: Long, toCommend: Boolean, source: String): PostDetailFragment {
            return PostDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong("post_id", postId)
                    putBoolean("to_commend", toCommend)
                    putString("source", source)
                }
            }
        }
    }
}
