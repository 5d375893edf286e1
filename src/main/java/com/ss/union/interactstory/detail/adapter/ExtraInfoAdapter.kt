/*
 * Binds a list of ExtraGameInfo entries, given at construction, to rows inflated from
 * is_fragment_detail_other_info, and ExtraInfoViewHolder fills each row's text.
 */
package com.ss.union.interactstory.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.model.detail.ExtraGameInfo

class ExtraInfoAdapter constructor(
  private val items: List<ExtraGameInfo>
) : RecyclerView.Adapter<ExtraInfoViewHolder>() {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ExtraInfoViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.is_fragment_detail_other_info, parent, false)
    return ExtraInfoViewHolder(view)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(
    holder: ExtraInfoViewHolder,
    position: Int
  ) {
    val item = items[position]
    // The adapter offers no way to replace items, so its count only changes if the passed list
    // itself changes.
    holder.bind(item, position)
  }
}
