/*
 * Wraps one RecyclerView row and binds its item view to FictionDetailBaseBinding. The binding is
 * declared nullable, so callers must check it before use.
 */
package com.ss.union.interactstory.detail.recommend

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.databinding.FictionDetailBaseBinding

class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: FictionDetailBaseBinding? = DataBindingUtil.bind(itemView)
}
