package com.ss.union.interactstory.detail;

public final class FictionDetailEventConsumerB implements io.reactivex.functions.Consumer {
  private final FictionDetailActivity activity;

  FictionDetailEventConsumerB(FictionDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Each value must be a DetailEventPayload, or the cast throws.
   */
  @Override
  public void accept(Object obj) throws Exception {
    activity.onLikeEvent((DetailEventBus.DetailEventPayload) obj);
  }
}
