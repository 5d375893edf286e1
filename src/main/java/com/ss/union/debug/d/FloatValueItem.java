/*
 * Single-value option fixed to Float; the constructor is private.
 */
package com.ss.union.debug.d;

/**
 * 浮点值类型
 */
public class FloatValueItem extends ValueItem<Float> {

  private FloatValueItem() {
  }
}
