/*
 * Builds a panel from an inflated layout holding two lists, story nodes through StoryNodeAdapter
 * and variables through VariableListAdapter, plus a title, image and group. Styled attributes are
 * read once at construction to set the start and end margins and whether the group shows, and the
 * same margins go to both lists' item decorations. Node clicks and replay clicks are passed to
 * whatever ActionHandler is set when the click happens. bindStoryList hands the list to the node
 * adapter, scrolls to the playing node and shows only that node's filtered variables.
 */
package com.ss.union.interactstory.interactvideo.backtrack

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.InteractiveVideoBacktrackInfoBinding
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.layoutInflater
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.model.interactivevideo.StoryNode

class BacktrackInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs) {

  val binding: InteractiveVideoBacktrackInfoBinding =
          InteractiveVideoBacktrackInfoBinding.inflate(layoutInflater(), this, true)

  /**
   * The handler is looked up when the click happens, so it can be assigned after construction; if
   * it is null, clicks do nothing.
   */
  private val storyAdapter = StoryNodeAdapter(onNodeClick = { position ->
    actionHandler?.onNodeSelected(position)
  })

  private val variableAdapter = VariableListAdapter()

  private var storyList: List<StoryNode> = listOf()

  var actionHandler: ActionHandler? = null

  interface ActionHandler {
    /**
     * The empty default body means implementers only have to handle node selection.
     */
    fun onReplay() {}
    fun onNodeSelected(position: Int)
  }

  init {
    binding.secondaryRecyclerView.adapter = variableAdapter
    binding.recyclerView.adapter = storyAdapter
    // With no item animator, diffs applied by submitList show up without animation.
    binding.recyclerView.itemAnimator = null
    // The title, the image and, when shown, the group all share this handler, and each one
    // triggers onReplay.
    val clickHandler: (View) -> Unit = { _ ->
      actionHandler?.onReplay()
    }
    binding.titleView.setAntiQuickClickListener(clickHandler)
    binding.imageView.setAntiQuickClickListener(clickHandler)
    // Attribute index 0 gives reset visibility (default true), index 1 gives the start margin and
    // index 2 gives the end margin (each defaulting to 20dp); the array is recycled before its
    // values are used.
    val makeup =
            context.obtainStyledAttributes(attrs, R.styleable.BacktrackInfoView).let { array ->
              val marginStart = array.getDimensionPixelSize(
                      1,
                      20.dpToPx()
              )
              val marginEnd = array.getDimensionPixelSize(
                      2,
                      20.dpToPx()
              )
              val isResetVisible = array.getBoolean(0, true)
              array.recycle()
              return@let Triple(isResetVisible, marginStart, marginEnd)
            }
    val (showReset, startMargin, endMargin) = makeup
    // The start margin always applies to the subtitle, but the end margin goes to the title only
    // when the group is shown.
    val titleLP = binding.subtitleView.layoutParams as LayoutParams
    titleLP.marginStart = startMargin
    binding.subtitleView.layoutParams = titleLP
    if (showReset) {
      binding.group.show()
      binding.group.setOnClickListener(clickHandler)
      val replayLP = binding.titleView.layoutParams as LayoutParams
      replayLP.marginEnd = endMargin
      binding.titleView.layoutParams = replayLP
    } else {
      binding.group.gone()
    }
    binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(context, startMargin, endMargin)
    )
    binding.secondaryRecyclerView.addItemDecoration(
            SpacingDecoration(context, startMargin, endMargin)
    )
  }

  fun bindStoryList(list: List<StoryNode>) {
    storyList = list
    // For example, if the third node is playing, position is 2. If no node is playing, storyList
    // changes but both adapters keep their previous content.
    val position = list.indexOfFirst { it.isPlaying }
    if (position == -1) {
      return
    }
    // Scrolling runs in the commit callback, so position 2 already exists in the new list when the
    // scroll happens.
    storyAdapter.submitList(list) {
      binding.recyclerView.scrollToPosition(position)
    }
    val playingStory = list[position]
    // Only variables with isShow == 1 and type == 1 are kept; if none are left, the variable list
    // is hidden.
    val variables = playingStory.vars.filter { v -> v.isShow == 1 && v.type == 1 }
    if (variables.isEmpty()) {
      binding.secondaryRecyclerView.gone()
    } else {
      binding.secondaryRecyclerView.show()
      variableAdapter.setVariables(variables)
    }
  }
}
