/*
 * Shows a list of story endings through a data-bound item layout. setEndings replaces the internal
 * list and rebinds everything. Each bind passes the holder's adapter position, the ending and the
 * shared expanded flag to the binding.
 */
package com.ss.union.interactstory.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.databinding.ItemDetailEndsBinding as IsFragmentItemDetailEndsBinding
import com.ss.union.model.FictionDetail.Endings
import java.util.ArrayList
import kotlin.math.min

class EndingsAdapter (
  private val isPreview: Boolean
) : RecyclerView.Adapter<EndingsAdapter.EndingsViewHolder>() {
  /**
   * Endings是否是展开的
   */
  var expanded = false

  private val endings = ArrayList<Endings>()
  inner class EndingsViewHolder (
    private val binding: IsFragmentItemDetailEndsBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    fun bind(endings: Endings) {
      binding.setPosition(this.adapterPosition)
      binding.setEndings(endings)
      // expanded is read only at bind time, so a change to it shows on items bound afterwards or
      // after a notify call.
      binding.setVisible(expanded)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): EndingsViewHolder {
    val binding = IsFragmentItemDetailEndsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return EndingsViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: EndingsViewHolder,
    position: Int
  ) {
    holder.bind(endings[position])
  }

  // A preview shows at most three endings
  override fun getItemCount(): Int {
    return if (isPreview) min(3, endings.size) else endings.size
  }

  fun setEndings(data: List<Endings>?) {
    // Null or empty input returns early, so the endings already held stay shown and nothing is
    // notified.
    if (data.isNullOrEmpty()) {
      return
    }
    endings.clear()
    endings.addAll(data)
    notifyDataSetChanged()
  }
}
