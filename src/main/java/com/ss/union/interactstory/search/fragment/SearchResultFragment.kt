/*
 * Shows the output of a keyword search: a list of keyword predictions, a paged list of matching
 * fictions, an empty-state layout and a two-column grid of recommended fictions. Searches are not
 * run here directly. searchFor asks the activity-scoped SearchViewModel to search, and this
 * fragment observes that model's searchAction and passes it to the fragment-scoped
 * SearchResultViewModel. That model's suggestion, result and list-state LiveData then decide which
 * views are visible and how the refresh layout finishes loading. The sourceFrom field is set from
 * each handled action and shared by load-more, retry and the result-show reports, and the
 * observers are registered at the end of initViews on the view lifecycle.
 */
package com.ss.union.interactstory.search.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.standard.tools.c.a_2
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.databinding.SearchResultFragmentBinding
import com.ss.union.interactstory.fiction.activityVM
import com.ss.union.interactstory.fiction.fragmentVM
import com.ss.union.interactstory.fiction.setAntiQuickClickListener
import com.ss.union.interactstory.search.adapter.FictionAdapter
import com.ss.union.interactstory.search.adapter.KeywordAdapter
import com.ss.union.interactstory.search.viewmodel.SearchResultViewModel
import com.ss.union.interactstory.search.viewmodel.SearchViewModel
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.setItemHorizontalMargin
import com.ss.union.interactstory.dpToPx
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.interactstory.model.PredictionsBean
import com.ss.union.model.SuggestWordsModel
import com.ss.union.model.core.Fiction
import com.ss.union.net.model.ISResponse

class SearchResultFragment : BaseViewBindingFragment<SearchResultFragmentBinding>() {

    /**
     * Shared with the hosting activity, so the current keyword, search actions and default results
     * come from there.
     */
    private val searchViewModel: SearchViewModel by activityVM()
    private val searchResultViewModel: SearchResultViewModel by fragmentVM()
    private val keyWordAdapter = KeywordAdapter()
    private val resultAdapter = FictionAdapter()
    /**
     * Clicks on recommended cards report position -1 with the "recommend" tag before opening the
     * detail page.
     */
    private val recommendAdapter = FictionSearchFragment.FictionCardAdapter { _, data, _ ->
        EventUtils.reportSearchResultClick("recommend", data.id, -1, null)
        ISUtils.openFictionDetailWithSources(activity, data.id, data.name, "searchpage")
    }

    /**
     * Empty until the first search action arrives; reused so paging and retry keep the source of
     * the search that started them.
     */
    private var sourceFrom: String = ""

    companion object {

        fun createFragment(): SearchResultFragment {
            return SearchResultFragment()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.is_activity_search_result
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model and lifecycle owner are set before initViews so data-bound views can
        // follow LiveData once observers start.
        binding.setViewModel(searchResultViewModel)
        binding.lifecycleOwner = this
        initViews()
    }

    private fun initViews() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // Paging repeats the current keyword as type 2 with loadMore true, so handleSearchAction
        // leaves the refresh layout visible while the next page loads.
        binding.refreshLayout.setOnLoadMoreListener {
            searchFor(searchViewModel.keyword, sourceFrom, true)
        }
        binding.keyWordRecycler.adapter = keyWordAdapter
        binding.resultRecycler.adapter = resultAdapter
        binding.resultRecycler.setItemHorizontalMargin(20, 12)

        // A picked prediction becomes a new first-page search tagged "associate", not a page
        // request.
        keyWordAdapter.setOnKeywordClickListener { _, keyword, _ ->
            searchFor(keyword, "associate", false)
        }

        resultAdapter.setOnFictionClickListener { _, data ->
            ISUtils.openFictionDetailWithSources(activity, data.id, data.name, "searchpage")
        }
        // Retry repeats the last keyword and source as a first-page search.
        binding.searchHeaderBinding.reloadText.setAntiQuickClickListener {
            EventUtils.reportSearchButtonClick("retry")
            searchFor(searchViewModel.keyword, sourceFrom, false)
        }

        binding.recommendRecycler.layoutManager = GridLayoutManager(activity, 2)
        binding.recommendRecycler.addItemDecoration(FictionSearchFragment.SpacingItemDecoration(4.dpToPx(), 20.dpToPx(), 12.dpToPx()))
        binding.recommendRecycler.adapter = recommendAdapter
        observeViewModels()
    }

    private fun observeViewModels() {
        // On success the predictions list replaces the results area, and a null model gives an
        // empty list; a failed or null response changes nothing.
        searchResultViewModel.suggestLiveData.observe(
            viewLifecycleOwner,
            Observer { response: ISResponse<SuggestWordsModel>? ->
                val model = response?.data
                val data = if (model == null) emptyList<PredictionsBean>() else model.predictions
                if (response?.isSuccess == true) {
                    binding.noBookLayout.visibility = View.GONE
                    binding.keyWordRecycler.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                    keyWordAdapter.setPredictions(data)
                }
            }
        )

        // A failed result only reports "nonetwork"; the visible views stay as they are.
        searchResultViewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess)
                showSearchResult(it.fictions)
            else
                EventUtils.reportSearchResultShow(
                    sourceFrom, searchResultViewModel.resultCount, "nonetwork", searchViewModel.keyword
                )
        })

        // Maps list states to refresh-layout calls: NO_MORE_DATA locks the footer, LOAD_MORE_SUC
        // or LOAD_MORE_FIAL ends the loading footer, and RESET_NO_MORE_DATA clears the lock,
        // closes header or footer and scrolls the results to the top.
        searchResultViewModel.listState.observe(viewLifecycleOwner, Observer {
            Log.d("SearchResultActivity", "subscribeUi: refreshState=$it")
            if (it == BaseViewModel.ListState.NO_MORE_DATA) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else if (it == BaseViewModel.ListState.LOAD_MORE_SUC || it == BaseViewModel.ListState.LOAD_MORE_FIAL) {
                binding.refreshLayout.finishLoadMore()
            } else if (it == BaseViewModel.ListState.RESET_NO_MORE_DATA) {
                binding.refreshLayout.resetNoMoreData()
                binding.refreshLayout.closeHeaderOrFooter()
                binding.resultRecycler.scrollToPosition(0)
            }
        })

        // Skips null actions and actions already marked performed, so a value delivered again when
        // the view is recreated does not search a second time.
        searchViewModel.searchAction.observe(viewLifecycleOwner, Observer {
            if (null == it || it.performed) {
                Log.d("SearchResultActivity", "onChanged: ignore searchAction ")
            } else {
                handleSearchAction(it)
            }
        })

        // A null response or missing hot_fiction gives an empty grid.
        searchViewModel.defaultSearchResponse.observe(viewLifecycleOwner, Observer { result ->
            recommendAdapter.setFictions(result?.data?.hot_fiction.orEmpty())
        })
    }

    private fun handleSearchAction(action: SearchViewModel.SearchAction) {
        sourceFrom = action.searchFrom

        // Type 2 is a full search: results are shown and the predictions and empty layout are
        // hidden, while the refresh layout is hidden only for a first page until showSearchResult
        // shows it again. Type 1 only hides the results, and any other type changes no views.
        if (action.searchType == 2) {
            binding.resultRecycler.visibility = View.VISIBLE
            binding.noBookLayout.visibility = View.GONE
            binding.keyWordRecycler.visibility = View.GONE
            if (!action.loadMore) {
                binding.refreshLayout.visibility = View.GONE
            }
        } else if (action.searchType == 1) {
            binding.resultRecycler.visibility = View.GONE
        }

        Log.d(
            "SearchResultActivity",
            "searchKeyWords:${action.keyword},searchType:${action.searchType},sourceFrom:${action.searchFrom}"
        )
        searchResultViewModel.handleSearchAction(action)
    }

    private fun searchFor(keyword: String, sourceFrom: String, loadMore: Boolean) {
        // Always type 2, so every search started from this fragment is a full result search.
        searchViewModel.search(keyword, 2, sourceFrom, loadMore)
    }

    private fun showSearchResult(fictions: List<Fiction>?) {
        binding.keyWordRecycler.visibility = View.GONE
        KeyboardUtils.hideKeyboard(context)

        // A null or empty list reports "n" and shows the empty layout, leaving the adapter's
        // earlier contents in place.
        if (fictions.isNullOrEmpty()) {
            EventUtils.reportSearchResultShow(sourceFrom, searchResultViewModel.resultCount, "n", searchViewModel.keyword)
            showEmptyView()
            return
        }
        // The refresh layout is shown again here after a first-page search hid it, and the show
        // report uses the count held by SearchResultViewModel.
        resultAdapter.setFictions(fictions)
        binding.noBookLayout.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        EventUtils.reportSearchResultShow(sourceFrom, searchResultViewModel.resultCount, "y", searchViewModel.keyword)

        a_2.b("SearchResultActivity", "dataChange: getSearchResult finish :${fictions.size}")
    }

    private fun showEmptyView() {
        binding.refreshLayout.visibility = View.GONE
        binding.noBookLayout.visibility = View.VISIBLE
    }
}
