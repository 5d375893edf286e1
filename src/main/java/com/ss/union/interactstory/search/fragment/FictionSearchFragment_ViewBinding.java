/*
 * Binds a FictionSearchFragment's mFictionRv field to the RecyclerView with id is_search_card_rv
 * in the given view, and nulls it again on unbind. findRequiredViewAsType throws if that view is
 * missing or has another type, and a second unbind throws IllegalStateException.
 */
package com.ss.union.interactstory.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class FictionSearchFragment_ViewBinding implements Unbinder {
  private FictionSearchFragment target;

  public FictionSearchFragment_ViewBinding(FictionSearchFragment target, View source) {
    this.target = target;

    target.mFictionRv = Utils.findRequiredViewAsType(source, R.id.is_search_card_rv, "field 'mFictionRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FictionSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFictionRv = null;
  }
}
