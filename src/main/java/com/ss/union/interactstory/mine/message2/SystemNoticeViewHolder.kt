/*
 * Fills a system-notice row: the notice title, the formatted time, the content and an optional
 * picture. When the notice has a hyperLink, the content gets a highlighted " 点此查看详情" suffix, and
 * the suffix carries a LinkSpan for that link. The picture view is hidden when pic is null or
 * empty. A tap anywhere on the row calls openHyperLink.
 */
package com.ss.union.interactstory.mine.message2

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import com.ss.union.base.link.LinkSpan
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.MessageItemSystemBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.model.message.Messages

class SystemNoticeViewHolder(
    mContext: Context,
    binding: MessageItemSystemBinding,
) : MessageViewHolder<MessageItemSystemBinding>(mContext, binding), View.OnClickListener {
    override fun bind(messages: Messages?, position: Int) {
        super.bind(messages, position)
        binding.badgeText.text = messages!!.systemNotice?.title ?: ""
        binding.titleText.text = TimeFormatter.format(context, messages.created_at)
        var badgeText: String = messages.systemNotice?.content ?: ""
        // With no hyperLink the content is set as plain text and no span is built.
        if (messages.systemNotice.hyperLink.isEmpty()) {
            binding.timeText.text = badgeText

        } else {
            val important = "点此查看详情"
            badgeText = "$badgeText $important"
            //高亮末尾的“点此查看详情”（含前导空格）
            val link = LinkSpan(
                context,
                messages.systemNotice.hyperLink,
                context.resources.getColor(R.color.is_color_0c3675)
            )
            val spannableString = SpannableStringBuilder(badgeText)
            // The span covers the last 7 characters, which are the space plus the six characters
            // of important; changing that phrase means changing 7. Example: content "abc" gives
            // "abc 点此查看详情", length 10, span 3 to 10.
            spannableString.setSpan(
                link,
                badgeText.length - 7,
                badgeText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.timeText.text = spannableString
        }
        // show() is needed in the else branch because a recycled row may have been hidden by an
        // earlier notice without a picture.
        if (messages.systemNotice.pic.isNullOrEmpty()) {
            binding.avatarView.gone()
        } else {
            binding.avatarView.show()
            binding.avatarView.setImageURI(messages.systemNotice.pic)
        }
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.root) {
            openHyperLink()
        }
    }

}
