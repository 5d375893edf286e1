/*
 * Fields every option shares: a tag, a click callback and an optional confirmation dialog.
 * setDialog returns this so calls can be chained.
 */
package com.ss.union.debug.d;

/**
 * BaseItem
 */
public class BaseItem {
  public String tag;
  public ItemClickListener callback;

  public ConfirmDialog dialog;

  public <T extends BaseItem> T setDialog(ConfirmDialog dialog) {
    this.dialog = dialog;
    return (T) this;
  }
}
