/*
 * Shows a paged list of recommendation cards for an optional category, loaded from the network 20
 * items at a time, with pull-up load-more. onCreate reads the category and calls initViews, which
 * wires the listeners and the RecyclerView and then starts the first loadData. Each loadData
 * result goes to handleSuccess, which fills the adapter, updates the load-more footer and attaches
 * exposure tracking, or to handleError, which shows an empty or network-error overlay. The shared
 * page counter moves forward before each load-more, moves back when that load fails, and resets to
 * 1 on reload.
 */
package com.ss.union.interactstory.amway

import android.os.Bundle
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.router.i
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.union.base.BaseActivity
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.amway.adapter.AmWayAdapter
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.databinding.AmwayBaseBinding
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.interactstory.utils.CommonDialog
import com.ss.union.model.AmWay
import com.ss.union.model.AmwayModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class AmwayWallActivity : BaseActivity() {
    
    private lateinit var binding: AmwayBaseBinding
    private lateinit var adapter: AmWayAdapter
    /**
     * Replaced by every successful response; being lateinit, it throws if read before the first
     * success.
     */
    private lateinit var response: ISResponse<AmwayModel>
    
    /**
     * Created on the first successful load and reused after that, while attach runs again after
     * every load.
     */
    private var exposureHelper: ExposureHelper? = null
    /**
     * 1-based page sent to getAmwayList. After page 1 loads, a pull-up sends 2, and if that
     * request fails onFail sets it back to 1.
     */
    private var page = 1
    private var category: String? = null
    
    /**
     * INIT and LOAD_MORE are loadData operation types. TYPE_EMPTY_CONTENT instead goes to
     * handleError, which shares that parameter with NetException codes, and any value other than 3
     * shows the network-error view.
     */
    companion object {
        const val TYPE_OPERATION_LOAD_MORE = 2
        const val TYPE_OPERATION_INIT = 1
        const val TYPE_EMPTY_CONTENT = 3
        
        @JvmStatic
        fun startActivity(context: Context, category: String) {
            i.a(context, "//amway/amway").a("category", category).a()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults to an empty string when the extra is absent, and loadData sends that as null,
        // meaning no category filter.
        category = IntentParams.getStringParam(intent, "category", "")
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.is_amway_wall_activity)
        initViews()
        EventUtils.reportEvent("suggestpage_show")
    }
    
    private fun initViews() {
        binding.networkErrorBinding.setTitle(getString(R.string.is_amway_title))
        binding.networkErrorBinding.setShowContainer(true)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // With auto load-more off, the next page is requested only when the user pulls up the
        // footer.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadData(TYPE_OPERATION_LOAD_MORE)
            }
        })
        // The adapter is lateinit and handleSuccess writes to it, so the list must be set up
        // before the first load.
        setupRecyclerView()
        loadData(TYPE_OPERATION_INIT)
        binding.networkErrorBinding.backIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@AmwayWallActivity.finish()
            }
        })
        binding.qqButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showDialog()
                EventUtils.reportSuggestPageClick("gowall")
            }
        })
        binding.titleBarBinding.reloadText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A reload starts again from the first page, and the INIT type makes handleSuccess
                // replace the adapter items instead of appending to them.
                page = 1
                loadData(TYPE_OPERATION_INIT)
            }
        })
    }
    
    private fun setupRecyclerView() {
        binding.amwayListView.layoutManager = LinearLayoutManager(this)
        (binding.amwayListView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = AmWayAdapter(itemListener)
        binding.amwayListView.adapter = adapter
    }
    
    private fun showDialog() {
        // The positive slot holds the cancel text with an empty listener, and the negative slot
        // holds the commit text that opens the group and reports the click.
        CommonDialog.newInstance(this)
                .setTitleText(R.string.is_amway_dialog_title)
                .setMessage(R.string.is_amway_dialog_content)
                .setPositiveButton(R.string.is_amway_dialog_cancel, View.OnClickListener { })
                .setNegativeButton(R.string.is_amway_dialog_commit, object : View.OnClickListener {
                    override fun onClick(view: View) {
                        ISUtils.openQqGroup(this@AmwayWallActivity, "QQ_GROUP_KEY_PLACEHOLDER")
                        EventUtils.reportSuggestPageClick("addqq")
                    }
                })
                .show()
    }
    
    private fun loadData(type: Int) {
        // The page size is fixed at 20, and an empty or null category is sent as null.
        ISInterfaceProvider.getInterface().getAmwayList(page, 20, if (TextUtils.isEmpty(category)) null else category)
                .compose(RxSchedulers.applySchedulers<ISResponse<AmwayModel>>())
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(disposable: Disposable) {
                        // Only initial loads show the full-screen loading view, while load-more
                        // uses the refresh layout's footer.
                        if (type == TYPE_OPERATION_INIT) {
                            binding.loadingBinding.container.setVisibility(View.VISIBLE)
                        }
                    }
                })
                .doFinally(object : Action {
                    // doFinally runs after success, failure or disposal, so the loading view is
                    // hidden in every case it was shown.
                    override fun run() {
                        if (type == TYPE_OPERATION_INIT) {
                            binding.loadingBinding.container.setVisibility(View.GONE)
                        }
                    }
                })
                .subscribe(object : ResponseObserver<ISResponse<AmwayModel>>() {
                    override fun onSuccess(model: ISResponse<AmwayModel>) {
                        response = model
                        // A null body, null list or empty list all count as empty content. A
                        // load-more page ends with no more data; only the first page shows the
                        // no-data state.
                        if (model.data == null || model.data.amwayList == null || model.data.amwayList.isEmpty()) {
                            if (type == TYPE_OPERATION_LOAD_MORE) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                handleError(TYPE_EMPTY_CONTENT)
                            }
                        } else {
                            handleSuccess(model.data, type)
                        }
                    }
                    
                    override fun onFail(e: NetException) {
                        if (type == TYPE_OPERATION_LOAD_MORE) {
                            // Going back one page makes the next pull-up retry the same page. An
                            // INIT failure leaves page as it is, and the reload button resets it.
                            page--
                            binding.refreshLayout.finishLoadMore(false)
                        }
                        // This runs for both initial and load-more failures, so a failed load-more
                        // also shows the error overlay.
                        handleError(e.code)
                    }
                })
    }
    
    fun handleSuccess(model: AmwayModel, type: Int) {
        // Hides any empty or error overlay left by an earlier failed load.
        binding.titleBarBinding.container.setVisibility(View.GONE)
        adapter.hasMore = model.hasMore
        if (type == TYPE_OPERATION_INIT) {
            adapter.setItems(model.amwayList)
        } else if (type == TYPE_OPERATION_LOAD_MORE) {
            adapter.addItems(model.amwayList)
        }
        updateLoadMoreState(model, type)
        bindExposure()
    }
    
    private fun updateLoadMoreState(model: AmwayModel, type: Int) {
        // Once hasMore is false the footer shows no-more-data, and load-more is turned off on the
        // next line. A later reload whose result has hasMore true turns it back on.
        if (!model.hasMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        binding.refreshLayout.setEnableLoadMore(model.hasMore)
        if (type == TYPE_OPERATION_LOAD_MORE) {
            // Only a load-more has a footer operation in progress to close, and a successful INIT
            // leaves the footer alone.
            binding.refreshLayout.finishLoadMore(true)
        }
    }
    
    fun handleError(type: Int) {
        binding.titleBarBinding.container.setVisibility(View.VISIBLE)
        // Empty content hides the reload button, while a network error shows it, and tapping it
        // reloads page 1.
        if (type == TYPE_EMPTY_CONTENT) {
            binding.titleBarBinding.icon.setImageResource(R.drawable.is_shelf_no_books)
            binding.titleBarBinding.title.setText(getString(R.string.is_amway_no_data))
            binding.titleBarBinding.reloadText.setVisibility(View.GONE)
        } else {
            binding.titleBarBinding.icon.setImageResource(R.drawable.is_network_error)
            binding.titleBarBinding.title.setText(getString(R.string.is_network_error))
            binding.titleBarBinding.reloadText.setVisibility(View.VISIBLE)
        }
    }
    
    private fun bindExposure() {
        // Lazy creation keeps one helper across the activity's lifetime even though bindExposure
        // runs on every successful load.
        if (exposureHelper == null) {
            exposureHelper = ExposureHelper()
        }
        exposureHelper!!.attach(binding.amwayListView, object : ExposureHelper.ExposureListener {
            override fun onItemExposed(view: View, isVisible: Boolean, position: Int) {
                // position indexes adapter.getItems(); the no-more-data row after them has no item.
                val item = adapter.items.getOrNull(position) ?: return
                EventUtils.reportBookItemShowWithHost("suggestpage", item.fiction, position, 0L)
            }
        })
    }
    
    /**
     * As a property initializer this object is built during construction, before onCreate, so
     * setupRecyclerView already sees it even though it is declared below.
     */
    private val itemListener: AmWayAdapter.OnItemClickListener = object : AmWayAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, item: AmWay, operationId: String) {
                // Clicks arriving too quickly after the previous one are dropped before any
                // navigation or reporting happens.
                if (ViewUtils.isRapidClick()) {
                    return
                }
                var keyword = ""
                // An operationId not listed here still reaches the report below, with an empty
                // keyword.
                when (operationId) {
                    "ITEM_CLICK_NAME" -> {
                        UserProfileActivity.Companion.start(this@AmwayWallActivity, item.comment.account.id, "suggestpage")
                        keyword = "name"
                    }
                    "ITEM_CLICK_HEAD" -> {
                        UserProfileActivity.Companion.start(this@AmwayWallActivity, item.comment.account.id, "suggestpage")
                        keyword = "headpic"
                    }
                    "ITEM_CLICK" -> {
                        ISUtils.openFictionDetailWithSources(this@AmwayWallActivity,
                                item.fiction.id, item.fiction.name, "suggestpage")
                        EventUtils.reportStoryClickFromDetail("suggestpage", position, item.fiction, false)
                        keyword = "storyinfo"
                    }
                    "ITEM_CLICK_EXPAND" -> keyword = "moretext"
                    "ITEM_CLICK_PACK_UP" -> keyword = "packtext"
                    "ITEM_CLICK_COMMENT" -> {
                        keyword = "comment"
                        ISUtils.openCommentDetail(this@AmwayWallActivity, item.fiction, item.comment, "suggestpage", true)
                    }
                    "ITEM_CLICK_RECOMMEND" -> {
                        // A recommend click opens the same profile and reports the same "name"
                        // keyword as a name click.
                        UserProfileActivity.Companion.start(this@AmwayWallActivity, item.comment.account.id, "suggestpage")
                        keyword = "name"
                    }
                }
                // Runs for every click that passes the rapid-click check, including expand and
                // collapse, which do not navigate.
                EventUtils.reportSuggestCardClick(keyword, item.id, item.fiction.id)
            }
        }
    
    /**
     * These lifecycle overrides only call super and add no behavior.
     */
    override fun onResume() {
        super.onResume()
    }
    
    override fun onStart() {
        super.onStart()
    }
    
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
