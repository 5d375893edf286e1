/*
 * Shows the hot fiction list from the shared search view model as a two-column card grid, with
 * rank badges on the first four cards. When the view is created, the grid is set up and the
 * default-search response is observed. Each valid response replaces the adapter's whole list. A
 * tap goes from the view holder through the adapter's lambda to the parent's listener with type 2.
 * The spacing decoration and the width math in the adapter both assume exactly two columns.
 */
package com.ss.union.interactstory.search.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.databinding.SearchCardItemBaseBinding
import com.ss.union.interactstory.databinding.FragmentSearchCardBinding
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.getScreenWidth
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.model.core.Fiction
import com.ss.union.model.search.SearchDefaultModel
import com.ss.union.net.model.ISResponse

class FictionSearchFragment : BaseSearchFragment() {
    override fun getLayoutId(): Int = 0

    private lateinit var binding: FragmentSearchCardBinding
    /**
     * This is built before any view exists, but clickListener is read only at tap time, so a
     * listener assigned in onViewCreated is still used.
     */
    private val fictionAdapter = FictionCardAdapter { view, fiction, position ->
        clickListener?.onItemClick(2, view, fiction, position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeSearchDefault()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = fictionAdapter
            // The values are in dp: 4 on the inner side of each column, 20 below every card and 12
            // above the first row.
            addItemDecoration(SpacingItemDecoration(4.dpToPx(), 20.dpToPx(), 12.dpToPx()))
        }
    }

    private fun observeSearchDefault() {
        // The observer is tied to the view lifecycle. A null, failed or invalid response keeps the
        // current list, and a valid one without hot_fiction clears it.
        viewModel.defaultSearchResponse.observe(viewLifecycleOwner, Observer<ISResponse<SearchDefaultModel>> { res ->
            if (res != null
                && res.isSuccess
                && res.data?.isValid == true
            ) {
                fictionAdapter.setFictions(res.data?.hot_fiction ?: emptyList())
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The gap between the two cards is twice horizontalSpacing, and the outer edges get none. For
     * example, position 5 gives 5 % 2 = 1, the right column, so left = horizontalSpacing and right
     * = 0.
     */
    class SpacingItemDecoration(private val horizontalSpacing: Int, private val bottomSpacing: Int, private val topSpacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // This is -1 (NO_POSITION) for a view being removed. Since -1 % 2 is -1 in Kotlin,
            // neither branch matches, and only the bottom offset is set.
            val position = parent.getChildAdapterPosition(view)
            val columnCount = 2
            when (position % columnCount) {
                0 -> {
                    outRect.left = 0
                    outRect.right = horizontalSpacing
                }
                1 -> {
                    outRect.left = horizontalSpacing
                    outRect.right = 0
                }
            }

            // Positions 0 and 1 form the first row, so only they get topSpacing.
            when (position) {
                0,
                1 -> {
                    outRect.top = topSpacing
                }
            }
            outRect.bottom = bottomSpacing
        }
    }

    class FictionCardAdapter(private val clickListener: (view: View, fiction: Fiction, position: Int) -> Unit) : RecyclerView.Adapter<FictionCardViewHolder>() {
        private var fictions: List<Fiction> = emptyList()

        /**
         * Card width is the screen width minus 16 dp on each side and an 8 dp gap, halved. On a
         * 1080 px screen at 3x density this gives (1080 - 96 - 24) / 2 = 480 px. It is computed
         * once, when the adapter is built.
         */
        private val itemWidth = (AppContextHolder.getApplication().getScreenWidth() - 16.dpToPx() * 2 - 8.dpToPx()) / 2
        private val firstRankBgWidth = 44.dpToPx()
        private val rankBgWidth = 47.dpToPx()
        /**
         * This is indexed by position, so its size of four sets how many cards get a badge.
         */
        private val rankBgResIds = intArrayOf(
            R.drawable.is_search_bg_top_1,
            R.drawable.is_search_bg_top_2,
            R.drawable.is_search_bg_top_3,
            R.drawable.is_search_bg_top_4
        )

        fun setFictions(values: List<Fiction>) {
            fictions = values
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FictionCardViewHolder {
            val binding = SearchCardItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FictionCardViewHolder(binding, clickListener)
        }

        override fun onBindViewHolder(holder: FictionCardViewHolder, position: Int) {
            val context = holder.itemView.context

            // 封面
            val fiction = fictions[position]

            // 图片等宽，高
            val iconLayoutParams = holder.binding.iconIv.layoutParams as FrameLayout.LayoutParams
            // This keeps a 750:424 ratio. For example, 480 / 750 * 424 = 271.36, which truncates
            // to 271 px.
            iconLayoutParams.height = (1.0F * itemWidth / 750 * 424).toInt()
            holder.binding.iconIv.layoutParams = iconLayoutParams

            holder.binding.fiction = fiction
            holder.binding.iconIv.setImageURI(fiction.pic)

            // 第position名
            if (position < rankBgResIds.size) {
                holder.binding.rankNumTv.visibility = View.VISIBLE
                holder.binding.rankNumTv.text = context.resources.getString(R.string.is_ranking_top_n, position + 1)
                // 背景
                val layoutParams = holder.binding.rankNumTv.layoutParams
                // Rank one uses a 44 dp badge, and ranks two to four use 47 dp.
                if (position == 0) {
                    layoutParams.width = firstRankBgWidth
                } else {
                    layoutParams.width = rankBgWidth
                }
                holder.binding.rankNumTv.layoutParams = layoutParams
                holder.binding.rankNumTv.setBackgroundResource(rankBgResIds[position])
            } else {
                // The badge is hidden explicitly because recycled holders may still show one from
                // an earlier position.
                holder.binding.rankNumTv.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            return fictions.size
        }
    }

    class FictionCardViewHolder(binding: SearchCardItemBaseBinding, clickListener: (view: View, fiction: Fiction, position: Int) -> Unit): BindingViewHolder<SearchCardItemBaseBinding>(binding) {
        init {
            // The fiction is read from the binding at tap time, and nothing is sent if none has
            // been bound. adapterPosition can be NO_POSITION while a layout is pending.
            itemView.setAntiQuickClickListener { view ->
                binding.fiction?.let {
                    clickListener(view, it, adapterPosition)
                }
            }
        }
    }

    companion object {
        fun newInstance(): FictionSearchFragment {
            return FictionSearchFragment()
        }
    }
}
