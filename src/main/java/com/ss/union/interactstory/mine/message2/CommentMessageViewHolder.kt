/*
 * Binds one comment-message row: the sender's name, avatar and medals, the comment text or a
 * deleted-comment tip, the relative time, and a picture chosen by message type. The base bind runs
 * first and records the message and its read-state background. Afterwards this class fills the
 * views and registers itself as click listener on the avatar, the name and the row. Avatar or name
 * clicks open the sender's profile, and a row click routes by message type.
 */
package com.ss.union.interactstory.mine.message2

import android.content.Context
import android.view.View
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.MessageItemCommentFictionBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.model.message.Messages

class CommentMessageViewHolder(context: Context, binding: MessageItemCommentFictionBinding) : MessageViewHolder<MessageItemCommentFictionBinding>(context, binding), View.OnClickListener  {

    override fun bind(messages: Messages?, position: Int) {
        super.bind(messages, position)

        val message = messages!!

        val account = message.account
        val fiction = message.fiction
        messageType = message.type

        binding.userName.text = account.nickname
        binding.userAvatar.setImageURI(account.avatar)
        UserMedalUtils.showMedals(account.userMedals, binding.userMedal)

        val comment = message.comment
        // isCommentVisible is true for any status other than "ONLINE", so the text shows only for
        // an online comment. A missing or non-online comment shows the delete tip instead.
        if (comment != null && !isCommentVisible(comment)) {
            binding.commentContent.show()
            binding.commentDeleteTips.gone()
            binding.commentContent.text = comment.content
        } else {
            binding.commentContent.gone()
            binding.commentDeleteTips.show()
        }

        binding.commentTime.text = TimeFormatter.format(context, message.created_at )

        binding.commentContent.text = comment?.content

        binding.userAvatar.setOnClickListener(this)
        binding.userName.setOnClickListener(this)
        binding.root.setOnClickListener(this)

        when(messageType) {
            "POST_COMMENT" -> {
                binding.tips.text = context.getText(R.string.is_message_comment_post)
                // Only the post's first picture is shown, and a post without pictures hides the
                // image view.
                if (message.post?.pics?.isNotEmpty() == true) {
                    binding.fictionPic.show()
                    message.post?.pics?.let {
                        binding.fictionPic.setImageURI(it[0].url)
                    }
                } else {
                    binding.fictionPic.gone()

                }
            }
            "REPLY_FICTION" -> {
                binding.tips.text = context.getText(R.string.is_message_comment_fiction)
                binding.fictionPic.setImageURI(fiction.pic)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.userAvatar) {
            openUserProfile()
            return
        }

        if (v == binding.userName) {
            openUserProfile()
            return
        }
        if (v == binding.root) {
            // "POST_COMMENT" opens the post comment screen and "REPLY_FICTION" opens the fiction
            // comment detail. Any other type makes a row click do nothing.
            when(messageType) {
                "POST_COMMENT" -> openCommentDetail()
                "REPLY_FICTION" -> openReplyComment()
            }
        }
    }
}
