/*
 * Option holding one T value and a String-keyed map of T choices, plus display text.
 */
package com.ss.union.debug.d;

import java.util.Map;

/**
 * Item表示手机上的某一项选项，提供一组值供选择
 */
public class MapItem<T> extends BaseItem {

  public String title;
  public String subtitle;
  public String hint;

  public T value;
  public Map<String, T> values;

  protected MapItem() {
  }
}
