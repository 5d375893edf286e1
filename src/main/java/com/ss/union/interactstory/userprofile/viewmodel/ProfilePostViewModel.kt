/*
 * Loads a user's posts page by page into the shared posts list and announces each change through
 * postAdapter and loadState. setUserId must be called before refresh or loadMore, since every
 * request uses userId. refresh restarts at page 1 and replaces the list; loadMore asks for the
 * next page and appends; a failed request steps the page back.
 */
package com.ss.union.interactstory.userprofile.viewmodel

import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.model.community.PostEntity
import com.ss.union.model.community.ProfilePostResponse
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable

class ProfilePostViewModel : BaseViewModel() {

  val postAdapter = AdapterDataLiveData()
  val loadState = LoadStateLiveData()
  /**
   * Backing list for postAdapter; it is changed only here, and each change is announced through
   * postAdapter.
   */
  val posts = mutableListOf<PostEntity>()

  private var userId = 0L
  /**
   * Last page requested; 0 means none yet, so the first request asks for page 1.
   */
  private var page = 0

  fun setUserId(userId: Long) {
    this.userId = userId
  }

  private fun loadPosts(loadType: LoadType) {
    loadState.startLoad(loadType)
    // After pages 1 and 2 have loaded, refresh sets page to 0 and then 1, while loadMore asks for
    // page 3.
    if (loadType != LoadType.LOAD_MORE) {
      page = 0
    }
    page++
    ISInterfaceProvider.getInterface().getUserPostList(userId, page, 20)
      .compose(RxSchedulers.transformer())
      .subscribe(object : ResponseObserver<ISResponse<ProfilePostResponse>>() {
        override fun onSubscribe(disposable: Disposable) {
          // Registered so the request is disposed along with the view model.
          addDisposable(disposable)
        }

        override fun onSuccess(response: ISResponse<ProfilePostResponse>) {
          if (loadType == LoadType.LOAD_MORE) {
            appendPosts(response.data)
          } else {
            applyPosts(response.data, loadType)
          }
        }

        override fun onFail(e: NetException) {
          // Roll back the page so the same page is requested again next time.
          page--
          loadState.failLoad(loadType, e)
          if (loadType == LoadType.LOAD_MORE) {
            ToastUtils.show(e.getMessageOrDefault("加载失败"))
          }
        }
      })
  }

  fun loadMore() {
    loadPosts(LoadType.LOAD_MORE)
  }

  fun refresh() {
    loadPosts(LoadType.INIT)
  }

  private fun applyPosts(response: ProfilePostResponse?, loadType: LoadType) {
    val list = response?.posts
    posts.clear()
    // An empty or missing list still clears the old posts; has_more counts as false when the
    // response is null.
    if (list.isNullOrEmpty()) {
      postAdapter.notifyDataSetChanged()
      loadState.finishLoad(loadType, true, response?.has_more == true)
      return
    }
    posts.addAll(list)
    postAdapter.notifyDataSetChanged()
    loadState.finishLoad(loadType, false, response!!.has_more)
  }

  private fun appendPosts(response: ProfilePostResponse?) {
    val list = response?.posts
    if (list.isNullOrEmpty()) {
      loadState.finishLoad(LoadType.LOAD_MORE, true, response?.has_more == true)
      return
    }
    // Index of the first new row, so the insert notice covers only the appended items.
    val start =  posts.size
    posts.addAll(list)
    postAdapter.insert(start, list.size)
    loadState.finishLoad(LoadType.LOAD_MORE, false, response!!.has_more)
  }

}
