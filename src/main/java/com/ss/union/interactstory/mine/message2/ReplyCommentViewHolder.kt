/*
 * Binds one reply-to-comment message row: the sender's name, medals and avatar, the relative time,
 * the reply text, the quoted original comment, and a picture chosen by message type. After the
 * base bind, this class registers itself as click listener on picView, userNameView and the row.
 * picView or userNameView clicks open the sender's profile. A row click opens the post comment
 * screen for "POST_COMMENT_REPLY" or the fiction comment detail for "REPLY_COMMENT".
 */
package com.ss.union.interactstory.mine.message2

import android.content.Context
import android.view.View
import com.ss.union.interactstory.databinding.MessageCommentItemBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.model.message.Messages

class ReplyCommentViewHolder(context: Context, binding: MessageCommentItemBinding) : MessageViewHolder<MessageCommentItemBinding>(context, binding), View.OnClickListener {

    override fun bind(messages: Messages?, position: Int) {
        super.bind(messages, position)

        val message = messages!!

        val account = message.account
        val fiction = message.fiction

        binding.userNameView.text = account.nickname
        UserMedalUtils.showMedals(account.userMedals, binding.medalView)
        binding.picView.setImageURI(account.avatar)
        binding.tipsView.text = TimeFormatter.format(context, message.created_at)

        val replyComment = message.reply_comment
        val originComment = message.origin_comment

        // The reply text goes into nameView only when the reply exists and its status is "ONLINE".
        // Otherwise contentView is shown instead.
        if (replyComment != null && !isCommentVisible(replyComment)) {
            binding.nameView.show()
            binding.contentView.gone()
            binding.nameView.text = replyComment.content
        } else {
            binding.nameView.gone()
            binding.contentView.show()
        }

        // The quoted original shows in shelfLayout only when it exists and is "ONLINE"; otherwise
        // the whole block is hidden.
        if (originComment != null && !isCommentVisible(originComment)) {
            binding.shelfLayout.show()
            binding.timeView.text = originComment.content
        } else {
            binding.shelfLayout.gone()
        }

        binding.picView.setOnClickListener(this)
        binding.userNameView.setOnClickListener(this)
        binding.root.setOnClickListener(this)

        when(messageType) {
            "POST_COMMENT_REPLY" -> {
                // For post replies, avatarView shows the post's first picture or is hidden. For
                // "REPLY_COMMENT" it shows the fiction's pic.
                if (message.post?.pics?.isNotEmpty() == true) {
                    binding.avatarView.show()
                    message.post?.pics?.let {
                        binding.avatarView.setImageURI(it[0].url)
                    }
                } else {
                    binding.avatarView.gone()
                }
            }
            "REPLY_COMMENT" -> {
                binding.avatarView.setImageURI(fiction.pic)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.picView) {
            openUserProfile()
            return
        }
        if (v == binding.userNameView) {
            openUserProfile()
            return
        }
        if (v == binding.root) {
            // Types other than these two make a row click do nothing.
            when(messageType) {
                "POST_COMMENT_REPLY" -> openCommentDetail()
                "REPLY_COMMENT" -> openReplyComment()
            }

        }
    }
}
