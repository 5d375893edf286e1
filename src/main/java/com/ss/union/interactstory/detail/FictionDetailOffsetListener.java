/*
 * Adapts AppBarLayout offset changes for the activity. It passes the offset fixed at construction,
 * together with the bar and its current vertical offset, to onAppBarOffsetChanged.
 */
package com.ss.union.interactstory.detail;

import com.google.android.material.appbar.AppBarLayout;

public final class FictionDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  private final FictionDetailActivity activity;
  private final int offset;

  FictionDetailOffsetListener(FictionDetailActivity activity, int offset) {
    this.activity = activity;
    this.offset = offset;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    activity.onAppBarOffsetChanged(offset, appBarLayout, verticalOffset);
  }
}
