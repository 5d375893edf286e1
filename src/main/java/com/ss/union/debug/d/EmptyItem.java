/*
 * Option that carries only the BaseItem fields; its constructor is private.
 */
package com.ss.union.debug.d;

/**
 * Empty Item
 */
public class EmptyItem extends BaseItem {

  private EmptyItem() {
  }
}
