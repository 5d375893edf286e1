package com.ss.union.interactstory.detail;

public final class FictionDetailLikeEventConsumer implements io.reactivex.functions.Consumer {
  private final FictionDetailActivity activity;

  FictionDetailLikeEventConsumer(FictionDetailActivity activity) {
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
