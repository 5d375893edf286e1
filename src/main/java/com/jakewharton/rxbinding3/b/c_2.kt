/*
 * Turns clicks on one view into an Observable that emits Unit for each click. Subscribing first
 * checks for the main thread, then installs a listener that is also the subscription's disposable.
 * Disposing it clears the view's click listener.
 */
package com.jakewharton.rxbinding3.b

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class c_2(private val view: View) : Observable<Unit>() {
	override fun subscribeActual(observer: Observer<in Unit>) {
		if (!com.jakewharton.rxbinding3.a.a_2.a(observer)) {
			return
		}


		val listener = a_2(view, observer)
		observer.onSubscribe(listener)
		// This replaces any click listener already set on the view, and later subscriptions
		// replace this one.
		view.setOnClickListener(listener)
	}

	private class a_2(
		private val view: View,
		private val observer: Observer<in Unit>
	) : MainThreadDisposable(), View.OnClickListener {
		public override fun onClick(v: View) {
			if (!isDisposed) {
				observer.onNext(Unit)
			}
		}

		override fun onDispose() {
			view.setOnClickListener(null)
		}
	}
}
