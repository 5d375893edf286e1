/*
 * Base holder for message list rows. It keeps the bound message, paints the read or unread
 * background, and offers the navigation actions that subclasses call from their click handlers.
 * Every action calls markAsRead, which tracks the click, switches to the read background and, for
 * unread messages, asks the repository to mark the message read. setMessageContexts must run
 * before any action fires on a bound message, because markAsRead reads both lateinit contexts and
 * would throw if they were unset.
 */
package com.ss.union.interactstory.mine.message2

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.ss.union.core.intent.UrlRouter
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.community.postdetail.PostDetailActivity
import com.ss.union.interactstory.mine.message.MessageEventTracker
import com.ss.union.interactstory.mine.message.MessageLabel
import com.ss.union.interactstory.mine.message.MessageRepository
import com.ss.union.interactstory.mine.message.PostCommentMessageActivity
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.comment.Comment
import com.ss.union.model.core.Fiction
import com.ss.union.model.message.Messages
import java.util.Locale

open class MessageViewHolder<T: ViewDataBinding>(val context: Context, binding: T): BindingViewHolder<T>(binding) {
    private var message: Messages? = null
    private var position: Int = -1
    private lateinit var messageReadContext: MessageRepository
    private lateinit var messageFeedsContext: MessageLabel

    var messageType = ""
        set(value) {
            field = value
        }

    fun setMessageContexts(messageReadContext: MessageRepository, messageFeedsContext: MessageLabel) {
        this.messageReadContext = messageReadContext
        this.messageFeedsContext = messageFeedsContext
    }

    open fun bind(messages: Messages?, position: Int) {
        // Rebinding a message equal to the current one is skipped, so the background and position
        // keep their earlier values.
        if (messages == null || this.message == messages) {
            return
        }
        this.message = messages
        messageType = messages.type
        this.position = position
        itemView.tag = this
        binding.root.setBackgroundResource(if (messages.isRead_or_not) R.drawable.is_message_item_read_selector else R.drawable.is_message_item_unread_selector)
    }

    // True when the comment's status is no longer "ONLINE".
    fun isCommentVisible(comment: Comment) = "ONLINE" != comment.status

    fun openUserProfile() {
        // The message is marked read even when it has no account.
        message?.account?.let { account ->
            UserProfileActivity.start(context, account.id, "message")
        }
        markAsRead()
    }

    fun openFiction() {
        if (this.message == null) {
            return
        }
        markAsRead()
        val fiction: Fiction = this.message!!.fiction
        ISUtils.openFictionDetailWithSources(context, fiction.id, fiction.name, "message")
    }

    fun openReplyComment() {
        if (this.message == null) {
            return
        }
        markAsRead()
        val message = message!!
        // "LIKE" and "REPLY_FICTION" use the message's own comment, and every other type uses the
        // reply comment. If the chosen comment is null, nothing opens, but the message is already
        // marked read.
        val comment = if (message.type == "LIKE" || message.type == "REPLY_FICTION") message.comment else message.reply_comment
        comment?.let { c ->
            ISUtils.openCommentDetail(context, message.fiction, c, "message", false)
        }
    }

    fun openHyperLink() {
        markAsRead()
        message!!.systemNotice?.hyperLink?.let {
            if (it.isNotEmpty()) {
                UrlRouter.openUrl(context, it)
            }
        }
    }

    fun openPost() {
        markAsRead()
        // Without a post, the detail screen receives id 0.
        val postId = message?.post?.id ?: 0L
        PostDetailActivity.startPostDetailActivity(context, postId, "message")
    }

    fun openCommentDetail() {
        markAsRead()
        // This resolves the top-level comment to scroll to. A comment whose parent id is 0 is
        // itself top-level; otherwise its parent is used, so comment 57 with parent 42 gives 42.
        // Unlisted types give 0.
        val commentId = when (messageType) {
            "POST_COMMENT_REPLY" -> {
                val originComment = message?.origin_comment
                if (originComment?.parent_comment_id == 0L) {
                    originComment.id
                } else {
                    originComment?.parent_comment_id ?: 0L
                }
            }
            "POST_COMMENT_LIKE" -> {
                val comment = message?.comment
                if (comment?.parent_comment_id == 0L) {
                    comment.id
                } else {
                    comment?.parent_comment_id ?: 0L
                }
            }
            "POST_COMMENT" -> {
                message?.comment?.id ?: 0L
            }
            else -> 0L
        }

        // This is the comment the dialog opens on: the new comment for "POST_COMMENT", the reply
        // for a reply, or the liked comment for a like.
        val replyCommentId = when (messageType) {
            "POST_COMMENT" -> {
                message?.comment?.id ?: 0L
            }
            "POST_COMMENT_REPLY" -> {
                message?.reply_comment?.id ?: 0L
            }
            "POST_COMMENT_LIKE" -> message?.comment?.id
            else -> 0L
        }

        val postId = message?.post?.id ?: 0L
        val dialogId = replyCommentId ?: 0L
        val scrollToCommentId = commentId
        // The mode is "comment" when both ids match, for example a like on top-level comment 42
        // (42 and 42), and "reply" otherwise, for example reply 99 under comment 42. Unlisted
        // types give 0 and 0, and so "comment".
        PostCommentMessageActivity.start(context, postId, scrollToCommentId, dialogId, if(dialogId ==  scrollToCommentId) "comment" else "reply")
    }

    fun markAsRead() {
        val message = this.message ?: return
        // The tracker receives the feed label in lower case, while the repository receives it
        // unchanged.
        val label = messageFeedsContext.text.lowercase(Locale.getDefault())
        MessageEventTracker.trackMessageClick(message, label)
        // The background switches at once, even for messages that are already read. Only unread
        // messages reach the repository.
        binding.root.setBackgroundResource(R.drawable.is_message_item_read_selector)
        if (!message.isRead_or_not) {
            messageReadContext.markMessageRead(messageFeedsContext.text, message.id)
        }
    }
}
