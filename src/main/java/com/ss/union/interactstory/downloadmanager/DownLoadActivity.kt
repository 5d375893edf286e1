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
    var source: String? = null
    private var reported = false

    private val viewModel: Lazy<DownloadViewModel> = lazy {
        ViewModelProviders.of(this, ViewModelFactory.getInstance()).get(DownloadViewModel::class.java)
    }

    private val viewModelEdit: DownloadViewModel
        get() = viewModel.value

    private val exposureHelper = ExposureHelper()

    private lateinit var adapter: DownloadListAdapter

    private val editClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v) {
                binding.layoutEdit.isShelfSelectAll -> toggleSelectAll()
                binding.layoutEdit.isShelfDelete -> showDeleteDialog()
            }
        }
    }

    private val itemListener = object : DownloadListAdapter.OnItemActionListener {
        override fun onItemAction(view: View, position: Int, fiction: Fiction, operation: String) {
            when (operation) {
                "ITEM_EDIT" -> {
                    if (ViewUtils.isRapidClick()) return
                    // The view tag is the key into the selection map. A key with no entry stays
                    // null after the toggle, so the count is not touched and the row is not
                    // redrawn.
                    val index = view.tag as Int
                    val isChecked = adapter.selectionMap()[index]
                    adapter.selectionMap()[index] = isChecked?.not()

                    val checked = adapter.selectionMap()[index]
                    if (checked != null) {
                        // Each toggle moves the count by exactly one: true adds one, false takes
                        // one away.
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
                    val findByPackageName = PluginFictionsManager.findByPackageName(packageName)
                    if (findByPackageName != null) {
                        ISUtils.openPluginFiction(this@DownLoadActivity, "downloadpage", "downloadpage", findByPackageName)
                    }
                }
            }
        }

        override fun onEnterEditMode() {
            // Edit mode is switched on only when it is currently false; a null value leaves it as
            // it is.
            if (viewModelEdit.getEditMode().value == false) {
                viewModelEdit.getEditMode().b(true)
            }
        }

        override fun onReadClick(state: String, info: Fiction) {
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
        handleIntent(intent)
    }

    // Opens the fiction named by the "story_id" query parameter when it is already downloaded
    private fun handleIntent(intent: Intent, shouldFinish: Boolean = true) {
        val uri = intent.data
        if (uri != null) {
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
            if (fiction != null && DownloadUtil.isDownloadedByUrl(fiction.downloadUrl)) {
                ISUtils.openPluginFiction(this, "downloadpage", "downloadpage", fiction)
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
     * Reports the page view at most once per activity instance, with the list size, or 0 when the
     * list is empty.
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
        binding.layoutTitle.backIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        viewModelEdit.loadDownloads()
        binding.layoutTitle.setTitle(getString(R.string.is_mine_download_setting))
        binding.layoutTitle.setShowContainer(true)
        binding.layoutTitle.setShowText(true)
        binding.layoutTitle.setSubtitle(getString(R.string.is_shelf_edit))
        binding.layoutTitle.rightBtnTv.setTextSize(18f)
        binding.layoutTitle.setShowIcon(true)
        updateEmptyState()


        binding.layoutTitle.rightBtnTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ViewUtils.isRapidClick()) return
                viewModelEdit.toggleEditMode()
            }
        })

        viewModelEdit.getEditMode().observe(this, object : Observer<Boolean> {
            override fun onChanged(editMode: Boolean) {
                // Every switch into or out of edit mode starts with no selection. No full redraw
                // is asked for here.
                cancelAllSelected(false)
                binding.layoutTitle.rightBtnTv.text = if (editMode) "完成" else "编辑"
                adapter.setEditMode(editMode)
                binding.layoutEdit.isShelfEditLl.visibility = if (editMode) View.VISIBLE else View.GONE
                if (editMode) { //  进入编辑模式
                    trackClick("edit", null, null)
                    EventUtils.reportEvent("downloadpage_edit_show")
                }
            }
        })

        adapter = DownloadListAdapter(this, itemListener)
        binding.isDownloadListRv.itemAnimator?.a(0L)
        binding.isDownloadListRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last item gets extra bottom space, from the 30 dp dimension.
                if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.bottom = resources.getDimensionPixelSize(R.dimen.is_dimen_30_dp)
                }
            }
        })
        binding.isDownloadListRv.layoutManager = LinearLayoutManager(this)
        binding.isDownloadListRv.adapter = adapter

        viewModelEdit.getFictions().observe(this, object : Observer<List<Fiction>> {
            override fun onChanged(fictions: List<Fiction>) {
                // An empty list shows the empty layout, hides the edit button and reports a count
                // of 0.
                if (fictions.isEmpty()) {
                    binding.emptyContent.loadFailLl.visibility = View.VISIBLE
                    binding.layoutTitle.setShowText(false)
                    binding.layoutTitle.rightBtnTv.visibility = View.GONE
                    reportShow(0)
                } else if (fictions.isNotEmpty()) {
                    binding.emptyContent.loadFailLl.visibility = View.GONE
                    adapter.submitList(fictions)
                    reportShow(fictions.size)
                    binding.layoutTitle.setShowText(true)
                    binding.layoutTitle.rightBtnTv.visibility = View.VISIBLE
                }
            }
        })

        viewModelEdit.getEmptyState().observe(this, object : Observer<Boolean> {
            override fun onChanged(visible: Boolean) {
                binding.isDownloadLoading.isLoadingLayout.visibility = if (visible) View.VISIBLE else View.GONE
            }
        })

        viewModelEdit.getSelectedCount().observe(this, object : Observer<Int> {
            override fun onChanged(count: Int) {
                // The select-all label changes to its cancel form only when every fiction is
                // selected, e.g. 4 of 4.
                binding.layoutEdit.isShelfSelectAll.text = if (viewModelEdit.getFictionCount() == count) {
                    getString(R.string.is_shelf_cancel_all)
                } else {
                    getString(R.string.is_shelf_all)
                }
                // Delete is enabled only with at least one selection, and its label shows the
                // count, e.g. " (2)".
                if (count > 0) {
                    binding.layoutEdit.isShelfDelete.text = getString(R.string.is_shelf_delete) + " (" + count + ")"
                    binding.layoutEdit.isShelfDelete.isEnabled = true
                    binding.layoutEdit.isShelfDelete.setTextColor(resources.getColor(R.color.is_color_edit_red))
                } else {
                    binding.layoutEdit.isShelfDelete.text = getString(R.string.is_shelf_delete)
                    binding.layoutEdit.isShelfDelete.setTextColor(resources.getColor(R.color.is_color_edit_99))
                    binding.layoutEdit.isShelfDelete.isEnabled = false
                }
            }
        })
        bindEditListeners()

        exposureHelper.bind(binding.isDownloadListRv, object : ExposureHelper.ExposureListener {
            override fun onExpose(view: View, visible: Boolean, position: Int) {
                // When no list has been loaded, null is passed as the fiction.
                val fictions = viewModelEdit.getFictions().value
                EventUtils.reportBookItemShowIfReady("downloadpage", fictions?.get(position), position, 0, true)
            }
        })

        binding.emptyContent.reloadTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModelEdit.loadDownloads()
                updateEmptyState()
            }
        })
    }

    private fun bindEditListeners() {
        binding.layoutEdit.isShelfSelectAll.setOnClickListener(editClickListener)
        binding.layoutEdit.isShelfDelete.setOnClickListener(editClickListener)
    }

    private fun showDeleteDialog() {
        trackEditClick("delete")
        CommonDialog.newInstance(this)
            .hideTitle()
            .setMessageStyle(R.string.is_shelf_dialog_content, 17f, dpToPx(45), dpToPx(25))
            .setPositiveButton(R.string.is_shelf_dialog_choice_no, NoOpClickListener.instance)
            .setNegativeButton(R.string.is_shelf_dialog_choice_yes, object : View.OnClickListener {
                override fun onClick(v: View) {
                    deleteSelected()
                }
            })
            .show()
    }

    /**
     * When offline, the network-error text and the reload button are shown. When online, the
     * empty-task text is shown with no reload button.
     */
    private fun updateEmptyState() {
        if (NetworkUtils.isNetworkConnected(this)) {
            binding.emptyContent.errNetTv.text = getString(R.string.is_download_task_empty)
            binding.emptyContent.reloadTv.visibility = View.GONE
        } else {
            binding.emptyContent.errNetTv.text = getString(R.string.is_network_error)
            binding.emptyContent.reloadTv.visibility = View.VISIBLE
        }
    }

    /**
     * Only entries whose value is true are deleted. A position at or past the end of the current
     * list is skipped, so a stale map entry cannot index out of range.
     */
    private fun deleteSelected() {
        try {
            val selectionMap = adapter.selectionMap()
            val selectedPositions = selectionMap.filterValues { it == true }.toMap()
            val selectedItems = mutableListOf<Fiction>()
            val fictions = adapter.getFictionList().toMutableList()
            val fictionCount = fictions.size
            for ((position, _) in selectedPositions) {
                if (position < fictionCount) {
                    selectedItems.add(fictions[position])
                }
            }
            for (item in selectedItems) {
                DownloadUtil.removeFictionDownload(item)
                PluginBridge.isPluginReady(item.packageName)
            }
            // Items are removed from the copy only after every download has been handled, so
            // positions stay valid while they are read. The edit mode is then left and the
            // selected count drops by the number removed, e.g. 5 - 2 = 3.
            fictions.removeAll(selectedItems)
            viewModelEdit.getFictions().b(fictions)
            viewModelEdit.getEditMode().b(false)
            viewModelEdit.getSelectedCount().b(viewModelEdit.getSelectedCount().value?.minus(selectedItems.size))
            val param = Bundle()
            param.putString("num", selectedItems.size.toString())
            EventUtils.reportBundle("downloadpage_delete", param)
            selectedItems.clear()
        } catch (e: Exception) {
            ALog.e("DownloadActivity", "删除操作出现异常--", e)
            e.printStackTrace()
        }
    }

    private fun toggleSelectAll() {
        val allSelected = viewModelEdit.isAllSelected()
        if (allSelected) {
            trackEditClick("deselectall")
        } else if (!allSelected) {
            trackEditClick("all")
        }
        // Deselecting asks for a full redraw. Selecting all redraws inside selectAll.
        if (allSelected) {
            cancelAllSelected(true)
        } else if (!allSelected) {
            selectAll()
        }
    }

    /**
     * Only keys already in the selection map become true, while the count is set to the full list
     * size.
     */
    private fun selectAll() {
        for ((position, _) in adapter.selectionMap()) {
            adapter.selectionMap()[position] = true
        }
        viewModelEdit.getSelectedCount().b(adapter.getFictionList().size)
        adapter.notifyDataSetChanged()
    }

    private fun cancelAllSelected(flush: Boolean) {
        Log.e("BaseActivity", "cancelAllSelected: $flush ")
        for ((position, _) in adapter.selectionMap()) {
            adapter.selectionMap()[position] = false
        }
        viewModelEdit.getSelectedCount().b(0)
        if (flush) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the once-only flag for the page-view report.
        reported = false
        adapter.unbindAll()
    }

    private fun trackClick(buttonName: String, storyState: String?, storyId: String?) {
        val param = Bundle()
        param.putString("button_name", buttonName)
        // Missing id or state values are sent as empty strings, so every event has all three keys.
        param.putString("story_id", storyId ?: "")
        param.putString("story_state", storyState ?: "")
        EventUtils.reportBundle("downloadpage_click", param)
    }

    private fun trackEditClick(buttonName: String) {
        val param = Bundle()
        param.putString("button_name", buttonName)
        EventUtils.reportBundle("downloadpage_edit_click", param)
    }

    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) = Unit

        companion object {
            val instance = NoOpClickListener()
        }
    }
}
