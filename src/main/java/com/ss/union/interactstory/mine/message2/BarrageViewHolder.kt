/*
 * Fills a barrage list row from one Messages item. bind copies the sender's nickname, medals and
 * avatar, the fiction cover, the formatted creation time and the barrage text into the binding,
 * then registers this holder as click listener on the avatar, the name and the whole row. onClick
 * sends avatar and name taps to openUserProfile and row taps to openFiction, both inherited from
 * MessageViewHolder.
 */
package com.ss.union.interactstory.mine.message2

import android.content.Context
import android.view.View
import com.ss.union.interactstory.databinding.MessageItemLikeDanmuBinding
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.model.message.Messages

class BarrageViewHolder(mContext: Context, binding: MessageItemLikeDanmuBinding): MessageViewHolder<MessageItemLikeDanmuBinding>(mContext, binding), View.OnClickListener{
    override fun bind(messages: Messages?, position: Int) {

        super.bind(messages, position)
        // messages must be non-null here: the !! throws NullPointerException before any view is
        // filled.
        val account=messages!!.account
        val fiction=messages.fiction
        binding.userName.text=account.nickname
        UserMedalUtils.showMedals(account.userMedals, binding.userMedal)
        binding.userAvatar.setImageURI(account.avatar)
        binding.fictionPic.setImageURI(fiction.pic)
        binding.likeTime.text=TimeFormatter.format(context,messages.created_at)
        binding.commentContent.text=messages.barrage.content
        binding.userAvatar.setOnClickListener(this)
        binding.userName.setOnClickListener(this)
        binding.root.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v == binding.userAvatar) {
            openUserProfile()
        } else if (v == binding.userName) {//TO 打开用户主页
            openUserProfile()
        } else if (v == binding.root) {

            openFiction()
        }
    }
}
