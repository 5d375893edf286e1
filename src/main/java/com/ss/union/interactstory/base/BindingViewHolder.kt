/*
 * RecyclerView holder that wraps a data-binding object and uses its root as the item view.
 */
package com.ss.union.interactstory.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
