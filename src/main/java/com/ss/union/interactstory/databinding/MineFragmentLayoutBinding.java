/*
 * Declares typed handles for every view in the is_mine_fragment_layout_new layout, along with the
 * static entry points that inflate it. Callers use inflate(inflater, root, attachToRoot). That
 * method first offers the call to PatchProxy through the shared static redirect field. It falls
 * back to DataBindingUtil's default component only when the proxy reports no support. The
 * four-argument inflate passes the layout id to ViewDataBinding.inflateInternal and casts the
 * returned binding to this type. Every field is final, so the view references are fixed once the
 * subclass constructor has run. The class declares no binding variables.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.views.SelectedItemView;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

/**
 * Abstract, so instances come from a subclass that maps the inflated views onto the constructor
 * arguments. Code that uses the screen then reads each view directly from these public fields.
 */
public abstract class MineFragmentLayoutBinding extends ViewDataBinding {
    /**
     * Static hook passed to PatchProxy.proxy on every call to the three-argument inflate. It is
     * public and not final, so code outside this class can assign it.
     */
    public static ChangeQuickRedirect redirect;

	/**
	 * Every view field below is public, final and annotated NonNull. Each is set exactly once in
	 * the constructor and never reassigned, so a reference stays the same for as long as the
	 * binding exists.
	 */
	@NonNull
	public final ImageView arrowIv;

	@NonNull
	public final TextView copyBtn;

	@NonNull
	public final LinearLayout couponNumLl;

	@NonNull
	public final TextView couponNumTips;

	@NonNull
	public final TextView creationDesc;

	@NonNull
	public final ImageView creationImage;

	@NonNull
	public final MediumTextView creationTitle;

	@NonNull
	public final SelectedItemView downloadSv;

	@NonNull
	public final TextView fansNumView;

	@NonNull
	public final ImageView feedBackIcon;

	@NonNull
	public final TextView feedbackQq;

	@NonNull
	public final TextView feedbackTv;

	@NonNull
	public final TextView followNumView;

	@NonNull
	public final LinearLayout goldNumLl;

	@NonNull
	public final TextView goldNumTips;

	@NonNull
	public final ImageView ivRightArrow;

	@NonNull
	public final ImageView ivTaskTip;

	@NonNull
	public final ConstraintLayout layoutContactUs;

	@NonNull
	public final RelativeLayout layoutTitleRoot;

	@NonNull
	public final TextView likedNumView;

	@NonNull
	public final View line;

	@NonNull
	public final LinearLayout llCon;

	@NonNull
	public final ConstraintLayout llCreation;

	@NonNull
	public final ConstraintLayout llTask;

	@NonNull
	public final TextView loginTips;

	@NonNull
	public final SelectedItemView messageSv;

	@NonNull
	public final RoundedConstraintLayout optionLl;

	@NonNull
	public final LinearLayout pearNumLl;

	@NonNull
	public final TextView pearNumTips;

	@NonNull
	public final SelectedItemView privateSettingSv;

	@NonNull
	public final RoundedConstraintLayout readingLl;

	@NonNull
	public final TextView readingMore;

	@NonNull
	public final RecyclerView readingRv;

	@NonNull
	public final LinearLayout readingSv;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final SelectedItemView settingSv;

	@NonNull
	public final TextView taskDesc;

	@NonNull
	public final ImageView taskImage;

	@NonNull
	public final MediumTextView taskTitle;

	@NonNull
	public final ImageView topBgIv;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final ConstraintLayout ugcIntroCl;

	@NonNull
	public final SelectedItemView updateSv;

	@NonNull
	public final SimpleDraweeView userAvatar;

	@NonNull
	public final RoundedConstraintLayout userInfoCl;

	@NonNull
	public final SimpleDraweeView userMedal;

	@NonNull
	public final LinearLayout userNameLl;

	@NonNull
	public final MediumTextView userNameTv;

	/**
	 * Parameters follow the alphabetical order of the field names, not the order of views in the
	 * layout, and each is stored unchanged. Callers must pass views in exactly this order. Many
	 * neighbouring slots share a type, such as the many TextView arguments, so a swapped pair
	 * would still compile and put the wrong view in a field.
	 */
	public MineFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView arrowIv, TextView copyBtn, LinearLayout couponNumLl, TextView couponNumTips,
			TextView creationDesc, ImageView creationImage, MediumTextView creationTitle,
			SelectedItemView downloadSv, TextView fansNumView, ImageView feedBackIcon,
			TextView feedbackQq, TextView feedbackTv, TextView followNumView,
			LinearLayout goldNumLl, TextView goldNumTips, ImageView ivRightArrow,
			ImageView ivTaskTip, ConstraintLayout layoutContactUs, RelativeLayout layoutTitleRoot,
			TextView likedNumView, View line, LinearLayout llCon, ConstraintLayout llCreation,
			ConstraintLayout llTask, TextView loginTips, SelectedItemView messageSv,
			RoundedConstraintLayout optionLl, LinearLayout pearNumLl, TextView pearNumTips,
			SelectedItemView privateSettingSv, RoundedConstraintLayout readingLl,
			TextView readingMore, RecyclerView readingRv, LinearLayout readingSv,
			NestedScrollView scrollView, SelectedItemView settingSv, TextView taskDesc,
			ImageView taskImage, MediumTextView taskTitle, ImageView topBgIv, TextView tvTitle,
			ConstraintLayout ugcIntroCl, SelectedItemView updateSv, SimpleDraweeView userAvatar,
			RoundedConstraintLayout userInfoCl, SimpleDraweeView userMedal,
			LinearLayout userNameLl, MediumTextView userNameTv) {
		// _localFieldCount tells ViewDataBinding how many observable fields to track. It is
		// forwarded unchanged together with the component and the root view.
		super(_bindingComponent, _root, _localFieldCount);
		this.arrowIv = arrowIv;
		this.copyBtn = copyBtn;
		this.couponNumLl = couponNumLl;
		this.couponNumTips = couponNumTips;
		this.creationDesc = creationDesc;
		this.creationImage = creationImage;
		this.creationTitle = creationTitle;
		this.downloadSv = downloadSv;
		this.fansNumView = fansNumView;
		this.feedBackIcon = feedBackIcon;
		this.feedbackQq = feedbackQq;
		this.feedbackTv = feedbackTv;
		this.followNumView = followNumView;
		this.goldNumLl = goldNumLl;
		this.goldNumTips = goldNumTips;
		this.ivRightArrow = ivRightArrow;
		this.ivTaskTip = ivTaskTip;
		this.layoutContactUs = layoutContactUs;
		this.layoutTitleRoot = layoutTitleRoot;
		this.likedNumView = likedNumView;
		this.line = line;
		this.llCon = llCon;
		this.llCreation = llCreation;
		this.llTask = llTask;
		this.loginTips = loginTips;
		this.messageSv = messageSv;
		this.optionLl = optionLl;
		this.pearNumLl = pearNumLl;
		this.pearNumTips = pearNumTips;
		this.privateSettingSv = privateSettingSv;
		this.readingLl = readingLl;
		this.readingMore = readingMore;
		this.readingRv = readingRv;
		this.readingSv = readingSv;
		this.scrollView = scrollView;
		this.settingSv = settingSv;
		this.taskDesc = taskDesc;
		this.taskImage = taskImage;
		this.taskTitle = taskTitle;
		this.topBgIv = topBgIv;
		this.tvTitle = tvTitle;
		this.ugcIntroCl = ugcIntroCl;
		this.updateSv = updateSv;
		this.userAvatar = userAvatar;
		this.userInfoCl = userInfoCl;
		this.userMedal = userMedal;
		this.userNameLl = userNameLl;
		this.userNameTv = userNameTv;
	}

	@NonNull
	public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	    // The boolean is boxed as a Byte holding 1 or 0 so that all three arguments fit the Object
	    // array. null is passed in place of an instance because the method is static.
	    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirect, true, 4764);
	    // When the proxy reports support, its result is cast and returned and normal inflation
	    // never runs. A result of another type would throw ClassCastException here.
	    if (result.isSupported) {return (MineFragmentLayoutBinding)result.result;}

		// Fallback path. It supplies the app-wide default DataBindingComponent, which is null when
		// none has been set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object.
	 */
	@Deprecated
	@NonNull
	public static MineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates R.layout.is_mine_fragment_layout_new into root, attaching it only when
		// attachToRoot is true, and casts the returned binding. The cast assumes that layout is
		// mapped to this binding class.
		return (MineFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_mine_fragment_layout_new, root, attachToRoot, component);
	}

}
