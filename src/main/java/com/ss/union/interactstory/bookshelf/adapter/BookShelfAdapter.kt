/*
 * Binds bookshelf entries, each a fiction with edit and selection flags, to list rows and reports
 * row clicks to an OnItemActionListener as action strings. A full bind goes through bindItem. A
 * bind with a payload goes through bindPayload, which only refreshes the selection icon, the edit
 * styling and the read-button label. For game fictions the holder builds a PluginDownloadModel, a
 * download status listener and an event handler, exposes them through boundTriple, and sets
 * isBound to true. The listener swaps the read button for a progress bar and byte counts while a
 * download runs. Each method first calls PatchProxy.proxy with changeQuickRedirect, and when the
 * result reports isSupported it returns that result instead of running its own body.
 */
package com.ss.union.interactstory.bookshelf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.model.DownloadShortInfo
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.BaseBookItemBinding
import com.ss.union.interactstory.detail.adapter.TwoColumnAdapter
import com.ss.union.interactstory.download.BaseDownloadListAdapter
import com.ss.union.interactstory.download.DownloadBoundHolder
import com.ss.union.interactstory.download.DownloadBoundTriple
import com.ss.union.interactstory.download.DownloadManager
import com.ss.union.interactstory.download.NoOpDownloadEventHandler
import com.ss.union.interactstory.download.PluginDownloadModel
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener
import com.ss.union.interactstory.fiction.canSubscribe
import com.ss.union.interactstory.fiction.isVideo
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.home.utils.CountUtils
import com.ss.union.interactstory.plugin.FictionLoadingActivity
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.interactstory.video.util.FormatUtils
import com.ss.union.model.core.Fiction

/**
 * The diffCallback goes to BaseDownloadListAdapter, which holds the list that getItem reads. The
 * listener is shared by every row and receives all click actions.
 */
class BookShelfAdapter(
    private val listener: OnItemActionListener,
    diffCallback: DiffUtil.ItemCallback<BookShelfAdapter.FictionSelectItem>
) : BaseDownloadListAdapter<BookShelfAdapter.FictionSelectItem, BookShelfAdapter.BookShelfViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookShelfViewHolder {
        val patchProxy = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 1426)
        return if (patchProxy.isSupported) {
            patchProxy.result as BookShelfViewHolder
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.is_shelf_item_layout, parent, false)
            BookShelfViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: BookShelfViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 1429).isSupported) {
            return
        } else {
            // The base class bind runs before this adapter's own row binding.
            super.onBindViewHolder(holder, position)
            android.util.Log.d("BookShelfAdapter", "onBindViewHolder: position=${position}")
            val item = getItem(position)
            holder.bindItem(item, listener)
            return
        }
    }

    override fun onBindViewHolder(holder: BookShelfViewHolder, position: Int, payloads: MutableList<Any>) {
        if (PatchProxy.proxy(arrayOf(holder, position, payloads), this, changeQuickRedirect, false, 1428).isSupported) {
            return
        }
        android.util.Log.d("BookShelfAdapter", "onBindViewHolder: position=${position},payloads=${payloads}")
        // An empty payload list means a full rebind. Otherwise only payloads[0] is used and any
        // later payloads are ignored. bindPayload casts it to FictionSelectItem, so any other
        // payload type throws ClassCastException.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindPayload(payloads[0])
        }
    }

    /**
     * Any status other than OFFLINE counts as available. context is force-unwrapped only on the
     * offline path, so a null context throws only for an offline fiction.
     */
    fun checkFictionAvailable(context: Context?, position: Int): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOf(context, position), this, changeQuickRedirect, false, 1427)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        } else {
            val fiction = getItem(position).fiction
            // The fiction's status string is compared with OFFLINE's statusName. Every other
            // status, known or not, falls through to true.
            return if (Fiction.Status.OFFLINE.statusName == fiction.status) {
                ToastUtils.makeText(context!!, R.string.is_shelf_book_offline, Toast.LENGTH_SHORT).show()
                false
            } else {
                true
            }
        }
    }

    /**
     * The holder reuses RecommendViewHolder's fiction binding through bindFiction and implements
     * DownloadBoundHolder through the boundTriple and isBound overrides at the end of the class.
     */
    inner class BookShelfViewHolder(itemView: View) : TwoColumnAdapter.RecommendViewHolder(itemView), DownloadBoundHolder {
        /**
         * This flag is set on every bindItem and is the value that isBound returns.
         */
        private var isGameFiction = false
        /**
         * The three download fields are rebuilt for game fictions and set to null for other
         * fictions, so a recycled holder does not keep an earlier game's task or callbacks.
         */
        private var downloadTask: PluginDownloadModel? = null
        private var downloadStatusListener: EnhancedDownloadListener? = null
        private var downloadInfoCallback: NoOpDownloadEventHandler? = null
        /**
         * binding is null if itemView was not inflated from a data-binding layout, so every use
         * goes through a safe call.
         */
        private val binding: BaseBookItemBinding? = DataBindingUtil.bind(itemView)

        fun bindPayload(payload: Any) {
            if (PatchProxy.proxy(arrayOf(payload), this, changeQuickRedirect, false, 1420).isSupported) {
                return
            } else {
                // The click listeners set in bindItem are left as they are; they keep reading the
                // item that bindItem captured.
                val item = payload as FictionSelectItem
                updateSelectedIcon(item.isSelected)
                updateEditState(item.isInEdit)
                updateReadButton(item)
                return
            }
        }

        private fun updateEditState(isEdit: Boolean) {
            if (PatchProxy.proxy(arrayOf(isEdit), this, changeQuickRedirect, false, 1424).isSupported) {
                return
            } else {
                // Both branches set the tag visibility, the background and the text colour, so a
                // recycled row never keeps the other mode's look. Edit mode greys out the read
                // button.
                if (isEdit) {
                    binding?.let { binding ->
                        binding.tagEditIv.showView()
                        binding.startReadTv.background = ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.is_main_banner_start_read_bg_gray, null)
                        binding.startReadTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.is_mine_text_color_bb))
                    }
                } else {
                    binding?.let { binding ->
                        binding.tagEditIv.setGone()
                        binding.startReadTv.background = ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.is_main_banner_start_read_bg, null)
                        binding.startReadTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.is_detail_text_color_33))
                    }
                }
                return
            }
        }

        private fun updateSelectedIcon(isSelected: Boolean) {
            if (PatchProxy.proxy(arrayOf(isSelected), this, changeQuickRedirect, false, 1423).isSupported) {
                return
            } else {
                // The icon is set even while tagEditIv is hidden, so it is already correct when
                // edit mode shows it.
                binding?.tagEditIv?.setImageResource(if (isSelected) R.drawable.is_item_selected_icon else R.drawable.is_interest_un_selected)
                return
            }
        }

        fun bindItem(item: FictionSelectItem, listener: OnItemActionListener?) {
            if (PatchProxy.proxy(arrayOf(item, listener), this, changeQuickRedirect, false, 1425).isSupported) {
                return
            } else {
                // Order matters. Shared fields are bound first, then the idle layout is reset,
                // then listeners are set, then the game or non-game branch runs, then the video
                // stats, and finally the edit and selection state.
                bindFiction(item.fiction, null)
                binding?.let {
                    it.setFiction(item.fiction)
                    // This resets the row to its idle look: the read button and author are shown
                    // and the progress views hidden. Without it, a recycled row that was showing
                    // download progress would keep it until its new listener fires.
                    ViewUtils.showViews(it.authorNameTv, it.bookNameTv, it.startReadTv)
                    ViewUtils.hideViews(it.downloadProgressBar, it.sizeProgressTotalTv, it.sizeProgressCurTv)
                }
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 1405).isSupported) {
                            return
                        } else {
                            // adapterPosition is read when the click happens, so it can be
                            // NO_POSITION (-1) if the row is being removed.
                            listener?.onItemAction(v, adapterPosition, item.fiction, if (item.isInEdit) "ITEM_EDIT" else "ITEM_CLICK")
                            return
                        }
                    }
                })
                itemView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        val patchProxy = PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 1406)
                        return if (patchProxy.isSupported) {
                            patchProxy.result as Boolean
                        } else {
                            // The long click is consumed (returns true) only when a listener
                            // exists. In edit mode it reports ITEM_EDIT instead of
                            // ITEM_CLICK_LONG.
                            listener?.let {
                                it.onItemAction(v, adapterPosition, item.fiction, if (item.isInEdit) "ITEM_EDIT" else "ITEM_CLICK_LONG")
                                true
                            } ?: false
                        }
                    }
                })
                if (ISUtils.isGameFiction(item.fiction)) {
                    isGameFiction = true
                    // The id comes from this holder's hashCode, so each holder gets its own id,
                    // and a recycled holder reuses its id for the new fiction.
                    downloadTask = PluginDownloadModel.fromFiction(item.fiction, "bookshelf", hashCode().toLong())
                    createDownloadListener()
                    // Only canResume is overridden. Instead of resuming, it opens
                    // FictionLoadingActivity for this fiction and returns true.
                    downloadInfoCallback = object : NoOpDownloadEventHandler() {
                        override fun canResume(info: DownloadInfo?): Boolean {
                            val patchProxy = PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 1407)
                            return if (patchProxy.isSupported) {
                                patchProxy.result as Boolean
                            } else {
                                FictionLoadingActivity.openPluginLoadingActivity(itemView.context, item.fiction, "bookshelf")
                                true
                            }
                        }
                    }
                    binding?.let {
                        // On a game row in edit mode, the read button reports ITEM_EDIT and stops.
                        // Otherwise it reports the click event and sends START_PLUGIN. Only after
                        // that does it check availability, so the listener gets START_PLUGIN even
                        // for an offline fiction.
                        it.startReadTv.setOnClick({ v ->
                            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 1404).isSupported) {
                                return@setOnClick
                            } else {
                                if (item.isInEdit) {
                                    listener?.onItemAction(itemView, adapterPosition, item.fiction, "ITEM_EDIT")
                                    return@setOnClick
                                }
                                EventUtils.reportStoryClickFromRead("bookshelf", adapterPosition, item.fiction, 0L, true)
                                listener?.let {
                                    it.onItemAction(itemView, adapterPosition, item.fiction, "START_PLUGIN")
                                }
                                // NO_POSITION is checked first because checkFictionAvailable calls
                                // getItem(position), which cannot take -1. An offline fiction
                                // shows a toast and does not start the download.
                                if (adapterPosition != RecyclerView.NO_POSITION && this@BookShelfAdapter.checkFictionAvailable(itemView.context, adapterPosition)) {
                                    DownloadManager.getInstance().startDownloadWithoutCallback(itemView.context, downloadTask)
                                }
                                Unit
                            }
                        })
                        // The total-size label is "/" followed by the formatted apk size. A
                        // missing game or apk formats 0 bytes instead.
                        it.sizeProgressTotalTv.text = StringBuilder().append('/').append(FormatUtils.formatSize(item.fiction.game?.gameApk?.size
                            ?: 0L, true)).toString()
                        // For game rows the author line shows the developer name, or null text
                        // when the developer is missing.
                        it.authorNameTv.text = item.fiction.developer?.name
                    }
                } else {
                    // With all three download fields null, boundTriple carries nulls and isBound
                    // is false for this row.
                    isGameFiction = false
                    downloadTask = null
                    downloadStatusListener = null
                    downloadInfoCallback = null
                    // Game rows do not set their label here; their label comes from the download
                    // listener's onReset, which uses is_shelf_read.
                    updateReadButton(item)
                    binding?.let {
                        it.startReadTv?.let {
                            it.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 1408).isSupported) {
                                        return
                                    } else {
                                        // The non-game read button sends ITEM_EDIT in edit mode
                                        // and START_READ otherwise.
                                        listener?.onItemAction(v, adapterPosition, item.fiction, if (item.isInEdit) "ITEM_EDIT" else "START_READ")
                                        return
                                    }
                                }
                            })
                            Unit
                        }
                    }
                }
                binding?.let {
                    // Video rows show view and barrage counts in place of the tag layout. A null
                    // stat sets both texts to null.
                    if (item.fiction.isVideo) {
                        it.videoDataLayout.visibility = View.VISIBLE
                        it.detailTagLayout.visibility = View.GONE
                        it.playNumTv.text = item.fiction.stat?.let {
                            CountUtils.formatCount(itemView.context, it.views)
                        }
                        it.tanmuNumTv.text = item.fiction.stat?.let {
                            CountUtils.formatCount(itemView.context, it.barrages.toLong())
                        }
                    } else {
                        it.videoDataLayout.visibility = View.GONE
                        it.detailTagLayout.visibility = View.VISIBLE
                    }
                }
                // The edit and selection state is applied on every full bind, so the row matches
                // the item's current flags whichever branch ran above.
                updateEditState(item.isInEdit)
                updateSelectedIcon(item.isSelected)
                return
            }
        }

        private fun updateReadButton(item: FictionSelectItem) {
            if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 1419).isSupported) {
                return
            } else {
                // canSubscribe is checked before isVideo. For example, a subscribable video that
                // is not yet subscribed gets is_label_reserve, not is_shelf_watch.
                val labelRes = if (item.fiction.canSubscribe) {
                    if (item.fiction.isSubscribed) R.string.is_label_reserved else R.string.is_label_reserve
                } else {
                    if (item.fiction.isVideo) R.string.is_shelf_watch else R.string.is_shelf_read
                }
                binding?.let {
                    it.startReadTv?.let {
                        it.setText(labelRes)
                    }
                }
                return
            }
        }

        private fun createDownloadListener() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1422).isSupported) {
                return
            } else {
                // Every download state ends in one of two views. markPaused, markDownloading and
                // markWaiting lead to onProgress, which shows the progress layout. resetToDefault,
                // markIdle, onDownloadFailed, onInstalled and markFinished lead to onReset, which
                // shows the read button. Each override calls super first.
                downloadStatusListener = object : EnhancedDownloadListener() {
                    override fun onReset() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1416).isSupported) {
                            return
                        } else {
                            super.onReset()
                            android.util.Log.d("BookShelfAdapter", "onDownloadIdle: ")
                            binding?.let {
                                // The label is always is_shelf_read here, whatever canSubscribe or
                                // isVideo would give in updateReadButton.
                                it.startReadTv.setText(R.string.is_shelf_read)
                                ViewUtils.showViews(it.startReadTv, it.authorNameTv)
                                ViewUtils.hideViews(it.downloadProgressBar, it.sizeProgressCurTv, it.sizeProgressTotalTv)
                            }
                            return
                        }
                    }

                    override fun markPaused(info: DownloadShortInfo, progress: Int) {
                        if (PatchProxy.proxy(arrayOf(info, progress), this, changeQuickRedirect, false, 1417).isSupported) {
                            return
                        } else {
                            super.markPaused(info, progress)
                            // A paused download keeps the progress layout at its last percent
                            // instead of going back to the read button.
                            onProgress(progress, info)
                            return
                        }
                    }

                    override fun resetToDefault(info: DownloadShortInfo, bytes: Int) {
                        if (PatchProxy.proxy(arrayOf(info, bytes), this, changeQuickRedirect, false, 1409).isSupported) {
                            return
                        } else {
                            super.resetToDefault(info, bytes)
                            onReset()
                            return
                        }
                    }

                    override fun onProgress(percent: Int, info: DownloadShortInfo?) {
                        if (PatchProxy.proxy(arrayOf(percent, info), this, changeQuickRedirect, false, 1411).isSupported) {
                            return
                        } else {
                            super.onProgress(percent, info)
                            android.util.Log.d("BookShelfAdapter", "onDownloadProgressUpdate: ")
                            binding?.let {
                                ViewUtils.showViews(it.downloadProgressBar, it.sizeProgressCurTv, it.sizeProgressTotalTv)
                                ViewUtils.hideViews(it.startReadTv, it.authorNameTv)
                                it.downloadProgressBar.progress = percent
                                // Missing info counts as 0 bytes. Zero or unknown bytes are shown
                                // in heise3 and any positive count in is_color_fe9800. For
                                // example, markDownloading passes null info, so the label shows
                                // the formatted 0 in heise3.
                                it.sizeProgressCurTv.text = FormatUtils.formatSize(info?.currentBytes ?: 0L, true)
                                it.sizeProgressCurTv.setTextColor(ContextCompat.getColor(itemView.context, if ((info?.currentBytes
                                            ?: 0L) <= 0L) R.color.heise3 else R.color.is_color_fe9800))
                                // This return only leaves the let block; the method's own return
                                // follows.
                                return@let
                            }

                            return
                        }
                    }

                    override fun markDownloading(model: DownloadModel, listener: DownloadController) {
                        if (PatchProxy.proxy(arrayOf(model, listener), this, changeQuickRedirect, false, 1418).isSupported) {
                            return
                        } else {
                            super.markDownloading(model, listener)
                            // A download that has just started shows the progress layout at 0
                            // before any byte count is known.
                            onProgress(0, null)
                            return
                        }
                    }

                    override fun markWaiting(info: DownloadShortInfo) {
                        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 1415).isSupported) {
                            return
                        } else {
                            super.markWaiting(info)
                            // A waiting download is drawn as progress at 0, with whatever byte
                            // count info carries.
                            onProgress(0, info)
                            return
                        }
                    }

                    override fun markIdle(info: DownloadInfo) {
                        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 1414).isSupported) {
                            return
                        } else {
                            super.markIdle(info)
                            onReset()
                            return
                        }
                    }

                    override fun onDownloadFailed(info: DownloadShortInfo) {
                        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 1412).isSupported) {
                            return
                        } else {
                            super.onDownloadFailed(info)
                            onReset()
                            return
                        }
                    }

                    override fun onInstalled(info: DownloadShortInfo) {
                        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 1410).isSupported) {
                            return
                        } else {
                            super.onInstalled(info)
                            onReset()
                            return
                        }
                    }

                    override fun markFinished(info: DownloadShortInfo) {
                        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 1413).isSupported) {
                            return
                        } else {
                            super.markFinished(info)
                            android.util.Log.d("BookShelfAdapter", "onDownloadFinish: ")
                            // A finished download goes back to the read button rather than showing
                            // a separate finished state.
                            onReset()
                            return
                        }
                    }
                }
                return
            }
        }

        override val boundTriple: DownloadBoundTriple
            get() {
                val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1421)
                return if (patchProxy.isSupported) {
                    patchProxy.result as DownloadBoundTriple
                } else {
                    // A new triple is built from the current fields on each read. For non-game
                    // rows all three parts are null.
                    DownloadBoundTriple(downloadTask, downloadStatusListener, downloadInfoCallback)
                }
            }

        /**
         * This reflects the game check from the most recent bindItem; bindPayload does not change
         * it.
         */
        override val isBound: Boolean
            get() = isGameFiction
    }

    /**
     * The actions sent in this file are ITEM_CLICK, ITEM_CLICK_LONG, ITEM_EDIT, START_READ and
     * START_PLUGIN. The position is read at click time and may be NO_POSITION.
     */
    interface OnItemActionListener{
        fun onItemAction(view: View, position: Int, fiction: Fiction, action: String)
    }

    /**
     * Both flags are mutable var fields. As a data class, equality compares the fiction and both
     * flags.
     */
    data class FictionSelectItem(val fiction: Fiction, var isInEdit: Boolean, var isSelected: Boolean)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
