/*
 * MapItem whose value and choices are Float; the constructor is private.
 */
package com.ss.union.debug.d;

/**
 * float Map
 */
public class FloatMapItem extends MapItem<Float> {

  private FloatMapItem() {
  }
}
