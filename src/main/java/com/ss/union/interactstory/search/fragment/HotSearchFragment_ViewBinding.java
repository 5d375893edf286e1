/*
 * Looks up the is_search_rv RecyclerView in the source view and stores it in HotSearchFragment's
 * mRecycle, then clears that field and its own target reference on unbind. The lookup fails with
 * an exception if the layout lacks that id, and unbind can run only once.
 */
package com.ss.union.interactstory.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class HotSearchFragment_ViewBinding implements Unbinder {
  private HotSearchFragment target;

  public HotSearchFragment_ViewBinding(HotSearchFragment target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.is_search_rv, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
