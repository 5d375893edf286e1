/*
 * Publishes one immutable LoadState per step of a request: startLoad when it begins, then
 * finishLoad or failLoad when it ends. Each builds a fresh LoadState and sets it through
 * super.setValue, bypassing the override that throws. All three pass a null message, and the
 * loadMore bit comes from the load type except in finishLoad, where the caller supplies it.
 */
package com.ss.union.interactstory.base.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.net.error.NetException;

/**
 * Holds LoadState values for one request stream. setValue throws, so only startLoad, finishLoad and
 * failLoad may set a value.
 */
public class LoadStateLiveData extends MutableLiveData<LoadStateLiveData.LoadState> {
  public static ChangeQuickRedirect redirect;

  /**
   * All fields are final and the constructor is private, so a state never changes after one of the
   * outer methods builds it.
   */
  public static class LoadState {
    private final LoadType loadType;
    private final NetException error;
    private final boolean success;
    private final boolean initial;
    private final boolean loadMore;
    private final String message;

    private LoadState(
        LoadType loadType,
        NetException error,
        boolean success,
        boolean initial,
        boolean loadMore,
        String message) {
      this.loadType = loadType;
      this.error = error;
      this.success = success;
      this.initial = initial;
      this.loadMore = loadMore;
      this.message = message;
    }

    public boolean isSuccess() {
      return success;
    }

    public LoadType getLoadType() {
      return loadType;
    }

    public NetException getError() {
      return error;
    }

    /**
     * False only when a non-null error was passed, which only failLoad does.
     */
    public boolean hasNoError() {
      return error == null;
    }

    public boolean isInitial() {
      return initial;
    }

    public boolean isLoadMore() {
      return loadMore;
    }

    public String getMessage() {
      return message;
    }
  }

  @Override
  public void setValue(LoadState value) {
    setStateUnsupported(value);
  }

  @Override
  public void observe(LifecycleOwner owner, Observer<? super LoadState> observer) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{owner, observer}, this, redirect, false, 1203);
    if (proxyResult.isSupported) {
      return;
    }
    super.observe(owner, observer);
  }

  public void setStateUnsupported(LoadState state) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{state}, this, redirect, false, 1200);
    if (proxyResult.isSupported) {
      return;
    }
    throw new IllegalStateException("please call function with start、success or fail");
  }

  public void startLoad(LoadType loadType) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loadType}, this, redirect, false, 1201);
    if (proxyResult.isSupported) {
      return;
    }
    // Example: startLoad(LOAD_MORE) gives initial true and loadMore true; startLoad(REFRESH) gives
    // initial true and loadMore false.
    LoadState state =
        new LoadState(
            loadType, null, true, true, loadType == LoadType.LOAD_MORE, null);
    super.setValue(state);
  }

  public void finishLoad(LoadType loadType, boolean success, boolean loadMore) {
    // The two booleans go to the proxy as Byte values, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{loadType, new Byte(success ? (byte) 1 : (byte) 0), new Byte(loadMore ? (byte) 1 : (byte) 0)},
        this, redirect, false, 1202);
    if (proxyResult.isSupported) {
      return;
    }
    // Unlike startLoad and failLoad, loadMore here comes from the caller rather than from
    // loadType, so finishLoad(INIT, true, true) yields a load-more state.
    super.setValue(new LoadState(loadType, null, success, false, loadMore, null));
  }

  public void failLoad(LoadType loadType, NetException error) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loadType, error}, this, redirect, false, 1205);
    if (proxyResult.isSupported) {
      return;
    }
    LoadState state =
        new LoadState(
            loadType, error, true, false, loadType == LoadType.LOAD_MORE, null);

    super.setValue(state);
  }
}
