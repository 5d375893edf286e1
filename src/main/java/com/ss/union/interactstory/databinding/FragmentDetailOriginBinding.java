/*
 * Abstract binding for the detail origin layout: it exposes 46 final view references, which the
 * subclass constructor fills once from the slots that mapBindings found. It declares no variables
 * and no observed fields, so the binding itself never updates these views. The static inflate
 * methods build it from R.layout.is_fragment_detail_origin; the three-argument form first lets
 * PatchProxy supply the result, and otherwise delegates with the default DataBindingComponent.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentsView;
import com.ss.union.interactstory.detail.widget.DetailEndingView;
import com.ss.union.interactstory.detail.widget.RoleRecyclerView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.widget.ExposeScrollView;
import com.ss.union.widget.MediumTextView;

public abstract class FragmentDetailOriginBinding extends ViewDataBinding {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * authorFl and authorFl1 come from slots 18 and 21; each is followed in slot order by its own
   * header image and name view (slots 19 to 20 and 22 to 23).
   */
  public final FrameLayout authorFl;

  public final FrameLayout authorFl1;

  public final ImageView changelogMoreIv;

  public final TextView changelogMoreTv;

  public final TextView commentNumTv;

  public final CommentsView commentsView;

  public final TextView danmuNumTv;

  public final DetailEndingView detailEndingsView;

  /**
   * Typed as a plain View, so only View methods can be used without a cast.
   */
  public final View divider;

  public final ImageView icon;

  public final LinearLayout interactInfoLl;

  public final TextView introSpreadTv;

  public final TextView introTv;

  public final LinearLayout isAnnouncementLl;

  public final TextView isDetailAuthorName;

  public final TextView isDetailAuthorName1;

  public final SimpleDraweeView isDetailOriginHeaderIv;

  public final SimpleDraweeView isDetailOriginHeaderIv1;

  public final MediumTextView isDetailRecommendTitle;

  public final LinearLayout isEndingLl;

  public final MediumTextView isFragmentDetailOtherTv;

  public final ImageView isItemEndingsMoreIv;

  public final TextView isItemEndingsMoreTv;

  public final ImageView isItemRaidersMoreIv;

  public final TextView isItemRaidersMoreTv;

  public final MediumTextView isItemRoleTv;

  public final LinearLayout isRaidersLl;

  public final RecyclerView isRvDetailOtherInfo;

  public final LinearLayout layoutAuthor;

  public final LinearLayout layoutChangelog;

  public final RelativeLayout layoutMoreEndings;

  public final RelativeLayout layoutUpdateTips;

  public final TextView playNumTv;

  public final TextView raidersTv;

  public final RecyclerView recommendRv;

  /**
   * Declared as RoleRecyclerView, so the subclass's cast of slot 28 fails if the view at that id
   * has a different class.
   */
  public final RoleRecyclerView roleRv;

  public final RecyclerView rvChangelog;

  public final RecyclerView rvQqGroup;

  /**
   * An ExposeScrollView taken from slot 1, R.id.scrollView.
   */
  public final ExposeScrollView scrollView;

  public final TextView starNumTv;

  public final FlowLayout tagsFl;

  public final MediumTextView titleTv;

  public final LinearLayout topLl;

  public final TextView tvAnnouncementContent;

  public final MediumTextView tvAnnouncementTitle;

  public final TextView tvUpdateTips;

  /**
   * Parameters are in alphabetical order of field name, not in slot order, so the subclass's casts
   * must follow this list; inserting a view means placing it in that order on both sides.
   */
  public FragmentDetailOriginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout authorFl, FrameLayout authorFl1, ImageView changelogMoreIv,
      TextView changelogMoreTv, TextView commentNumTv, CommentsView commentsView,
      TextView danmuNumTv, DetailEndingView detailEndingsView, View divider, ImageView icon,
      LinearLayout interactInfoLl, TextView introSpreadTv, TextView introTv,
      LinearLayout isAnnouncementLl, TextView isDetailAuthorName, TextView isDetailAuthorName1,
      SimpleDraweeView isDetailOriginHeaderIv, SimpleDraweeView isDetailOriginHeaderIv1,
      MediumTextView isDetailRecommendTitle, LinearLayout isEndingLl,
      MediumTextView isFragmentDetailOtherTv, ImageView isItemEndingsMoreIv,
      TextView isItemEndingsMoreTv, ImageView isItemRaidersMoreIv, TextView isItemRaidersMoreTv,
      MediumTextView isItemRoleTv, LinearLayout isRaidersLl, RecyclerView isRvDetailOtherInfo,
      LinearLayout layoutAuthor, LinearLayout layoutChangelog,
      RelativeLayout layoutMoreEndings, RelativeLayout layoutUpdateTips, TextView playNumTv,
      TextView raidersTv, RecyclerView recommendRv, RoleRecyclerView roleRv,
      RecyclerView rvChangelog, RecyclerView rvQqGroup, ExposeScrollView scrollView,
      TextView starNumTv, FlowLayout tagsFl, MediumTextView titleTv, LinearLayout topLl,
      TextView tvAnnouncementContent, MediumTextView tvAnnouncementTitle, TextView tvUpdateTips) {
    // The subclass passes 0 here, as nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorFl = authorFl;
    this.authorFl1 = authorFl1;
    this.changelogMoreIv = changelogMoreIv;
    this.changelogMoreTv = changelogMoreTv;
    this.commentNumTv = commentNumTv;
    this.commentsView = commentsView;
    this.danmuNumTv = danmuNumTv;
    this.detailEndingsView = detailEndingsView;
    this.divider = divider;
    this.icon = icon;
    this.interactInfoLl = interactInfoLl;
    this.introSpreadTv = introSpreadTv;
    this.introTv = introTv;
    this.isAnnouncementLl = isAnnouncementLl;
    this.isDetailAuthorName = isDetailAuthorName;
    this.isDetailAuthorName1 = isDetailAuthorName1;
    this.isDetailOriginHeaderIv = isDetailOriginHeaderIv;
    this.isDetailOriginHeaderIv1 = isDetailOriginHeaderIv1;
    this.isDetailRecommendTitle = isDetailRecommendTitle;
    this.isEndingLl = isEndingLl;
    this.isFragmentDetailOtherTv = isFragmentDetailOtherTv;
    this.isItemEndingsMoreIv = isItemEndingsMoreIv;
    this.isItemEndingsMoreTv = isItemEndingsMoreTv;
    this.isItemRaidersMoreIv = isItemRaidersMoreIv;
    this.isItemRaidersMoreTv = isItemRaidersMoreTv;
    this.isItemRoleTv = isItemRoleTv;
    this.isRaidersLl = isRaidersLl;
    this.isRvDetailOtherInfo = isRvDetailOtherInfo;
    this.layoutAuthor = layoutAuthor;
    this.layoutChangelog = layoutChangelog;
    this.layoutMoreEndings = layoutMoreEndings;
    this.layoutUpdateTips = layoutUpdateTips;
    this.playNumTv = playNumTv;
    this.raidersTv = raidersTv;
    this.recommendRv = recommendRv;
    this.roleRv = roleRv;
    this.rvChangelog = rvChangelog;
    this.rvQqGroup = rvQqGroup;
    this.scrollView = scrollView;
    this.starNumTv = starNumTv;
    this.tagsFl = tagsFl;
    this.titleTv = titleTv;
    this.topLl = topLl;
    this.tvAnnouncementContent = tvAnnouncementContent;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvUpdateTips = tvUpdateTips;
  }

  /**
   * A PatchProxy result reporting isSupported is returned directly; otherwise the default
   * component is used. attachToRoot is boxed into a Byte of 1 or 0 for the proxy call.
   */
  public static FragmentDetailOriginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null,
            changeQuickRedirect, true, 4343);
    if (proxyResult.isSupported) {
      return (FragmentDetailOriginBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailOriginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates is_fragment_detail_origin through inflateInternal and casts the resulting binding
    // to this type.
    return ViewDataBinding
        .inflateInternal(inflater, R.layout.is_fragment_detail_origin, root, attachToRoot, component);
  }
}
