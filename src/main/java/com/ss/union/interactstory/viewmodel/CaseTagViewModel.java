/*
 * Fetches case tags through the shared network interface and publishes the outcome, success or
 * failure, as an ISResponse on responseLiveData. loadCaseTags builds one Rx chain per call. Its
 * doOnSubscribe step reaches showLoading through CaseTagLoadingConsumer, its doFinally step
 * reaches hideLoadingOnFinally through CaseTagFinallyAction, and the anonymous ResponseObserver
 * hands either result to publishResponse. Observers can tell success from failure only by the
 * response's code and message.
 */
package com.ss.union.interactstory.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.viewmodel.InteractViewModel;
import com.ss.union.model.creatorcenter.entity.CaseTagModel;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import io.reactivex.disposables.Disposable;

public class CaseTagViewModel extends InteractViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds only the latest response, so with overlapping loads observers end with whichever request
   * finished last.
   */
  public MutableLiveData<ISResponse<CaseTagModel>> responseLiveData = new MutableLiveData<>();
  public String query = "";

  public CaseTagViewModel(ISInterface iSInterface) {
    super(iSInterface);
  }

  /**
   * Each call starts a new request. CaseTagLoadingConsumer calls showLoading and
   * CaseTagFinallyAction calls hideLoadingOnFinally around it.
   */
  public void loadCaseTags() {
    // Each method first offers its call to PatchProxy and skips its own body when the proxy
    // reports the call as supported.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11325).isSupported) {
      return;
    }
    ISInterfaceProvider.getInterface()
        .getCaseTabs()
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(new CaseTagLoadingConsumer(this))
        .doFinally(new CaseTagFinallyAction(this))
        .subscribe(
            new ResponseObserver<ISResponse<CaseTagModel>>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void onSuccess(ISResponse<CaseTagModel> iSResponse) {
                if (PatchProxy.proxy(new Object[]{iSResponse}, this, changeQuickRedirect, false, 11319).isSupported) {
                  return;
                }
                publishResponse(iSResponse);
              }

              @Override
              public void onFail(NetException e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11320).isSupported) {
                  return;
                }
                ALog.e("CaseTagViewMode", "获取死亡节点失败:code=" + e.getCode() + ",msg=" + e.getErrorMessage());
                // A failure goes through the same LiveData as a success, as a fresh ISResponse
                // that carries just the error code and message set below.
                ISResponse<CaseTagModel> response = new ISResponse<>();
                response.setCode(e.getCode());
                response.setMessage(e.getErrorMessage());
                publishResponse(response);
              }
            });
  }

  /**
   * Package-private so the consumer in this package can call it; the Disposable is not kept, and
   * only the inherited showLoading runs.
   */
  final void showLoading(Disposable disposable) throws Exception {
    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 11323).isSupported) {
      return;
    }
    showLoading();
  }

  final void hideLoadingOnFinally() throws Exception {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11321).isSupported) {
      return;
    }
    hideLoading();
  }

  private void publishResponse(ISResponse<CaseTagModel> model) {
    if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 11324).isSupported) {
      return;
    }
    // setValue must run on the main thread, so this relies on the observer callbacks arriving
    // there.
    responseLiveData.setValue(model);
  }
}
