/*
 * Fetches the list of college tabs as tags and publishes the success or failure response on
 * tagsLiveData. loadTags creates one Rx chain per call. TagLoadingConsumer shows loading at
 * subscription, TagFinallyAction hides it when the chain ends, and the anonymous ResponseObserver
 * sends either outcome to publishResponse.
 */
package com.ss.union.interactstory.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.viewmodel.InteractViewModel;
import com.ss.union.model.creatorcenter.entity.Tag;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class TagViewMode extends InteractViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the latest tag response only; an observer must check its code to tell a real list from
   * an error.
   */
  public MutableLiveData<ISResponse<List<Tag>>> tagsLiveData = new MutableLiveData<>();
  public String query = "";

  public TagViewMode(ISInterface iSInterface) {
    super(iSInterface);
  }

  /**
   * Nothing stops a second call while one is in flight, so each call toggles loading again and the
   * later response overwrites the earlier one.
   */
  public void loadTags() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11374).isSupported) {
      return;
    }
    ISInterfaceProvider.getInterface()
        .getCollegeTabs()
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(new TagLoadingConsumer(this))
        .doFinally(new TagFinallyAction(this))
        .subscribe(
            new ResponseObserver<ISResponse<List<Tag>>>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void onSuccess(ISResponse<List<Tag>> listISResponse) {
                if (PatchProxy.proxy(new Object[]{listISResponse}, this, changeQuickRedirect, false, 11368).isSupported) {
                  return;
                }
                publishResponse(listISResponse);
              }

              @Override
              public void onFail(NetException e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11369).isSupported) {
                  return;
                }
                ALog.e("TagViewMode", "获取死亡节点失败:code=" + e.getCode() + ",msg=" + e.getErrorMessage());
                // Builds an error response from the NetException's code and message so that
                // failures travel the same LiveData path as successes.
                ISResponse<List<Tag>> response = new ISResponse<>();
                response.setCode(e.getCode());
                response.setMessage(e.getErrorMessage());
                publishResponse(response);
              }
            });
  }

  /**
   * Package-private bridge for TagLoadingConsumer; the Disposable is not stored, so the request
   * cannot be cancelled from here.
   */
  final void showLoading(Disposable disposable) throws Exception {
    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 11370).isSupported) {
      return;
    }
    showLoading();
  }

  final void hideLoadingOnFinally() throws Exception {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11372).isSupported) {
      return;
    }
    hideLoading();
  }

  private void publishResponse(ISResponse<List<Tag>> tags) {
    if (PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect, false, 11373).isSupported) {
      return;
    }
    // setValue must be called on the main thread, so this relies on the observer running there.
    tagsLiveData.setValue(tags);
  }
}
