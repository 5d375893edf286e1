/*
 * A click listener bound to one play record that forwards each click, with the clicked view, to
 * the adapter's undebounced dispatch. The adapter attaches it to the footer entry.
 */
package com.ss.union.interactstory.mine.history;

import android.view.View;

import com.ss.union.model.User;

public final class ReadingClickListener implements View.OnClickListener {

  private final ReadingAdapter adapter;
  private final User.PlayRecordBean record;

  ReadingClickListener(ReadingAdapter adapter, User.PlayRecordBean record) {
    this.adapter = adapter;
    this.record = record;
  }

  @Override
  public void onClick(View v) {
    adapter.dispatchItemClick(record, v);
  }
}
