/*
 * Fills a like-notification row for a liked game or a liked post. bind fills the liker's name,
 * medals, avatar and time for every message. The inherited messageType then sets the message
 * string and the thumbnail: the fiction cover for "GAME_LIKE", or the first picture of the post
 * for "POST_LIKE". onClick branches on the same two strings to call openFiction or openPost.
 */
package com.ss.union.interactstory.mine.message2

import android.content.Context
import android.view.View
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.MessageItemLikeFictionBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.model.message.Messages

class PostLikeViewHolder(
    mContext: Context,
    binding: MessageItemLikeFictionBinding
): MessageViewHolder<MessageItemLikeFictionBinding>(mContext, binding), View.OnClickListener {
    override fun bind(messages: Messages?, position: Int) {
        super.bind(messages, position)
        // The !! makes a null message throw NullPointerException.
        val account=messages!!.account
        val fiction=messages.fiction
        binding.userName.text=account.nickname
        UserMedalUtils.showMedals(account.userMedals, binding.userMedal)
        binding.userAvatar.setImageURI(account.avatar)
        binding.likeTime.text= TimeFormatter.format(context,messages.created_at)

        binding.userAvatar.setOnClickListener(this)
        binding.userName.setOnClickListener(this)
        binding.root.setOnClickListener(this)

        // The text resource and the image are chosen together per type; a type other than the two
        // below leaves messageContent and fictionPic as they are.
        when(messageType){
            "GAME_LIKE"->{
                binding.messageContent.setText(context.getText(R.string.is_message_like_fiction))
                binding.fictionPic.setImageURI(fiction.pic)
            }
            "POST_LIKE"->{
                binding.messageContent.setText(context.getText(R.string.is_message_like_post))
                // The image is shown only when a post exists and has at least one picture, and the
                // first one is used; otherwise it is hidden with gone().
                messages.post?.let {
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
        } else if (v == binding.root) {

            // Row taps follow the same type split as bind; any other messageType ignores the tap.
            when(messageType){
                "GAME_LIKE"->{
                    openFiction()
                }
                "POST_LIKE"->{
                    openPost()
                }
            }

        }
    }
}
