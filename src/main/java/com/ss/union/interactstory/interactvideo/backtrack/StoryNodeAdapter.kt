/*
 * Adapts StoryNode rows for a RecyclerView, using DiffUtil to match nodes by cursor and comparing
 * contents with equals. Each row shows the cover image, passes the node to the layout binding, and
 * draws a yellow border for the playing node and a translucent white one otherwise. Row clicks
 * report the holder's position through onNodeClick.
 */
package com.ss.union.interactstory.interactvideo.backtrack

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.BacktrackNodesBinding
import com.ss.union.interactstory.layoutInflater
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.model.interactivevideo.StoryNode

class StoryNodeAdapter(
        private val onNodeClick: (position: Int) -> Unit,
) : ListAdapter<StoryNode, StoryNodeAdapter.NodeViewHolder>(object : DiffUtil.ItemCallback<StoryNode>() {
  /**
   * Because identity is the cursor, a node whose fields change, such as isPlaying, is rebound in
   * place and not removed and reinserted.
   */
  override fun areItemsTheSame(oldItem: StoryNode, newItem: StoryNode): Boolean = oldItem.cursor == newItem.cursor

  override fun areContentsTheSame(oldItem: StoryNode, newItem: StoryNode): Boolean = oldItem == newItem
}) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeViewHolder =
          NodeViewHolder(
                  BacktrackNodesBinding.inflate(parent.context.layoutInflater(), parent, false),
                  onNodeClick
          )

  override fun onBindViewHolder(holder: NodeViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }

  override fun onBindViewHolder(
          holder: NodeViewHolder,
          position: Int,
          payloads: MutableList<Any>
  ) {
    // The default payload path calls the two-argument onBindViewHolder, so every payload still
    // causes a full bind.
    super.onBindViewHolder(holder, position, payloads)
  }

  class NodeViewHolder(
          private val binding: BacktrackNodesBinding,
          val onNodeClick: (position: Int) -> Unit,
  ) : RecyclerView.ViewHolder(binding.root) {
    init {
      binding.root.setAntiQuickClickListener {
        // The position is read when the click happens, not when the row is bound, so it follows
        // moves made by later diffs.
        onNodeClick(adapterPosition)
      }
    }

    fun bind(node: StoryNode) {
      val colorId = if (node.isPlaying) R.color.is_color_yellow_FFBF1C else R.color.is_color_white_30
      binding.rootLayout.setInnerBorderColor(binding.rootLayout.resources.getColor(colorId))
      val coverUrl = node.videoCover?.url
      binding.coverImage.setImageURI(coverUrl)
      binding.setItem(node)
    }
  }
}
