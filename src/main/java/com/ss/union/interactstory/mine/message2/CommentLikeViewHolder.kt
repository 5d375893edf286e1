/*
 * Fills a like-notification row whose content and click target depend on the inherited
 * messageType. bind always fills the liker's name, medals, avatar and time, and shows the liked
 * comment's text only when isCommentVisible says no. It then picks the thumbnail: the fiction
 * cover for "LIKE", or the first picture of the post for "POST_COMMENT_LIKE". onClick uses the
 * same two type strings to choose between openReplyComment and openCommentDetail.
 */
package com.ss.union.interactstory.mine.message2

import android.content.Context
import android.view.View
import com.ss.union.interactstory.databinding.MessageItemLikeCommentBinding
import com.ss.union.interactstory.show
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.model.message.Messages

class CommentLikeViewHolder(
    mContext: Context,
    binding: MessageItemLikeCommentBinding,
) : MessageViewHolder<MessageItemLikeCommentBinding>(mContext, binding), View.OnClickListener {
    override fun bind(messages: Messages?, position: Int) {
        super.bind(messages, position)
        // The !! makes a null message fail with NullPointerException, not show an empty row.
        val account = messages!!.account
        val fiction = messages.fiction
        binding.userName.text = account.nickname
        UserMedalUtils.showMedals(account.userMedals, binding.userMedal)
        binding.userAvatar.setImageURI(account.avatar)
        val comment = messages.comment
        // The comment block is shown only for a non-null comment for which isCommentVisible
        // returns false; a null comment or a visible one gets gone().
        if (comment != null && !isCommentVisible(comment)) {
            binding.commentShelfLl.show()
            binding.commentContent.text = comment.content
        } else {
            binding.commentShelfLl.gone()
        }
        binding.likeTime.text = TimeFormatter.format(context, messages.created_at)
        // Listeners are set again on every bind, so a recycled holder re-registers itself and
        // onClick compares the clicked view by identity with the current binding's views.
        binding.userAvatar.setOnClickListener(this)
        binding.userName.setOnClickListener(this)
        binding.root.setOnClickListener(this)
        //不同类型显示不同
        when (messageType) {
            //点赞小说，是小说 。
            "LIKE" -> {
                // Only this case and "POST_COMMENT_LIKE" touch fictionPic; any other messageType
                // leaves it as it is.
                binding.fictionPic.setImageURI(fiction.pic)
            }
            //点赞帖子评论
            "POST_COMMENT_LIKE" -> {
                messages.post?.let {
                    // Example: a post with pics [a, b] shows a; null or empty pics, or no post at
                    // all, hide the image.
                    if (it.pics?.isNotEmpty() == true) {
                        binding.fictionPic.show()
                        binding.fictionPic.setImageURI(it.pics!![0].url) //取出第一张
                    } else {
                        binding.fictionPic.gone() //不显示图片
                    }
                } ?: kotlin.run {
                    binding.fictionPic.gone() //非法数据，不显示图片
                }
            }
        }

    }

    override fun onClick(v: View?) {
        if (v == binding.userAvatar) {
            openUserProfile()
        } else if (v == binding.userName) {//TO 打开用户主页
            openUserProfile()
        } else if (v == binding.root) {//根据不同类型，不同跳转

            // "LIKE" opens the reply comment, "POST_COMMENT_LIKE" the comment detail; any other
            // type ignores the tap.
            when (messageType) {
                "LIKE" -> {
                    openReplyComment()
                }
                "POST_COMMENT_LIKE" -> {
                    openCommentDetail()
                }
            }
        }
    }
}
