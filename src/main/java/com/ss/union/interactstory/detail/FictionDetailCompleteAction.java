package com.ss.union.interactstory.detail;

public final class FictionDetailCompleteAction implements io.reactivex.functions.Action {
  private final FictionDetailActivity activity;

  FictionDetailCompleteAction(FictionDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs on completion and hides the skeletons through the activity.
   */
  @Override
  public void run() {
    activity.hideSkeletons();
  }
}
