/*
 * Base view model that holds a loading flag, a general Boolean flag and a list state as LiveData,
 * and collects Rx subscriptions so they end with the view model. showLoading and hideLoading write
 * the loading value that observeLoading subscribers see, and addDisposable gathers subscriptions
 * that onCleared disposes.
 */
package com.ss.union.interactstory.base.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.net.error.NetException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {
  public static ChangeQuickRedirect redirect;

  public enum ListState {
    PULL_REFRESH_SUC,
    PULL_REFRESH_FAIL,
    LOAD_MORE_SUC,
    LOAD_MORE_FIAL,
    NO_MORE_DATA,
    // 重置 无更多数据
    RESET_NO_MORE_DATA;

    public static ChangeQuickRedirect redirect;
  }

  /**
   * Holds every Disposable passed to addDisposable until onCleared.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Written through setValue, so showLoading and hideLoading must run on the main thread.
   */
  private MutableLiveData<Boolean> loading = new MutableLiveData<>();
  public MutableLiveData<Boolean> flag = new MutableLiveData<>();
  public MutableLiveData<ListState> listState = new MutableLiveData<>();

  public MutableLiveData<Boolean> getLoading() {
    return loading;
  }

  public void showLoading() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 1181);
    if (proxyResult.isSupported) {
      return;
    }
    loading.setValue(true);
  }

  public void hideLoading() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 1183);
    if (proxyResult.isSupported) {
      return;
    }
    loading.setValue(false);
  }

  public void observeLoading(LifecycleOwner owner, Observer<Boolean> observer) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{owner, observer}, this, redirect, false, 1185);
    if (proxyResult.isSupported) {
      return;
    }
    // Under LiveData lifecycle rules the observer stays attached until the owner is destroyed.
    loading.observe(owner, observer);
  }

  public void addDisposable(Disposable disposable) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{disposable}, this, redirect, false, 1184);
    if (proxyResult.isSupported) {
      return;
    }
    disposables.add(disposable);
  }

  /**
   * Empty here, so calling it on this class has no effect.
   */
  public void handleError(NetException error) {}

  @Override
  public void onCleared() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 1182);
    if (proxyResult.isSupported) {
      return;
    }
    // clear disposes every added subscription but leaves the container usable, unlike dispose.
    disposables.clear();
    super.onCleared();
  }
}
