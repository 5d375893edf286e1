/*
 * Shows a creator home screen as one vertical list of cards loaded from a single creatorCenter
 * request. onCreate binds the layout and initViews sets up the refresh layout, the list and its
 * exposure tracking, then starts the first load. requestData turns the response into an ordered
 * list of CreatorCenterItem values, and the inner adapter maps each item type to its holder. The
 * adapter's holders and CardExposureHelper share itemStore's cardVisibilityMap, which is cleared
 * on every successful load. handleSuccess and handleError switch between the list and the shared
 * error panel in titleBar.
 */
package com.ss.union.interactstory.creator.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.router.i
import com.ss.union.base.BaseActivity
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.creator.holder.BaseViewHolder
import com.ss.union.interactstory.creator.home.holder.AnnouncementViewHolder
import com.ss.union.interactstory.creator.home.holder.AuthorStatsViewHolder
import com.ss.union.interactstory.creator.home.holder.BannerViewHolder
import com.ss.union.interactstory.creator.home.holder.CollegeItemHolder
import com.ss.union.interactstory.creator.home.holder.ContextPrototypeHolder
import com.ss.union.interactstory.creator.home.holder.EntranceItemHolder
import com.ss.union.interactstory.creator.home.holder.TipsViewHolder
import com.ss.union.interactstory.databinding.FictionListBinding
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.gone
import com.ss.union.model.User
import com.ss.union.model.creator.CreatorCenterItem
import com.ss.union.model.creator.CreatorCenterResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class CreatorCenterActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun startActivity(activity: Context) {
            // Builds the route string from a path-only URI and hands it to i.a(...).a(); no query
            // parameters are added.
            val creatorUri = Uri.parse("//creator/center").buildUpon().build()
            i.a(activity, creatorUri.toString()).a()
        }
    }

    private lateinit var binding: FictionListBinding
    private lateinit var mAdapter: CreatorCenterAdapter
    private var title: String? = null
    /**
     * Shared with every holder through createHolder and with the exposure helper through
     * initExposure.
     */
    private val itemStore = CardExposureHolder()

    /**
     * Passed as the request type; it is the only value requestData is called with here, so the
     * loader and list replacement always apply.
     */
    private val refreshType = 1
    /**
     * Passed to handleError when the response has no data, and compared there against failure
     * codes too.
     */
    private val errorType = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initViews, which copies it into the error panel's title.
        title = "创作中心"
        binding = DataBindingUtil.setContentView(this, R.layout.is_activity_single_recycler)
        initViews()
        AuthorCenterTracker.instance.trackAuthorCenterShow(trigger)
    }

    private fun initViews() {
        binding.networkError.setTitle(title)
        binding.networkError.setShowContainer(true)
        binding.networkError.baseLineView.gone()
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        initRecyclerView()
        // The first load runs after initRecyclerView, so mAdapter exists when handleSuccess calls
        // setItems.
        requestData(refreshType)
        binding.networkError.backIcon.setOnClickListener {
            finish()
        }
        binding.titleBar.reloadText.setOnClickListener {
            // The reload text is only visible after a failure that is not errorType, so this path
            // reruns a full refresh.
            requestData(refreshType)
        }
    }

    private fun initRecyclerView() {
        binding.amwayList.layoutManager = LinearLayoutManager(this)
        (binding.amwayList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = CreatorCenterAdapter()
        binding.amwayList.adapter = mAdapter
        // The 100dp bottom padding with clipToPadding off lets the last card scroll clear of the
        // bottom edge while the padding area still shows content.
        binding.amwayList.setPadding(0, 0, 0, 100.dpToPx())
        binding.amwayList.clipToPadding = false
        // Must follow the adapter assignment, because the exposure helper is bound to mAdapter.
        initExposure()
    }

    private fun requestData(type: Int) {
        val isi: ISInterface = ISInterfaceProvider.getInterface()
        // doFinally hides the loader after success, failure or disposal, so it never stays on
        // screen.
        isi.creatorCenter.compose(RxSchedulers.ioToMain())
                .doOnSubscribe { if (type == refreshType) binding.commonLoading.container.visibility = View.VISIBLE }
                .doFinally { if (type == refreshType) binding.commonLoading.container.visibility = View.GONE }
                .subscribe(object : ResponseObserver<ISResponse<CreatorCenterResponse>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Registers the subscription through the base class's addAutoDisposable.
                        addAutoDisposable(d)
                    }

                    override fun onSuccess(response: ISResponse<CreatorCenterResponse>) {
                        // Cleared before the list is rebuilt, so exposure state starts over for
                        // the new cards.
                        itemStore.cardVisibilityMap.clear()
                        if (response.data == null) {
                            handleError(errorType)
                            return
                        }
                        // Cards are added in a fixed order, and each number matches a case in
                        // createHolder. For example, with banners present, a null account, no
                        // notices and some colleges, the list is types 1, 6, 2, 4.
                        val items: MutableList<CreatorCenterItem> = ArrayList()
                        val account: User? = response.data!!.account
                        if (!response.data!!.banners.isNullOrEmpty()) {
                            items.add(CreatorCenterItem(1, response.data!!.banners))
                        }
                        if (account == null || !account.isAuthor) {
                            // The tips card is shown when there is no account or the account is
                            // not an author.
                            items.add(CreatorCenterItem(6, account))
                        }
                        // The entrance card is added on every successful load, even when the
                        // account is null.
                        items.add(CreatorCenterItem(2, account))
                        if (!response.data!!.notices.isNullOrEmpty()) {
                            items.add(CreatorCenterItem(7, response.data!!.notices!!))
                        }
                        // Stats need both the stats data and an author account, so types 6 and 3
                        // never appear together.
                        if (response.data!!.authorStats != null && account != null && account.isAuthor) {
                            items.add(CreatorCenterItem(3, response.data!!.authorStats))
                        }
                        if (!response.data!!.colleges.isNullOrEmpty()) {
                            items.add(CreatorCenterItem(4, response.data!!.colleges))
                        }
                        if (!response.data!!.prototypes.isNullOrEmpty()) {
                            items.add(CreatorCenterItem(5, response.data!!.prototypes))
                        }

                        handleSuccess(items, type)
                    }

                    override fun onFail(e: NetException) {
                        // Any failure code other than errorType shows the network error with
                        // reload.
                        handleError(e.code)
                    }
                })
    }

    fun handleSuccess(list: List<CreatorCenterItem>, type: Int) {
        // Hides the error panel. The list is only replaced for refreshType; for other types, the
        // current items stay.
        binding.titleBar.container.visibility = View.GONE
        if (type == refreshType) {
            mAdapter.setItems(list)
        }
    }

    fun handleError(type: Int) {
        binding.titleBar.container.visibility = View.VISIBLE
        // An empty response shows the no-data image and text and hides reload, because retrying
        // the same request is not offered.
        if (type == errorType) {
            binding.titleBar.icon.setImageResource(R.drawable.is_shelf_no_books)
            binding.titleBar.title.text = getString(R.string.is_amway_no_data)
            binding.titleBar.reloadText.visibility = View.GONE
        } else {
            binding.titleBar.icon.setImageResource(R.drawable.is_network_error)
            binding.titleBar.title.text = getString(R.string.is_network_error)
            binding.titleBar.reloadText.visibility = View.VISIBLE
        }
    }

    inner class CreatorCenterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items: MutableList<CreatorCenterItem> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createHolder(parent, viewType) as RecyclerView.ViewHolder
        }

        /**
         * A null or empty list leaves the adapter empty; notifyDataSetChanged then rebinds every
         * visible row.
         */
        fun setItems(list: List<CreatorCenterItem>?) {
            items.clear()
            if (!list.isNullOrEmpty())
                items.addAll(list)
            notifyDataSetChanged()
        }


        fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CreatorCenterItem?> {
            // Any type outside 1 to 7 throws, so every type added in onSuccess needs a case here.
            val viewHolder = when (viewType) {
                1 -> BannerViewHolder(this@CreatorCenterActivity, parent)
                7 -> AnnouncementViewHolder(this@CreatorCenterActivity, parent)
                6 -> TipsViewHolder(this@CreatorCenterActivity, parent)
                2 -> EntranceItemHolder(this@CreatorCenterActivity, parent)
                4 -> CollegeItemHolder(this@CreatorCenterActivity, parent)
                5 -> ContextPrototypeHolder(this@CreatorCenterActivity, parent)
                3 -> AuthorStatsViewHolder(this@CreatorCenterActivity, parent)
                else -> throw IllegalStateException("不支持的 viewtype")
            }
            // Each holder gets the activity, the parent and the shared itemStore once at creation,
            // not on every bind.
            viewHolder.bind(this@CreatorCenterActivity, parent, itemStore)
            return viewHolder as BaseViewHolder<CreatorCenterItem?>
        }

        fun bindHolder(holder: BaseViewHolder<CreatorCenterItem>, position: Int) {
            holder.setItem(items[position], position)
        }

        override fun getItemViewType(position: Int): Int {
            // The item's itemType picks the holder in createHolder.
            return items[position].itemType
        }

        fun getItem(position: Int): CreatorCenterItem? {
            // Returns null instead of throwing when the position is out of range.
            return items.getOrNull(position)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindHolder(holder as BaseViewHolder<CreatorCenterItem>, position)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun getPageName(): String {
        // Page name reported to the base activity.
        return "author_center"
    }

    override fun onResume() {
        super.onResume()
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    private fun initExposure() {
        // The helper watches the list with the shared visibility map and the activity's trigger;
        // observeExposure is called only after bind has received both.
        val exposureHelper = CardExposureHelper()
        exposureHelper.bind(binding.amwayList, mAdapter, itemStore.cardVisibilityMap, trigger)
        exposureHelper.observeExposure()
    }
}
