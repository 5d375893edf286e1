/*
 * Loads the ranking for a given tab and publishes each result, success or failure, on
 * rankingLiveData. Each loadRanking call subscribes one Rx chain. CaseWorkLoadingConsumer turns
 * loading on at subscription, and CaseWorkFinallyAction turns it off once the chain ends. The
 * anonymous ResponseObserver sends both outcomes into publishResponse.
 */
package com.ss.union.interactstory.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.viewmodel.InteractViewModel;
import com.ss.union.model.RankingModel;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import io.reactivex.disposables.Disposable;

public class CaseWorkViewModel extends InteractViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  public MutableLiveData<ISResponse<RankingModel>> rankingLiveData = new MutableLiveData<>();

  public CaseWorkViewModel(ISInterface iSInterface) {
    super(iSInterface);
  }

  /**
   * Every call builds new consumer, action and observer instances. Overlapping calls therefore
   * each toggle loading, and rankingLiveData keeps whichever response arrives last.
   */
  public void loadRanking(String tab) {
    // The tab goes to PatchProxy in the argument array; when the proxy reports the call as
    // supported, no request is made.
    if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 11331).isSupported) {
      return;
    }
    ISInterfaceProvider.getInterface()
            .getRanking(tab)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(new CaseWorkLoadingConsumer(this))
            .doFinally(new CaseWorkFinallyAction(this))
            .subscribe(
                    new ResponseObserver<ISResponse<RankingModel>>() {
                      public static ChangeQuickRedirect changeQuickRedirect;

                      @Override
                      public void onSuccess(ISResponse<RankingModel> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11328).isSupported) {
                          return;
                        }
                        CaseWorkViewModel.this.publishResponse(response);
                      }

                      @Override
                      public void onFail(NetException e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11329).isSupported) {
                          return;
                        }
                        Logger.d("CaseWorkViewModel", "onFail:" + e.getCode() + ",:" + e.getErrorMessage());
                        // Wraps the NetException's code and message in a new response, so failures
                        // reach observers through the same LiveData as successes.
                        ISResponse<RankingModel> response = new ISResponse<>();
                        response.setCode(e.getCode());
                        response.setMessage(e.getErrorMessage());
                        CaseWorkViewModel.this.publishResponse(response);
                      }
                    });
  }

  /**
   * Receives the subscription's Disposable but does not keep it, so nothing here can cancel the
   * request.
   */
  final void showLoading(Disposable disposable) throws Exception {
    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 11332).isSupported) {
      return;
    }
    showLoading();
  }

  /**
   * doFinally invokes this once the chain terminates or is disposed, so loading is hidden after a
   * success and after a failure.
   */
  final void hideLoadingOnFinally() throws Exception {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11330).isSupported) {
      return;
    }
    hideLoading();
  }

  /**
   * Public, so code outside this class can also push a value; setValue requires the main thread.
   */
  public void publishResponse(ISResponse<RankingModel> response) {
    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11333).isSupported) {
      return;
    }
    rankingLiveData.setValue(response);
  }
}
