/*
 * LiveData for one-off events: setValue raises a shared flag, and each wrapped observer forwards a
 * value only if it can lower that flag, so a value is handed on at most once. A value that
 * LiveData replays when an owner becomes active again is dropped, and call emits null as an event
 * with no payload.
 */
package com.ss.union.interactstory.base.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
  public static ChangeQuickRedirect redirect;

  private final AtomicBoolean dispatched = new AtomicBoolean(false);

  @Override
  public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{owner, observer}, this, redirect, false, 1215);
    if (proxyResult.isSupported) {
      return;
    }
    // All wrappers share the flag, so when several observers are active only the first one
    // notified gets the value.
    super.observe(
        owner,
        new Observer<T>() {
          public static ChangeQuickRedirect redirect;

          @Override
          public void onChanged(T t) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{t}, this, redirect, false, 1213);
            if (proxyResult.isSupported) {
              return;
            }
            // each value set is delivered only once
            if (dispatched.compareAndSet(true, false)) {
              observer.onChanged(t);
            }
          }
        });
  }

  @Override
  public void setValue(T t) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{t}, this, redirect, false, 1216);
    if (proxyResult.isSupported) {
      return;
    }
    // Set before super.setValue so the wrapping observer finds it true when the value arrives.
    dispatched.set(true);
    super.setValue(t);
  }

  public void call() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 1214);
    if (proxyResult.isSupported) {
      return;
    }
    // Goes through the overridden setValue, so the flag is raised as for any other value.
    setValue(null);
  }
}
