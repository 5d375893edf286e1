package com.ss.union.interactstory.detail;

public final class FictionDetailEventConsumerC implements io.reactivex.c.d_2 {
  private final FictionDetailActivity activity;

  FictionDetailEventConsumerC(FictionDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Each value must be a FictionDetailEvent, or the cast throws.
   */
  @Override
  public void a(Object obj) throws Exception {
    activity.onRewardEvent((FictionDetailEvents.FictionDetailEvent) obj);
  }
}
