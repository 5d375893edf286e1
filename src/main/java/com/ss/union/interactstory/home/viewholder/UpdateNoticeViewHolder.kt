/*
 * Binds the home card that tells the user about updated fictions. The first fiction in the card's
 * update list supplies the picture, the name and its newest update-log title. When the list holds
 * more than one fiction, a count badge and a divider are shown. A click then opens the bookshelf
 * at the UPDATE tag; with a single fiction, a click opens that fiction's detail page instead. In
 * both cases the click is reported to HomeAnalytics with the list's ids.
 */
package com.ss.union.interactstory.home.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.common.utility.o
import com.ss.union.interactstory.MainActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.bookshelf.BookShelfTag
import com.ss.union.interactstory.databinding.HomeCardUpdateNoticeViewBinding
import com.ss.union.interactstory.home.utils.HomeAnalytics
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.core.Fiction
import com.ss.union.model.home.Card
import com.ss.union.model.home.UpdateNoticeCard
import java.util.Locale

class UpdateNoticeViewHolder(
    context: Context,
    parent: ViewGroup
) : DataBindingCardHolder<HomeCardUpdateNoticeViewBinding>(
    HomeCardUpdateNoticeViewBinding.inflate(
        LayoutInflater.from(
            context
        ), parent, false
    )
) {
    override fun initViews(context: Context, parent: ViewGroup) {

    }

    override fun bind(card: Card, position: Int) {
        // The card must be an UpdateNoticeCard, and its list must not be empty, because element 0
        // is read below.
        val list: List<Fiction> = (card as UpdateNoticeCard).updateList

        binding.root.visibility = View.VISIBLE
        val fiction = list[0]
        val listSize = list.size
        // These are the ids of every fiction in the list, sent with the click report. The final
        // flag is false for the multi-fiction path and true for the single one.
        val ids: List<String>
        if (listSize > 1) {
            ids = list.map { it.getId().toString() }
            binding.titleText.visibility = View.VISIBLE
            setCountText(context, binding.titleText, listSize)
            binding.divider.visibility = View.VISIBLE
        } else {
            ids = listOf(fiction.getId().toString())
            binding.divider.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            if (listSize > 1) {
                val mainActivity = context as? MainActivity
                mainActivity?.switchToBookshelfFragment(
                    "remindcard",
                    BookShelfTag.UPDATE.name
                )
                HomeAnalytics.reportRemindCardClick(category.theme.lowercase(Locale.getDefault()), ids, false)
            } else {
                HomeAnalytics.reportRemindCardClick(category.theme.lowercase(Locale.getDefault()), ids, true)
                ISUtils.openFictionDetailWithSources(
                    context as MainActivity,
                    fiction.getId(),
                    fiction.getName(),
                    "remindcard"
                )
            }
        }

        binding.avatarImage.setImageURI(fiction.getPic())
        binding.actionText.text = fiction.getName()
        // The name's maximum width is the first o.a result minus o.a for 166, cut down to an int.
        val maxWidth = (o.a(context) - o.a(context, 166f)).toInt()
        binding.actionText.setMaxWidth(maxWidth)
        val updateLogList = fiction.getUpdateLogList()
        // The update line is blank when the fiction has no update logs.
        binding.contentText.text = if (updateLogList.isNullOrEmpty()) "" else updateLogList[0].getTitle()
    }

    /**
     * Counts below 10 get a fixed 16dp box with no padding. Larger counts wrap their content and
     * get 4dp of side padding. Text is capped, so 5 shows "5", 42 shows "42" and 150 shows "99+".
     */
    fun setCountText(context: Context, textView: TextView, listSize: Int) {
        val layoutParams = textView.layoutParams
        if (listSize < 10) {
            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp)
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp)
            textView.setPadding(0, 0, 0, 0)
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            textView.setPadding(context.resources.getDimensionPixelSize(R.dimen.is_dimen_4_dp), 0,
                context.resources.getDimensionPixelSize(R.dimen.is_dimen_4_dp), 0)
        }
        textView.layoutParams = layoutParams
        textView.text = if (listSize > 99) "99+" else listSize.toString()
    }

}
