package com.ss.union.interactstory.detail;

public final class FictionDetailEventConsumerB implements io.reactivex.c.d_2 {
  private final FictionDetailActivity activity;

  FictionDetailEventConsumerB(FictionDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Each value must be a FictionDetailEvent, or the cast throws.
   */
  @Override
  public void a(Object obj) throws Exception {
    activity.onLikeEvent((FictionDetailEvents.FictionDetailEvent) obj);
  }
}
