/*
 * On/off option with a title, a subtitle and a checked flag; the constructor is private.
 */
package com.ss.union.debug.d;

/**
 * Switch布尔值开关
 */
public class SwitchItem extends BaseItem {
  public String title;
  public String subtitle;
  public boolean checked;

  private SwitchItem() {

  }
}
