/*
 * LiveData observer that passes each value to onCommentPostResult. Any value that is not a Boolean
 * makes the cast throw.
 */
package com.ss.union.interactstory.detail;

public final class FictionDetailLiveDataObserver implements androidx.lifecycle.Observer {
  private final FictionDetailActivity activity;

  FictionDetailLiveDataObserver(FictionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object obj) {
    activity.onCommentPostResult((Boolean) obj);
  }
}
