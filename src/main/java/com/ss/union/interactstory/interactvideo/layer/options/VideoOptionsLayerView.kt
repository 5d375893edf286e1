/*
 * Displays NextEdge options in a RecyclerView grid and forwards each click to the registered
 * NodeSelectListener. showEdges picks the column count, sets a new GridLayoutManager and copies
 * the edges into OptionsAdapter. The adapter binds each choice text and, on click, calls the
 * lambda built in init, which reads the lateinit layer. GridSpacingDecoration spaces the cells, or
 * pads both sides when only one option is shown. The view calls gone() at construction and in
 * hideOptions, and show() on each showEdges.
 */
package com.ss.union.interactstory.interactvideo.layer.options

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.InteractOptionsBinding
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.layoutInflater
import com.ss.union.interactstory.getScreenWidth
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse.NextEdge
import java.util.ArrayList

class VideoOptionsLayerView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(
    context, attrs
),
    OptionsView {
    private val binding: InteractOptionsBinding
    private val adapter: OptionsAdapter

    init {
        binding = InteractOptionsBinding.inflate(context.layoutInflater, this, true)
        // The lambda reads layer only when a click happens, so setLayer must be called before the
        // first click or the lateinit access throws.
        adapter = OptionsAdapter { position, edge ->
            layer.onNodeSelected(position,edge)
        }
        gone()
        binding.optionsList.adapter = adapter
        binding.optionsList.addItemDecoration(GridSpacingDecoration())
    }

    override fun showEdges(videoEdges: List<NextEdge>) {
        if (PatchProxy.proxy(
                arrayOf(videoEdges), this, changeQuickRedirect, false, 7138
            ).isSupported
        ) {
            return
        }
        show()
        // Even counts get two columns and odd counts put every option in one row: 4 edges give a 2
        // by 2 grid, 3 edges give 3 columns, and 1 edge gives 1. An empty list counts as even, so
        // the span is 2 and never 0.
        val lineNum = if (videoEdges.size % 2 == 0) 2 else videoEdges.size
        // A fresh GridLayoutManager is set on every call so its span matches the new edge count.
        binding.optionsList.layoutManager = GridLayoutManager(getContext(), lineNum)
        adapter.setEdges(videoEdges)
    }

    private lateinit var layer: NodeSelectListener
    override fun setLayer(layer: NodeSelectListener) {
        if (PatchProxy.proxy(
                arrayOf(layer), this, changeQuickRedirect, false, 7137
            ).isSupported
        ) {
            return
        }
        this.layer = layer
    }

    override fun hideOptions() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7136).isSupported) {
            return
        }
        gone()
    }

    class OptionsAdapter(private val nodeClickListener: (position: Int, edge: NextEdge) -> Unit) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {
        private val edges = ArrayList<NextEdge>()

        fun setEdges(list: List<NextEdge>) {
            if (PatchProxy.proxy(
                    arrayOf(list), this, changeQuickRedirect, false, 7129
                ).isSupported
            ) {
                return
            }
            // Copies the elements into the adapter's own list, so later changes to the caller's
            // list do not show until setEdges runs again.
            edges.clear()
            edges.addAll(list)
            notifyDataSetChanged()
        }

        fun createOptionHolder(group: ViewGroup, viewType: Int): OptionViewHolder {
            val patchResult = PatchProxy.proxy(
                arrayOf(group, viewType), this, changeQuickRedirect, false, 7131
            )
            return if (patchResult.isSupported) {
                patchResult.result as OptionViewHolder
            } else OptionViewHolder(
                group.context.layoutInflater.inflate(
                    R.layout.is_tv_options, group, false
                ) as TextView
            )
        }

        fun bindOptionHolder(holder: OptionViewHolder, position: Int) {
            if (PatchProxy.proxy(
                    arrayOf(holder, position), this, changeQuickRedirect, false, 7130
                ).isSupported
            ) {
                return
            }
            val edge = edges[position]
            // A NextEdge whose nextEdge is null shows empty text instead of failing.
            holder.textView.text = edge.nextEdge?.choice
            holder.textView.setAntiQuickClickListener {
                // adapterPosition is read at click time, while edge is the one captured when the
                // holder was bound.
                nodeClickListener(holder.adapterPosition, edge)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            return createOptionHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            bindOptionHolder(holder, position)
        }

        override fun getItemCount(): Int {
            val patchResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7132)
            return if (patchResult.isSupported) {
                patchResult.result as Int
            } else edges.size
        }

        class OptionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            rect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (PatchProxy.proxy(
                    arrayOf(rect, view, parent, state), this, changeQuickRedirect, false, 7126
                ).isSupported
            ) {
                return
            }
            super.getItemOffsets(rect, view, parent, state)
            val layoutManager = parent.layoutManager
            if (layoutManager is GridLayoutManager) {
                val columnsNum = layoutManager.spanCount
                val itemCount = parent.adapter?.itemCount?:0
                // With W as the screen width, each side gets (W − 2·32.dpToPx() − 320.dpToPx()) /
                // 2, and neither row nor column spacing is added.
                if (itemCount == 1) {
                    //一个选项时要居中
                    val width = parent.context.getScreenWidth() - 2 * 32.dpToPx() - 320.dpToPx()
                    rect.right = width / 2
                    rect.left = width / 2
                    return
                }
                // Only full rows are counted. With 4 items in 2 columns, rowCount is 2, so
                // positions 0 and 1 (row 0) get verticalSpacing below them and positions 2 and 3
                // get none. With 3 items in 3 columns, rowCount is 1, so no bottom spacing is
                // added.
                val rowCount = itemCount / columnsNum
                Log.d("VideoOptionsLayerView", "getItemOffsets: rowCount=$rowCount")
                val adapterPosition = parent.getChildAdapterPosition(view)
                if (adapterPosition / columnsNum < rowCount - 1) {
                    rect.bottom = verticalSpacing
                }
                // Every cell gets right spacing except the last item and the last cell in each
                // row. With 4 items in 2 columns, positions 0 and 2 get horizontalSpacing, while 1
                // (currentPosition 2) and 3 do not.
                val currentPosition = adapterPosition + 1
                if (adapterPosition < itemCount - 1 && currentPosition % columnsNum != 0) {
                    rect.right = horizontalSpacing
                }
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Both spacings are converted once, when the companion is initialised, and are shared by
         * every decoration.
         */
        private val horizontalSpacing = 24.dpToPx()

        //行间距
        private val verticalSpacing = 20.dpToPx()
    }
}
