/*
 * Holds the inflated item binding so the adapter can set row views directly.
 */
package com.ss.union.interactstory.creatorcenter.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.databinding.CreationAcademyItemBinding

class EventViewHolder(val binding: CreationAcademyItemBinding) : RecyclerView.ViewHolder(binding.root)
