/*
 * Feeds a RecyclerView with root comments for one group, each shown with some of its replies, plus
 * an optional footer row at the end. Rows come from a LinkedHashMap in insertion order.
 * getItemCount and getItemViewType decide whether the last slot is a footer, createHolder inflates
 * the matching binding, and bindItem sends the holder to CommentViewHolder.bindComment or
 * NoMoreViewHolder.bindData. Clicks in a comment row post ReplyTarget or ReplyArgs on EventBus,
 * open profiles, show long-press menus and log through logAction. A like toggle sends a request,
 * then updates the shared Comment object's like state and count when its animation ends.
 */
package com.ss.union.interactstory.video.engine.comment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.o
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.comment.stat.CommentEventTracker
import com.ss.union.interactstory.comment.stat.CommentTextUtils
import com.ss.union.interactstory.comment.stat.CommentTextUtils.CommentLinkSpan
import com.ss.union.interactstory.comment.stat.LinkTouchListener
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.interactstory.databinding.CommentListBlackItemBinding
import com.ss.union.interactstory.databinding.DoubleDeckNoMoreDataBinding
import com.ss.union.interactstory.detail.CommentMenuHandler
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.utils.DebouncedClickListener
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.interactstory.video.engine.b.ReplyArgs
import com.ss.union.interactstory.video.engine.b.ReplyTarget
import com.ss.union.model.comment.Comment
import com.ss.union.model.comment.CommentsBean
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import org.greenrobot.eventbus.EventBus
import java.util.LinkedHashMap

/**
 * groupId is passed to every tracker call and to every ReplyArgs this adapter posts, so all rows
 * report the same group.
 */
class CommentsAdapter(
    map: LinkedHashMap<Long, CommentsBean>,
    val groupId: Long,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When false, one extra footer row is appended after the comments. Changing this flag does not
     * notify the adapter, so the caller must trigger a refresh itself.
     */
    var noMoreData: Boolean = false
    /**
     * Assigning a new map triggers a full notifyDataSetChanged, but adding to or removing from the
     * current map in place does not, so in-place edits need their own notify call.
     */
    var commentMap: LinkedHashMap<Long, CommentsBean> = map
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    /**
     * getItemViewType only ever returns ITEM_TYPE_COMMENT or ITEM_TYPE_NO_MORE, so this adapter's
     * own rows always take one of the first two branches.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): BaseCommentViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_COMMENT -> CommentViewHolder(
                CommentListBlackItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ITEM_TYPE_NO_MORE -> NoMoreViewHolder(
                DoubleDeckNoMoreDataBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> super.createViewHolder(parent, viewType) as BaseCommentViewHolder<*>
        }
    }

    /**
     * Example: with 3 comments and noMoreData false the count is 4, and position 3 becomes the
     * footer. With noMoreData true the count is 3 and there is no footer.
     */
    override fun getItemCount(): Int {
        return if (noMoreData) {
            commentMap.size
        } else {
            commentMap.size + 1
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because every holder comes from createHolder, which only returns
        // BaseCommentViewHolder subclasses.
        bindItem(holder as BaseCommentViewHolder<*>, position)
    }

    fun bindItem(holder: BaseCommentViewHolder<*>, position: Int) {
        // With an empty map nothing is bound, not even the footer. For example, 0 comments with
        // noMoreData false still gives one footer row, but its bindData is never called.
        if (commentMap.isEmpty()) {
            return
        }
        when (holder) {
            is NoMoreViewHolder -> {
                holder.bindData()
            }
            is CommentViewHolder -> {
                holder.bindComment(position)
            }
        }
    }

    /**
     * The footer type is chosen only for the last position, and only when noMoreData is false.
     * Every other position is a comment row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (noMoreData || position != itemCount - 1) {
            ITEM_TYPE_COMMENT
        } else {
            ITEM_TYPE_NO_MORE
        }
    }

    /**
     * Inner class, so every holder can read the adapter's groupId and commentMap.
     */
    abstract inner class BaseCommentViewHolder<T : ViewDataBinding>(binding: T) :
        BindingViewHolder<T>(binding) {

        abstract fun bindData()

        /**
         * The tracker takes target before isLoggedIn, which is the reverse of this method's own
         * parameter order. Keep that in mind when editing this call. The source is always
         * "videodetail".
         */
        open fun logAction(
            position: Int,
            action: String,
            childCount: Int,
            likeCount: Int,
            commentId: Long,
            isLoggedIn: Boolean,
            target: String
        ) {
            CommentEventTracker.trackCommentClick(
                "videodetail",
                groupId,
                position,
                action,
                childCount,
                likeCount,
                target,
                isLoggedIn,
                commentId
            )
        }

    }

    /**
     * One holder per root comment row. Click, long-press and like handlers are attached again on
     * every bind, so a recycled holder always acts on the comment of its current position.
     */
    inner class CommentViewHolder(binding: CommentListBlackItemBinding) :
        BaseCommentViewHolder<CommentListBlackItemBinding>(binding) {

        /**
         * Taken once from the item view. It is used for toasts in like failures and for building
         * the reply-summary link.
         */
        val context: Context = itemView.context

        override fun bindData() {

        }

        /**
         * position indexes into the map's values in insertion order. The whole values array is
         * rebuilt on every bind.
         */
        fun bindComment(position: Int) {
            val values = commentMap.values.toTypedArray()
            val commentBinding = binding
            val commentBean = values[position]
            val comment = commentBean.rootComment
            commentBinding.setComment(comment)
            val itemView = commentBinding.root
            val replies = commentBean.replyComments
            itemView.tag = comment
            // Avatar, medals, content, time, like count, like icon and replies are bound only when
            // rootComment is present. maxCount (postingMaxNum) limits how many replies bindReplies
            // shows.
            comment?.also {
                //头像
                it.account?.avatar?.also { avatar ->
                    commentBinding.userAvatar.setImageURI(avatar)
                }
                //勋章
                UserMedalUtils.showMedals(
                    it.account?.userMedals,
                    commentBinding.userMedal
                )
                //内容文本
                bindContent(commentBinding, it)
                commentBinding.commentTimeTv.text =
                    TimeFormatter.formatTime(
                        itemView.context,
                        it.created_at
                    )

                //点赞
                val likeCount = commentBinding.likedTv
                bindLikeCount(likeCount, it.like_count)
                commentBinding.likedIv.setImageResource(
                    if (it.isIs_liked) R.drawable.is_comment_like_icon_black
                    else
                        R.drawable.is_comment_dislike_icon_black
                )

                val maxCount = it.postingMaxNum
                //二级评论
                bindReplies(it, commentBinding, maxCount, replies)
            }

            // These three values are captured at bind time and used by the log calls below. Like
            // toggles later change comment.like_count, but these captured copies keep the old
            // number until the next bind.
            val rootCommentId = comment.id
            val childCount = comment.child_comment_count
            val likeCount = comment.like_count
            //语句
            commentBinding.contentTv.setOnClickListener {
                // Tapping the content text logs first and then posts a ReplyTarget. The reply icon
                // below does the same two steps in the opposite order.
                logAction(
                    position,
                    "hosttext",
                    childCount,
                    likeCount,
                    rootCommentId,
                    true,
                    "tocomment"
                )
                postCommentEvent(comment)
            }
            commentBinding.commentIv.setOnClickListener {
                postCommentEvent(comment)
                logAction(
                    position,
                    "reply",
                    childCount,
                    likeCount,
                    rootCommentId,
                    true,
                    "tocomment"
                )
            }
            //整个评论
            itemView.setOnClickListener {
                // Only the whole-row click passes the real login state. The other handlers here
                // always pass true.
                logAction(
                    position,
                    "item",
                    childCount,
                    likeCount,
                    rootCommentId,
                    isLoggedIn(),
                    "tocomment"
                )
                postCommentEvent(comment)
            }
            //点赞
            commentBinding.likedIv.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    //点赞动画
                    toggleLike(position, commentBinding, comment)
                }
            })
            //头像点击
            commentBinding.userAvatar.setOnClickListener {
                // Both the avatar and the name open the author's profile with the "videocomment"
                // source and differ only in the logged action.
                UserProfileActivity.start(it.context, comment.account.id, "videocomment")
                logAction(
                    position,
                    "hostpic",
                    childCount,
                    likeCount,
                    rootCommentId,
                    true,
                    "tocomment"
                )
            }
            //用户名称
            commentBinding.userName.setOnClickListener {
                UserProfileActivity.start(it.context, comment.account.id, "videocomment")
                logAction(
                    position,
                    "hostname",
                    childCount,
                    likeCount,
                    rootCommentId,
                    true,
                    "tocomment"
                )
            }
            val longClickHandle = View.OnLongClickListener {
                // For a root comment the menu handler gets -1 in the slot where a reply's
                // long-press passes its parent comment's id. Returning true consumes the long
                // press, so no click fires after it.
                CommentMenuHandler(it.context, -1, comment, "story", "videodetail").showLongPressMenu()
                CommentEventTracker.trackCommentLongPress(
                    "videodetail",
                    groupId,
                    position,
                    "hosttext",
                    comment.like_count,
                    "tostory"
                )
                true
            }
            // 主评论都要长按
            commentBinding.root.setOnLongClickListener(longClickHandle)
            // The content TextView gets its own long-click listener as well, so a long press on
            // the text shows the same menu as one on the rest of the row.
            commentBinding.contentTv.setOnLongClickListener(longClickHandle)
            //全文
            commentBinding.fullTextTv.setOnClickListener {
                // The logged action shows the state before the toggle: "packtext" when the text is
                // currently expanded, "moretext" when collapsed.
                logAction(
                    position,
                    if (comment.isShowFullText) "packtext" else "moretext",
                    childCount,
                    likeCount,
                    rootCommentId,
                    true,
                    "tocomment"
                )
                // The flag is stored on the Comment itself, so the expanded or collapsed state
                // survives rebinding. bindContent reads it back.
                comment.isShowFullText = !comment.isShowFullText
                setContentText(commentBinding, comment.content, comment.isShowFullText)
            }
        }

        private fun isLoggedIn(): Boolean {
            // A missing current user counts as not logged in, and so does an account whose
            // accountType is 3.
            return AppContext.getInstance().currentUser?.let { it.accountType != 3 }
                ?: false
        }

        private fun postCommentEvent(comment: Comment) {
            // Tapping a root comment hands the comment to an EventBus subscriber as the reply
            // target, keyed by its own id.
            EventBus.getDefault().post(ReplyTarget(comment.id, comment))
        }

        private fun isNotLoggedIn(): Boolean {
            return !isLoggedIn()
        }

        /**
         * 点击调接口
         */
        private fun toggleLike(
            position: Int,
            commentBinding: CommentListBlackItemBinding,
            comment: Comment
        ) {
            // The action is the opposite of the current state: an already liked comment yields the
            // unlike action. isLiked is the state the comment will have after this toggle.
            val action =
                CommunityAction.likeActionFor(!comment.isIs_liked) // if comment.isIs_liked then dislike.
            val isLiked = action == CommunityAction.LIKE
            // The click is logged before the login check, so taps from logged-out users are still
            // tracked, but they send no request and play no animation.
            logAction(
                position,
                if (isLiked) "like" else "unlike",
                comment.child_comment_count,
                comment.like_count,
                comment.id,
                isLoggedIn(),
                "tocomment"
            )
            if (isNotLoggedIn()) {
                return
            }
            // The request runs through RxSchedulers.applySchedulers, and its result only logs,
            // plus a toast on failure. The animation and the local state change at the end of this
            // method do not wait for the response.
            ISInterfaceProvider.getInterface().likeOrUnLikeComment(comment.id, action.label)
                .compose(
                    RxSchedulers.applySchedulers()
                )
                .subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onFail(e: NetException) {
                        ALog.d(
                            TAG,
                            "评论操作:" + action.label + ",失败:code=" + e.code + ",msg=" + e.errorMessage
                        )
                        ToastUtils.show(context, e.errorMessage)
                    }

                    override fun onSuccess(baseResponseModel: BaseResponseModel) {
                        ALog.d(TAG, "评论操作:" + action.label + ",成功")
                    }

                })

            // Runs right after subscribing, so the icon and count change even when the request
            // later fails.
            animateLike(commentBinding, isLiked, comment)
        }

        //点赞动画,动画结束后，才渲染点赞的颜色，切换ICON
        private fun animateLike(
            commentBinding: CommentListBlackItemBinding,
            isLiked: Boolean,
            comment: Comment
        ) {
            // Both axes shrink to 0.9, return to 1, grow to 1.3 and settle at 1. The set plays
            // them together over 300 ms.
            val scaleXAnim: Animator =
                ObjectAnimator.ofFloat(commentBinding.likedIv, "scaleX", 1f, 0.9f, 1f, 1.3f, 1f)
            val scaleYAnim: Animator =
                ObjectAnimator.ofFloat(commentBinding.likedIv, "scaleY", 1f, 0.9f, 1f, 1.3f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.setDuration(300)
                .play(scaleXAnim)
                .with(scaleYAnim)
            // The like flag, the icon and the count are changed only when the animation ends, so
            // the old state stays visible while the icon pulses.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    comment.isIs_liked = isLiked
                    // These icons are the _black variants that bindComment sets for the same
                    // state.
                    commentBinding.likedIv.setImageResource(
                        if (comment.isIs_liked) R.drawable.is_comment_like_icon_black
                        else R.drawable.is_comment_dislike_icon_black
                    )
                    // Example: like_count 9 becomes 10 on a like, and 9 becomes 8 on an unlike.
                    // bindLikeCount then redraws the text and resizes its width.
                    comment.like_count = comment.like_count + (if (isLiked) 1 else -1)
                    bindLikeCount(commentBinding.likedTv, comment.like_count)
                }
            })
            animatorSet.start()
        }

        /**
         * Shows up to maxCount reply rows under the root comment, then a "view all" style link
         * when the comment has more than 2 children.
         */
        fun bindReplies(
            comment: Comment,
            commentBinding: CommentListBlackItemBinding,
            maxCount: Int,
            replies: List<Comment>?
        ) {
            // Replies that are null or empty hide the whole reply area, so a recycled row does not
            // keep another comment's replies.
            if (replies == null || replies.isEmpty()) {
                commentBinding.commentReplyView.visibility = View.GONE
            } else {
                commentBinding.commentReplyView.visibility = View.VISIBLE
                // The container is cleared on every bind because the holder is reused, and rows
                // would otherwise pile up.
                commentBinding.commentReplyLl.removeAllViews()
                for (i in replies.indices) {
                    // Example: with maxCount 2 and 3 replies, only indexes 0 and 1 are shown. A
                    // maxCount of 0 or less leaves the area visible but with no rows.
                    if (i >= maxCount) break
                    val reply = replies[i]
                    // A null reply gives null from buildReplyView and is skipped without adding a
                    // row.
                    var replyView = buildReplyView(comment, reply, i)
                    replyView?.also {
                        // Each reply row wraps to at most two lines and ends with an ellipsis.
                        it.setSingleLine(false)
                        it.maxLines = 2
                        it.ellipsize = TextUtils.TruncateAt.END
                    }
                    replyView?.also {
                        // Each reply view gets its own LinkTouchListener. Touches go through it,
                        // which is how the name spans set in buildReplyView receive their clicks.
                        val linkTouchListener = LinkTouchListener()
                        it.setOnTouchListener(linkTouchListener)
                        commentBinding.commentReplyLl.addView(it)
                        val finalPosition = i
                        // For the long-press menu, the reply is the target and the root comment's
                        // id is the parent. The logged target is "toreply" when the reply answers
                        // another user, otherwise "tocomment".
                        val replyLongClick = View.OnLongClickListener { view ->
                            CommentMenuHandler(view.context, comment.id, reply, "story", "videodetail").showLongPressMenu()
                            CommentEventTracker.trackCommentLongPress(
                                "videodetail",
                                groupId,
                                finalPosition,
                                "replytext",
                                comment.like_count,
                                if (reply.reply_to_account == null) "tocomment" else "toreply"
                            )
                            true
                        }
                        it.setOnLongClickListener(replyLongClick)
                    }
                }
                val commentCount = comment.child_comment_count
                // The summary link shows the formatted child count. Tapping it posts ReplyArgs
                // with reply id 0, meaning no single reply is selected.
                if (comment.child_comment_count > 2) {
                    val textView = CommentTextUtils.createHyperlinkView(
                        context,
                        context.resources.getString(
                            R.string.is_detail_comment_reply_sum,
                            CommentTextUtils.formatLikeCount(commentCount.toLong())
                        )
                    )
                    commentBinding.commentReplyLl.addView(textView)
                    textView.setOnClickListener {
                        postReplyEvent(
                            comment.id,
                            0,
                            groupId,
                            commentCount
                        )
                    }
                }
            }
        }

        private fun postReplyEvent(
            rootCommentId: Long,
            replyId: Long,
            groupId: Long,
            commentCount: Int
        ) {
            // The fourth ReplyArgs argument is always null from this adapter, and the child count
            // is widened to Long.
            EventBus.getDefault()
                .post(
                    ReplyArgs(
                        rootCommentId,
                        replyId,
                        groupId,
                        null,
                        commentCount.toLong()
                    )
                )
        }

        fun buildReplyView(
            comment: Comment,
            reply: Comment?,
            position: Int
        ): TextView? {
            // A null reply produces no row. bindReplies skips it.
            if (reply == null) return null
            var author = ""
            var nameLength = 0
            val account = reply.account
            if (account != null) {
                // A missing author leaves the name empty, so nameLength stays 0.
                author += account.nickname
                nameLength = author.length
            }
            val replyAccount = reply.reply_to_account
            var atIdenLength = 0
            var atLength = 0
            // A reply target whose nickname is empty is treated as having no target, so
            // atIdenLength and atLength both stay 0.
            if (reply.reply_to_account != null && !TextUtils.isEmpty(
                    replyAccount!!.nickname
                )
            ) {
                // atIdenLength marks the end of the reply word and the start of "@". atLength
                // marks the end of the target's nickname.
                author += itemView.context.resources.getString(R.string.is_detail_comment_reply)
                atIdenLength = author.length
                author += "@" + replyAccount.nickname
                atLength = author.length
            }
            author += "：" + reply.content
            // With no reply target the name span grows by one to cover the "：" separator as well.
            // Example: "Ann：hi" has nameLength 3, which becomes 4, so the span covers "Ann：". With
            // no author either, the span covers only "：".
            if (atIdenLength == atLength) {
                nameLength += 1
            }
            val commentCount = comment.child_comment_count
            val likeCount = comment.like_count
            // True only when a non-empty target nickname was appended, which also picks the
            // "toreply" or "tocomment" target in the logs.
            val hasReplyTo = atLength > atIdenLength
            val textView =
                CommentTextUtils.createTextView(itemView.context, author, position != 0)
            // The offsets were measured on author and are applied to the text that createTextView
            // put into the view.
            val sp =
                SpannableString(textView.text)
            // The author-name span opens the replier's profile. If the reply has no account, a
            // click on it does nothing and is not logged.
            sp.setSpan(object : CommentLinkSpan() {
                override fun onClick(widget: View) {
                    val replySpanAccount = reply.account
                    if (replySpanAccount != null) {
                        UserProfileActivity.start(
                            widget.context,
                            replySpanAccount.id,
                            "videocomment"
                        )
                        logAction(
                            position,
                            "replyname",
                            commentCount,
                            likeCount,
                            reply.id,
                            true,
                            if (hasReplyTo) "toreply" else "tocomment"
                        )
                    }
                }

            }, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (hasReplyTo) {
                // The end offset atLength + 1 makes the span cover "@target" plus the following
                // "：". Example: nickname "Ann", a reply word of length k and target "Bo" gives the
                // range 3+k to 3+k+4. The profile opens only when the target account exists, but
                // the click is always logged.
                sp.setSpan(object : CommentLinkSpan() {
                    override fun onClick(widget: View) {
                        if (reply.reply_to_account != null) {
                            UserProfileActivity.start(
                                widget.context,
                                reply.reply_to_account.id,
                                "videocomment"
                            )
                        }
                        logAction(
                            position,
                            "atname",
                            commentCount,
                            likeCount,
                            reply.id,
                            true,
                            "toreply"
                        )
                    }
                }, atIdenLength, atLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = sp
            // Tapping the reply body posts ReplyArgs with this reply's id, so a listener can
            // answer this specific reply within the root thread.
            textView.setOnClickListener(View.OnClickListener {
                postReplyEvent(comment.id, reply.id, groupId, commentCount)
                logAction(
                    position,
                    "replytext",
                    commentCount,
                    likeCount,
                    reply.id,
                    true,
                    if (hasReplyTo) "toreply" else "tocomment"
                )
            })
            return textView
        }

        /**
         * Sets the like text and picks the view width from the formatted count. The width is based
         * on the formatted count even when the placeholder label is shown.
         */
        fun bindLikeCount(likeCount: TextView, count: Int) {
            val context = likeCount.context
            val formatted = CommentTextUtils.formatLikes(context, count.toLong())
            // Zero or negative counts show the liked label from resources instead of a number.
            likeCount.text = if (count <= 0) {
                context.resources.getString(R.string.is_detail_comment_liked)
            } else {
                formatted
            }
            // Width rules: up to two characters without "w" is 18dp, "1w"-style two characters is
            // 24dp, three characters is 24dp without "w" and 32dp with it, and anything longer is
            // 32dp. Examples: "7" gives 18dp, "120" gives 24dp, "1.2w" (four characters) gives
            // 32dp.
            val layoutParams = likeCount.layoutParams as RelativeLayout.LayoutParams
            //根据点赞数动态调整布局宽度
            if (formatted.length <= 2 && !formatted.contains("w")) {
                layoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen.is_dimen_18_dp)
                likeCount.layoutParams = layoutParams
                return
            } else if (formatted.length == 2 && formatted.contains("w")) {
                layoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen.is_dimen_24_dp)
                likeCount.layoutParams = layoutParams
                return
            } else if (formatted.length == 3) {
                // Unlike the branches above, this one does not return early. The shared assignment
                // at the end applies the width.
                if (!formatted.contains("w")) {
                    layoutParams.width =
                        context.resources.getDimensionPixelSize(R.dimen.is_dimen_24_dp)
                } else {
                    layoutParams.width =
                        context.resources.getDimensionPixelSize(R.dimen.is_dimen_32_dp)
                }
            } else {
                layoutParams.width =
                    context.resources.getDimensionPixelSize(R.dimen.is_dimen_32_dp)
            }
            likeCount.layoutParams = layoutParams
        }

        /**
         * Measures the content off-screen to decide whether the full-text toggle is needed before
         * the TextView has been laid out.
         */
        private fun bindContent(commentBinding: CommentListBlackItemBinding, comment: Comment) {
            // The value returned by o.a is used below as the total width from which the icon
            // column and spacing are subtracted.
            val statusHeight = o.a(itemView.context)
            val iconWidth = itemView.context.resources
                .getDimensionPixelSize(R.dimen.is_dimen_54_dp)
            val span = itemView.context.resources.getDimensionPixelSize(
                R.dimen.is_dimen_16_dp
            )
            // Example: a value of 1080 px minus 54dp and 16dp of spacing (in px) gives the wrap
            // width used for measuring. It must stay close to the real width of contentTv, or the
            // line count will not match what is drawn.
            val width = statusHeight - iconWidth - span
            // The paint comes from contentTv, so font size and style match the view. Spacing
            // multiplier 1 and extra 0 with includePad false give plain line counting.
            val layout = StaticLayout(
                comment.content,
                commentBinding.contentTv.paint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )
            // The limit of 5 must match the maxLines of 5 set in setContentText. A long comment is
            // rebound as isShowFullText says. A short one is forced to isShowFullText = true so the
            // toggle state stays consistent.
            if (layout.lineCount > 5) {
                setContentText(commentBinding, comment.content, comment.isShowFullText)
                commentBinding.fullTextTv.visibility = View.VISIBLE
            } else {
                comment.isShowFullText = true
                setContentText(commentBinding, comment.content, true)
                commentBinding.fullTextTv.visibility = View.GONE
            }

            // Sets the same content again after setContentText has already done so. maxLines is
            // not changed here.
            commentBinding.contentTv.text = comment.content
        }

        /**
         * Shared by bindContent and the full-text click handler, so the label and the line limit
         * always change together.
         */
        private fun setContentText(
            commentBinding: CommentListBlackItemBinding,
            content: String,
            isFullText: Boolean
        ) {
            // Expanded shows the pack-up label with no line limit. Collapsed shows the spread
            // label and cuts the text at 5 lines, the same limit bindContent measures against.
            if (isFullText) {
                commentBinding.fullTextTv.setText(R.string.is_detail_comment_full_text_pack_up)
                commentBinding.contentTv.maxLines = Int.MAX_VALUE
            } else {
                commentBinding.fullTextTv.setText(R.string.is_detail_comment_full_text_spread)
                commentBinding.contentTv.maxLines = 5
            }
            commentBinding.contentTv.text = content
        }
    }

    /**
     * Footer row. It is placed only in the last slot, and only while noMoreData is false.
     */
    inner class NoMoreViewHolder(binding: DoubleDeckNoMoreDataBinding) :
        BaseCommentViewHolder<DoubleDeckNoMoreDataBinding>(binding) {

        /**
         * The text and color are set on every bind, so the footer looks the same whatever its
         * layout defaults are.
         */
        override fun bindData() {
            binding.noMoreText.apply {
                text = context.getString(R.string.has_no_data)
                setTextColor(ContextCompat.getColor(context, R.color.is_color_white_30))
            }
        }
    }

    /**
     * The two view types are the only values getItemViewType returns. TAG labels the ALog lines
     * from the like request.
     */
    companion object {
        const val ITEM_TYPE_COMMENT = 1
        const val ITEM_TYPE_NO_MORE = 2
        const val TAG = "CommentsAdapter"
    }
}
