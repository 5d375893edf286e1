package com.ss.union.interactstory.mine.message2

import android.content.Context
import android.view.View
import com.ss.union.interactstory.databinding.CommentItemBinding3
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.model.message.Messages

/**
 * Handles POST_COMMENT_REPLY and REPLY_COMMENT. messageType comes from the base bind.
 */
class ReplyCommentViewHolder(context: Context, binding: CommentItemBinding3) : MessageViewHolder<CommentItemBinding3>(context, binding), View.OnClickListener {

    override fun bind(messages: Messages?, position: Int) {
        super.bind(messages, position)

        // The message must be non-null; the !! throws otherwise.
        val message = messages!!

        val account = message.account
        val fiction = message.fiction

        binding.isUserName.text = account.nickname
        UserMedalUtils.showMedals(account.userMedals, binding.medalView)
        binding.picView.setImageURI(account.avatar)
        binding.isCommentTime.text = TimeFormatter.format(context, message.created_at)

        val replyComment = message.reply_comment
        val originComment = message.origin_comment

        // The reply text appears only when the reply exists and its status is "ONLINE"; otherwise
        // the deleted tip is shown.
        if (replyComment != null && !isCommentVisible(replyComment)) {
            binding.isCommentContent.show()
            binding.isCommentDeleteTips.gone()
            binding.isCommentContent.text = replyComment.content
        } else {
            binding.isCommentContent.gone()
            binding.isCommentDeleteTips.show()
        }

        // The quoted original comment block is shown only under the same "ONLINE" rule, and is
        // hidden otherwise.
        if (originComment != null && !isCommentVisible(originComment)) {
            binding.isCommentShelfLl.show()
            binding.isCommentSelfContent.text = originComment.content
        } else {
            binding.isCommentShelfLl.gone()
        }

        binding.picView.setOnClickListener(this)
        binding.isUserName.setOnClickListener(this)
        binding.root.setOnClickListener(this)

        when(messageType) {
            "POST_COMMENT_REPLY" -> {
                // Shows the post's first picture and hides the image when the post has no
                // pictures.
                if (message.post?.pics?.isNotEmpty() == true) {
                    binding.isFictionPic.show()
                    message.post?.pics?.let {
                        binding.isFictionPic.setImageURI(it[0].url)
                    }
                } else {
                    binding.isFictionPic.gone()
                }
            }
            "REPLY_COMMENT" -> {
                binding.isFictionPic.setImageURI(fiction.pic)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.picView) {
            openUserProfile()
            return
        }
        if (v == binding.isUserName) {
            openUserProfile()
            return
        }
        if (v == binding.root) {
            // POST_COMMENT_REPLY scrolls to the top-level comment on the post page, and
            // REPLY_COMMENT opens the fiction comment detail.
            when(messageType) {
                "POST_COMMENT_REPLY" -> openCommentDetail()
                "REPLY_COMMENT" -> openReplyComment()
            }

        }
    }
}
