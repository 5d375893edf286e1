package com.ss.union.interactstory.detail;

public final class FictionDetailRewardEventConsumer implements io.reactivex.functions.Consumer {
  private final FictionDetailActivity activity;

  FictionDetailRewardEventConsumer(FictionDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Each value must be a DetailEventPayload, or the cast throws.
   */
  @Override
  public void accept(Object obj) throws Exception {
    activity.onRewardEvent((DetailEventBus.DetailEventPayload) obj);
  }
}
