/*
 * Adapter over a replaceable list of play records. Assigning records rebinds everything, editMode
 * chooses what a tap does, and the host sets the three callbacks. A tap resolves its record from
 * the holder's current adapter position, not from the position it was bound at.
 */
package com.ss.union.interactstory.mine.history

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.union.interactstory.R
import com.ss.union.model.User

/**
 * Fictions the user played (reading history page, profile "reading" tab). In edit mode a tap
 * toggles the record's selection instead of opening the fiction.
 *
 * @param isHistory true on the history page, where a long press starts editing
 */
class ReadHistoryAdapter(
    records: List<User.PlayRecordBean> = emptyList(),
    private val isHistory: Boolean = false
) : RecyclerView.Adapter<ReadHistoryAdapter.RecordHolder>() {

    /**
     * Only assignment notifies. Changing the same list in place does not refresh the rows.
     */
    var records: List<User.PlayRecordBean> = records
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Plain property: changing it does not notify, so rows keep their old tint until they are
     * rebound.
     */
    var editMode = false

    val isEditMode: Boolean
        get() = editMode

    var onItemClick: ((User.PlayRecordBean) -> Unit)? = null
    var onTagEditClick: ((User.PlayRecordBean, Int) -> Unit)? = null
    var onLongClick: (() -> Unit)? = null

    /**
     * JvmName is required because the onItemClick property's setter already has the JVM signature
     * setOnItemClick(Function1). Java callers use setOnItemClickListener.
     */
    @JvmName("setOnItemClickListener")
    fun setOnItemClick(listener: (User.PlayRecordBean) -> Unit) {
        onItemClick = listener
    }

    class RecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws at holder creation if the layout lacks these ids.
         */
        val cover: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.iv_cover)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.is_item_read_history, parent, false)
        return RecordHolder(view)
    }

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val record = records[position]
        val fiction = record.fiction
        holder.cover.setImageURI(fiction?.pic)
        holder.name.text = fiction?.name
        // Selected records are tinted while editing.
        holder.itemView.setBackgroundColor(
            if (editMode && fiction?.isSelected == true) Color.parseColor("#FFFFE0E0") else Color.TRANSPARENT
        )
        holder.itemView.setOnClickListener {
            // Read at tap time so the right record is used after inserts or removals. NO_POSITION
            // (a row being removed) is ignored.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (editMode) {
                onTagEditClick?.invoke(records[pos], pos)
            } else {
                onItemClick?.invoke(records[pos])
            }
        }
        holder.itemView.setOnLongClickListener {
            if (isHistory) {
                onLongClick?.invoke()
            }
            // Returning isHistory consumes the long press only on the history page; elsewhere it
            // passes through.
            isHistory
        }
    }

    override fun getItemCount(): Int = records.size
}
