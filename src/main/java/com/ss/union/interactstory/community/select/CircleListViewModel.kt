/*
 * Loads the circles of one category page by page from the network, keeps each category's pages in
 * a per-category cache, and mirrors the current category into the visible circles list and its
 * adapter. Every load goes through loadCircles. It records the category, answers initial loads
 * from the cache when it can, and otherwise requests the category's stored page. refresh and
 * loadMore reuse the last category, so loadCircles or selectCategory must run before them.
 */
package com.ss.union.interactstory.community.select

import androidx.lifecycle.MutableLiveData

import com.ss.union.core.AppContextHolder
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.model.community.CircleCategoriesResponse
import com.ss.union.model.community.CircleCategoryEntity
import com.ss.union.model.community.CircleEntity
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class CircleListViewModel : BaseViewModel() {
    val selectedCategoryId = MutableLiveData<String>()
    /**
     * Circles already fetched for each category id. An initial load is answered from here, so the
     * network is asked again only when the category has no entry yet.
     */
    private val circleCache = hashMapOf<String, MutableList<CircleEntity>>()
    /**
     * Category of the most recent request; responses for any other category only update the cache.
     * Being lateinit, it must be set by loadCircles before refresh or loadMore is called.
     */
    private lateinit var lastCategoryId: String
    /**
     * Page number to request next for each category. An initial load resets it to 1, and it
     * advances after each successful page or cache hit.
     */
    private val circlePages = hashMapOf<String, Int>()
    /**
     * hasMore flag from the last page received for each category, reused when an initial load is
     * served from the cache.
     */
    private val categoryHasMore = hashMapOf<String, Boolean>()
    val selectedCategory = MutableLiveData<CircleCategoryEntity>()
    /**
     * When set, an empty first response makes the model load category "0" instead.
     */
    var cacheFallbackEnabled = false
    val categories = MutableLiveData<List<CircleCategoryEntity>>()
    /**
     * Circles shown for lastCategoryId; each change is reported through circleAdapter.
     */
    val circles = mutableListOf<CircleEntity>()
    val circleAdapter = AdapterDataLiveData()
    val loadStateTracker = LoadStateLiveData()

    fun refresh() {
        loadCircles(lastCategoryId, LoadType.INIT)
    }

    fun loadMore() {
        loadCircles(lastCategoryId, LoadType.LOAD_MORE)
    }

    fun selectCategory(category: CircleCategoryEntity, loadType: LoadType) {
        selectedCategory.value = category
        loadCircles(category.id.toString(), loadType)
    }

    fun loadCircles(categoryId: String, loadType: LoadType) {
        lastCategoryId = categoryId
        // Before the first response there is no category list, so onSuccess sets the selected id
        // instead.
        if (categories.value != null) selectedCategoryId.value = categoryId
        loadStateTracker.startLoad(loadType)
        if (tryLoadFromCache(categoryId, loadType)) return
        // Requests 15 circles of the stored page. tryLoadFromCache has already put an entry for
        // this category in circlePages, so the !! holds.
        ISInterfaceProvider.getInterface()
            .getCategoryCircles(
                categoryId,
                circlePages[categoryId]!!,
                15
            )
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ResponseObserver<ISResponse<CircleCategoriesResponse>>() {
                override fun onSuccess(response: ISResponse<CircleCategoriesResponse>) {
                    // For example, after page 1 succeeds, the next LOAD_MORE asks for page 2.
                    circlePages[categoryId] = circlePages[categoryId]!! + 1
                    categoryHasMore[categoryId] = response.data?.categoryWithCircles?.hasMore == true
                    val categoriesResponse = response.data
                    // Only the first response fills the category list. The selected id then comes
                    // from the returned category, or 0 when it is absent.
                    val firstLoad = if (categories.value == null) {
                        categories.value = categoriesResponse?.categories ?: emptyList()
                        selectedCategoryId.value = "${response.data?.categoryWithCircles?.id ?: 0}"
                        true
                    } else false
                    val circles = categoriesResponse?.categoryWithCircles?.circles ?: emptyList()
                    // An empty first page falls back to category "0"
                    if (firstLoad && cacheFallbackEnabled && circles.isEmpty()) {
                        circleCache[categoryId] = circles.toMutableList()
                        // Reloads with the same load type for category "0". The categories are now
                        // set, so this path cannot fall back a second time.
                        return loadCircles("${0L}", loadType)
                    }
                    // INIT replaces the cache and, for the current category, the visible list;
                    // other loads append to both in the same way.
                    if (loadType == LoadType.INIT) {
                        circleCache[categoryId] = circles.toMutableList()
                        // A response for a category the user has since left only fills the cache
                        // and leaves the visible list alone.
                        if (categoryId != lastCategoryId) return
                        this@CircleListViewModel.circles.clear()
                        this@CircleListViewModel.circles.addAll(circles)
                        circleAdapter.notifyDataSetChanged()
                    } else {
                        // Index of the first appended item, so the adapter inserts just the new
                        // range. For example, 15 shown plus 15 new gives insert(15, 15).
                        val position = this@CircleListViewModel.circles.size
                        if (circleCache[categoryId] == null) {
                            circleCache[categoryId] = circles.toMutableList()
                        } else circleCache[categoryId]!!.addAll(circles)
                        if (categoryId != lastCategoryId) return
                        this@CircleListViewModel.circles.addAll(circles)
                        circleAdapter.insert(position, circles.size)
                    }
                    // Reports whether this page was empty and whether the server has more.
                    loadStateTracker.finishLoad(
                        loadType,
                        circles.isEmpty(),
                        response.data?.categoryWithCircles?.hasMore == true
                    )
                }

                override fun onFail(e: NetException) {
                    ToastUtils.show(AppContextHolder.getApplication(), e.errorMessage)
                    loadStateTracker.failLoad(loadType, e)
                }
            })
    }

    // Serves an initial load from the cached circles of the category; returns true when it did
    private fun tryLoadFromCache(categoryId: String, loadType: LoadType): Boolean {
        when (loadType) {
            LoadType.INIT -> {
                // An initial load always restarts at page 1, whether or not the cache answers it.
                circlePages[categoryId] = 1
                val cache = circleCache[categoryId] ?: return false
                circles.clear()
                circles.addAll(cache)
                circleAdapter.notifyDataSetChanged()
                // A cache hit counts as page 1 loaded, so a following loadMore requests page 2.
                circlePages[categoryId] = circlePages[categoryId]!! + 1
                loadStateTracker.finishLoad(
                    loadType,
                    cache.isEmpty(),
                    categoryHasMore[categoryId] == true
                )
                return true
            }
            else -> {
                // Other loads keep the current page, starting at 1 for a category never loaded.
                if (circlePages[categoryId] == null) circlePages[categoryId] = 1
                return false
            }
        }
    }
}
