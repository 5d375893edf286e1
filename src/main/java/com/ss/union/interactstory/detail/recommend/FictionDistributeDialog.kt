/*
 * Shows a dialog pinned to the bottom of the screen that lists recommended fictions three at a
 * time and cannot be cancelled by back press or outside tap. A caller passes the list and source
 * story id to setDialogData, which stores them in the arguments. onViewCreated reads them back,
 * wires FictionsAdapter and the click handlers, and fills the first page. Each tap on the change
 * area calls refreshFictions, which pulls the next three entries from nextFiction's cursor into
 * shownFictions, a list the adapter holds by reference. Item, close and change taps are each
 * reported through RecommendTracker with the source story id.
 */
package com.ss.union.interactstory.detail.recommend

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.union.interactstory.databinding.FictionDistributeDialogBinding
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.ui.dialog.ISDialogFragment
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.core.Fiction

class FictionDistributeDialog: ISDialogFragment() {
    private lateinit var binding: FictionDistributeDialogBinding
    private lateinit var fictionsAdapter: FictionsAdapter
    /**
     * The full pool read from the arguments in onViewCreated, which nextFiction cycles through.
     */
    private var fictions: ArrayList<Fiction>? = null
    private var sourceStoryId: Long? = null
    /**
     * Cursor into fictions; starting at -1 makes the first nextFiction call return index 0.
     */
    private var curNum: Int = -1
    /**
     * The adapter is given this same list, so refreshFictions refills it in place and then
     * notifies the adapter rather than handing over a new list.
     */
    private val shownFictions = ArrayList<Fiction>()

    companion object {

    }

    /**
     * Keeps the data in the fragment arguments so it is rebuilt along with the fragment; call this
     * before showing. Setting arguments on an added fragment whose state is saved throws, so in
     * that case the call does nothing and the data is not stored.
     */
    fun setDialogData(fictions: List<Fiction>, sourceStoryId: Long) {
        if (fragmentManager != null && isStateSaved) {
            return
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList("key_fictions", ArrayList(fictions))
        bundle.putLong("key_source_story_id", sourceStoryId)
        arguments = bundle
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateDialog, so the window already has bottom gravity; full width with
        // wrapped height turns the dialog into a strip along the bottom edge.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this and the dialog's own setCancelable(false), the close icon is the way to leave.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FictionDistributeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fictions = arguments?.getParcelableArrayList("key_fictions")
        sourceStoryId = arguments?.getLong("key_source_story_id")
        // Without either value there is nothing to show, so the dialog closes before any view is
        // wired; the non-null assertions in the listeners below rely on this early return.
        if (fictions == null || sourceStoryId == null) {
            dismiss()
            return
        }

        // Only a pool larger than one page can be paged, so the change control is shown; with
        // three or fewer entries a no-more text replaces it.
        if (fictions!!.size > 3) {
            binding.listContainer.visibility = View.VISIBLE
            binding.noMoreText.visibility = View.GONE
        } else {
            binding.listContainer.visibility = View.GONE
            binding.noMoreText.visibility = View.VISIBLE
        }

        val rv = binding.booksList
        rv.layoutManager = LinearLayoutManager(requireContext())
        fictionsAdapter = FictionsAdapter(requireContext(), object : FictionsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, fiction: Fiction) {
                // An item tap is tracked and reported, then opens that fiction's detail page with
                // the "pop_change" source; the dialog itself stays open.
                RecommendTracker.instance.trackClick(sourceStoryId!!, "story")
                EventUtils.reportStoryClick("storyrecommend", -1, position, fiction, -1L, null, null, null, false, null)
                activity?.let {act ->
                    ISUtils.openFictionDetailWithSources(
                        act,
                        fiction.id,
                        "",
                        "pop_change"
                    )
                }
            }
        })
        binding.booksList.adapter = fictionsAdapter

        binding.closeImage.setOnClick {
            RecommendTracker.instance.trackClick(sourceStoryId!!, "close")
            dismiss()
        }

        // Each tap moves to the next three fictions, wrapping round the pool.
        binding.listContainer.setOnClick {
            RecommendTracker.instance.trackClick(sourceStoryId!!, "change")
            refreshFictions()
        }

        // Fills the first page.
        refreshFictions()
    }

    fun refreshFictions() {
        // Example with five fictions: the first call shows indices 0, 1, 2, the next 3, 4, 0, then
        // 1, 2, 3.
        if (fictions!!.size > 3) {
            shownFictions.clear()
            repeat(3) {
                shownFictions.add(nextFiction())
            }
        } else {
            // Three or fewer: the whole pool is shown as one page, in its given order.
            shownFictions.addAll(fictions!!)
        }
        // setFictions only swaps the reference, so this explicit notify is what redraws the rows.
        fictionsAdapter.setFictions(shownFictions)
        fictionsAdapter.notifyDataSetChanged()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val window: Window? = dialog.window
        if (window != null) {
            // Requested here, before the fragment library puts the view in the dialog: a window
            // feature requested after content is added throws.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.BOTTOM)

            dialog.setCancelable(false)
        }

        return dialog
    }

    // 循环取出下一本故事
    fun nextFiction(): Fiction {
        // Incrementing first and then taking the modulo wraps the cursor: with four fictions,
        // curNum 4 maps back to index 0.
        curNum++
        return fictions!![curNum % fictions!!.size]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
