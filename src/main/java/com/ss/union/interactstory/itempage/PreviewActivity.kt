/*
 * Shows a paged list of fictions for one category, opened through a route URI that carries the
 * category and title as query parameters. onCreate reads those parameters, and setupViews wires
 * the refresh layout and buttons, then makes the first request. loadData's type argument decides
 * whether a result replaces the list, is appended to it, or leads to the empty or error view in
 * handleError. The page counter is shared state: load-more raises it before a request and lowers
 * it on failure, and reload resets it to 1. FictionAdapter's list and hasMore flag decide whether
 * a trailing no-more-data row is shown.
 */
package com.ss.union.interactstory.itempage

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.i
import com.facebook.drawee.view.SimpleDraweeView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.union.base.BaseActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.databinding.FictionListBinding
import com.ss.union.interactstory.fiction.isVideo
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.PreviewModel
import com.ss.union.model.core.Fiction
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers

import com.trello.rxlifecycle3.android.ActivityEvent

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Calendar

class PreviewActivity : BaseActivity() {
    /**
     * Assigned only in onCreate after the URI check, so setupViews and everything it starts must
     * run after that point; an activity finished early never initializes it.
     */
    private lateinit var binding: FictionListBinding
    /**
     * Created lazily by setupExposure on the first successful load and kept for the activity's
     * lifetime.
     */
    private var exposureHelper: ExposureHelper? = null
    private lateinit var mAdapter: FictionAdapter
    private var category: String? = null
    private var title: String? = null
    /**
     * 1-based page index sent with every request; load-more, its failure path and reload are the
     * only places that change it.
     */
    private var page: Int = 1
    /**
     * Request types: 1 replaces the adapter list and shows the full-screen loading view, 2
     * appends; 3 is never passed to loadData, only to handleError to pick the empty view over the
     * network error.
     */
    val TYPE_OPERATION_INIT: Int = 1
    private val typeLoadMore: Int = 2
    val TYPE_EMPTY_CONTENT: Int = 3

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Builds "//page/category/preview" with category and title as query parameters;
         * appendQueryParameter encodes both, so titles with spaces or symbols survive the round
         * trip to onCreate.
         */
        @JvmStatic
        fun startActivity(context: Context, category: String, title: String) {
            // As in most methods here, when PatchProxy.proxy reports the call as supported the
            // body is skipped, and methods with a result return the proxy's result instead.
            if (PatchProxy.proxy(arrayOf<Any>(context, category, title), this, changeQuickRedirect, false, 7254).isSupported) {
                return
            }
            i.a(context, Uri.parse("//page/category/preview").buildUpon().appendQueryParameter("category", category)
                .appendQueryParameter("title", title).build().toString()).a()
        }

    }

    /**
     * A launch without URI data finishes at once; missing query parameters only leave category or
     * title null, and a null or empty category is sent to the server as null.
     */
    public override fun onCreate(bundle: Bundle?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 7268)
        if (patchProxyResult.isSupported) {
            return
        }
        // Each onTrace with true is paired with one with false before every return, including the
        // early finish.
        ActivityAgent.onTrace("com.ss.union.interactstory.itempage.PreviewActivity", "onCreate", true)
        super.onCreate(bundle)
        val data = intent?.data
        if (data == null) {
            finish()
            ActivityAgent.onTrace("com.ss.union.interactstory.itempage.PreviewActivity", "onCreate", false)
            return
        }
        // getQueryParameter returns the decoded value, undoing the encoding done in startActivity.
        category = data.getQueryParameter("category")
        title = data.getQueryParameter("title")
        binding = DataBindingUtil.setContentView(this, R.layout.is_activity_single_recycler)
        setupViews()
        ActivityAgent.onTrace("com.ss.union.interactstory.itempage.PreviewActivity", "onCreate", false)

    }

    /**
     * setupRecyclerView runs before the first loadData so mAdapter is initialized by the time any
     * response reaches handleSuccess.
     */
    private fun setupViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7265).isSupported) {
            return
        }
        binding.networkError.setTitle(title)
        binding.networkError.setShowContainer(true)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // With auto load-more off, the next page is requested only when the user pulls up past the
        // end of the list.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                if (PatchProxy.proxy(arrayOf<Any>(refreshlayout), this, changeQuickRedirect, false, 7261).isSupported) {
                    return
                }
                // The page is raised before the request; onFail lowers it again, so a failed page
                // 2 is asked for as page 2 on the next pull.
                page++
                loadData(typeLoadMore)
            }
        })
        setupRecyclerView()
        loadData(TYPE_OPERATION_INIT)
        // This back icon belongs to the network error view, whose title and container visibility
        // were set just above.
        binding.networkError.backIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 7262).isSupported) {
                    return
                }
                finish()
            }
        })
        binding.titleBar.reloadText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 7263).isSupported) {
                    return
                }
                // Reload repeats an initial load from page 1, which replaces the adapter list
                // instead of appending to it.
                page = 1
                loadData(TYPE_OPERATION_INIT)
            }
        })
    }

    private fun setupRecyclerView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7273).isSupported) {
            return
        }
        // Change animations are turned off so notifyDataSetChanged and rebinding rows do not
        // cross-fade them; the cast relies on the RecyclerView's item animator being a
        // SimpleItemAnimator.
        binding.amwayList.layoutManager = LinearLayoutManager(this)
        (binding.amwayList.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        )
        mAdapter = FictionAdapter()
        binding.amwayList.setAdapter(mAdapter)
    }

    /**
     * Requests the current page with a page size of 20, delivers results on the main thread, and
     * ends the subscription when the activity is destroyed so no callback touches views
     * afterwards.
     */
    private fun loadData(type: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(type), this, changeQuickRedirect, false, 7270)
                .isSupported
        ) {
            return
        }
        ISInterfaceProvider.getInterface()
            .getPreviewFeedData(if (TextUtils.isEmpty(category)) null else category, page, 20)
            .compose(RxSchedulers.ioToMain())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .doOnSubscribe(object : Consumer<Disposable?> {
                @Throws(Exception::class)
                override fun accept(disposable: Disposable?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(disposable), this, changeQuickRedirect, false, 7257)
                            .isSupported
                    ) {
                        return
                    }
                    // Only initial loads show the full-screen loading view; a load-more relies on
                    // the refresh layout, which the callbacks close with finishLoadMore.
                    if (type == TYPE_OPERATION_INIT) {
                        binding.commonLoading.container.visibility = View.VISIBLE
                    }
                }
            })
            .doFinally(object : Action {
                // doFinally runs after success, failure or disposal, so the loading view shown for
                // an initial load is hidden in each of those cases.
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7258).isSupported) {
                        return
                    }
                    if (type == TYPE_OPERATION_INIT) {
                        binding.commonLoading.container.visibility = View.GONE
                    }
                }
            })
            .subscribe(object : ResponseObserver<ISResponse<PreviewModel>>() {
                override fun onSuccess(response: ISResponse<PreviewModel>) {
                    if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 7259).isSupported) {
                        return
                    }
                    // A null data object and a null or empty fiction list all count as empty here
                    // through the safe call.
                    val model = response.data
                    // An empty first page goes to the empty-content view; an empty later page
                    // ends load-more. Nothing is set or appended in that case.
                    if (CollectionUtils.isEmpty(model?.fictions)) {
                        if (type == typeLoadMore) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            handleError(TYPE_EMPTY_CONTENT)
                        }
                        return
                    }
                    // The non-null assertion holds because a null model would already have taken
                    // the empty branch above.
                    handleSuccess(response.data!!, type)
                }

                // A failed initial load shows the network error view with its reload button, which
                // restarts from page 1.
                override fun onFail(e: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any>(e), this, changeQuickRedirect, false, 7260).isSupported) {
                        return
                    }
                    if (type == typeLoadMore) {
                        page--
                        binding.refreshLayout.finishLoadMore(false)
                    } else {
                        handleError(e.code)
                    }
                }
            })
    }


    /**
     * Hides the empty/error view shown by any earlier failure; type 1 replaces the list, type 2
     * appends, and any other value only updates hasMore and the refresh state before exposure
     * tracking is set up.
     */
    fun handleSuccess(model: PreviewModel, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(model, type), this, changeQuickRedirect, false, 7271).isSupported) {
            return
        }
        binding.titleBar.container.visibility = View.GONE
        // hasMore is set before the list changes, so the footer it adds or removes is notified at
        // the end of the old list, before the list's own notify.
        mAdapter.setHasMore(model.hasMore)
        if (type == TYPE_OPERATION_INIT) {
            mAdapter.setFictions(model.fictions)
        } else if (type == typeLoadMore) {
            mAdapter.appendFictions(model.fictions)
        }
        updateLoadMoreState(model, type)
        setupExposure()
    }

    /**
     * When the server reports no more pages, load-more is marked finished and disabled; a later
     * response with hasMore true re-enables it, as after a reload.
     */
    private fun updateLoadMoreState(model: PreviewModel, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(model, type), this, changeQuickRedirect, false, 7284).isSupported) {
            return
        }
        if (!model.hasMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        binding.refreshLayout.setEnableLoadMore(model.hasMore)
        // Only a load-more has a pending pull to close; initial loads never started one.
        if (type == typeLoadMore) {
            binding.refreshLayout.finishLoadMore(true)
        }
    }

    /**
     * Both states share one container and differ only in icon, text and reload visibility: the
     * empty state hides reload, any other code shows it.
     */
    fun handleError(type: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(type), this, changeQuickRedirect, false, 7283).isSupported) {
            return
        }
        binding.titleBar.container.visibility = View.VISIBLE
        if (type == TYPE_EMPTY_CONTENT) {
            binding.titleBar.icon.setImageResource(R.drawable.is_shelf_no_books)
            binding.titleBar.title.setText(getString(R.string.is_amway_no_data))
            binding.titleBar.reloadText.visibility = View.GONE
        } else {
            binding.titleBar.icon.setImageResource(R.drawable.is_network_error)
            binding.titleBar.title.setText(getString(R.string.is_network_error))
            binding.titleBar.reloadText.visibility = View.VISIBLE
        }
    }

    /**
     * The helper is created once, but addListener is called with the same RecyclerView after every
     * successful load, initial or load-more.
     */
    private fun setupExposure() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7275).isSupported) {
            return
        }
        if (exposureHelper == null) {
            exposureHelper = ExposureHelper()
        }
        exposureHelper!!.addListener(
            binding.amwayList, object : ExposureHelper.ExposureListener {
                override fun onExposure(itemView: View, firstShow: Boolean, position: Int) {
                    if (PatchProxy.proxy(arrayOf(itemView, firstShow, position), this, changeQuickRedirect, false, 7264)
                            .isSupported
                    ) {
                        return
                    }
                    // The same fiction feeds both the page-show and the item-show events; the
                    // no-more-data row after the fictions has none.
                    val fiction = mAdapter.fictions.getOrNull(position) ?: return
                    reportPageShow(fiction)
                    // Reports the item-show event under the "previewpage" host with the adapter
                    // position of the exposed row.
                    EventUtils.reportBookItemShowWithHost(
                        "previewpage",
                        fiction,
                        position,
                        0L
                    )
                }
            })
    }

    /**
     * Sends the fiction id as a string and the category as theme_type, which is null when the
     * launch URI had no category.
     */
    private fun reportPageShow(fiction: Fiction) {
        if (PatchProxy.proxy(
                arrayOf<Any>(fiction),
                this,
                changeQuickRedirect,
                false,
                7276
            ).isSupported
        ) {
            return
        }
        val eventBundle = Bundle()
        eventBundle.putString("story_id", fiction.id.toString())
        eventBundle.putString("theme_type", category)
        EventUtils.reportBundle("previewpage_show", eventBundle)
    }

    /**
     * Uses the same keys as reportPageShow; only the event name differs.
     */
    private fun reportPageClick(fiction: Fiction) {
        if (PatchProxy.proxy(
                arrayOf<Any>(fiction),
                this,
                changeQuickRedirect,
                false,
                7280
            ).isSupported
        ) {
            return
        }
        val eventBundle = Bundle()
        eventBundle.putString("story_id", fiction.id.toString())
        eventBundle.putString("theme_type", category)
        EventUtils.reportBundle("previewpage_click", eventBundle)
    }

    public override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7277).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.itempage.PreviewActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.union.interactstory.itempage.PreviewActivity", "onResume", false)
    }

    public override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7269).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.itempage.PreviewActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.union.interactstory.itempage.PreviewActivity", "onStart", false)
    }

    /**
     * Records only the start trace; there is no matching end call after super.
     */
    public override fun onWindowFocusChanged(z: Boolean) {
        if (PatchProxy.proxy(arrayOf(java.lang.Boolean.valueOf(z)), this, changeQuickRedirect, false, 7274).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.itempage.PreviewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(z)
    }

    /**
     * Inflated without attaching to the parent so the RecyclerView does the layout; it binds
     * nothing, and onBindViewHolder skips it.
     */
    class NoMoreDataViewHolder(context: Context, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.is_double_deck_no_more_data, parent, false)
        )

    /**
     * Inner so its click handler can call the activity's reportPageClick; the context comes from
     * the parent view and is cast to Activity when a row is clicked.
     */
    inner class FictionViewHolder(private val context: Context, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.is_item_fiction_normal, parent, false)
        ) {
        private val coverImage: SimpleDraweeView?
        private val descText: TextView
        private val extraText: TextView
        private val nameText: TextView
        private val tagText: TextView

        init {
            // The non-null assertions make a layout missing any of these ids fail when the holder
            // is created rather than during binding.
            coverImage = itemView.findViewById(R.id.is_item_image_iv)!!
            nameText = itemView.findViewById(R.id.is_item_name_tv)!!
            descText = itemView.findViewById(R.id.is_item_dec_tv)!!
            extraText = itemView.findViewById(R.id.is_item_extra_tv)!!
            tagText = itemView.findViewById(R.id.is_item_tag)!!
        }

        /**
         * A new click listener is set on every bind so it captures the fiction and position of the
         * current binding, not of an earlier one for this recycled view.
         */
        fun bind(fiction: Fiction, position: Int) {
            if (PatchProxy.proxy(arrayOf(fiction, position), this, changeQuickRedirect, false, 7256)
                    .isSupported
            ) {
                return
            }
            coverImage!!.setImageURI(fiction.pic)
            nameText.text = fiction.name
            descText.text = fiction.desc
            var timeText: String? = null
            // The current year as text, compared against the start of the publish date string.
            val currentYear = Calendar.getInstance()[Calendar.YEAR].toString()
            // Publish date without the time part; the year is dropped when it is the current one
            if (!TextUtils.isEmpty(fiction.pubAt)) {
                // With current year Y, a pubAt of "Y-MM-DDThh:mm:ss" splits on "T" into the date
                // and time parts, then on "Y-" into an empty string and "MM-DD", giving "MM-DD"
                // plus the suffix; a date from another year keeps its full "YYYY-MM-DD" part; a
                // value with no "T" leaves timeText null.
                val updateTime = fiction.pubAt!!.split("T").toTypedArray()
                if (updateTime.size > 1) {
                    if (updateTime[0].startsWith(currentYear)) {
                        val split = updateTime[0].split(currentYear + "-").toTypedArray()
                        if (split.size > 1) {
                            timeText = split[1] + "上线"
                        }
                    } else {
                        timeText = updateTime[0] + "上线"
                    }
                }
            }
            // Setting null clears any date left from the fiction this recycled row showed before.
            extraText.text = timeText
            // The tag is shown only for fictions the isVideo extension reports as video.
            if (fiction.isVideo) {
                tagText.visibility = View.VISIBLE
            } else {
                tagText.visibility = View.GONE
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 7255).isSupported) {
                        return
                    }
                    // Opens the detail page first, then reports the page click and the story
                    // click, both with the position captured at bind time.
                    ISUtils.openFictionDetailFromActivity(
                        context as Activity,
                        fiction,
                        "previewpage"
                    )
                    reportPageClick(fiction)
                    EventUtils.reportStoryClickFromDetail("previewpage", position, fiction, false)
                }
            })
        }
    }

    /**
     * Holds the fictions plus a footer row: while hasMore is false the count is fictions.size + 1,
     * with the no-more-data row at index fictions.size.
     */
    inner class FictionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Read by the exposure listener to map a visible position back to its fiction.
         */
        val fictions: MutableList<Fiction> = ArrayList()
        private var hasMore: Boolean = false
        /**
         * Does nothing when the flag is unchanged; with 20 fictions, going from false to true
         * removes the footer at position 20, and going back inserts it there.
         */
        fun setHasMore(hasMore: Boolean) {
            if (this.hasMore == hasMore) return
            this.hasMore = hasMore
            if (hasMore) notifyItemRemoved(fictions.size) else notifyItemInserted(fictions.size)
        }

        /**
         * Null or empty input leaves the list cleared; notifyDataSetChanged then rebinds every
         * row, including the footer if hasMore is false.
         */
        fun setFictions(fictionList: List<Fiction>?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(fictionList),
                    this,
                    changeQuickRedirect,
                    false,
                    7249
                ).isSupported
            ) {
                return
            }
            fictions.clear()
            if (fictionList != null && !fictionList.isEmpty()) {
                fictions.addAll(fictionList)
            }
            notifyDataSetChanged()
        }

        /**
         * Null or empty input changes nothing; with 20 rows held and 20 appended,
         * notifyItemRangeInserted(20, 20) inserts the new rows where the footer was, pushing it to
         * position 40.
         */
        fun appendFictions(fictionList: List<Fiction>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(fictionList), this, changeQuickRedirect, false, 7253).isSupported) {
                return
            }
            if (fictionList == null || fictionList.isEmpty()) {
                return
            }
            fictions.addAll(fictionList)
            notifyItemRangeInserted(fictions.size - fictionList.size, fictionList.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 7251)
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as RecyclerView.ViewHolder
            } else {
                // View type 0 comes from getItemViewType for positions at or past the end of the
                // fiction list.
                if (viewType == 0) {
                    NoMoreDataViewHolder(parent.context, parent)
                } else {
                    FictionViewHolder(parent.context, parent)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 7248).isSupported) {
                return
            }
            // Only fiction rows are bound, and their positions are below fictions.size, so the
            // list lookup stays in range.
            if (holder is FictionViewHolder) {
                holder.bind(fictions[position], position)
            }
        }

        // Type 0 is the trailing "no more data" footer
        override fun getItemViewType(position: Int): Int {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 7250)
            return if (patchProxyResult.isSupported) {
                (patchProxyResult.result as Int)
            } else {
                // With 20 fictions, positions 0 to 19 are type 1 and position 20, the footer, is
                // type 0.
                if (position >= fictions.size) 0 else 1
            }
        }

        override fun getItemCount(): Int {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7252)
            return if (patchProxyResult.isSupported) {
                (patchProxyResult.result as Int)
            } else {
                // With 20 fictions, hasMore true gives 20 rows and false gives 21, the extra one
                // being the footer.
                if (hasMore) fictions.size else fictions.size + 1
            }
        }
    }

}
