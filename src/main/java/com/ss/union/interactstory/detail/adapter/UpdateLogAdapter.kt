/*
 * Shows update logs grouped by year, using two view types: year titles and log rows. The
 * constructor flattens the logs once into data and inserts marker entries whose id is
 * Long.MIN_VALUE. getItemViewType uses that id to choose a title holder (0) or a log holder (1).
 * Log rows show the date as month-day and cut the version text to maxLines with an ending
 * ellipsis.
 */
package com.ss.union.interactstory.detail.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.databinding.UpdateLogItemBinding as IsItemUpdateLogBinding
import com.ss.union.interactstory.databinding.UpdateTitleBinding as IsItemUpdateTitleBinding
import com.ss.union.model.core.Fiction.UpdateLog
import java.util.ArrayList
import java.util.Calendar

class UpdateLogAdapter constructor(
  logs: List<UpdateLog>, private val maxLines: Int = Int.MAX_VALUE
) : RecyclerView.Adapter<UpdateLogAdapter.LogViewHolder<out ViewDataBinding>>() {
  private var data: List<UpdateLog> = emptyList()

  init {
    setData(logs)
  }

  // Inserts a year title entry before the first log of each earlier year
  private fun setData(list: List<UpdateLog>) {
    val items = ArrayList<UpdateLog>()

    // Starting from the current year means logs from this year get no title. A log from a newer
    // year than the last title never adds one, so each year gets a single title only when the
    // input is ordered newest first.
    var lastYear = Calendar.getInstance().get(Calendar.YEAR)
    val calendar = Calendar.getInstance()
    for (item in list) {
      // updateTime is multiplied by 1000, so it is taken as seconds and turned into the
      // milliseconds Calendar expects.
      calendar.timeInMillis = item.updateTime * 1000
      val year = calendar[Calendar.YEAR]
      if (year < lastYear) {
        // The marker's text is the year followed by 年, and TitleViewHolder shows it.
        items.add(UpdateLog(Long.MIN_VALUE, "${year}年"))
        lastYear = year
      }
      items.add(item)
    }
    data = items

    notifyDataSetChanged()
  }

  override fun getItemViewType(position: Int): Int {
    // Any entry whose id is Long.MIN_VALUE is treated as a title, including a real log with that
    // id.
    return if (data[position].id == Long.MIN_VALUE) 0 else 1
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): LogViewHolder<*> {
    return if (viewType == 1) {
      val binding =
        IsItemUpdateLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      LogItemViewHolder(binding)
    } else {
      val binding =
        IsItemUpdateTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      TitleViewHolder(binding)
    }
  }

  override fun onBindViewHolder(
    holder: LogViewHolder<*>,
    position: Int
  ) {
    holder.bind(data[position])
  }

  override fun getItemCount(): Int {
    return data.size
  }

  abstract class LogViewHolder<T : ViewDataBinding> constructor(binding: T) :
    BindingViewHolder<T>(binding) {
    abstract fun bind(log: UpdateLog)
  }

  inner class TitleViewHolder constructor(binding: IsItemUpdateTitleBinding) :
    LogViewHolder<IsItemUpdateTitleBinding>(binding) {
    override fun bind(log: UpdateLog) {
      binding.setLog(log)
    }
  }

  inner class LogItemViewHolder constructor(
    binding: IsItemUpdateLogBinding
  ) : LogViewHolder<IsItemUpdateLogBinding>(binding) {
    override fun bind(log: UpdateLog) {
      binding.setUpdateLog(log)
      // Calendar.MONTH is zero-based, hence the + 1. For example, March 5 formats as 03-05.
      binding.dateView.text = Calendar.getInstance().apply {
        timeInMillis = log.updateTime * 1000
      }.let {
        "%02d-%02d".format(it[Calendar.MONTH] + 1, it[Calendar.DATE])
      }
      binding.setPosition(adapterPosition)
    }

    init {
      // maxLines comes from the constructor, and its default of Int.MAX_VALUE leaves the line
      // count unlimited.
      binding.versionView.maxLines = maxLines
      binding.versionView.ellipsize = TextUtils.TruncateAt.END
    }
  }
}
