/*
 * Turns an RxJava Observer into two callbacks: onNext passes each item to onData, and onError
 * passes the throwable to onFail. onSubscribe keeps no Disposable, and onComplete does nothing.
 * Each override first calls PatchProxy.proxy with the shared changeQuickRedirect. If the result
 * reports isSupported, it returns without reaching the subclass.
 */
package com.ss.union.interactstory.download.db

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 数据库基础 Observer
 */
abstract class BaseObserver<T : Any> : Observer<T> {

  override fun onSubscribe(d: Disposable) {
    val changeRes: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any?>(
        d
      ), this, changeQuickRedirect, false, 5828
    )
    if (changeRes.isSupported) {
      return
    }
  }

  override fun onNext(t: T) {
    val changeRes: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any?>(
        t
      ), this, changeQuickRedirect, false, 5829
    )
    if (changeRes.isSupported) {
      return
    }
    onData(t)
  }

  /**
   * Completion is ignored, so subclasses learn only of items and errors.
   */
  override fun onComplete() {}

  override fun onError(e: Throwable) {
    val changeRes: PatchProxyResult = PatchProxy.proxy(
      arrayOf<Any?>(
        e
      ), this, changeQuickRedirect, false, 5827
    )
    if (changeRes.isSupported) {
      return
    }
    onFail(e)
  }

  abstract fun onData(t: T)

  abstract fun onFail(e: Throwable)

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
