/*
 * Shared card settings; theme and source feed click reports, source defaulting to others.
 */
package com.ss.union.interactstory.home.adapter;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class CardConfig {
  public SparseArray<SparseBooleanArray> expandedStates;

  // tracking related fields
  public String theme;
  public String source = "others";
}
