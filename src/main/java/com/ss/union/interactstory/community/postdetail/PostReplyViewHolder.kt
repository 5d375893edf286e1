/*
 * Shows one reply row in a post's reply list (avatar, name, medals, text, time, location and like
 * state) and wires its taps. bind picks the reply from the list by adapter position, stores it in
 * replyComment, fills each view, attaches listeners, and flashes the background when the row is
 * the requested position. Liking runs through one AnimRequestBehavior set up in init. Its
 * callbacks build the like or unlike request for the bound reply, pulse the icon, and keep
 * likeCountShown and the icon in step. The behavior is destroyed when the row detaches, and reply
 * and like taps check login first and record a click event either way.
 */
package com.ss.union.interactstory.community.postdetail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.comment.event.CommentTarget
import com.ss.union.interactstory.comment.stat.CommentTextUtils
import com.ss.union.interactstory.comment.stat.LongPressLinkMovement
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.ui.behavior.AnimRequestBehavior
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.User
import com.ss.union.model.comment.Comment
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.ss.union.user.login.LoginManager
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class PostReplyViewHolder(
    itemView: View
) :
    RecyclerView.ViewHolder(itemView), View.OnAttachStateChangeListener {
    /**
     * Log tag, used only by requestError.
     */
    private val tag = "PostAllReplyViewHolder"
    /**
     * Each view is looked up once and asserted non-null, so the item layout must contain every one
     * of these ids or construction throws.
     */
    private val avatarView: SimpleDraweeView = itemView.findViewById(R.id.user_avatar)!!
    private val userNameView: TextView = itemView.findViewById(R.id.user_name_tv)!!
    private val medalView : SimpleDraweeView = itemView.findViewById(R.id.user_medal)!!
    private val contentView: TextView = itemView.findViewById(R.id.content_tv)!!
    private val timeView: TextView = itemView.findViewById(R.id.comment_time_tv)!!
    private val locationView: TextView = itemView.findViewById(R.id.location_tv)!!
    private val commentIcon: ImageView = itemView.findViewById(R.id.comment_iv)!!
    private val likedIcon: ImageView = itemView.findViewById(R.id.liked_iv)!!
    private val likedCountView: TextView = itemView.findViewById(R.id.liked_tv)!!
    /**
     * Created once per holder and reused across binds; its callbacks read replyComment and
     * likeCountShown, so they act on the reply bound last.
     */
    var likeBehavior = AnimRequestBehavior<Any>()
        private set
    var replyComment: Comment? = null
        private set
    /**
     * Like count currently on screen: seeded in bindLikes and stepped by updateData after each
     * like or unlike.
     */
    private var likeCountShown = 0

    init {
        // Registers for attach events so onViewDetachedFromWindow can destroy likeBehavior.
        itemView.addOnAttachStateChangeListener(this)
        likeBehavior.setAnimRequestListener(object :
            AnimRequestBehavior.AnimRequest<Any> {
            override fun getRequestObservable(isLike: Boolean): Observable<ISResponse<Any>> {
                // Reads replyComment at request time rather than capturing a reply, so a recycled
                // holder requests for its current reply; with none bound, the id falls back to 0.
                val requestAction =
                    if (isLike) CommunityAction.LIKE.name else CommunityAction.UNLIKE.name
                return ISInterfaceProvider.getInterface()
                    .operatePostComment(replyComment?.id ?: 0L, requestAction)
            }

            override fun getAnimator(isLike: Boolean): Animator? {
                // Both axes run the same scale steps together over 300 ms (dip to 0.9, back, swell
                // to 1.3, back), so the icon pulses in place.
                val animator = ObjectAnimator
                    .ofFloat(likedIcon, "scaleX", 1.0f, 0.9f, 1.0f, 1.3f, 1.0f)
                val animatorY = ObjectAnimator
                    .ofFloat(likedIcon, "scaleY", 1.0f, 0.9f, 1.0f, 1.3f, 1.0f)
                val animatorSet = AnimatorSet()
                animatorSet.setDuration(300).play(animator).with(animatorY)
                return animatorSet
            }

            override fun requestError(e: NetException, isLike: Boolean) {
                // Logs the failed action with the error code and message, then shows the message
                // as a toast.
                ALog.d(
                    tag,
                    "评论操作:" + (if (isLike) "LIKE" else "UNLIKE")
                        .toString() + ",失败" + ":code=" + e.code + ",msg=" + e.getErrorMessage()
                )
                ToastUtils.show(itemView.context, e.getErrorMessage())
            }

            override fun requestSuccess(data: ISResponse<Any>?, isLike: Boolean) {
                // This is the only place the holder writes the reply's liked flag, which the like
                // click reads to choose the next action.
                replyComment?.let { it.isIs_liked = isLike }
                likedIcon.setImageResource(
                    if (isLike) {
                        R.drawable.is_comment_like_icon
                    } else {
                        R.drawable.is_comment_dislike_icon
                    }
                )
            }

            override fun updateUI(isLike: Boolean) {
                // Maps isLike to the same pair of icons as requestSuccess does.
                likedIcon.setImageResource(
                    if (isLike) {
                        R.drawable.is_comment_like_icon
                    } else {
                        R.drawable.is_comment_dislike_icon
                    }
                )
            }

            // Starts from the count last shown. For example, 12 liked gives 13, and 0 unliked
            // gives -1.
            override fun updateData(isLike: Boolean) {
                val count = likeCountShown
                val cur = if (isLike) count + 1 else count - 1
                likeCountShown = cur
                // Shares the formatting with PostCommentsViewHolder, so both row types render
                // counts through one function.
                PostCommentsViewHolder.setLikeCountText(likedCountView, cur)
            }
        })
    }

    /**
     * position is the adapter position to highlight, not an index into replyComments. The list is
     * read one behind the adapter position, so adapterPosition must be between 1 and
     * replyComments.size: adapter position 3 binds replyComments[2].
     */
    fun bind(replyComments: List<Comment>, position: Int) {
        replyComment = replyComments[adapterPosition - 1]

        val comment = replyComment
        if (comment != null) {
            bindContent(comment)
            bindUser(comment.account)
            bindLikes(comment)
            bindTime(comment)
            bindLocation(comment)
            bindListeners(comment)
            // Only the row at the requested position flashes; other rows bind without animation.
            if (adapterPosition == position) {
                highlightItem()
            }
        } else {
            itemView.gone()
        }
    }

    private fun bindUser(userInfo: User) {
        userNameView.text = userInfo.nickname
        UserMedalUtils.showMedals(userInfo.userMedals, medalView)
        avatarView.setImageURI(userInfo.avatar)
    }

    private fun bindContent(comment: Comment) {
        // A reply to another user gets a prefix built from the string resource and that user's
        // nickname, followed by the reply text.
        if (hasReplyTarget(comment)) {
            val replyCommentTarget = itemView.resources
                .getString(R.string.is_reply_post_target_user, comment.reply_to_account.nickname) +
                    comment.content
            val ss = SpannableString(replyCommentTarget)
            // The offsets assume the formatted prefix puts the nickname at index 2. The user link
            // covers [2, start), which is the nickname plus one more character. For nickname "Amy"
            // (length 3), start is 6, the link covers indexes 2 to 5, and the body span runs from
            // 6 to the end.
            val start = comment.reply_to_account.nickname.length + 2 +1
            // Tapping the linked nickname opens the replied-to user's profile; the overridden draw
            // state swaps the default link look for a fixed color with no underline.
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        UserProfileActivity.start(
                            itemView.context,
                            comment.reply_to_account.id,
                            "floor"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = -0xcf9649
                        ds.isUnderlineText = false
                    }
                },
                2,
                start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ReplyTextSpan(),
                start,
                ss.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // TextView passes touches to ClickableSpan.onClick only when a movement method is set;
            // both branches install the same one.
            contentView.setMovementMethod(LongPressLinkMovement.getInstance())
            contentView.text = ss
        } else {
            val ss = SpannableString(comment.content)
            // The whole plain body carries a ContentTextSpan, which is clickable but does nothing
            // on click.
            ss.setSpan(
                ContentTextSpan(),
                0,
                ss.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            contentView.setMovementMethod(LongPressLinkMovement.getInstance())
            contentView.text = ss
        }
    }

    private fun bindLikes(comment: Comment) {
        // likeCountShown is reset from the reply on each bind, so updateData steps from this
        // reply's count and not from a value left by the previous reply in this recycled holder.
        val likesDesc = CommentTextUtils.formatLikes(itemView.context, comment.like_count.toLong())
        // Counts of zero or below show the placeholder label.
        likeCountShown = comment.like_count
        val likesText = if (comment.like_count > 0) {
            likesDesc
        } else {
            itemView.resources
                .getString(R.string.is_detail_comment_liked)
        }
        likedCountView.text = likesText
        likedIcon.setImageResource(
            if (comment.isIs_liked) {
                R.drawable.is_comment_like_icon
            } else {
                R.drawable.is_comment_dislike_icon
            }
        )
    }

    private fun bindTime(comment: Comment) {
        timeView.text = TimeFormatter.format(itemView.context, comment.created_at)
    }

    private fun bindLocation(comment: Comment) {
        // The text is cleared when there is no location, so a recycled holder does not keep the
        // previous reply's location.
        if (comment.account != null && !TextUtils.isEmpty(comment.account.locationValue)) {
            locationView.text = String.format("来自%s", comment.account.locationValue)
        } else {
            locationView.text = ""
        }
    }

    private fun bindListeners(comment: Comment) {
        // One listener serves both the row and the text, so a long press on either opens the same
        // menu for this reply.
        val longClickListener = ItemLongClickListener(comment)
        itemView.setOnLongClickListener(
            longClickListener
        )
        contentView.setOnLongClickListener(longClickListener)

        // Row and reply-icon taps open the reply input only for logged-in users. A visitor
        // triggers login instead, and the click is still tracked with the "login" label.
        itemView.setAntiQuickClickListener {
            if (checkLogin()) {
                openReply(comment)
                trackEvent(comment, "item", "normal")
            } else {
                trackEvent(comment, "item", "login")
            }
        }

        commentIcon.setAntiQuickClickListener {
            if (checkLogin()) {
                openReply(comment)
                trackEvent(comment, "reply", "normal")
            } else {
                trackEvent(comment, "reply", "login")
            }
        }
        likedIcon.setAntiQuickClickListener {
            if (checkLogin()) {
                // Requests the opposite of the current liked flag. The label is read after start;
                // while requestSuccess has not yet changed the flag, it still holds the old state,
                // so a liked reply is tracked as UNLIKE.
                likeBehavior.start(!comment.isIs_liked)
                val labelAction = (if (comment.isIs_liked) CommunityAction.UNLIKE else CommunityAction.LIKE).label
                trackEvent(comment, labelAction, "normal")
            } else {
                // Visitors are tracked with the action they would have taken.
                trackEvent(comment, if (comment.isIs_liked) "unlike" else "like", "login")
            }
        }
        // Avatar and name taps open the author's profile without a login check.
        avatarView.setAntiQuickClickListener {
            UserProfileActivity.start(
                itemView.context,
                comment.account.id,
                "floor"
            )
            trackEvent(comment, "hostpic", null)
        }
        userNameView.setAntiQuickClickListener {
            UserProfileActivity.start(
                itemView.context,
                comment.account.id,
                "floor"
            )
            trackEvent(comment, "hostname", null)
        }
    }

    private fun openReply(comment: Comment) {
        // Posts the target on the default EventBus for whichever subscriber handles reply input,
        // then records the keyboard-show event for this post.
        val target = CommentTarget(CommentTarget.CommentSource.DOUBLE_DECK, comment.id)
        EventBus.getDefault().post(target)
        KeyboardUtils.trackCommentKeyboardShow("post", "floor", comment.post_id, "toreply")
    }

    /**
     * True only when the reply names a target user with a non-empty nickname; a null comment,
     * account or nickname gives false.
     */
    private fun hasReplyTarget(comment: Comment?): Boolean =
        comment?.reply_to_account?.nickname.isNullOrEmpty().not()

    override fun onViewAttachedToWindow(v: View) {
        // do nothing
    }

    /**
     * Releases the like behavior whenever the row leaves the window.
     */
    override fun onViewDetachedFromWindow(v: View) {
        likeBehavior.destroy()
    }

    fun highlightItem() {
        // ArgbEvaluator interpolates each color channel separately, where plain ofInt would step
        // through raw integers and pass through unrelated colors. The background fades from the
        // first color to the second over 4000 ms.
        val animator = ObjectAnimator.ofInt(itemView, "backgroundColor", -1304, -1).apply {
            duration = 4000
            setEvaluator(ArgbEvaluator())
        }
        animator.start()
    }

    /**
     * Non-visitors pass straight through. For visitors, the login flow starts on the activity
     * behind this view's context, and false tells the caller to skip the action.
     */
    private fun checkLogin(): Boolean {
        val instance = AppContext.getInstance()
        return if (instance.isNotVisitor) {
            true
        } else {
            val activity = ActivityTracker.findActivity(
                itemView.context
            )
            LoginManager.getInstance().login(activity, "floor")
            false
        }
    }

    /**
     * Each click event carries the post, this row's adapter position, the reply's counts and id,
     * and the label from getReplyTrackLabel.
     */
    private fun trackEvent(comment: Comment, label: String, labelMid: String?) {
        CommentEventTracker.trackCommentClick(
            "floor",
            comment.post_id,
            adapterPosition,
            label,
            comment.reply_count,
            comment.like_count,
            getReplyTrackLabel(comment),
            labelMid,
            comment.id
        )
    }

    /**
     * Uses the same test as bindContent, so the tracked label matches whether the row shows a
     * reply prefix.
     */
    private fun getReplyTrackLabel(comment: Comment) =
        if (hasReplyTarget(comment)) "toreply" else "tocomment"
}
