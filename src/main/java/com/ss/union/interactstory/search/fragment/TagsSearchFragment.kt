/*
 * Shows hot tags from the view model's default-search response in a two-column grid and reports a
 * tap on a tag as a tag keyword. onViewCreated sets up the grid and then starts observing. Each
 * successful, valid response replaces the adapter's list, which redraws every row. A click wraps
 * the tag name in a HotKeyWord stored on the row view and passes it to clickListener with type
 * code 3.
 */
package com.ss.union.interactstory.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.databinding.SearchTagFragmentBinding
import com.ss.union.interactstory.databinding.SearchTagItemBinding
import com.ss.union.interactstory.fiction.setClickListener
import com.ss.union.model.core.Tags
import com.ss.union.model.search.HotKeyWord
import com.ss.union.model.search.SearchDefaultModel
import com.ss.union.net.model.ISResponse

class TagsSearchFragment : BaseSearchFragment() {

    companion object {
        fun newInstance(): TagsSearchFragment {
            return TagsSearchFragment()
        }
    }

    lateinit var binding: SearchTagFragmentBinding
    private val adapter: TagsAdapter = TagsAdapter()

    /**
     * The layout comes from the binding inflated in onCreateView, not from this id.
     */
    override fun getLayoutId() = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so it must be set here before onViewCreated reads it; any earlier
        // access throws.
        binding = SearchTagFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeSearchTags()
    }

    private fun initRecyclerView() {
        binding.tagList.layoutManager = GridLayoutManager(activity, 2)
        binding.tagList.adapter = adapter
    }

    private fun observeSearchTags() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Failed or
        // invalid responses leave the current tags on screen.
        viewModel.defaultSearchResponse.observe(viewLifecycleOwner, Observer<ISResponse<SearchDefaultModel>> { response ->
            if (response?.isSuccess == true && response.data?.isValid == true) {
                // A null hot_tags list becomes empty, which clears the grid.
                val hotTags = response.data?.hot_tags ?: emptyList()
                adapter.tags = hotTags
            }
        })
    }

    class TagViewHolder(viewBinding: SearchTagItemBinding) :
        BindingViewHolder<SearchTagItemBinding>(viewBinding)

    inner class TagsAdapter : RecyclerView.Adapter<TagViewHolder>() {
        var tags: List<Tags> = emptyList()
            set(value) {
                field = value
                // Every assignment rebinds all rows, even when only a few tags changed.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            val binding = SearchTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TagViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            val tag = tags[position]
            holder.binding.tagText.text = tag.getName()
            val keyWord = HotKeyWord().apply {
                name = tag.getName()
                isTag = true
            }
            // The keyword is kept on the row view so the click callback can read it back as
            // it.tag.
            holder.itemView.tag = keyWord
            holder.itemView.setClickListener {
                // adapterPosition is read at click time, so it reflects the row's current place
                // rather than its place at bind time.
                clickListener?.onItemClick(3, it, it.tag, holder.adapterPosition)
            }
        }

        override fun getItemCount(): Int {
            return tags.size
        }
    }

}
