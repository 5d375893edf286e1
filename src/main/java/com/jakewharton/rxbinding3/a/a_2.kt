package com.jakewharton.rxbinding3.a

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

internal object a_2 {
	/** Fails [observer] and returns false when not called on the main thread. */
	@JvmStatic
	fun a(observer: Observer<*>): Boolean {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// The observer must get onSubscribe before onError, so a disposable is handed over
			// first even though nothing is running.
			observer.onSubscribe(Disposables.empty())
			observer.onError(IllegalStateException(
					"Expected to be called on the main thread but was " + Thread.currentThread()
							.getName()))
			return false
		}
		return true
	}
}
