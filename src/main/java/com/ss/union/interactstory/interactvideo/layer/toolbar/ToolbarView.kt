/*
 * View side of the toolbar. The layer pushes visibility, progress and story-node updates into it,
 * and setLayer gives it the ToolbarCallback it uses to report user input back.
 */
package com.ss.union.interactstory.interactvideo.layer.toolbar

import com.ss.union.model.interactivevideo.StoryNode

internal interface ToolbarView {
    fun showControls()
    fun hideControls()

    /**
     * Called when toolbar shown.
     */
    fun onShown()
    fun onHidden()

    /**
     * Called when the video is prepared.
     */
    fun onReset()

    fun setLayer(layer: ToolbarCallback?)

    fun updateProgress(position: Long, duration: Long)

    fun setStoryNodes(storyList: MutableList<StoryNode>?)

    fun showStoryNodes(storyList: MutableList<StoryNode>?)
}
