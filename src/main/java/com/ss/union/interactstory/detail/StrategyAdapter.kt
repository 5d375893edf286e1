/*
 * Adapter for a horizontal-style list of strategy titles that keeps exactly one selected position.
 * Selection changes go through selectItem. It refreshes the old and new rows with Boolean
 * payloads, so only their highlight state is redrawn. It also reports the choice to
 * onItemSelected, flagging whether a user tap caused it. Callers load the list with setStrategies
 * and may select a row programmatically with selectByNodeId.
 */
package com.ss.union.interactstory.detail

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.databinding.ItemStrategyTitleBinding
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.layoutInflater
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.model.detail.FictionStrategyResponse
import kotlin.math.max

class StrategyAdapter(
    private val strategies: MutableList<FictionStrategyResponse.FictionStrategy> = mutableListOf(),
    private val onItemSelected: (position: Int, fictionStrategy: FictionStrategyResponse.FictionStrategy, isManualClick: Boolean) -> Unit
) : RecyclerView.Adapter<StrategyAdapter.StrategyViewHolder>() {

    /**
     * Starts with no row selected, so the first selection also notifies this sentinel position.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    private val leftIcon: Drawable? =
        ResourcesCompat.getDrawable(AppContextHolder.getApplication().resources, R.drawable.is_icon_strategy_select_left, null)
    private val rightIcon =
        ResourcesCompat.getDrawable(AppContextHolder.getApplication().resources, R.drawable.is_icon_strategy_select_right, null)

    inner class StrategyViewHolder(binding: ItemStrategyTitleBinding) :
        BindingViewHolder<ItemStrategyTitleBinding>(binding) {

        fun bind(strategy: FictionStrategyResponse.FictionStrategy, isSelected: Boolean) {
            binding.setStrategy(strategy)
            setSelectedState(isSelected)
        }

        fun setSelectedState(isSelected: Boolean) {
            if (isSelected) {
                binding.divider.setBackgroundResource(R.drawable.is_strategy_bg_gradient)
                binding.indicatorView.showView()

                val originTextView = binding.titleView
                // Horizontal gradient along the text's vertical centre, spanning the view's
                // current width, clamped to the end colours beyond it.
                val gradient = LinearGradient(
                    0F,
                    originTextView.height / 2f,
                    originTextView.width.toFloat(),
                    originTextView.height / 2f,
                    Color.parseColor("#FFE588"),
                    Color.parseColor("#FFC76E"),
                    Shader.TileMode.CLAMP
                )
                originTextView.paint.shader = gradient
                originTextView.compoundDrawablePadding = 5.dpToPx()
                originTextView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, rightIcon, null)
            } else {
                binding.divider.background = null
                setGone(binding.indicatorView)
                val originTextView = binding.titleView
                originTextView.paint.shader = null
                originTextView.compoundDrawablePadding = 0
                originTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Only the unselected branch sets an explicit text colour; the selected look comes
                // from the shader instead.
                originTextView.setTextColor(originTextView.resources.getColor(R.color.is_color_white_70))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrategyViewHolder {
        val binding = ItemStrategyTitleBinding.inflate(parent.context.layoutInflater(), parent, false)
        return StrategyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StrategyViewHolder, position: Int) {
        val strategy = strategies[position]
        holder.bind(strategy, selectedPosition == position)
        holder.itemView.setOnClickListener {
            // Reads the holder's position at click time rather than the bound position, so a row
            // that has moved since binding selects its current index.
            selectItem(holder.adapterPosition, true)
        }
    }

    override fun onBindViewHolder(holder: StrategyViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload list is treated as a selection toggle and only the first payload is
        // used; it must be a Boolean or the cast throws.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else {
            val selected = payloads[0] as Boolean
            holder.setSelectedState(selected)
        }
    }

    override fun getItemCount(): Int = strategies.size

    fun setStrategies(strategyList: List<FictionStrategyResponse.FictionStrategy>?) {
        // Null or empty input is ignored and the existing list stays, including the current
        // selection.
        if (strategyList.isNullOrEmpty()) return
        strategies.clear()
        strategies.addAll(strategyList)
        notifyDataSetChanged()
    }

    fun selectByNodeId(nodeId: Long): Int {
        // indexOfFirst yields -1 for an unknown node id, which is clamped to 0, so a miss selects
        // the first row; for example, id 99 not in the list returns 0.
        val position = max(0, strategies.indexOfFirst { it.nodeId == nodeId })
        selectItem(position, false)
        return position
    }

    private fun selectItem(position: Int, isManual: Boolean) {
        // Out-of-range or already-selected positions do nothing, so the callback never fires twice
        // for the same row.
        if (position < 0 || position >= strategies.size || selectedPosition == position) return

        // 取消之前的选中
        notifyItemChanged(selectedPosition, false)

        // 更新选中状态
        onItemSelected(position, strategies[position], isManual)
        selectedPosition = position
        notifyItemChanged(selectedPosition, true)
    }

}
