/*
 * Shows a grid of College cards inside a creator-center list. initView sets up a two-column
 * RecyclerView once, and each bindItem hands the item's College list to the inner adapter, which
 * rebuilds the grid. Each card shows a name and image. Tapping a card records two tracking events
 * and opens its hyperLink, while the "more" area records a click and routes to a fixed creation
 * path. ItemSpacingDecoration puts vertical gaps between rows but none under the last row.
 */
package com.ss.union.interactstory.creator.home.holder

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.intent.UrlRouter
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.creator.home.AuthorCenterTracker
import com.ss.union.interactstory.databinding.CollegeItemBinding
import com.ss.union.interactstory.databinding.CollegeItemDetailBinding
import com.ss.union.widget.util.setThrottledClickListener
import com.ss.union.model.creator.College
import com.ss.union.model.creator.CreatorCenterItem

class CollegeItemHolder(context: Context, parent: ViewGroup) :
    BaseBindingViewHolder<CollegeItemBinding, Any?>(CollegeItemBinding.inflate(LayoutInflater.from(context), parent, false)) {
    /**
     * Created in initView; any bindItem call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemAdapter: CollegeAdapter

    private var item: CreatorCenterItem? = null

    override fun bindItem(item: Any?, position: Int) {
        bindItem(item as CreatorCenterItem, position)
    }

    fun bindItem(item: CreatorCenterItem, position: Int) {
        // Compares with equals, so an item equal to the last one bound skips the list swap and the
        // notifyDataSetChanged it would cause.
        if (this.item == item) {
            return
        }

        this.item = item
        // If itemData is not a MutableList, the safe cast yields null and the adapter reports zero
        // cards.
        val colleges = this.item!!.itemData as? MutableList<College>
        mItemAdapter.setColleges(colleges)
        binding.root.tag = this.item
    }

    override fun initView(context: Context, parent: ViewGroup) {
        (binding as CollegeItemBinding).moreLayout.setThrottledClickListener {
            AuthorCenterTracker.instance.trackWritingGuideClick("more", null, eventTrigger)
            UrlRouter.openUrl(this.context, "//creation/academy")
        }
        mItemAdapter = CollegeAdapter(this.context)
        (binding as CollegeItemBinding).recyclerView.layoutManager = GridLayoutManager(this.context, 2)
        (binding as CollegeItemBinding).recyclerView.adapter = mItemAdapter
        (binding as CollegeItemBinding).recyclerView.isNestedScrollingEnabled = false
        (binding as CollegeItemBinding).recyclerView.addItemDecoration(ItemSpacingDecoration())
    }

    private inner class CollegeAdapter(private val mContext: Context) :
        RecyclerView.Adapter<CollegeViewHolder>() {
        private val inflater: LayoutInflater
        private var colleges: List<College>? = null

        init {
            inflater = LayoutInflater.from(mContext)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollegeViewHolder {
            val detailBinding = CollegeItemDetailBinding.inflate(inflater, parent, false)
            return CollegeViewHolder(detailBinding)
        }

        override fun onBindViewHolder(holder: CollegeViewHolder, position: Int) {
            // A null list ends binding here, and an empty one ends it on the next check;
            // getItemCount already reports 0 in both cases.
            val colleges = this.colleges ?: return
            if (colleges.isEmpty()) {
                return
            }
            val college = colleges[position]
            holder.binding.nameText.text = college.name
            holder.binding.image.setImageURI(college.pic)

            // The listener is replaced on every bind, so a recycled view always opens the college
            // it currently shows.
            holder.itemView.setThrottledClickListener {
                AuthorCenterTracker.instance.trackWritingGuideClick(
                    "card",
                    college.id,
                    eventTrigger
                )
                AuthorCenterTracker.instance.trackGuideCardClick(college.id, eventTrigger)
                UrlRouter.openUrl(mContext, college.hyperLink)
            }
            holder.itemView.tag = college
        }

        override fun getItemCount(): Int {
            return if (colleges == null) 0 else colleges!!.size
        }

        fun setColleges(colleges: List<College>?) {
            this.colleges = colleges
            // There is no per-item diff, so every set redraws the whole grid.
            notifyDataSetChanged()
        }
    }

    class CollegeViewHolder(itemView: CollegeItemDetailBinding) :
        BindingViewHolder<CollegeItemDetailBinding>(itemView)

    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapter = parent.adapter
            // Without an adapter there is no item count to find the last row, so the default
            // offsets are kept.
            if (adapter == null) {
                super.getItemOffsets(outRect, view, parent, state)
                return
            }
            val position = parent.getChildAdapterPosition(view)
            val count = adapter.itemCount
            // Rows are the count rounded up over two columns: 5 items give (5 + 1) / 2 = 3 rows.
            // (position + 2) / 2 is the 1-based row, so position 4 gives row 3, equal to lines,
            // and gets no bottom gap. Position 3 gives row 2 and gets the 20f gap.
            val lines = (count + 1) / 2
            // Two columns: only rows above the last one get bottom spacing
            if ((position + 2) / 2 == lines) {
                outRect.bottom = 0
            } else {
                outRect.bottom = com.bytedance.android.standard.tools.g.a_2.a(view.context, 20f).toInt()
            }
            outRect.top = 0
            outRect.left = 0
            outRect.right = 0
        }
    }
}
