/*
 * Holds the inflated rank list item binding so RankAdapter reaches its views directly.
 */
package com.ss.union.interactstory.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.databinding.RankCardListItemBinding

class RankViewHolder(val binding: RankCardListItemBinding) : RecyclerView.ViewHolder(binding.root)
