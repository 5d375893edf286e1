/*
 * Requests content for one college tab and publishes the success or failure response on
 * eventLiveData. loadCollegeContent wires a new Rx chain per call. CreationCollegeLoadingConsumer
 * shows loading on subscription, CreationCollegeFinallyAction hides it when the chain ends, and
 * the anonymous ResponseObserver routes results into publishResponse.
 */
package com.ss.union.interactstory.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.viewmodel.InteractViewModel;
import com.ss.union.model.creatorcenter.entity.CollegeEventModel;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import io.reactivex.disposables.Disposable;

public class CreationCollegeViewModel extends InteractViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Keeps only the most recent response, so results from rapid tab switches overwrite one another
   * in arrival order.
   */
  public MutableLiveData<ISResponse<CollegeEventModel>> eventLiveData = new MutableLiveData<>();

  public CreationCollegeViewModel(ISInterface iSInterface) {
    super(iSInterface);
  }

  public void loadCollegeContent(int tabId) {
    // The int tabId is boxed into an Integer because PatchProxy takes its arguments as an Object
    // array.
    if (PatchProxy.proxy(new Object[]{new Integer(tabId)}, this, changeQuickRedirect, false, 11341).isSupported) {
      return;
    }
    ISInterfaceProvider.getInterface()
        .getCollegeTabContent(tabId)
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(new CreationCollegeLoadingConsumer(this))
        .doFinally(new CreationCollegeFinallyAction(this))
        .subscribe(
            new ResponseObserver<ISResponse<CollegeEventModel>>() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void onSuccess(ISResponse<CollegeEventModel> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11336).isSupported) {
                  return;
                }
                publishResponse(response);
              }

              @Override
              public void onFail(NetException e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 11337).isSupported) {
                  return;
                }
                // Unlike the other view models, this failure path writes no log; observers receive
                // only the code and message copied here.
                ISResponse<CollegeEventModel> response = new ISResponse<>();
                response.setCode(e.getCode());
                response.setMessage(e.getErrorMessage());
                publishResponse(response);
              }
            });
  }

  /**
   * The Disposable is ignored; this only bridges the package-private consumer to the inherited
   * showLoading.
   */
  final void showLoading(Disposable disposable) throws Exception {
    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 11342).isSupported) {
      return;
    }
    showLoading();
  }

  /**
   * Reached through doFinally, so loading is hidden after success, after failure or after
   * disposal.
   */
  final void hideLoadingOnFinally() throws Exception {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11338).isSupported) {
      return;
    }
    hideLoading();
  }

  private void publishResponse(ISResponse<CollegeEventModel> response) {
    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11339).isSupported) {
      return;
    }
    // setValue requires the main thread, so observer callbacks must be delivered there.
    eventLiveData.setValue(response);
  }
}
