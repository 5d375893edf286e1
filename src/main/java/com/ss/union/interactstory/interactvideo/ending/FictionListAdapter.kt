/*
 * Shows recommended fictions as cards with cover, title, play count, danmu count and duration, and
 * reports taps to the caller. setFictions copies the given items into the adapter's own list and
 * rebinds all rows. Each bind fills the card and attaches a fresh click handler.
 */
package com.ss.union.interactstory.interactvideo.ending

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.databinding.VideoRecommendBinding
import com.ss.union.interactstory.home.utils.CountUtils
import com.ss.union.interactstory.layoutInflater
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.utils.DurationFormatter
import com.ss.union.model.core.Fiction

class FictionListAdapter(
    private val itemClickListener: (position: Int, fiction: Fiction) -> Unit
) : RecyclerView.Adapter<FictionListAdapter.FictionViewHolder>() {
    /**
     * Owned by the adapter; setFictions copies the elements, so later changes to the caller's list
     * are not shown until it is called again.
     */
    private val fictions = mutableListOf<Fiction>()

    fun setFictions(data: List<Fiction>) {
        this.fictions.clear()
        this.fictions.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FictionViewHolder {
        val binding = VideoRecommendBinding.inflate(parent.layoutInflater(), parent, false)
        return FictionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FictionViewHolder, position: Int) {
        val fiction = fictions[position]
        holder.bindFiction(fiction)
        holder.itemView.setAntiQuickClickListener {
            // The position is read when the tap happens, so it tracks later moves, while the
            // fiction is the one captured when the row was bound.
            itemClickListener.invoke(holder.adapterPosition, fiction)
        }
    }

    override fun getItemCount(): Int = fictions.size

    inner class FictionViewHolder(private val binding: VideoRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindFiction(fiction: Fiction) {
            // Stores the bound fiction on the view so other code holding only the view can reach
            // it.
            itemView.tag = fiction
            val context = itemView.context
            val stat = fiction.stat
            // A missing stat shows as a count of 0 for both plays and danmu; barrages is widened
            // to Long for the formatter.
            binding.playCountText.text =
                CountUtils.formatCountAbbrev(context, stat?.views ?: 0L, false)
            binding.durationText.text =
                DurationFormatter.formatDuration(fiction.interactiveVideo.duration.toInt())
            binding.danmuCountText.text =
                CountUtils.formatCountAbbrev(context, (stat?.barrages ?: 0).toLong(), false)
            binding.titleText.text = fiction.name
            binding.coverImage.setImageURI(fiction.pic)
        }
    }
}
