/*
 * A Lottie animation view that keeps a failed restore of saved state from crashing the app. Saving
 * state is passed straight to the parent unchanged.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ISLottieAnimationView extends LottieAnimationView {
  // Hotfix hook; when a patch is installed, calls are redirected through PatchProxy.
  public static ChangeQuickRedirect changeQuickRedirect;

  public ISLottieAnimationView(Context context) {
    super(context);
  }

  public ISLottieAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ISLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 9614).isSupported) {
      return;
    }
    // If restoring throws, the stack trace is printed. The view then keeps whatever state it
    // already had instead of the saved one, and the error does not reach the caller.
    try {
      super.onRestoreInstanceState(state);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public Parcelable onSaveInstanceState() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9615);
    if (result.isSupported) {
      return (Parcelable) result.result;
    }
    return super.onSaveInstanceState();
  }
}
