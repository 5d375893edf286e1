/*
 * Single-value option fixed to Integer; the constructor is private.
 */
package com.ss.union.debug.d;

/**
 * Int值类型
 */
public class IntValueItem extends ValueItem<Integer> {

  private IntValueItem() {
  }
}
