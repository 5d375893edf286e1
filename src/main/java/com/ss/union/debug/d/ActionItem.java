/*
 * Clickable option with a title, optional subtitle and click callback. The constructor is private,
 * so instances come only from the static factories.
 */
package com.ss.union.debug.d;

/**
 * Item表示手机上的某一项选项
 */
public class ActionItem extends BaseItem {
  public String title;
  public String subtitle;

  private ActionItem() {
  }

  /**
   * Same as create with a null subtitle.
   */
  public static ActionItem of(String title, ItemClickListener callback) {
    return create(title, null, callback);
  }

  public static ActionItem create(String title, String subtitle, ItemClickListener callback) {
    ActionItem item = new ActionItem();
    item.title = title;
    item.subtitle = subtitle;
    item.callback = callback;
    return item;
  }
}
