/*
 * Shows a list of Fiction items, each row with a download control and, in edit mode, a selection
 * marker. updateFictions replaces the list and resets the selection flags, setEditMode switches
 * the row look, and both redraw every row. On each bind, a FictionViewHolder fills in the cover,
 * tags and selection icon, builds a PluginDownloadModel and a fresh event handler for the fiction,
 * and exposes them together with its status listener through boundTriple. The status listener
 * turns download callbacks into button text, progress bar value and size text. The handler reports
 * status strings and clicks back to the OnItemActionListener given to the adapter.
 */
package com.ss.union.interactstory.downloadmanager.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.download.api.model.DownloadShortInfo
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.DownloadFictionListBinding
import com.ss.union.interactstory.download.BaseDownloadAdapter
import com.ss.union.interactstory.download.DownloadBoundHolder
import com.ss.union.interactstory.download.DownloadBoundTriple
import com.ss.union.interactstory.download.DownloadManager
import com.ss.union.interactstory.download.NoOpDownloadEventHandler
import com.ss.union.interactstory.download.PluginDownloadModel
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener
import com.ss.union.interactstory.fiction.getGameApkSize
import com.ss.union.interactstory.fiction.getProgress
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.interactstory.video.util.FormatUtils
import com.ss.union.model.core.Fiction

class DownloadListAdapter(
    val context: Context,
    val listener: OnItemActionListener,
) : BaseDownloadAdapter<RecyclerView.ViewHolder>() {
    /**
     * Backs getItemCount and the position lookups in binding; the private setter means only
     * updateFictions can replace it.
     */
    var fictions: List<Fiction> = mutableListOf()
        private set

    /**
     * Holds one selection flag per row position, read by the holder's bind; an absent or null
     * entry leaves the edit icon image unchanged.
     */
    val selections = mutableMapOf<Int, Boolean?>()
    /**
     * A single flag passed to every holder on bind and changed only through setEditMode, which
     * redraws all rows so they pick up the new value.
     */
    private var editMode = false

    fun updateFictions(newFictions: List<Fiction>) {
        fictions = newFictions
        // Every index of the new list is set to false, so a reload clears the selection for
        // positions 0 to size-1; keys beyond the new size are left in the map.
        newFictions.indices.forEach { selections[it] = false }
        notifyDataSetChanged()
    }

    /**
     * viewType is not used, so every row is inflated from the same layout.
     */
    fun createFictionHolder(parent: ViewGroup, viewType: Int): FictionViewHolder {
        val binding = DownloadFictionListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return FictionViewHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createFictionHolder(parent, viewType)
    }

    fun bindFictionHolder(holder: FictionViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val fiction = fictions[position]
        holder.bind(fiction, editMode)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FictionViewHolder instances.
        bindFictionHolder(holder as FictionViewHolder, position)
    }

    override fun getItemCount(): Int = fictions.size

    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
        notifyDataSetChanged()
    }

    /**
     * The host receives row clicks with an action string ("ITEM_EDIT", "ITEM_CLICK" or
     * "START_READ"), long presses, and status strings sent from the holder's event handler.
     */
    interface OnItemActionListener {
        fun onItemClick(view: View, position: Int, fiction: Fiction, action: String)
        fun onLongPress()

        fun onStatusChanged(
            status: String,
            fiction: Fiction,
        )
    }

    inner class FictionViewHolder(val binding: DownloadFictionListBinding) :
        RecyclerView.ViewHolder(binding.root), DownloadBoundHolder {
        /**
         * Rebuilt on every bind, so a recycled holder always points at the model of the fiction it
         * shows now.
         */
        private var pluginModel: PluginDownloadModel? = null
        private var handler: NoOpDownloadEventHandler? = null
        val context: Context = binding.root.context
        /**
         * Created once per holder and reused across binds; it writes into this holder's own
         * binding.
         */
        private var statusListener = createListener(binding)

        // 4dp spacing
        private val padding: Int =
            context.resources.getDimensionPixelSize(R.dimen.is_dimen_4_dp)

        fun bind(fiction: Fiction, isEdit: Boolean) {
            binding.fiction = fiction
            binding.setEditMode(isEdit)

            // Tag rendering
            bindTags(fiction)

            // Edit mode handling
            binding.editIcon.isVisible = isEdit
            binding.coverImage.setImageURI(fiction.pic)
            // Looks up the flag by the holder's position at bind time; the icon is swapped only in
            // edit mode, and only when a flag exists.
            selections[position]?.let { isSelected ->
                if (isEdit) {
                    binding.editIcon.setImageResource(
                        if (isSelected) R.drawable.is_item_selected_icon
                        else R.drawable.is_item_unselected_icon,
                    )
                }
            }

            // Manage download model items
            pluginModel =
                PluginDownloadModel.fromFiction(fiction, "downloadpage", hashCode().toLong())
            // Replaces the previous handler, so its callbacks refer to the fiction that was just
            // bound and not to an earlier one.
            registerListener(fiction)

            itemView.tag = adapterPosition
            // adapterPosition is read when the click happens, so the listener gets the row's
            // current position even if the row moved after binding.
            itemView.setOnClickListener { view ->
                listener.onItemClick(
                    itemView,
                    adapterPosition,
                    fiction,
                    if (isEdit) "ITEM_EDIT" else "ITEM_CLICK",
                )
            }

            itemView.setOnLongClickListener {
                // Handle long press
                listener.onLongPress()
                // Returning true consumes the long press, so the plain click listener does not
                // also fire when the finger lifts.
                true
            }

            // Handle download button clicks
            itemView.findViewById<FrameLayout>(R.id.is_download_btn_fl)
                ?.setOnClickListener {
                    // Handle download or manage state
                    DownloadManager.getInstance()
                        .startDownloadWithoutCallback(itemView.context, pluginModel)
                }
        }

        /**
         * Each override sends one fixed status string to the host. canPause also sends a
         * START_READ click and returns true, while the other can* overrides return the base class
         * result.
         */
        private fun registerListener(fiction: Fiction) {
            handler = object : NoOpDownloadEventHandler() {
                override fun canPause(info: DownloadInfo?): Boolean {
                    listener.onItemClick(
                        itemView,
                        adapterPosition,
                        fiction,
                        "START_READ",
                    )
                    listener.onStatusChanged("ready", fiction)
                    Log.e("TAG-ITEM", "onFinished: ")
                    return true
                }

                override fun cancel(info: DownloadInfo?) {
                    super.cancel(info)
                    listener.onStatusChanged("ready", fiction)
                }

                override fun canInstall(info: DownloadInfo?): Boolean {
                    Log.e("TAG-ITEM", "onDownloading: ")
                    listener.onStatusChanged("download", fiction)
                    return super.canInstall(info)
                }

                override fun canRestart(info: DownloadInfo?): Boolean {
                    Log.e("TAG-ITEM", "onPending: ")
                    listener.onStatusChanged("waiting", fiction)
                    return super.canRestart(info)
                }

                override fun canStart(info: DownloadInfo?): Boolean {
                    Log.e("TAG-ITEM", "onFailed: ")
                    listener.onStatusChanged("fail", fiction)
                    return super.canStart(info)
                }

                override fun canDelete(info: DownloadInfo?): Boolean {
                    Log.e("TAG-ITEM", "onUpdate: ")
                    listener.onStatusChanged("update", fiction)
                    return super.canDelete(info)
                }

                override fun canRetry(info: DownloadInfo?): Boolean {
                    Log.e("TAG-ITEM", "onPause: ")
                    listener.onStatusChanged("pause", fiction)
                    return super.canRetry(info)
                }
            }
        }

        private fun bindTags(fiction: Fiction) {
            // Old tags are cleared first because holders are recycled; at most the first two tags
            // are shown, and none when tags is null.
            binding.tagFlow.removeAllViews()
            fiction.tags?.take(2)?.forEach { tag ->
                binding.tagFlow.addView(UiUtils.createTagView(context, tag.name))
            }
        }

        override val boundTriple: DownloadBoundTriple
            get() = DownloadBoundTriple(pluginModel, statusListener, handler)

        private fun createListener(
            holderBinding: DownloadFictionListBinding,
        ): EnhancedDownloadListener {
            return object : EnhancedDownloadListener() {
                override fun resetToDefault(info: DownloadShortInfo?, pluginKey: Int) {
                    super.resetToDefault(info, pluginKey)
                    // A reset is drawn the same way as a pause.
                    markPaused(info, pluginKey)
                }

                override fun onDownloadFinished(info: DownloadShortInfo?) {
                    super.onDownloadFinished(info)
                    Log.e("TAG", "onDownloadFinished: ")
                    holderBinding.downloadBtn.text = context.getString(R.string.is_shelf_read)
                    // The size text comes from the bytes downloaded so far, or 0 when info is
                    // null, while the bar is filled completely.
                    holderBinding.dataText.text = FormatUtils.formatSize(
                        info?.currentBytes ?: 0L,
                        true,
                    )
                    binding.downloadProgress.progress = 100
                }

                override fun onReset() {
                    super.onReset()
                    holderBinding.downloadBtn.text = context.getString(R.string.is_shelf_read)
                    holderBinding.dataText.text = FormatUtils.formatSize(
                        binding.fiction.getGameApkSize(),
                        true,
                    )
                    binding.downloadProgress.progress = 100
                }

                override fun onInstalled(info: DownloadShortInfo?) {
                    super.onInstalled(info)
                    Log.e("TAG", "onInstalled: ")
                    holderBinding.downloadBtn.text = context.getString(R.string.is_shelf_read)
                    // Falls back to the fiction's apk size when info is null.
                    binding.dataText.text = FormatUtils.formatSize(
                        info?.totalBytes ?: binding.fiction.getGameApkSize(),
                        true,
                    )
                    binding.downloadProgress.progress = 100
                }

                override fun markUpdate(info: PluginDownloadModel?) {
                    super.markUpdate(info)
                    holderBinding.downloadBtn.text =
                        context.getString(R.string.is_download_page_status_update)
                    binding.downloadProgress.progress = 100
                    holderBinding.dataText.text = FormatUtils.formatSize(
                        binding.fiction.getGameApkSize(),
                        true,
                    )
                }

                override fun onDownloadFailed(info: DownloadShortInfo?) {
                    super.onDownloadFailed(info)
                    Log.e("TAG", "onDownloadFailed: ")
                    holderBinding.downloadBtn.text =
                        context.getString(R.string.is_download_page_status_fail)
                    binding.downloadProgress.progress = 0
                    // The bar is cleared to 0, but the size text still shows the bytes reached, or
                    // 0 without info.
                    updateProgress(info)
                }

                override fun onProgress(progress: Int, info: DownloadShortInfo?) {
                    super.onProgress(progress, info)
                    updateProgress(info)
                    // For example, with 512 current bytes and 2048 total bytes, 512 / 2048 * 100 =
                    // 25, so the bar shows 25 and the button shows "25%". When info is null or the
                    // total is not positive, the bar and button keep their previous values.
                    if (info != null && info.totalBytes > 0) {
                        val p = (info.currentBytes.toFloat() / info.totalBytes * 100).toInt()
                        binding.downloadProgress.progress = p
                        holderBinding.downloadBtn.text = "${p}%"
                    }
                }

                override fun markWaiting(info: DownloadShortInfo?) {
                    super.markWaiting(info)
                    holderBinding.downloadBtn.text =
                        context.getString(R.string.is_download_page_status_pending)
                    Log.e("TAG", "onDownloadPending: ")
                    // The bar is only moved when info is present; otherwise it keeps its last
                    // value.
                    info?.let { binding.downloadProgress.progress = it.getProgress() }
                    updateProgress(info)
                }

                override fun markPaused(info: DownloadShortInfo?, pluginKey: Int) {
                    super.markPaused(info, pluginKey)
                    Log.e("TAG", "onDownloadPaused: ")
                    // Reuses onProgress to refresh the bar and size text, passing pluginKey as the
                    // progress argument. The button label is set afterwards because onProgress may
                    // have written a percentage into it.
                    onProgress(pluginKey, info)
                    holderBinding.downloadBtn.text =
                        context.getString(R.string.is_download_page_status_continue)
                }
            }
        }

        private fun updateProgress(info: DownloadShortInfo?) {
            // The text reads current size over total size. The total comes from the fiction's apk
            // size rather than from info, and the current size is 0 when info is null.
            val totalSize = FormatUtils.formatSize(binding.fiction.getGameApkSize(), true)
            val currentSize = FormatUtils.formatSize(info?.currentBytes ?: 0L, true)
            Log.i("TAG", "onDownloadProgressUpdate: $currentSize/$totalSize")
            binding.dataText.text = context.getString(
                R.string.is_download_page_status_progress,
                currentSize,
                totalSize,
            )
        }

        /**
         * Always reports true, whatever the holder has been bound to.
         */
        override val isBound: Boolean
            get() = true
    }

    companion object
}
