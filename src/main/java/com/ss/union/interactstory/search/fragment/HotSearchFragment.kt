/*
 * Shows hot search keywords in a two-column grid and passes taps on them to the parent's click
 * listener. onViewCreated sets up the grid and then subscribes to viewModel.searchDefaultData().
 * Each successful, valid response replaces the adapter's list through setData. The adapter binds
 * each Hot entry's text and a trailing icon chosen by its mark, keeps a HotKeyWord in the row's
 * tag, and sends that tag with type 1 when the row is clicked. The binding is created in
 * onCreateView and must exist before onViewCreated touches the recycler view.
 */
package com.ss.union.interactstory.search.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.databinding.FragmentSearchHotBinding
import com.ss.union.interactstory.databinding.SearchHotItemBinding
import com.ss.union.interactstory.dpToPx
import com.ss.union.model.search.HotKeyWord
import com.ss.union.model.search.SearchDefaultModel.Hot

class HotSearchFragment : BaseSearchFragment() {
    private lateinit var binding: FragmentSearchHotBinding
    /**
     * The adapter is built along with the fragment, but clickListener is read only when a click
     * happens, so a listener set by the parent later is still used.
     */
    private val hotAdapter: HotSearchAdapter = HotSearchAdapter(object : BaseSearchFragment.OnItemClickListener {
        override fun onItemClick(type: Int, view: View, data: Any?, position: Int) {
            //给父fragment处理
            clickListener?.onItemClick(type, view, data, position)
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchHotBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeHotSearch()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, NUM_COLUMNS)
            adapter = hotAdapter
        }
    }

    private fun observeHotSearch() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
        // failed or invalid response leaves the current list as it is, while a null hot_list
        // clears the grid.
        viewModel.searchDefaultData().observe(viewLifecycleOwner) { response ->
            if (response?.isSuccess == true && response.data?.isValid == true) {
                hotAdapter.setData(response.data?.hot_list ?: emptyList())
            }
        }
    }

    /**
     * The view comes from the binding in onCreateView, not from a layout id.
     */
    override fun getLayoutId(): Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class HotSearchAdapter(private val listener: BaseSearchFragment.OnItemClickListener?) : RecyclerView.Adapter<HotSearchViewHolder>() {
        private var items = listOf<Hot>()
        /**
         * Both icons are loaded once for each adapter from the application resources. Index 0 is
         * the HOT icon and index 1 is the RISE icon.
         */
        private val drawables = arrayOf<Drawable>(
            AppContextHolder.getApplication().resources.getDrawable(R.drawable.is_search_icon_hot),
            AppContextHolder.getApplication().resources.getDrawable(R.drawable.is_search_icon_up)
        )
        /**
         * This is the gap between the text and its trailing icon, converted from 6dp to pixels
         * once.
         */
        private val padding = 6.dpToPx()

        /**
         * Replaces the whole list and redraws every row, with no diffing.
         */
        fun setData(items: List<Hot>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSearchViewHolder {
            val binding = SearchHotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HotSearchViewHolder(binding)
        }

        override fun onBindViewHolder(holder: HotSearchViewHolder, position: Int) {
            val item = items[position]
            val type = item.mark

            holder.binding.text.text = item.hot_text

            // A "HOT" or "RISE" mark shows its icon. Any other mark clears the padding and icon
            // from the view's previous binding.
            when {
                // This check runs first, so null, an empty string and "UNSET" all end up here. The
                // marks are case-sensitive, so "hot" falls through to the else branch.
                isUnset(type) -> {
                    holder.binding.text.compoundDrawablePadding = 0
                    holder.binding.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                isHot(type) -> {
                    val drawable = drawables[0]
                    holder.binding.text.compoundDrawablePadding = padding
                    holder.binding.text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }

                isRise(type) -> {
                    val drawable = drawables[1]
                    holder.binding.text.compoundDrawablePadding = padding
                    holder.binding.text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }

                else -> {
                    holder.binding.text.compoundDrawablePadding = 0
                    holder.binding.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            // Gathers the text, the tag flag and the mark so the click handler receives everything
            // about the keyword as one object.
            val keyword = HotKeyWord().apply {
                name = item.hot_text
                tag = item.isIs_tag
                this.type = item.mark
            }
            // The click handler reads this tag back from the clicked view as its data argument.
            holder.itemView.tag = keyword

            // The listener is set again on every bind, so a reused holder reports the position it
            // was most recently bound to. If the listener is null, none is set.
            if (listener != null) {
                holder.itemView.setOnClickListener { view ->
                    listener.onItemClick(1, view, view.tag, position)
                }
            }
        }

        private fun isRise(s: String?): Boolean = "RISE" == s
        private fun isHot(s: String?): Boolean = "HOT" == s
        private fun isUnset(s: String?): Boolean = TextUtils.isEmpty(s) || "UNSET" == s

        override fun getItemCount(): Int = items.size
    }

    class HotSearchViewHolder(binding: SearchHotItemBinding) : BindingViewHolder<SearchHotItemBinding>(binding)

    companion object {
        /**
         * This is the span count given to the GridLayoutManager, so the keywords fill the grid row
         * by row, two per row.
         */
        private const val NUM_COLUMNS = 2

        fun newInstance(): HotSearchFragment {
            return HotSearchFragment()
        }
    }
}
