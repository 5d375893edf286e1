/*
 * A vertical LinearLayout that inflates the endings layout into itself and lists a FictionDetail's
 * endings in a RecyclerView through an EndingsAdapter. The adapter is built in init from a boolean
 * styled attribute. setFictionDetail later overwrites that flag with the detail's own value before
 * it hands over the endings.
 */
package com.ss.union.interactstory.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.WidgetDetailEndingsBinding
import com.ss.union.interactstory.detail.adapter.EndingsAdapter
import com.ss.union.model.FictionDetail

/**
 * 结局Widget
 */
class DetailEndingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child; it runs before
     * init, so binding.recyclerView exists when the adapter is attached.
     */
    private val binding = WidgetDetailEndingsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays -1 until setFictionDetail stores a detail's id.
     */
    private var fictionId: Long = -1L
    private var fiction: FictionDetail? = null

    var onPlotTreeClickCallback: ((fictionId: Long) -> Unit)? = null

    private val endingsAdapter: EndingsAdapter
    private fun setEndings(list: List<FictionDetail.Endings>) {
        endingsAdapter.setEndings(list)
    }

    fun setFictionDetail(fiction: FictionDetail) {
        endingsAdapter.expanded = fiction.isShowEndingAchievement
        fictionId = fiction.id
        this.fiction = fiction
        this.setEndings(fiction.endings)
    }

    init {
        orientation = VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.DetailEndingView)
        // Index 0 is the first attribute of the DetailEndingView styleable and defaults to false
        // when unset.
        val showEndingAchievement = array.getBoolean(0, false)
        array.recycle()
        endingsAdapter = EndingsAdapter(showEndingAchievement)
        binding.recyclerView.adapter = endingsAdapter
    }
}
