/*
 * Fills one extra-info row: bind writes the entry's title and content into the row's two
 * TextViews, and !! throws if the layout lacks either id.
 */
package com.ss.union.interactstory.detail.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.model.detail.ExtraGameInfo

class ExtraInfoViewHolder constructor(item: View) : RecyclerView.ViewHolder(item) {

  fun bind(
    info: ExtraGameInfo,
    position: Int
  ) {
    itemView.findViewById<TextView>(R.id.tv_info_title)!!.text = info.title
    itemView.findViewById<TextView>(R.id.tv_info_content)!!.text = info.content
  }
}
