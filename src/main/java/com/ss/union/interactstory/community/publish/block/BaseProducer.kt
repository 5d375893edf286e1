/*
 * Shared base for publish-screen blocks: exposes the view model and binding to subclasses and
 * collects Rx subscriptions that onStop disposes together.
 */
package com.ss.union.interactstory.community.publish.block

import com.ss.union.interactstory.community.publish.PublishViewModel
import com.ss.union.interactstory.databinding.CirclePostBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseProducer(mProducerContext: PublishViewModel, mBinding: CirclePostBinding) :
  PublishBlockLifecycle {
  val mProducerContext: PublishViewModel = mProducerContext
  val mBinding: CirclePostBinding = mBinding
  private val disposables = CompositeDisposable()

  fun addDisposable(disposable: Disposable) {
    disposables.add(disposable)
  }

  override fun onStop() {
    // clear() disposes them but leaves the container reusable; an override of onStop skips this
    // unless it calls super.
    disposables.clear()
  }
}
