/*
 * Runs circle search in one screen with a keyword-suggestion list and a paged list of result
 * circles, and toggles which of these, the loading layout or the refresh layout is visible. Each
 * search request goes to the activity-scoped CircleSearchViewModel. The fragment observes that
 * model's searchActions and hands each new action to its own CircleSearchResultViewModel. The
 * suggestions, resultState and listState of that result model then drive the views and the
 * analytics calls. Clicking a result publishes the circle through the activity-scoped
 * CircleSelectViewModel. initViews wires the adapters and listeners, then the impression tracker,
 * and subscribes to the models last.
 */
package com.ss.union.interactstory.community.search

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.android.standard.tools.c.a_2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.community.select.CircleSelectViewModel
import com.ss.union.interactstory.databinding.CircleSearchResultBinding
import com.ss.union.interactstory.detail.event.TextHighlighter
import com.ss.union.interactstory.setItemHorizontalMargin
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.community.CircleEntity
import com.ss.union.model.community.CircleSearchSuggestModel
import com.ss.union.net.model.ISResponse
import com.ss.union.widget.util.setThrottledClickListener

class CircleSearchResultFragment : BaseViewBindingFragment<CircleSearchResultBinding>() {

    /**
     * Kept as a field so that a later setupImpressionTracker can release the previous tracker
     * before attaching a new one.
     */
    private var impressionTracker: ExposureHelper? = null

    /**
     * Scoped to the host activity, so the selectedCircle written here is visible to anything else
     * using the same activity store.
     */
    private val viewModel: CircleSelectViewModel by lazy {
        ViewModelProvider(this.hostActivity as ViewModelStoreOwner).get(CircleSelectViewModel::class.java)
    }

    /**
     * Activity-scoped as well; its keyword is read back on load-more and retry, so those repeat
     * the last searched text.
     */
    private val searchViewModel: CircleSearchViewModel by lazy {
        ViewModelProvider(
            this.hostActivity as ViewModelStoreOwner,
            ViewModelFactory.getInstance()
        ).get(CircleSearchViewModel::class.java)
    }

    /**
     * Scoped to this fragment's own viewModelStore, so result state lives only as long as the
     * fragment.
     */
    private val resultViewModel: CircleSearchResultViewModel by lazy {
        ViewModelProvider(this.viewModelStore, ViewModelFactory.getInstance()).get(
            CircleSearchResultViewModel::class.java
        )
    }

    private val keyWordAdapter: KeywordAdapter = KeywordAdapter()
    private val resultAdapter: CircleSearchResultAdapter = CircleSearchResultAdapter()

    /**
     * Holds the searchFrom of the last applied action, not the keyword text; it is reused as the
     * source for load-more and retry and as the first analytics argument.
     */
    private var currentKeyWord: String = ""

    override fun getLayoutId(): Int = R.layout.is_fragment_circle_search_result

    companion object Factory {
        fun newInstance(): CircleSearchResultFragment {
            return CircleSearchResultFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is bound and the lifecycle owner set before any view setup, so layout
        // expressions can observe its LiveData.
        binding.setViewModel(resultViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        initViews()
    }

    private fun initViews() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more repeats the current keyword and source with isLoadMore true, so the
                // existing list is extended rather than replaced.
                searchRemote(searchViewModel.keyword, currentKeyWord, true)
            }
        })
        binding.recyclerView.adapter = keyWordAdapter
        binding.resultRecyclerView.adapter = resultAdapter
        binding.resultRecyclerView.setItemHorizontalMargin(20, 12)
        keyWordAdapter.setOnKeywordClickListener(object : KeywordAdapter.OnKeywordClickListener {
            override fun onKeywordClick(position: Int, searchKeyWord: String, type: String?) {
                // A tapped suggestion starts a fresh search with the source "associate", which
                // then becomes currentKeyWord once its action is applied.
                searchRemote(searchKeyWord, "associate", false)
            }

        })
        resultAdapter.setOnItemClickListener(object :
            CircleSearchResultAdapter.OnCircleSearchResultClickListener {
            override fun onItemClick(position: Int, circle: CircleEntity) {
                // The title goes through stripEmphasisTags before the circle is published, so the
                // selected circle does not carry the title's markup.
                circle.title = TextHighlighter.stripEmphasisTags(circle.title)
                viewModel.selectedCircle.value = circle
                CircleAnalytics.logCircleSearchResultClick(
                    "result", "${circle.id}",
                    "${position}"
                )
                CircleAnalytics.logCircleClickDefault("search_result", "${circle.id}", "${position}")
            }

        })
        binding.networkErrorLayout.reloadText.setThrottledClickListener {
            CircleAnalytics.logCircleSearchResultClick("retry", null, null)
            // Retry re-runs the last keyword and source as a fresh search, not as a load-more.
            searchRemote(searchViewModel.keyword, currentKeyWord, false)
        }
        setupImpressionTracker()
        subscribeUi()
    }

    private fun setupImpressionTracker() {
        // Releasing first keeps two trackers from reporting on the same RecyclerView if this runs
        // again.
        impressionTracker?.release()
        val newTracker = ExposureHelper()
        impressionTracker = newTracker
        newTracker.attach(
            binding.resultRecyclerView,
            object : ExposureHelper.ExposureListener {
                override fun onExposure(view: View?, isExposure: Boolean, position: Int) {
                    // A show event is logged for the entity at the reported position; positions
                    // with no entity are skipped.
                    val entity = resultAdapter.getEntity(position)
                    entity?.let {
                        CircleAnalytics.logCircleShow(
                            "search_result",
                            "${it.id}",
                            "${position}"
                        )
                    }
                }
            })
        newTracker.setEnabled(true)
    }


    private fun subscribeUi() {
        resultViewModel.suggestions.observe(viewLifecycleOwner, object : Observer<ISResponse<CircleSearchSuggestModel>?> {
            override fun onChanged(response: ISResponse<CircleSearchSuggestModel>?) {
                // Null data becomes an empty list. The views change only when the response is a
                // success, so a failed response leaves the current visibility as it is.
                val data = if (response?.data == null) {
                    emptyList<String>()
                } else {
                    response.data!!.predictions
                }
                if (response?.isSuccess == true) {
                    binding.loadingLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                    keyWordAdapter.setKeywords(data)
                }
            }

        })
        resultViewModel.resultState.observe(viewLifecycleOwner, object : Observer<CircleSearchResultViewModel.SearchResultState> {
            override fun onChanged(res: CircleSearchResultViewModel.SearchResultState) {
                // A failure only logs the result-show event with success false; the list and
                // layouts stay as they were.
                if (res.isSuccess) {
                    showResults(res.fictions)
                } else {
                    CircleAnalytics.logCircleSearchResultShow(
                        currentKeyWord,
                        resultViewModel.resultCount,
                        false, searchViewModel.keyword
                    )
                }
            }

        })
        resultViewModel.listState.observe(viewLifecycleOwner, object : Observer<BaseViewModel.ListState> {
            override fun onChanged(refreshState: BaseViewModel.ListState) {
                Log.d("SearchResultActivity", "subscribeUi: refreshState=$refreshState")
                // The list states are mapped onto the refresh layout's footer, and any other state
                // is ignored. RESET_NO_MORE_DATA clears the no-more flag and scrolls back to the
                // top for a new search.
                if (refreshState == BaseViewModel.ListState.NO_MORE_DATA) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else if (refreshState == BaseViewModel.ListState.LOAD_MORE_SUC || refreshState == BaseViewModel.ListState.LOAD_MORE_FIAL) {
                    binding.refreshLayout.finishLoadMore()
                } else if (refreshState == BaseViewModel.ListState.RESET_NO_MORE_DATA) {
                    binding.refreshLayout.resetNoMoreData()
                    binding.refreshLayout.closeHeaderOrFooter()
                    binding.resultRecyclerView.scrollToPosition(0)
                }
            }

        })
        searchViewModel.searchActions.observe(viewLifecycleOwner, object : Observer<CircleSearchViewModel.SearchAction?> {
            override fun onChanged(action: CircleSearchViewModel.SearchAction?) {
                // Null actions and actions already marked performed are skipped, so a value that
                // LiveData delivers again to a new observer is not executed twice.
                if (action == null || action.performed) {
                    Log.d("SearchResultActivity", "onChanged: ignore searchAction ")
                } else {
                    applySearchAction(action)
                }
            }

        })

    }

    private fun applySearchAction(action: CircleSearchViewModel.SearchAction) {
        // The source is recorded before the model handles the action, so analytics and later
        // load-more calls use this action's source.
        currentKeyWord = action.searchFrom
        // search type 2 shows the result list, type 1 the keyword suggestions
        if (action.searchType == 2) {
            binding.resultRecyclerView.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            // On load-more the refresh layout stays visible so the footer can finish. A fresh
            // search hides it until showResults makes it visible again.
            if (!action.loadMore) {
                binding.refreshLayout.visibility = View.GONE
            }
        } else if (action.searchType == 1) {
            binding.resultRecyclerView.visibility = View.GONE
        }
        Log.d(
            "SearchResultActivity", "searchKeyWords:${action.keyword},searchType:${action.searchType},sourceFrom:${action.searchFrom}"
        )
        resultViewModel.handleSearchAction(action)
    }

    /**
     * Every call asks for search type 2, the result list. Each caller passes a non-null source,
     * either currentKeyWord or "associate".
     */
    private fun searchRemote(keyWord: String, searchFrom: String?, isLoadMore: Boolean) {
        searchViewModel.search(
            keyWord,
            2,
            searchFrom!!,
            isLoadMore
        )
    }

    /**
     * Hides the suggestions and logs a successful show using the model's resultCount, then fills
     * the list or falls back to the empty state.
     */
    private fun showResults(circleList: List<CircleEntity>?) {
        binding.recyclerView.visibility = View.GONE
        CircleAnalytics.logCircleSearchResultShow(
            currentKeyWord,
            resultViewModel.resultCount,
            true, searchViewModel.keyword
        )
        // For a null or empty list the adapter is not updated; only the visibility changes, so
        // older entities stay in the hidden list.
        if (circleList == null || circleList.isEmpty()) {
            showEmptyState()
        } else {
            resultAdapter.setEntities(circleList)
            binding.loadingLayout.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            a_2.b(
                "SearchResultActivity",
                "dataChange: getSearchResult finish :" + circleList.size
            )
        }
    }

    /**
     * The empty state is shown through loadingLayout, with the result container hidden.
     */
    private fun showEmptyState() {
        binding.refreshLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
    }
}
