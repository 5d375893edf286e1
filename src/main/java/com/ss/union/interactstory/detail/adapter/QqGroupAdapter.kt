/*
 * Lists Communication entries as group rows that show each entry's description and group number. A
 * tap on the group number is passed to the onItemJoinClick callback supplied by the owner.
 */
package com.ss.union.interactstory.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.databinding.DetailQqGroupBinding
import com.ss.union.interactstory.layoutInflater
import com.ss.union.model.core.Communication

class QqGroupAdapter(
  private val communications: List<Communication>,
  private val onItemJoinClick: (Communication) -> Unit
) : RecyclerView.Adapter<QqGroupAdapter.QqGroupViewHolder>() {
  class QqGroupViewHolder(binding: DetailQqGroupBinding) :
    BindingViewHolder<DetailQqGroupBinding>(binding) {
    fun bind(communication: Communication) {
      binding.qqGroupName.text = communication.desc
      binding.groupNumber.text = communication.qqStr
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): QqGroupViewHolder {
    val binding = DetailQqGroupBinding.inflate(parent.context.layoutInflater())
    return QqGroupViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: QqGroupViewHolder,
    position: Int
  ) {
    val communication = communications[position]
    holder.bind(communication)
    // The listener is set again on every bind and captures this position's Communication, so a
    // recycled holder reports the entry it currently shows.
    holder.binding.groupNumber.setOnClickListener {
      onItemJoinClick(communication)
    }
  }

  override fun getItemCount(): Int {
    return communications.size
  }
}
