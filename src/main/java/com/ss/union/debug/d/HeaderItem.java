/*
 * Section heading that holds only a title and is built through create.
 */
package com.ss.union.debug.d;

/**
 * Header隔离区
 */
public class HeaderItem extends BaseItem {
  public String title;

  private HeaderItem(String title) {
    this.title = title;
  }

  public static HeaderItem create(String title) {
    return new HeaderItem(title);
  }
}
