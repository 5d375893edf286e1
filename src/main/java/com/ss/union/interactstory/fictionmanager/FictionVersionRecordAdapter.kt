/*
 * Lists a fiction's version history with one row per FictionVersionRecord. setRecords replaces the
 * list and rebinds every row. bind shows the version label, turns the record's operation string
 * into a status text, icon and color, and formats the record's creation time.
 */
package com.ss.union.interactstory.fictionmanager

import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.databinding.ItemFictionVersionBinding
import com.ss.union.interactstory.fiction.layoutInflater
import com.ss.union.interactstory.utils.toTimestampDate
import com.ss.union.model.FictionVersionRecordModel
import com.ss.union.model.core.Fiction

class FictionVersionRecordAdapter :
    RecyclerView.Adapter<FictionVersionRecordAdapter.FictionVersionRecordViewHolder>() {
    private var records: List<FictionVersionRecordModel.FictionVersionRecord> = listOf()

    fun setRecords(value: List<FictionVersionRecordModel.FictionVersionRecord>) {
        records = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FictionVersionRecordViewHolder {
        return FictionVersionRecordViewHolder(
            ItemFictionVersionBinding.inflate(parent.context.layoutInflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FictionVersionRecordViewHolder, position: Int) {
        holder.bind(records[position])
    }

    override fun getItemCount(): Int = records.size

    class FictionVersionRecordViewHolder(viewBinding: ItemFictionVersionBinding) :
        BindingViewHolder<ItemFictionVersionBinding>(viewBinding) {

        fun bind(record: FictionVersionRecordModel.FictionVersionRecord) {
            val res = itemView.resources
            binding.tvVersionName.text =
                res.getString(R.string.is_creation_version_desc, record.version)

            // When operation matches none of the three status names, these defaults remain: a
            // literal "UNKNOWN" text, the offline icon and grey text.
            var text: String = "UNKNOWN"
            var icon = R.drawable.icon_fiction_status_offline
            var textColor = R.color.is_text_color_666666

            // operation is a plain string compared with each Fiction.Status statusName, so an
            // unmatched or differently cased value falls through to the defaults.
            when (record.operation) {
                Fiction.Status.ONLINE.statusName -> {
                    text = res.getString(R.string.is_creation_record_published)
                    icon = R.drawable.icon_fiction_status_online
                    textColor = R.color.is_color_fe9800
                }
                // Offline keeps the default offline icon and changes only the text and the color.
                Fiction.Status.OFFLINE.statusName -> {
                    text = res.getString(R.string.is_creation_record_offline)
                    textColor = R.color.is_color_ff4141
                }
                // A record sent for review keeps the default grey text color.
                Fiction.Status.SEND_REVIEW.statusName -> {
                    text = res.getString(R.string.is_creation_record_review)
                    icon = R.drawable.icon_fiction_status_wait
                }
            }

            binding.tvStatus.text = text
            // The color resource is resolved with no theme.
            binding.tvStatus.setTextColor(
                ResourcesCompat.getColor(itemView.resources, textColor, null)
            )
            binding.ivIcon.setImageResource(icon)
            // createdAt is in Unix seconds and is multiplied by 1000 to get milliseconds before it
            // is formatted as a date and time.
            binding.tvDate.text = (record.createdAt * 1000).toTimestampDate(format = "yyyy-MM-dd HH:mm")
        }
    }
}
