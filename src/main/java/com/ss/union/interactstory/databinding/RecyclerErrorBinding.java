/*
 * Data-binding base holding a RecyclerView and a CommonErrorView from one layout, both stored once
 * in the constructor after ViewDataBinding receives bindingComponent, root and localFieldCount.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.ui.CommonErrorView;

public abstract class RecyclerErrorBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final CommonErrorView errorView;
  public RecyclerErrorBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, CommonErrorView errorView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.errorView = errorView;
  }
}
