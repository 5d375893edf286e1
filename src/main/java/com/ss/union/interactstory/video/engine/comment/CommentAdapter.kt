/*
 * Adapts one comment floor to a RecyclerView: the single comments list holds the root at index 0
 * and its replies after it, and an optional footer row is appended after them. Root and replies
 * share bindItem, which wires tracking, profile links, likes and a long-press menu, using the
 * bind-time position. Taps become CommentActionEvent posts; deleting a reply edits the list
 * locally, while deleting the root is left to the EventBus listener.
 */
package com.ss.union.interactstory.video.engine.comment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.comment.adapter.CommentsAdapter
import com.ss.union.interactstory.comment.stat.CommentEventTracker
import com.ss.union.interactstory.comment.stat.CommentTextUtils.CommentLinkSpan
import com.ss.union.interactstory.comment.stat.LinkTouchListener
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.interactstory.databinding.DoubleDeckNoMoreDataBinding
import com.ss.union.interactstory.databinding.DoubleDeckVideoItemBinding
import com.ss.union.interactstory.databinding.DoubleDeckVideoItemHeaderBinding
import com.ss.union.interactstory.detail.CommentMenuHandler
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.utils.DebouncedClickListener
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.model.comment.Comment
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import org.greenrobot.eventbus.EventBus

/**
 * Rows of the video double deck dialog: the root comment at index 0 under a reply-count header,
 * its replies after it, and a "no more" footer while setShowFooter(true). Reply requests and the
 * root's deletion go out on the EventBus.
 */
class CommentAdapter(val fictionId: Long) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, but edits made directly through it are not announced to the
     * RecyclerView, unlike the setters below.
     */
    val comments: MutableList<Comment> = ArrayList()
    private var showFooter = false

    /**
     * Rebinds only when the flag actually changes, so repeated calls with the same value cost
     * nothing.
     */
    fun setShowFooter(show: Boolean) {
        if (showFooter != show) {
            showFooter = show
            notifyDataSetChanged()
        }
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the passed list do
     * not reach it.
     */
    fun setComments(list: List<Comment>) {
        comments.clear()
        comments.addAll(list)
        notifyDataSetChanged()
    }

    fun insertComments(index: Int, list: List<Comment>) {
        // The index may equal the size to append; with 3 comments, index 3 appends and index 4 is
        // ignored silently, as is an empty list.
        if (index < 0 || index > comments.size || list.isEmpty()) return
        comments.addAll(index, list)
        // Listeners hold the bind-time position, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * An empty list is ignored without rebinding.
     */
    fun addComments(list: List<Comment>) {
        if (list.isEmpty()) return
        comments.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * With 5 comments and the footer on, the count is 6; with no comments it is 0 even when the
     * footer is on.
     */
    override fun getItemCount(): Int {
        // The footer only follows a non-empty list.
        return if (showFooter && comments.isNotEmpty()) comments.size + 1 else comments.size
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check runs first, so with one comment and the footer on, position 1 is the
        // footer and position 0 is still the root.
        return when {
            showFooter && comments.isNotEmpty() && position == itemCount - 1 -> ITEM_TYPE_FOOTER
            position == 0 -> ITEM_TYPE_ROOT
            else -> ITEM_TYPE_REPLY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each view type maps to its own binding; any type other than root and footer gets a reply
        // row.
        return when (viewType) {
            ITEM_TYPE_ROOT -> RootViewHolder(
                DoubleDeckVideoItemHeaderBinding.inflate(inflater, parent, false)
            )
            ITEM_TYPE_FOOTER -> FooterViewHolder(
                DoubleDeckNoMoreDataBinding.inflate(inflater, parent, false)
            )
            else -> ReplyViewHolder(DoubleDeckVideoItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RootViewHolder -> holder.bind(comments[position])
            is ReplyViewHolder -> {
                // Reply rows carry their comment as the tag, like the root and footer rows, for
                // readers of the rows' tags.
                holder.itemView.tag = comments[position]
                bindItem(holder.binding, comments[position], position)
            }
            is FooterViewHolder -> holder.bind()
        }
    }

    inner class RootViewHolder(binding: DoubleDeckVideoItemHeaderBinding) :
        BindingViewHolder<DoubleDeckVideoItemHeaderBinding>(binding) {

        fun bind(comment: Comment) {
            itemView.tag = comment
            // The header shows the root's reply count through a string resource that takes it as
            // text.
            binding.headerTextView.text = itemView.context.getString(
                R.string.is_detail_comment_reply_sum,
                comment.child_comment_count.toString()
            )
            // The root row reuses the reply layout inside its header binding, bound as position 0.
            bindItem(binding.videoItemBinding, comment, 0)
        }
    }

    inner class ReplyViewHolder(binding: DoubleDeckVideoItemBinding) :
        BindingViewHolder<DoubleDeckVideoItemBinding>(binding)

    inner class FooterViewHolder(binding: DoubleDeckNoMoreDataBinding) :
        BindingViewHolder<DoubleDeckNoMoreDataBinding>(binding) {

        fun bind() {
            // The dialog's exposure listener reads every row's tag as a Comment, so the footer
            // carries the comment it follows.
            itemView.tag = comments.last()
            binding.noMoreText.apply {
                text = context.getString(R.string.has_no_data)
                setTextColor(ContextCompat.getColor(context, R.color.is_color_white_30))
            }
        }
    }

    /**
     * Position 0 is the root comment; a reply to it is posted as "tocomment", any other as
     * "toreply".
     */
    private fun bindItem(item: DoubleDeckVideoItemBinding, comment: Comment, position: Int) {
        val context = item.root.context
        val account = comment.account
        // A comment without an account shows an empty avatar and name; tapping them then only
        // logs.
        item.avatar.setImageURI(account?.avatar ?: "")
        item.userNameText.text = account?.nickname ?: ""
        UserMedalUtils.showMedals(account?.userMedals, item.userMedal)
        item.timeText.text = TimeFormatter.formatTime(context, comment.created_at)
        bindLike(item, comment)
        item.contentText.text = buildContent(context, comment, position)
        item.contentText.setOnTouchListener(LinkTouchListener())

        val openProfile = View.OnClickListener {
            if (account != null) {
                UserProfileActivity.start(it.context, account.id, "videocomment")
            }
            // The same listener serves both views, so the clicked view decides between the avatar
            // and name actions.
            logAction(position, if (it === item.avatar) "hostpic" else "hostname", comment)
        }
        item.avatar.setOnClickListener(openProfile)
        item.userNameText.setOnClickListener(openProfile)
        // The reply icon, the text and the whole row all post the same reply event and differ only
        // in the action they log.
        item.commentIcon.setOnClickListener {
            logAction(position, "reply", comment)
            postActionEvent(comment, position)
        }
        item.contentText.setOnClickListener {
            logAction(position, "hosttext", comment)
            postActionEvent(comment, position)
        }
        item.root.setOnClickListener {
            logAction(position, "item", comment)
            postActionEvent(comment, position)
        }
        // Debounced, so fast repeated taps do not start several like requests.
        item.likedIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                toggleLike(item, comment, position)
            }
        })
        // position is captured at bind time, which is why insertions rebind every row.
        val longClick = View.OnLongClickListener {
            // The root comment is the floor itself (-1); replies name the root as their parent.
            val rootId = if (position == 0) -1L else comments.firstOrNull()?.id ?: -1L
            val handler = CommentMenuHandler(it.context, rootId, comment, "story", "videofloor")
            handler.setCallback { deleted ->
                if (position == 0) {
                    EventBus.getDefault().post(ReplyFloorEvent())
                } else {
                    // The deleted reply is found with indexOf, so it is removed only if it is
                    // still in the list.
                    val index = comments.indexOf(deleted)
                    if (index >= 0) {
                        comments.removeAt(index)
                        notifyDataSetChanged()
                    }
                }
            }
            handler.showLongPressMenu()
            // Long presses are tracked as root text at position 0 and as reply text elsewhere.
            CommentEventTracker.trackCommentLongPress(
                "videofloor",
                fictionId,
                position,
                if (position == 0) "hosttext" else "replytext",
                comment.like_count,
                if (comment.reply_to_account == null) "tocomment" else "toreply"
            )
            // Returning true consumes the long press, so the click listener does not fire after
            // it.
            true
        }
        item.root.setOnLongClickListener(longClick)
        // The text view has its own click and touch handling, so it needs the long-press listener
        // too rather than relying on the row.
        item.contentText.setOnLongClickListener(longClick)
    }

    /**
     * A reply to a named user gets the "回复 name：" prefix, with the name opening that profile.
     */
    private fun buildContent(context: Context, comment: Comment, position: Int): CharSequence {
        val target = comment.reply_to_account
        // Without a target, or with an empty target nickname, the plain content is shown, and null
        // content becomes an empty string.
        if (target == null || TextUtils.isEmpty(target.nickname)) {
            return comment.content ?: ""
        }
        val prefix = context.getString(R.string.is_reply_post_target_user, target.nickname)
        val text = SpannableString(prefix + (comment.content ?: ""))
        // The span covers the nickname inside the prefix; if the prefix were "回复 Ann：", start is 3
        // and the span runs from 3 to 6.
        val start = prefix.indexOf(target.nickname)
        text.setSpan(object : CommentLinkSpan() {
            override fun onClick(widget: View) {
                UserProfileActivity.start(widget.context, target.id, "videocomment")
                // Tapping the name both opens the target's profile and logs the action.
                logAction(position, "atname", comment)
            }
        }, start, start + target.nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun bindLike(item: DoubleDeckVideoItemBinding, comment: Comment) {
        item.likedIcon.setImageResource(
            if (comment.isIs_liked) R.drawable.is_comment_like_icon_black
            else R.drawable.is_comment_dislike_icon_black
        )
        // The count text is formatted by CommentsAdapter, so both comment lists show counts the
        // same way.
        CommentsAdapter.setLikeCountText(item.likedText, comment.like_count)
    }

    /**
     * Logged-out taps are logged only. The local state changes after a 300 ms bounce, whatever the
     * server answers; a failure shows a toast.
     */
    private fun toggleLike(item: DoubleDeckVideoItemBinding, comment: Comment, position: Int) {
        // The action targets the opposite of the current state, and isLiked is that target state.
        val action = CommunityAction.likeActionFor(!comment.isIs_liked)
        val isLiked = action == CommunityAction.LIKE
        logAction(position, if (isLiked) "like" else "unlike", comment)
        // Logged-out taps are still tracked above but send nothing and change nothing.
        if (!isLoggedIn()) {
            return
        }
        val context = item.root.context
        ISInterfaceProvider.getInterface().likeOrUnLikeComment(comment.id, action.label)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                override fun onFail(e: NetException) {
                    ALog.d(TAG, "like ${action.label} failed: code=${e.code}, msg=${e.errorMessage}")
                    ToastUtils.show(context, e.errorMessage)
                }

                override fun onSuccess(model: BaseResponseModel) {
                    ALog.d(TAG, "like ${action.label} done")
                }
            })
        // Each axis runs 1, 0.9, 1, 1.3, 1 across the 300 ms, a dip then a bounce.
        val scaleX = ObjectAnimator.ofFloat(item.likedIcon, "scaleX", 1f, 0.9f, 1f, 1.3f, 1f)
        val scaleY = ObjectAnimator.ofFloat(item.likedIcon, "scaleY", 1f, 0.9f, 1f, 1.3f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.setDuration(300).play(scaleX).with(scaleY)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The state flips only when the animation ends; an unliked comment with 10 likes
                // becomes liked with 11.
                comment.isIs_liked = isLiked
                comment.like_count = comment.like_count + (if (isLiked) 1 else -1)
                bindLike(item, comment)
            }
        })
        animatorSet.start()
    }

    private fun isLoggedIn(): Boolean {
        // No current user, or one with account type 3, counts as logged out.
        return AppContext.getInstance().currentUser?.let { it.accountType != 3 } ?: false
    }

    private fun postActionEvent(comment: Comment, position: Int) {
        // The same comment is sent as both the reply target and the id to post under.
        EventBus.getDefault().post(CommentActionEvent(comment, comment.id, position))
    }

    private fun logAction(position: Int, action: String, comment: Comment) {
        // Every tap is tracked with the comment's reply and like counts, whether it answers a
        // user, the login state and its id.
        CommentEventTracker.trackCommentClick(
            "videofloor",
            fictionId,
            position,
            action,
            comment.child_comment_count,
            comment.like_count,
            if (comment.reply_to_account == null) "tocomment" else "toreply",
            isLoggedIn(),
            comment.id
        )
    }

    /** Asks the dialog to open the reply input for replyTo; the reply is posted under commentId. */
    class CommentActionEvent(val replyTo: Comment?, val commentId: Long, val position: Int)

    /** Posted when the root comment of the floor is deleted; the dialog closes. */
    class ReplyFloorEvent

    companion object {
        /**
         * Row view types returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val ITEM_TYPE_ROOT = 0
        const val ITEM_TYPE_REPLY = 1
        const val ITEM_TYPE_FOOTER = 2
        /**
         * Log tag for the like request messages.
         */
        const val TAG = "CommentAdapter"
    }
}
