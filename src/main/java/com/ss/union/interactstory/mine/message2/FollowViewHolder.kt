/*
 * Fills a follow-notification row with the follower's nickname, medals, avatar and formatted time,
 * and makes the whole row a single click target. Tapping the row calls openUserProfile from
 * MessageViewHolder.
 */
package com.ss.union.interactstory.mine.message2

import android.content.Context
import android.view.View
import com.ss.union.interactstory.databinding.MessageItemFollowBinding
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.model.message.Messages

class FollowViewHolder(mContext: Context, binding: MessageItemFollowBinding) : MessageViewHolder<MessageItemFollowBinding>(mContext, binding), View.OnClickListener {
    override fun bind(messages: Messages?, position: Int) {
        super.bind(messages, position)
        // A null message throws NullPointerException at this !!.
        val account=messages!!.account
        binding.userName.text=account.nickname
        UserMedalUtils.showMedals(account.userMedals, binding.userMedal)
        binding.userAvatar.setImageURI(account.avatar)
        binding.followTime.text=TimeFormatter.format(context,messages.created_at)
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the root has this listener, so a tap on the avatar or name counts as a root tap.
        if (v == binding.root) {//TO 打开用户主页
            openUserProfile()
        }
    }

}
