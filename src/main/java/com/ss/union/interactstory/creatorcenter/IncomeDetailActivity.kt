/*
 * Shows a paged list of creator income records, with a footer row once the last page is reached.
 * onCreate binds the layout, and initViews sets up the pull layout and the list, then starts the
 * first load. loadData asks for page pageNum with 20 records per page and sends the result to
 * handleSuccess or handleError according to the request mode. The shared pageNum goes up before
 * each load-more and is rolled back when that load-more fails. Rows change through the adapter's
 * setData or appendData, and its setHasMore call is what redraws the list.
 */
package com.ss.union.interactstory.creatorcenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.common.utility.collection.CollectionUtils
import com.ss.union.base.BaseActivity
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.creatorcenter.format.BenefitTracker
import com.ss.union.interactstory.creatorcenter.format.DateFormatUtil
import com.ss.union.interactstory.creatorcenter.format.PriceFormatter
import com.ss.union.interactstory.databinding.IncomeDetailBinding
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.model.creator.IncomeDetail
import com.ss.union.model.creator.IncomeDetailModel
import com.ss.union.model.creator.MonthIncomeEntity
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import java.util.ArrayList

class IncomeDetailActivity : BaseActivity() {

    private lateinit var binding: IncomeDetailBinding
    private lateinit var adapter: IncomeDetailAdapter
    /**
     * Page numbers start at 1. A load-more moves this forward, and handleError moves it back if
     * that load-more fails.
     */
    private var pageNum = 1
    private val refreshMode = 1
    private val loadMoreMode = 2
    /**
     * This is passed as the errorCode argument of handleError to mark an empty page. It is never
     * passed as a request mode.
     */
    private val emptyMode = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.is_activity_income_detail)

        initViews()
        BenefitTracker.trackBenefitDetailShow(getTrigger())
    }

    private fun initViews() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // With auto load-more off, the next page loads only when the user pulls past the end of
        // the list.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // The page is advanced before the request so that loadData fetches the next page.
                pageNum++
                loadData(loadMoreMode)
            }
        })

        initRecyclerView()
        // The first load uses refresh mode, so the loading view shows and the list is replaced
        // rather than extended.
        loadData(refreshMode)

        binding.titleBar.setLeftIconListener { finish() }
        // A retry from the error view reloads in refresh mode.
        binding.errorView.reloadAction = { loadData(refreshMode) }
    }

    private fun initRecyclerView() {
        // Change animations are turned off below because setHasMore redraws the whole data set
        // after every page.
        binding.incomeList.layoutManager = LinearLayoutManager(this)
        (binding.incomeList.itemAnimator as SimpleItemAnimator)
            .setSupportsChangeAnimations(false)
        adapter = IncomeDetailAdapter()
        binding.incomeList.adapter = adapter
    }

    /**
     * The loading view only covers refresh requests, and doFinally hides it on both success and
     * failure.
     */
    private fun loadData(requestMode: Int) {
        ISInterfaceProvider.getInterface()
            .getIncomeDetail(pageNum, 20)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe {
                if (requestMode == refreshMode) {
                    binding.loadingView.show()
                }
            }
            .doFinally {
                if (requestMode == refreshMode) {
                    binding.loadingView.setGone()
                }
            }
            .subscribe(object : ResponseObserver<ISResponse<IncomeDetailModel>>() {
                override fun onSuccess(response: ISResponse<IncomeDetailModel>) {
                    val model = response.data
                    // An empty page during a load-more takes handleError's load-more branch. For
                    // example, an empty page 3 shows a toast, puts pageNum back to 2 and closes
                    // the load-more as failed.
                    if (CollectionUtils.isEmpty(model?.incomeDetails)) {
                        handleError(requestMode, emptyMode)
                    } else {
                        handleSuccess(model!!, requestMode)
                    }
                }

                override fun onFail(e: NetException) {
                    handleError(requestMode, e.code)
                }
            })
    }

    /**
     * The error view is hidden first. A refresh replaces the rows and a load-more appends them,
     * and in both cases setHasMore then redraws the list and sets whether the footer is shown.
     */
    fun handleSuccess(model: IncomeDetailModel, requestMode: Int) {
        binding.errorView.setGone()
        if (requestMode == refreshMode) {
            adapter.setData(model.incomeDetails as ArrayList<IncomeDetail>)
            adapter.setHasMore(model.hasMore)
        } else if (requestMode == loadMoreMode) {
            adapter.appendData(model.incomeDetails)
            adapter.setHasMore(model.hasMore)
        }
        updateLoadMoreState(model, requestMode)
    }

    /**
     * When the last page arrives, the layout enters its no-more-data state and pulling up is
     * disabled. finishLoadMore(true) only runs to close a load-more that is in progress.
     */
    private fun updateLoadMoreState(model: IncomeDetailModel, requestMode: Int) {
        if (!model.hasMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        binding.refreshLayout.setEnableLoadMore(model.hasMore)
        if (requestMode == loadMoreMode) {
            binding.refreshLayout.finishLoadMore(true)
        }
    }

    /**
     * The error view is hidden before one of three outcomes is chosen. These are the empty state,
     * a toast with a page rollback for a failed load-more, or the network error view for a failed
     * refresh.
     */
    fun handleError(requestMode: Int, errorCode: Int) {
        binding.errorView.setGone()
        // An empty result arrives here with emptyMode in place of a network error code. It shows
        // the empty state only when no load-more is in progress.
        if (errorCode == emptyMode && requestMode != loadMoreMode) {
            binding.errorView.showWithEmpty(getString(R.string.is_income_detail_empty))
        } else if (requestMode == loadMoreMode) {
            ToastUtils.show("加载失败")
            pageNum--
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.errorView.showWithError(getString(R.string.is_network_error))
        }
    }

    /**
     * Holds the loaded rows plus an optional trailing footer row. setData and appendData do not
     * notify the list, so callers follow them with setHasMore.
     */
    inner class IncomeDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<IncomeDetail>()
        private var hasMore = false

        fun setHasMore(value: Boolean) {
            hasMore = value
            notifyDataSetChanged()
        }

        fun setData(list: List<IncomeDetail>) {
            items.clear()
            if (list.isNotEmpty()) {
                items.addAll(list)
            }
        }

        fun appendData(list: List<IncomeDetail>) {
            if (list.isNotEmpty()) {
                items.addAll(list)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                NoMoreDataViewHolder(parent.context, parent)
            } else {
                IncomeDetailViewHolder(parent.context, parent)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is IncomeDetailViewHolder) {
                // Footer holders show a fixed layout and take no data.
                holder.bind(items[position])
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Positions past the last record are the footer, with type 0.
            return if (position >= items.size) 0 else 1
        }

        // A trailing "no more data" row is added once the last page is reached
        override fun getItemCount(): Int {
            // For example, 20 records with hasMore false give a count of 21, and position 20 is
            // the footer.
            return if (hasMore) items.size else items.size + 1
        }
    }

    inner class IncomeDetailViewHolder(mContext: Context, parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(mContext)
            .inflate(R.layout.is_item_income_detail, parent, false)) {
        /**
         * The item layout must contain these ids, because a missing view makes the non-null
         * assertion throw during construction.
         */
        private val typeView: TextView = itemView.findViewById(R.id.is_item_name)!!
        private val timeView: TextView = itemView.findViewById(R.id.is_item_time)!!
        private val incomeView: TextView = itemView.findViewById(R.id.is_item_income)!!

        fun bind(detail: IncomeDetail) {
            typeView.text = getTypeDesc(detail.type)
            timeView.text = DateFormatUtil.formatDayDot(detail.date)
            incomeView.text = PriceFormatter.formatPriceWithUnit(detail.income)
        }

        /**
         * Maps income type strings to the descriptions from MonthIncomeEntity.ResourceType. Any
         * unrecognised type falls back to OTHER.
         */
        private fun getTypeDesc(type: String): String {
            return when (type) {
                "platform_subsidy" -> MonthIncomeEntity.ResourceType.PLATFORM.desc
                "ad_income" -> MonthIncomeEntity.ResourceType.AD.desc
                "activity_reward" -> MonthIncomeEntity.ResourceType.ACTIVITY.desc
                else -> MonthIncomeEntity.ResourceType.OTHER.desc
            }
        }
    }

    /**
     * Inflates the footer layout and binds nothing.
     */
    class NoMoreDataViewHolder(context: Context, parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.is_no_more_data, parent, false))

    override fun getPageName() = "earn_detail"

    companion object
}
