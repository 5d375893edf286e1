/*
 * A click listener bound to one play record that forwards each click to the adapter's debounced
 * dispatch, which drops rapid repeat clicks. The adapter attaches it to record items.
 */
package com.ss.union.interactstory.mine.history;

import android.view.View;

import com.ss.union.model.User;

public final class ReadingDebounceClickListener implements View.OnClickListener {

  private final ReadingAdapter adapter;
  private final User.PlayRecordBean record;

  ReadingDebounceClickListener(ReadingAdapter adapter, User.PlayRecordBean record) {
    this.adapter = adapter;
    this.record = record;
  }

  @Override
  public void onClick(View v) {
    adapter.dispatchDebouncedClick(record, v);
  }
}
