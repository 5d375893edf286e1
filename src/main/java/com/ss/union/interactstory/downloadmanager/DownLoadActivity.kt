/*
 * Shows the downloaded fictions in a list and lets the user open, read or delete them. onCreate
 * reads the source parameter and builds the views, then checks the launch intent for a story_id to
 * open directly; onNewIntent repeats that check without closing the screen. DownloadViewModel
 * holds the shared state as LiveData: the fiction list, edit mode, selected count and empty flag,
 * which the observers in initViews turn into view changes. Per-row selection lives in the
 * adapter's selections map and the view model only holds a count, so selection changes update
 * both. Many user actions also send analytics events through EventUtils.
 */
package com.ss.union.interactstory.downloadmanager

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.i
import com.ss.android.agilelogger.ALog
import com.ss.union.base.BaseActivity
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.SearchResultBinding
import com.ss.union.interactstory.download.PluginFictionsManager
import com.ss.union.interactstory.download.util.DownloadUtil
import com.ss.union.interactstory.downloadmanager.adapter.DownloadListAdapter
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.plugin.installer.PluginBridge
import com.ss.union.interactstory.utils.CommonDialog
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.model.core.Fiction
import com.ss.union.net.NetworkUtils
import com.ss.union.widget.util.StatusBarUtils

class DownLoadActivity : BaseActivity() {

    private lateinit var binding: SearchResultBinding
    /**
     * Entry source, read from the intent in onCreate with an empty-string default, and sent with
     * the page show event.
     */
    var source: String? = null
    /**
     * Guards reportShow so the show event goes out once per activity instance, even though the
     * fictions observer fires on every list change.
     */
    private var reported = false

    /**
     * Created on first access, which happens in initViews; the shared ViewModelFactory supplies
     * the instance and the provider keeps it across configuration changes.
     */
    private val viewModel: Lazy<DownloadViewModel> = lazy {
        ViewModelProviders.of(this, ViewModelFactory.getInstance()).get(DownloadViewModel::class.java)
    }

    /**
     * Every read goes through the Lazy, so the first use creates the view model.
     */
    private val viewModelEdit: DownloadViewModel
        get() = viewModel.value

    private val exposureHelper = ExposureHelper()

    private lateinit var adapter: DownloadListAdapter

    /**
     * One listener for both edit bar buttons, told apart by comparing the clicked view with the
     * bound views; any other view is ignored.
     */
    private val editClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v) {
                binding.emptyBinding.selectAllButton -> toggleSelectAll()
                binding.emptyBinding.deleteButton -> showDeleteDialog()
            }
        }
    }

    /**
     * Receives row events from the adapter, with the operation string choosing the action.
     */
    private val itemListener = object : DownloadListAdapter.OnItemActionListener {
        override fun onItemClick(view: View, position: Int, fiction: Fiction, operation: String) {
            when (operation) {
                "ITEM_EDIT" -> {
                    if (ViewUtils.isRapidClick()) return
                    // The index comes from the view tag, which must hold an Int; selections is
                    // read by this index, not by position.
                    val index = view.tag as Int
                    val isChecked = adapter.selections[index]
                    // Flips the stored flag; an index with no entry stays null, so nothing is
                    // counted or redrawn for it.
                    adapter.selections[index] = isChecked?.not()

                    val checked = adapter.selections[index]
                    if (checked != null) {
                        // The view model count moves in step with the flag, one up on false to
                        // true and one down on true to false, and the selectedCount observer then
                        // updates the delete and select-all labels.
                        if (checked) {
                            trackEditClick("collect")
                            viewModelEdit.incrementSelectedCount()
                        } else {
                            viewModelEdit.decrementSelectedCount()
                            trackEditClick("deselect")
                        }
                        adapter.notifyItemChanged(position)
                    }
                }
                "ITEM_CLICK" -> {
                    if (ViewUtils.isRapidClick()) return
                    trackClick("detail", null, fiction.id.toString())
                    EventUtils.reportStoryClickFromDetail("downloadpage", position, fiction, true)
                    ISUtils.openFictionDetailWithSources(this@DownLoadActivity, fiction.id, fiction.name, "downloadpage")
                }
                "START_READ" -> {
                    if (ViewUtils.isRapidClick()) return
                    EventUtils.reportStoryClickFromRead("downloadpage", position, fiction, 0, true)
                    val packageName = fiction.packageName
                    // Only a fiction the plugin manager finds by package name is opened; otherwise
                    // the click is reported and nothing else happens.
                    val findByPackageName = PluginFictionsManager.findByPackageName(packageName)
                    if (findByPackageName != null) {
                        ISUtils.openPluginFiction(this@DownLoadActivity, "downloadpage", "downloadpage", findByPackageName)
                    }
                }
            }
        }

        // A long press only turns edit mode on; when edit mode is already on or its value is still
        // null, nothing happens.
        override fun onLongPress() {
            if (viewModelEdit.editMode.value == false) {
                viewModelEdit.editMode.value = true
            }
        }

        // Reports a read click with the row's state string and fiction id.
        override fun onStatusChanged(state: String, info: Fiction) {
            trackClick("read", state, info.id.toString())
        }
    }

    companion object {
        @JvmStatic
        fun launchDownloadActivity(mContext: Context, source: String) {
            i.a(mContext, "//page/downloadcenter").a("source", source).a()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = IntentParams.getStringParam(intent, "source", "")
        binding = DataBindingUtil.setContentView(this,
            R.layout.is_activity_down_load
        )
        initViews()
        // Runs after initViews, so when the intent opens a fiction and the activity finishes,
        // loading has already started.
        handleIntent(intent)
    }

    // Opens the fiction named by the "story_id" query parameter when it is already downloaded
    private fun handleIntent(intent: Intent, shouldFinish: Boolean = true) {
        val uri = intent.data
        if (uri != null) {
            // A missing or non-numeric story_id ends as 0, for example story_id=abc throws
            // NumberFormatException and becomes 0L, and 0 means there is nothing to open.
            val fictionId: Long = try {
                uri.getQueryParameter("story_id")?.toLong() ?: 0
            } catch (e: Exception) {
                0L
            }
            if (fictionId == 0L) {
                ALog.d("BaseActivity", "handleGameLaunch:fictionId=0,return")
                return
            }
            val fiction = PluginFictionsManager.findById(fictionId)
            // The fiction must be known and must pass the isDownloadedByUrl check; otherwise the
            // list stays open as normal.
            if (fiction != null && DownloadUtil.isDownloadedByUrl(fiction.downloadUrl)) {
                ISUtils.openPluginFiction(this, "downloadpage", "downloadpage", fiction)
                // From onCreate the activity closes after opening the fiction; from onNewIntent it
                // stays open behind it.
                if (shouldFinish)
                    finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, false)
    }

    /**
     * Later calls are dropped by the reported flag, so only the first list size, possibly 0, is
     * sent as num_book.
     */
    private fun reportShow(count: Int) {
        if (reported) return
        reported = true
        val param = Bundle()
        param.putString("source", source)
        param.putString("num_book", count.toString())
        EventUtils.reportBundle("downloadpage_show", param)
    }

    private fun initViews() {
        StatusBarUtils.setStatusBarPadding(binding.rootLayout)
        binding.loadingBinding.backIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // Loading starts before the observers below are registered; LiveData hands its latest
        // value to an observer once it becomes active, so an earlier result is not lost.
        viewModelEdit.loadDownloads()
        binding.loadingBinding.setTitle(getString(R.string.is_mine_download_setting))
        binding.loadingBinding.setShowContainer(true)
        binding.loadingBinding.setShowText(true)
        binding.loadingBinding.setSubtitle(getString(R.string.is_shelf_edit))
        binding.loadingBinding.textView.setTextSize(18f)
        binding.loadingBinding.setShowIcon(true)
        updateEmptyState()


        binding.loadingBinding.textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ViewUtils.isRapidClick()) return
                viewModelEdit.toggleEditMode()
            }
        })

        // Every switch of edit mode, in either direction, clears all selections and zeroes the
        // count; it passes false, so no notifyDataSetChanged is made here.
        viewModelEdit.editMode.observe(this, object : Observer<Boolean> {
            override fun onChanged(editMode: Boolean) {
                cancelAllSelected(false)
                binding.loadingBinding.textView.text = if (editMode) "完成" else "编辑"
                adapter.setEditMode(editMode)
                // The edit bar with select-all and delete is visible only in edit mode.
                binding.emptyBinding.rootLayout.visibility = if (editMode) View.VISIBLE else View.GONE
                if (editMode) { //  进入编辑模式
                    trackClick("edit", null, null)
                    EventUtils.reportEvent("downloadpage_edit_show")
                }
            }
        })

        adapter = DownloadListAdapter(this, itemListener)
        // Zero change duration lets notifyItemChanged rebind a row without the default cross-fade.
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last row gets extra bottom space, for example with 5 items only
                // position 4 gets is_dimen_30_dp below it.
                if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.bottom = resources.getDimensionPixelSize(R.dimen.is_dimen_30_dp)
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModelEdit.fictions.observe(this, object : Observer<List<Fiction>> {
            override fun onChanged(fictions: List<Fiction>) {
                // An empty list shows the empty page and hides the edit text; a non-empty one
                // hides the empty page, fills the adapter and shows the edit text again.
                if (fictions.isEmpty()) {
                    binding.headerBinding.container.visibility = View.VISIBLE
                    binding.loadingBinding.setShowText(false)
                    binding.loadingBinding.textView.visibility = View.GONE
                    reportShow(0)
                } else if (fictions.isNotEmpty()) {
                    binding.headerBinding.container.visibility = View.GONE
                    adapter.updateFictions(fictions)
                    reportShow(fictions.size)
                    binding.loadingBinding.setShowText(true)
                    binding.loadingBinding.textView.visibility = View.VISIBLE
                }
            }
        })

        // emptyState drives the footer container, apart from the header that the fictions observer
        // shows for an empty list.
        viewModelEdit.emptyState.observe(this, object : Observer<Boolean> {
            override fun onChanged(visible: Boolean) {
                binding.footerBinding.container.visibility = if (visible) View.VISIBLE else View.GONE
            }
        })

        viewModelEdit.selectedCount.observe(this, object : Observer<Int> {
            override fun onChanged(count: Int) {
                // Equal counts mean all are selected, for example 3 of 3 shows the cancel-all text
                // and 2 of 3 shows select-all; 0 fictions with a count of 0 also shows cancel-all.
                binding.emptyBinding.selectAllButton.text = if (viewModelEdit.fictionCount == count) {
                    getString(R.string.is_shelf_cancel_all)
                } else {
                    getString(R.string.is_shelf_all)
                }
                // A positive count enables delete and shows it in red with the number, so 2 gives
                // the delete text followed by (2); zero greys it out and disables it.
                if (count > 0) {
                    binding.emptyBinding.deleteButton.text = getString(R.string.is_shelf_delete) + " (" + count + ")"
                    binding.emptyBinding.deleteButton.isEnabled = true
                    binding.emptyBinding.deleteButton.setTextColor(resources.getColor(R.color.is_color_edit_red))
                } else {
                    binding.emptyBinding.deleteButton.text = getString(R.string.is_shelf_delete)
                    binding.emptyBinding.deleteButton.setTextColor(resources.getColor(R.color.is_color_edit_99))
                    binding.emptyBinding.deleteButton.isEnabled = false
                }
            }
        })
        bindEditListeners()

        // Each exposed row is reported with the fiction at that position in the view model list,
        // or null when the list has no value yet.
        exposureHelper.bind(binding.recyclerView, object : ExposureHelper.ExposureListener {
            override fun onExpose(view: View, visible: Boolean, position: Int) {
                val fictions = viewModelEdit.fictions.value
                EventUtils.reportBookItemShowIfReady("downloadpage", fictions?.get(position), position, 0, true)
            }
        })

        // Reload retries loading and refreshes the empty text, which changes if the network is
        // back.
        binding.headerBinding.reloadText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModelEdit.loadDownloads()
                updateEmptyState()
            }
        })
    }

    private fun bindEditListeners() {
        binding.emptyBinding.selectAllButton.setOnClickListener(editClickListener)
        binding.emptyBinding.deleteButton.setOnClickListener(editClickListener)
    }

    /**
     * Deletion runs only from the dialog's negative button; the positive button gets the shared
     * no-op listener.
     */
    private fun showDeleteDialog() {
        trackEditClick("delete")
        CommonDialog.newInstance(this)
            .hideTitle()
            .setMessageStyle(R.string.is_shelf_dialog_content, 17f, 45.dpToPx(), 25.dpToPx())
            .setPositiveButton(R.string.is_shelf_dialog_choice_no, NoOpClickListener.instance)
            .setNegativeButton(R.string.is_shelf_dialog_choice_yes, object : View.OnClickListener {
                override fun onClick(v: View) {
                    deleteSelected()
                }
            })
            .show()
    }

    /**
     * Offline shows a network error with the reload link, online shows the empty-downloads text;
     * it runs only at start-up and on reload, so it does not follow later connectivity changes.
     */
    private fun updateEmptyState() {
        if (NetworkUtils.isNetworkConnected(this)) {
            binding.headerBinding.title.text = getString(R.string.is_download_task_empty)
            binding.headerBinding.reloadText.visibility = View.GONE
        } else {
            binding.headerBinding.title.text = getString(R.string.is_network_error)
            binding.headerBinding.reloadText.visibility = View.VISIBLE
        }
    }

    /**
     * Works from the adapter's state: positions flagged true pick rows from a copy of the adapter
     * list and positions past its size are skipped, so selections {0=true, 1=false, 2=true} over
     * three fictions removes items 0 and 2.
     */
    private fun deleteSelected() {
        try {
            val selectionMap = adapter.selections
            val selectedPositions = selectionMap.filterValues { it == true }.toMap()
            val selectedItems = mutableListOf<Fiction>()
            val fictions = adapter.fictions.toMutableList()
            val fictionCount = fictions.size
            for ((position, _) in selectedPositions) {
                if (position < fictionCount) {
                    selectedItems.add(fictions[position])
                }
            }
            // Each selected download is removed before the shortened list is pushed into the view
            // model, whose fictions observer passes it back to the adapter.
            for (item in selectedItems) {
                DownloadUtil.removeFictionDownload(item)
                PluginBridge.isPluginReady(item.packageName)
            }
            fictions.removeAll(selectedItems)
            viewModelEdit.fictions.value = fictions
            // Turning edit mode off triggers the editMode observer, which clears the selection
            // flags.
            viewModelEdit.editMode.value = false
            viewModelEdit.selectedCount.value = viewModelEdit.selectedCount.value?.minus(selectedItems.size)
            val param = Bundle()
            param.putString("num", selectedItems.size.toString())
            EventUtils.reportBundle("downloadpage_delete", param)
            selectedItems.clear()
        } catch (e: Exception) {
            ALog.e("DownloadActivity", "删除操作出现异常--", e)
            e.printStackTrace()
        }
    }

    /**
     * The view model decides whether all are selected: then it reports deselectall and clears,
     * otherwise it reports all and selects everything.
     */
    private fun toggleSelectAll() {
        val allSelected = viewModelEdit.isAllSelected()
        if (allSelected) {
            trackEditClick("deselectall")
        } else if (!allSelected) {
            trackEditClick("all")
        }
        if (allSelected) {
            cancelAllSelected(true)
        } else if (!allSelected) {
            selectAll()
        }
    }

    /**
     * Marks every position already in the selections map, sets the count straight to the adapter's
     * list size and redraws all rows.
     */
    private fun selectAll() {
        for ((position, _) in adapter.selections) {
            adapter.selections[position] = true
        }
        viewModelEdit.selectedCount.value = adapter.fictions.size
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears every flag and zeroes the count; flush true also redraws rows, as the select-all
     * button does, while the edit-mode observer passes false.
     */
    private fun cancelAllSelected(flush: Boolean) {
        Log.e("BaseActivity", "cancelAllSelected: $flush ")
        for ((position, _) in adapter.selections) {
            adapter.selections[position] = false
        }
        viewModelEdit.selectedCount.value = 0
        if (flush) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Resets the show guard and unbinds the adapter's rows.
     */
    override fun onDestroy() {
        super.onDestroy()
        reported = false
        adapter.unbindAll()
    }

    /**
     * A missing story state or id is sent as an empty string, so the bundle always holds all three
     * keys.
     */
    private fun trackClick(buttonName: String, storyState: String?, storyId: String?) {
        val param = Bundle()
        param.putString("button_name", buttonName)
        param.putString("story_id", storyId ?: "")
        param.putString("story_state", storyState ?: "")
        EventUtils.reportBundle("downloadpage_click", param)
    }

    private fun trackEditClick(buttonName: String) {
        val param = Bundle()
        param.putString("button_name", buttonName)
        EventUtils.reportBundle("downloadpage_edit_click", param)
    }

    /**
     * Stateless listener, shared through one instance, for dialog buttons that need no action.
     */
    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) = Unit

        companion object {
            val instance = NoOpClickListener()
        }
    }
}
