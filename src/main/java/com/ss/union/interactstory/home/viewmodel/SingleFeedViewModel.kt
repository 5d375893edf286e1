/*
 * Loads the home feed for a category and its paged tail, and hands each result to observers
 * through homeResponse plus loadingLiveData. loadHomeFeed fetches the head, resets the paging
 * state and may insert an update-notice card before passing the response on with the caller's load
 * type. loadMoreTail fetches the next page, turns it into cards in buildTailCards and passes them
 * on with load type 2. Every success ends in onHomeDataLoaded, which sets the LiveData to true,
 * and every failure ends in onLoadFailed, which sets it to false.
 */
package com.ss.union.interactstory.home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.fiction.hasUpdate
import com.ss.union.interactstory.home.adapter.CardType
import com.ss.union.model.core.Fiction
import com.ss.union.model.home.Card
import com.ss.union.model.home.HomeFeedsModel
import com.ss.union.model.home.HomeNewModel
import com.ss.union.model.home.UpdateNoticeCard
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class SingleFeedViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {

  //数据层
  var homeResponse: ISResponse<HomeNewModel>? = null
    private set

  /**
   * Set to true once buildTailCards emits a title card, and reset to false on each successful head
   * load.
   */
  var hasTitleCard = false

  // 数据加载状态
  val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

  /**
   * Covers only head requests. It is set before subscribing and cleared in both callbacks, and
   * tail requests never touch it.
   */
  var feedLoading = false // 首页数据请求中

  private val refreshLiveData = MutableLiveData<Boolean>()

  /**
   * Reset to 1 on each successful head load and incremented only after a successful tail page. A
   * failed tail request therefore leaves it unchanged, and the next call asks for the same page.
   */
  private var pageIndex = 1 //首页尾部接口加载的页码，接口的页码从1开始

  /**
   * While this is empty, the next non-empty tail page emits a title card.
   */
  private var feedTitle = ""

  fun loadHomeFeed(categoryName: String,
                   loadType: Int = 0) {
    if (PatchProxy.proxy(arrayOf<Any?>(categoryName, loadType),
        this, patchRedirect,
        false,
        6657).isSupported) {
      return
    }
    feedLoading = true

    ISInterfaceProvider.getInterface().getHomeFeedData(categoryName)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(object : ResponseObserver<ISResponse<HomeNewModel>>() {
        override fun onSuccess(response: ISResponse<HomeNewModel>) {
          if (PatchProxy.proxy(arrayOf<Any?>(response), this,
              patchRedirect,
              false, 6652).isSupported) {
            return
          }
          feedLoading = false
          // These resets make the next tail load start again at page 1 with a fresh title card.
          feedTitle = ""
          pageIndex = 1
          hasTitleCard = false
          // The !! throws if the response has no data. After this line the head response is always
          // marked as having more, whatever the server sent.
          response.data!!.hasMore = true
          //插入更新列表
          val updateNoticeList = response.data!!.updateNoticeList
          // Only fictions whose hasUpdate() is true are kept. A null list gives a null result, and
          // then no card is inserted.
          val filtered = updateNoticeList?.filter { fiction ->
            fiction.hasUpdate()
          }
          if (!filtered.isNullOrEmpty()) {
            val cardModel = UpdateNoticeCard(filtered)
            cardModel.card_type = CardType.HOME_UPDATE.label
            // The update card goes right after a leading banner, or first otherwise. For example,
            // [BANNER, X] becomes [BANNER, update, X] and [X] becomes [update, X]; if cards is
            // null, nothing is inserted.
            if (response.data?.cards?.getOrNull(0)?.card_type == CardType.BANNER.label) {
              response.data!!.cards!!.add(1, cardModel)
            } else {
              response.data?.cards?.add(0, cardModel)
            }
          }
          onHomeDataLoaded(response, loadType)
        }

        override fun onFail(e: NetException) {
          if (PatchProxy.proxy(arrayOf<Any?>(e), this, patchRedirect,
              false,
              6653).isSupported) {
            return
          }
          feedLoading = false
          onLoadFailed(loadType, e.code, e.errorMessage)
        }
      })
  }

  fun loadMoreTail(categoryName: String) {
    if (PatchProxy.proxy(arrayOf<Any?>(categoryName), this, patchRedirect,
        false, 6661).isSupported) {
      return
    }
    ISInterfaceProvider.getInterface()
      .getHomeFeedTailData(categoryName, pageIndex, 10)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(object : ResponseObserver<ISResponse<HomeFeedsModel>>() {
        override fun onSuccess(response: ISResponse<HomeFeedsModel>) {
          if (PatchProxy.proxy(arrayOf<Any?>(response), this,
              patchRedirect,
              false, 6654).isSupported) {
            return
          }
          pageIndex++
          buildTailCards(response)
        }

        override fun onFail(e: NetException) {
          if (PatchProxy.proxy(arrayOf<Any?>(e), this, patchRedirect,
              false,
              6655).isSupported) {
            return
          }
          // Failures here are reported as load type 2, so onLoadFailed keeps the existing response
          // instead of replacing it.
          onLoadFailed(2, e.code, e.errorMessage)
        }

      })
  }

  /**
   * Converts one tail page into cards. It adds a SINGLE_TITLE card on the first non-empty page
   * after a head load, then one COMMON_FEED card per fiction, then a FOOTER card when data is
   * missing or hasMore is false. For example, a first page of 3 fictions with hasMore false yields
   * title, 3 feed cards and a footer, 5 cards in total.
   */
  fun buildTailCards(response: ISResponse<HomeFeedsModel>?) {
    if (PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect,
        false,
        6658).isSupported) {
      return
    }
    val list = ArrayList<Card>()
    val fictions = response?.data?.homepageTailStream?.fictions
    if (!CollectionUtils.isEmpty(fictions)) {
      if (TextUtils.isEmpty(feedTitle)) {
        feedTitle = response!!.data!!.homepageTailStream.title
        val card = Card()
        card.card_type = CardType.SINGLE_TITLE.label
        card.title = response.data!!.homepageTailStream.title
        hasTitleCard = true
        list.add(card)
      }
      for (fiction in response!!.data!!.homepageTailStream.fictions) {
        val card = Card()
        card.card_type = CardType.COMMON_FEED.label
        val fictionList = ArrayList<Fiction>()
        fictionList.add(fiction)
        card.fictions = fictionList
        list.add(card)
      }
    }
    if (response?.data == null || !response.data!!.hasMore) {
      val card = Card()
      card.card_type = CardType.FOOTER.label
      list.add(card)
    }

    // The cards are wrapped in a new response whose hasMore copies the page's value, defaulting to
    // false when data is missing.
    val tailResponse = ISResponse<HomeNewModel>()
    val newModel = HomeNewModel()
    newModel.hasMore = response?.data?.hasMore ?: false
    newModel.cards = list
    tailResponse.data = newModel
    onHomeDataLoaded(tailResponse, 2)
  }

  fun onHomeDataLoaded(response: ISResponse<HomeNewModel>, loadType: Int) {
    if (PatchProxy.proxy(arrayOf<Any?>(response, loadType), this,
        patchRedirect,
        false, 6662).isSupported) {
      return
    }
    // homeResponse is assigned before the LiveData changes, so an observer reading it on that
    // change sees the new response.
    homeResponse = response
    homeResponse?.loadType = loadType
    loadingLiveData.value = true
    ALog.i("change_home_skin", "首页数据拉取成功")
  }

  fun onLoadFailed(loadType: Int, code: Int, msg: String) {
    if (PatchProxy.proxy(arrayOf<Any?>(loadType, code, msg), this,
        patchRedirect,
        false, 6663).isSupported) {
      return
    }
    ALog.e("change_home_skin", "首页数据拉取失败,code =$code msg =$msg")
    // A failed tail load keeps the current response and its cards, and only records the error and
    // sets hasMore to true; if there is no response yet, nothing is recorded. Any other load type
    // replaces the response with an empty one that carries only the error.
    if (loadType == 2) {
      homeResponse?.code = code
      homeResponse?.message = msg
      homeResponse?.loadType = loadType
      homeResponse?.data?.hasMore = true
    } else {
      homeResponse = ISResponse()
      homeResponse?.code = code
      homeResponse?.message = msg
      homeResponse?.loadType = loadType
    }
    loadingLiveData.value = false
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }

}
