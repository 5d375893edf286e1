/*
 * RxJava consumer that casts each emitted value to ISResponse and hands it to the activity's
 * onDetailLoaded.
 */
package com.ss.union.interactstory.detail;

import com.ss.union.net.model.ISResponse;

public final class FictionDetailResponseConsumer implements io.reactivex.functions.Consumer {
  private final FictionDetailActivity activity;

  FictionDetailResponseConsumer(FictionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object obj) throws Exception {
    activity.onDetailLoaded((ISResponse) obj);
  }
}
