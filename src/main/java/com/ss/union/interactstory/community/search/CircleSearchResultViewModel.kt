/*
 * Drives circle search for one screen: typed keywords become suggestion requests, and submitted
 * searches become paged result requests whose answers go to LiveData for the UI.
 * handleSearchAction is the single entry point. Type 1 appends to keywordHistory and fetches
 * suggestions, and type 2 runs searchCircles, whose responses pass through handleSearchResult into
 * circleEntities and resultState. Suggestion requests run one at a time under loadingSuggestions,
 * and after each success the newest history entry is compared with the one just answered, so a
 * keyword typed meanwhile gets its own request.
 */
package com.ss.union.interactstory.community.search

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.community.CircleEntity
import com.ss.union.model.community.CircleSearchResultModel
import com.ss.union.model.community.CircleSearchSuggestModel
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * 社群搜索结果Model
 */
class CircleSearchResultViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {
    // 根据关键字匹配到的建议
    val suggestions = MutableLiveData<ISResponse<CircleSearchSuggestModel>>()

    // 搜索结果
    val resultState = MutableLiveData<SearchResultState>()
    /**
     * True from subscription until the request ends; while it is set, new suggestion requests are
     * dropped and picked up later by onKeywordChanged.
     */
    private var loadingSuggestions = false
    /**
     * Last page requested; it becomes 1 when a fresh search starts.
     */
    private var pageIndex = 0

    // 搜索结果
    private val circleEntities: MutableList<CircleEntity> = arrayListOf()
    /**
     * Every accepted keyword, in order; only the last entry is ever read.
     */
    private val keywordHistory: MutableList<String> = arrayListOf()
    /**
     * Number of circles held after the latest result, whether fresh or appended.
     */
    var resultCount = 0
        private set

    /**
     * 接受建议结果的返回
     */
    private fun handleSuggestResponse(response: ISResponse<CircleSearchSuggestModel>) {
        suggestions.value = response
    }

    /**
     * 请求搜索建议
     */
    private fun requestSuggestions() {
        // Indexing is safe because this is only reached after addKeywordToHistory has appended an
        // entry.
        val keyword = keywordHistory.get(keywordHistory.size - 1)
        // 上一次请求未结束时不再发起新的请求
        if (loadingSuggestions) return
        service.getCircleSuggestKeyWords(keyword).compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(object : Consumer<Disposable> {
                override fun accept(t: Disposable) {
                    loadingSuggestions = true
                }

            }).doFinally(object : Action {
                override fun run() {
                    loadingSuggestions = false
                }
            }).subscribe(object : ResponseObserver<ISResponse<CircleSearchSuggestModel>>() {
                override fun onSuccess(data: ISResponse<CircleSearchSuggestModel>) {
                    this@CircleSearchResultViewModel.handleSuggestResponse(data)
                    // doFinally has not run yet while onSuccess executes, so the flag is cleared
                    // here; otherwise the guard would drop the follow-up request from
                    // onKeywordChanged.
                    loadingSuggestions = false
                    this@CircleSearchResultViewModel.onKeywordChanged(keyword)
                }

                override fun onFail(e: NetException) {
                    // The error code and message are wrapped in an empty response so observers of
                    // suggestions get one type; unlike the success path, this path does not check
                    // for a newer keyword.
                    val response = ISResponse<CircleSearchSuggestModel>()
                    response.code = e.code
                    response.message = e.errorMessage
                    this@CircleSearchResultViewModel.handleSuggestResponse(response)
                }
            });
    }

    // 请求期间关键字有变化时，用最新的关键字重新请求
    private fun onKeywordChanged(keyword: String) {
        // Example: a request was sent for "ca" and the user typed "cat" meanwhile, so history ends
        // in "cat" and a new request goes out for it.
        if (keyword == keywordHistory[keywordHistory.size - 1]) return
        requestSuggestions()
    }

    private fun addKeywordToHistory(keyword: String) {
        // Empty or whitespace-only input is ignored, so it neither enters history nor triggers a
        // request.
        if (!TextUtils.isEmpty(keyword) && !keyword.isBlank()) {
            keywordHistory.add(keyword)
            requestSuggestions()
        }
    }

    private fun searchCircles(keyword: String, loadMore: Boolean) {
        if (!loadMore) {
            pageIndex = 0
        }
        // Example: a new search gives page 1, and two load-mores give pages 2 and 3; only page 1
        // shows the loading indicator.
        pageIndex++
        val shouldShowLoading = pageIndex == 1
        if (shouldShowLoading) {
            showLoading()
        }
        // flag is cleared before each request and set again only on failure.
        flag.setValue(false)
        // Fixed page size of 15.
        service.getCircleSearchResult(keyword, pageIndex, 15)
            .compose(RxSchedulers.applySchedulers()).doFinally(Action {
                hideLoading()
            }).subscribe(object : ResponseObserver<ISResponse<CircleSearchResultModel>>() {
                override fun onSuccess(data: ISResponse<CircleSearchResultModel>) {
                    this@CircleSearchResultViewModel.handleSearchResult(data, loadMore)
                }

                override fun onFail(e: NetException) {
                    flag.setValue(true)
                    // Undoes the increment so the next load-more asks for the same page again.
                    pageIndex--
                    if (loadMore) {
                        listState.value = BaseViewModel.ListState.LOAD_MORE_FIAL
                    }
                    val data = ISResponse<CircleSearchResultModel>()
                    data.code = e.code
                    data.message = e.errorMessage
                    // Passing the empty response on keeps the current list on a load-more failure,
                    // clears it on a fresh-search failure, and still emits resultState with the
                    // response's isSuccess.
                    this@CircleSearchResultViewModel.handleSearchResult(data, loadMore)
                }
            })
    }

    /**
     * 处理社群搜索结果。
     */
    private fun handleSearchResult(
        response: ISResponse<CircleSearchResultModel>,
        loadMore: Boolean
    ) {
        // 处理 CircleEntity 结果
        val model = response.data
        // A missing model or list appends nothing; a fresh search still clears the old results,
        // while a load-more keeps them.
        if (model == null || model.circles == null) {
            if (!loadMore) circleEntities.clear()
        } else {
            if (!loadMore) {
                // 不是“加载更多”则直接清理并替换
                circleEntities.clear()
                // A fresh search always reports RESET_NO_MORE_DATA here, whatever isHasMore says;
                // only load-more pages consult it.
                listState.value = BaseViewModel.ListState.RESET_NO_MORE_DATA
            } else {
                // 是“加载更多”则判断是否还有更多
                if (model.isHasMore) {
                    listState.value = BaseViewModel.ListState.LOAD_MORE_SUC
                } else {
                    listState.value = BaseViewModel.ListState.NO_MORE_DATA
                }
            }
            circleEntities.addAll(model.circles)
        }
        resultCount = circleEntities.size
        // Observers receive the backing circleEntities list itself, which later pages keep
        // appending to.
        resultState.value = SearchResultState(response.isSuccess, circleEntities)
    }

    /**
     * Any other searchType value does nothing, yet the action is still marked performed.
     */
    fun handleSearchAction(searchAction: CircleSearchViewModel.SearchAction) {
        // 1：输入关键字请求建议，2：请求搜索结果
        when (searchAction.searchType) {
            1 -> addKeywordToHistory(searchAction.keyword)
            2 -> searchCircles(searchAction.keyword, searchAction.loadMore)
        }
        searchAction.performed = true
    }

    /**
     * 搜索结果状态
     */
    class SearchResultState(val isSuccess: Boolean, val fictions: List<CircleEntity>)

    companion object
}
