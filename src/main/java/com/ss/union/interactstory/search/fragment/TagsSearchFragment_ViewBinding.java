/*
 * Fills TagsSearchFragment's mTagRecycle with the RecyclerView whose id is is_search_tag_rv; the
 * lookup throws at binding time if the view is absent or of another type. unbind drops both the
 * field and the stored target, and throws if called again.
 */
package com.ss.union.interactstory.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class TagsSearchFragment_ViewBinding implements Unbinder {
  private TagsSearchFragment target;

  public TagsSearchFragment_ViewBinding(TagsSearchFragment target, View source) {
    this.target = target;

    target.mTagRecycle = Utils.findRequiredViewAsType(source, R.id.is_search_tag_rv, "field 'mTagRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TagsSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagRecycle = null;
  }
}
