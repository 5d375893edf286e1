/*
 * Concrete binding for the detail origin layout: mapBindings fills 47 slots from the root, the
 * private constructor casts slots 1 to 46 into the base class's fields, and slot 0 becomes the
 * root FrameLayout. Nothing is observed and setVariable rejects every id, so the only flag changes
 * are invalidateAll setting 0x2 and executeBindings clearing it. hasPendingBindings is true until
 * a pass clears the flags.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentsView;
import com.ss.union.interactstory.detail.widget.DetailEndingView;
import com.ss.union.interactstory.detail.widget.RoleRecyclerView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.widget.ExposeScrollView;
import com.ss.union.widget.MediumTextView;

public class FragmentDetailOriginBindingImpl extends FragmentDetailOriginBinding {

  /**
   * Its own static field, separate from the base class's changeQuickRedirect that inflate uses; in
   * this class only invalidateAll reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect32;

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // views
  private final FrameLayout rootLayout;

  /**
   * Every bit is set at first; the constructor's invalidateAll then replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    // No included layouts, so all 46 id entries below refer to plain views.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the array index that the constructor casts. Example: R.id.author_fl goes to
    // slot 18, and bindings[18] is the first argument, cast to FrameLayout for authorFl. Changing
    // an index here without moving its cast assigns the wrong view or fails the cast.
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.layout_update_tips, 2);
    sViewsWithIds.put(R.id.tv_update_tips, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.top_ll, 5);
    sViewsWithIds.put(R.id.title_tv, 6);
    sViewsWithIds.put(R.id.interact_info_ll, 7);
    sViewsWithIds.put(R.id.play_num_tv, 8);
    sViewsWithIds.put(R.id.danmu_num_tv, 9);
    sViewsWithIds.put(R.id.star_num_tv, 10);
    sViewsWithIds.put(R.id.comment_num_tv, 11);
    sViewsWithIds.put(R.id.tags_fl, 12);
    sViewsWithIds.put(R.id.intro_tv, 13);
    sViewsWithIds.put(R.id.intro_spread_tv, 14);
    sViewsWithIds.put(R.id.rv_qq_group, 15);
    sViewsWithIds.put(R.id.divider, 16);
    sViewsWithIds.put(R.id.layout_author, 17);
    sViewsWithIds.put(R.id.author_fl, 18);
    sViewsWithIds.put(R.id.is_detail_origin_header_iv, 19);
    sViewsWithIds.put(R.id.is_detail_author_name, 20);
    sViewsWithIds.put(R.id.author_fl1, 21);
    sViewsWithIds.put(R.id.is_detail_origin_header_iv1, 22);
    sViewsWithIds.put(R.id.is_detail_author_name1, 23);
    sViewsWithIds.put(R.id.is_announcement_ll, 24);
    sViewsWithIds.put(R.id.tv_announcement_title, 25);
    sViewsWithIds.put(R.id.tv_announcement_content, 26);
    sViewsWithIds.put(R.id.is_item_role_tv, 27);
    sViewsWithIds.put(R.id.role_rv, 28);
    sViewsWithIds.put(R.id.is_ending_ll, 29);
    sViewsWithIds.put(R.id.is_item_endings_more_tv, 30);
    sViewsWithIds.put(R.id.is_item_endings_more_iv, 31);
    sViewsWithIds.put(R.id.detail_endings_view, 32);
    sViewsWithIds.put(R.id.layout_more_endings, 33);
    sViewsWithIds.put(R.id.is_raiders_ll, 34);
    sViewsWithIds.put(R.id.is_item_raiders_more_tv, 35);
    sViewsWithIds.put(R.id.is_item_raiders_more_iv, 36);
    sViewsWithIds.put(R.id.raiders_tv, 37);
    sViewsWithIds.put(R.id.comments_view, 38);
    sViewsWithIds.put(R.id.is_fragment_detail_other_tv, 39);
    sViewsWithIds.put(R.id.is_rv_detail_other_info, 40);
    sViewsWithIds.put(R.id.layout_changelog, 41);
    sViewsWithIds.put(R.id.changelog_more_tv, 42);
    sViewsWithIds.put(R.id.changelog_more_iv, 43);
    sViewsWithIds.put(R.id.rv_changelog, 44);
    sViewsWithIds.put(R.id.is_detail_recommend_title, 45);
    sViewsWithIds.put(R.id.recommend_rv, 46);
  }

  public FragmentDetailOriginBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 47 is root slot 0 plus the 46 id slots; the count must be greater than the largest index,
    // 46, or that view has no place in the array.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  private FragmentDetailOriginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Because the base constructor takes its views alphabetically, the indices here look shuffled:
    // authorFl is slot 18, authorFl1 slot 21 and changelogMoreIv slot 43.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[18]
        , (FrameLayout) bindings[21]
        , (ImageView) bindings[43]
        , (TextView) bindings[42]
        , (TextView) bindings[11]
        , (CommentsView) bindings[38]
        , (TextView) bindings[9]
        , (DetailEndingView) bindings[32]
        , (View) bindings[16]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[24]
        , (TextView) bindings[20]
        , (TextView) bindings[23]
        , (SimpleDraweeView) bindings[19]
        , (SimpleDraweeView) bindings[22]
        , (MediumTextView) bindings[45]
        , (LinearLayout) bindings[29]
        , (MediumTextView) bindings[39]
        , (ImageView) bindings[31]
        , (TextView) bindings[30]
        , (ImageView) bindings[36]
        , (TextView) bindings[35]
        , (MediumTextView) bindings[27]
        , (LinearLayout) bindings[34]
        , (RecyclerView) bindings[40]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[41]
        , (RelativeLayout) bindings[33]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[37]
        , (RecyclerView) bindings[46]
        , (RoleRecyclerView) bindings[28]
        , (RecyclerView) bindings[44]
        , (RecyclerView) bindings[15]
        , (ExposeScrollView) bindings[1]
        , (TextView) bindings[10]
        , (FlowLayout) bindings[12]
        , (MediumTextView) bindings[6]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[26]
        , (MediumTextView) bindings[25]
        , (TextView) bindings[3]
    );
    // The root has no id entry; its tag is cleared after it has been found.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Ties this binding to root so that it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect32, false, 4347).isSupported) {
      return;
    }
    synchronized (this) {
      // Any nonzero value here makes hasPendingBindings true until the next pass clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clears the flags under the lock and changes no view, since this class defines no view
      // updates.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since nothing in this binding is observed.
    return false;
  }
}
