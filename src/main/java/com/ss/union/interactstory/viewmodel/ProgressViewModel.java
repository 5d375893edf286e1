/*
 * Holds a progress integer in LiveData and lets any thread update it.
 */
package com.ss.union.interactstory.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.ThreadUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ProgressViewModel extends ViewModel {
  public static ChangeQuickRedirect changeQuickRedirect;
  private MutableLiveData<Integer> progress = new MutableLiveData<>();

  public MutableLiveData<Integer> getProgress() {
    return progress;
  }

  public void setProgress(int p) {
    if (PatchProxy.proxy(new Object[]{new Integer(p)}, this, changeQuickRedirect, false, 11343).isSupported) {
      return;
    }
    // setValue only works on the main thread, so other threads use postValue. Posts made before
    // the main thread handles them collapse: posting 30 and then 60 from a worker may deliver only
    // 60.
    if (ThreadUtils.isMainThread()) {
      progress.setValue(p);
    } else {
      progress.postValue(p);
    }
  }
}
