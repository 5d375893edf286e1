package com.ss.union.interactstory;

/**
 * Data binding property ids. The values are the ones the generated bindings compare against
 * (SettingsBindingImpl.onChangeViewModel): 18 follows, 20 fans, 33 creations, 21 shelf, 12 post.
 */
public class BR {
  public static final int _all = 0;

  public static final int callbackRegistry = 18;

  public static final int showCreations = 33;

  public static final int showFans = 20;

  public static final int showPost = 12;

  public static final int showShelf = 21;
}
