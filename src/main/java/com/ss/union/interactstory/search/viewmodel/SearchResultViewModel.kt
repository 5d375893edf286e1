/*
 * Keeps two kinds of search state: typed keywords that drive suggestion requests, and paged search
 * results. addKeyword appends a keyword and fetches suggestions for the newest one. Only one
 * suggestion request runs at a time, and when it ends it fetches again if a newer keyword arrived
 * meanwhile, so the last published suggestions match the latest keyword. loadSearchResult requests
 * pages of 15 and collects fictions across load-more calls, publishing them as a ResultState and
 * updating listState. handleSearchAction routes searchType 1 to suggestions and 2 to results.
 */
package com.ss.union.interactstory.search.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.BaseViewModel.ListState
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.SearchResultModel
import com.ss.union.model.SuggestWordsModel
import com.ss.union.model.core.Fiction
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class SearchResultViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {

    var suggestLiveData = MutableLiveData<ISResponse<SuggestWordsModel>>()
        private set

    /**
     * Set on subscribe and cleared in doFinally, so overlapping suggestion requests are skipped.
     */
    private var suggestLoading: Boolean = false

    /**
     * Number of the last requested page, counted from 1; it stays 0 until the first request.
     */
    private var page: Int = 0

    var resultLiveData: MutableLiveData<ResultState> = MutableLiveData()
        private set
    /**
     * Results from all loaded pages. Every ResultState holds this same list object.
     */
    private var fictions: MutableList<Fiction> = mutableListOf()
    var resultCount: Int = 0
        private set

    /**
     * Each accepted keyword is kept in order, but only the last one is ever requested.
     */
    private val keyWords = mutableListOf<String>()

    private fun onSuggestResult(response: ISResponse<SuggestWordsModel>) {
        suggestLiveData.value = response
    }

    private fun fetchSuggestions() {
        // The keyword is captured before the loading check so doFinally can compare it with the
        // newest keyword. keyWords must not be empty, and addKeyword always adds one before
        // calling here.
        val lastKeyWord = keyWords[keyWords.size - 1]
        if (suggestLoading) {
            return
        }
        service.getSuggestKeyWords(lastKeyWord)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe { suggestLoading = true }
            .doFinally {
                // The flag must be cleared before the recheck, or the follow-up fetch would be
                // skipped. Example: "a" is in flight and "ab" is added, so that fetch is skipped;
                // when "a" finishes, "a" differs from "ab" and "ab" is fetched.
                suggestLoading = false
                requestSuggestIfChanged(lastKeyWord)
            }
            .subscribe(object : ResponseObserver<ISResponse<SuggestWordsModel>>() {
                override fun onSuccess(response: ISResponse<SuggestWordsModel>) {
                    onSuggestResult(response)
                }

                override fun onFail(e: NetException) {
                    // A failure becomes a response carrying the error code and message, so
                    // observers read one stream.
                    val rsp = ISResponse<SuggestWordsModel>()
                    rsp.code = e.code
                    rsp.message = e.errorMessage
                    onSuggestResult(rsp)
                }
            })
    }

    // Fetches again when a newer keyword was added while the last request was running.
    private fun requestSuggestIfChanged(s: String) {
        if (s == keyWords[keyWords.size - 1]) return
        fetchSuggestions()
    }

    fun addKeyword(keyword: String) {
        // Empty and whitespace-only input is ignored.
        if (TextUtils.isEmpty(keyword) || keyword.isBlank()) return
        keyWords.add(keyword)
        fetchSuggestions()
    }

    fun loadSearchResult(keyword: String?, loadMore: Boolean) {
        // A new search resets to 0 and then increments to page 1; load more goes from n to n+1.
        if (!loadMore) {
            page = 0
        }
        page++
        if (page == 1) {
            showLoading()
        }
        // flag is set to false before each request and set to true only on failure.
        flag.value = false
        service.getSearchResult(keyword, page, 15)
            .compose(RxSchedulers.applySchedulers())
            .doFinally { hideLoading() }
            .subscribe(object : ResponseObserver<ISResponse<SearchResultModel>>() {
                override fun onSuccess(response: ISResponse<SearchResultModel>) {
                    handleSearchResult(response, loadMore)
                }

                override fun onFail(e: NetException) {
                    flag.value = true
                    if (loadMore) {
                        // The page is rolled back so a retry asks for the same page. Example: page
                        // 2 fails, page returns to 1, and the next load more requests 2 again.
                        page--
                        listState.value = ListState.LOAD_MORE_FIAL
                    }
                    val rsp = ISResponse<SearchResultModel>()
                    rsp.code = e.code
                    rsp.message = e.errorMessage
                    // Failures still pass through handleSearchResult. With no data, a new search
                    // clears the list and load more keeps it.
                    handleSearchResult(rsp, loadMore)
                }
            })
    }

    private fun handleSearchResult(response: ISResponse<SearchResultModel>, loadMore: Boolean) {
        val model = response.data
        if (model?.list != null) {
            if (loadMore) {
                if (model.isHasMore) {
                    listState.value = ListState.LOAD_MORE_SUC
                } else {
                    listState.value = ListState.NO_MORE_DATA
                }
            } else {
                // A new search drops earlier pages before adding the first page.
                fictions.clear()
                listState.value = ListState.RESET_NO_MORE_DATA
            }
            fictions.addAll(model.list)
        } else if (!loadMore) {
            fictions.clear()
        }
        // Counts all collected results, not just the last page.
        resultCount = fictions.size
        resultLiveData.value = ResultState(response.isSuccess, fictions)
    }

    fun handleSearchAction(action: SearchViewModel.SearchAction) {
        when (action.searchType) {
            1 -> {
                addKeyword(action.keyword)
            }
            2 -> {
                loadSearchResult(action.keyword, action.loadMore)
            }
        }
        // The action is marked handled even when its searchType matches neither branch.
        action.isHandled = true
    }

    class ResultState(
        val isSuccess: Boolean,
        val fictions: List<Fiction>
    )
}
