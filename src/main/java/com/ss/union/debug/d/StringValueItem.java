/*
 * Single-value option fixed to String; the constructor is private.
 */
package com.ss.union.debug.d;

/**
 * 字符串值类型
 */
public class StringValueItem extends ValueItem<String> {

  private StringValueItem() {
  }
}
