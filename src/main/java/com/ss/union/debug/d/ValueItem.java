/*
 * Option that shows one value of type T with a title and subtitle; subclasses fix T.
 */
package com.ss.union.debug.d;

/**
 * Item表示手机上的某一项选项，展示一项的值可以进行修改
 */
public class ValueItem<T> extends BaseItem {
  public String title;
  public String subtitle;
  public T value;

  protected ValueItem() {
  }
}
