/*
 * Binds a nullable list of Event items into RecyclerView rows, showing each event's name and cover
 * picture. A row tap sends the row position to the supplied OnItemClickListener, and the bound
 * Event is stored as the row view's tag.
 */
package com.ss.union.interactstory.creatorcenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.databinding.CreationAcademyItemBinding
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.model.creatorcenter.entity.Event

class EventListAdapter(
    private val context: Context,
    val itemClickListener: OnItemClickListener,
    var events: List<Event>?
) : RecyclerView.Adapter<EventViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = CreationAcademyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        events?.let { events ->
            if (events.isNotEmpty()) {
                holder.binding.apply {
                    tvTitle.text = events[position].name
                    imageCover.setImageURI(events[position].pic)
                }
                // The position is captured at bind time, so the listener reports the index this
                // row had when it was last bound.
                holder.itemView.setAntiQuickClickListener {
                    itemClickListener.onItemClick(position)
                }
                // 记录视图对应的数据
                holder.itemView.tag = events[position]
            }
        }
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is not called until a list is set.
     */
    override fun getItemCount() = events?.size ?: 0
}
