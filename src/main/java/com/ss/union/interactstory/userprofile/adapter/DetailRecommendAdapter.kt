/*
 * RecyclerView adapter that shows a fixed list of fictions as recommendation cards.
 * onCreateViewHolder inflates one layout per card, and onBindViewHolder hands the fiction at that
 * position to RecommendViewHolder.bind. bind fills the data-binding object, sizes the cover,
 * rebuilds the tag views and sets one label type for all cards from the isAllIn flag. Clicks are
 * passed back through the optional onItemClick callback, so a null callback makes cards do nothing
 * when tapped.
 */
package com.ss.union.interactstory.userprofile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.o
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.FictionLabelBaseBinding
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.ui.LabelView
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.model.core.Fiction

/**
 * 详情页推荐列表适配器
 */
class DetailRecommendAdapter(
    private val books: List<Fiction>,
    private val isAllIn: Boolean,
    private val onItemClick: ((Fiction) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast holds because createRecommendViewHolder is the only factory used, whatever the view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as RecommendViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return createRecommendViewHolder(parent, type)
    }

    /**
     * The type argument is ignored, so every row uses the same layout.
     */
    fun createRecommendViewHolder(parent: ViewGroup, type: Int): RecommendViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.is_detail_recommend_item_layout, parent, false)
        return RecommendViewHolder(view)
    }

    override fun getItemCount(): Int {
        return books.size
    }

    fun bindViewHolder(holder: RecommendViewHolder, position: Int) {
        holder.bind(books[position])
    }

    inner class RecommendViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * If binding is null, every binding step below does nothing, but the click-free parts of
         * the card still use the itemView context.
         */
        private val binding: FictionLabelBaseBinding? = DataBindingUtil.bind(itemView)
        fun bind(fiction: Fiction) {
            // The listener is set again on each bind so a recycled holder reports the fiction it
            // now shows, not the one it showed before.
            binding?.root?.setOnClickListener {
                onItemClick?.invoke(fiction)
            }
            binding?.setFiction(fiction)
            val params = binding?.iconIv?.layoutParams
            val context = itemView.context
            // 封面宽度按屏幕宽度计算，高度按 750:424 比例缩放
            context.run {
                // The width is the value from o.a minus the 32dp and 8dp dimensions, split between
                // two columns, e.g. (1080 - 96 - 24) / 2 = 480px.
                params?.width = (o.a(this) - resources.getDimensionPixelSize(R.dimen.is_dimen_32_dp) - resources.getDimensionPixelSize(
                    R.dimen.is_dimen_8_dp
                )) / 2
            }
            // Continuing the example, scale = 480 / 750 = 0.64 and height = (424 * 0.64).toInt() =
            // 271. If params is null, the scale is 0 and nothing is resized.
            val scale: Float = (params?.width ?: 0).toFloat() * 1.0f / 750
            params?.height = (424 * scale).toInt()

            Logger.d("banner", "scale:${scale}" + "params.height:${params?.height}")
            binding?.let {
                it.iconIv.setImageURI(fiction.pic)
                // Assigning layoutParams back makes the view request a new layout with the changed
                // size.
                it.iconIv.layoutParams = params
                it.authorNameTv.setGone()
                it.bookNameTv.setText(fiction.name)
                // Tags are cleared first because holders are reused. Without this, tags from
                // earlier items would pile up.
                it.tagFlowLayout.removeAllViews()
            }

            fiction.tags?.forEach {
                binding?.tagFlowLayout?.addView(
                    UiUtils.createTagView(
                        binding.root.context,
                        it.name
                    )
                )
            }
            // The label depends only on the adapter-wide flag, so every card in the list gets the
            // same label.
            if (isAllIn) {
                binding?.setLabelType(LabelView.LabelType.ALL_IN)
            } else {
                binding?.setLabelType(LabelView.LabelType.ONLY_VIDEO)
            }
        }
    }
}
