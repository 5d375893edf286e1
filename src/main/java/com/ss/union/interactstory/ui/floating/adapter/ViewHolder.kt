/*
 * Holds the inflated reward-row binding so the adapter can reach its views.
 */
package com.ss.union.interactstory.ui.floating.adapter

import androidx.recyclerview.widget.RecyclerView

import com.ss.union.interactstory.databinding.FloatRewardItemBinding

class ViewHolder(val binding: FloatRewardItemBinding) :
    RecyclerView.ViewHolder(binding.root)
