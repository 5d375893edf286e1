/*
 * Kotlin Function1 that casts its argument to View and returns the activity's onStartReadClick
 * result for that view.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

public final class FictionDetailStartReadMapper implements kotlin.jvm.functions.Function1 {
  private final FictionDetailActivity activity;

  FictionDetailStartReadMapper(FictionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object invoke(Object obj) {
    return activity.onStartReadClick((View) obj);
  }
}
