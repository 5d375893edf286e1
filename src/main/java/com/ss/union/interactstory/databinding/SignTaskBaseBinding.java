/*
 * Data-binding base that holds every view of one layout as a final field, plus two included
 * layouts, a loading one and a network-error one, as child bindings. SignTaskBinding calls the
 * constructor with casts from its mapped bindings array, passing the arguments by position, so the
 * parameter order here has to match its casts. The only logic here is storing the fields and
 * registering the two includes; rebinding is handled in the subclass.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.ss.union.interactstory.widget.ExposeScrollView;
import com.ss.union.interactstory.widget.SignTaskProgressView;
import com.ss.union.widget.MediumTextView;
import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class SignTaskBaseBinding extends ViewDataBinding {
  public final TextView btnDrawAward;
  /**
   * A ConstraintLayout Group, which changes the visibility of the views it references together.
   */
  public final Group dailyTaskGroup;
  public final SignTaskProgressView growthView;
  public final RecyclerView dailyHeaderList;
  public final MediumTextView dayDailyTv;
  public final TextView daySumTv;
  public final TextView daysTv;
  public final View missionHeadBg;
  public final ImageView missionBackIv;
  public final ConstraintLayout missionTop;
  public final TextView titleRuleTv;
  public final RelativeLayout dailySignInLayout;
  public final ExposeScrollView scrollLayout;
  public final ShadowLayout signInLayout;
  /**
   * Included layouts are held as their own binding objects rather than as views, and the subclass
   * forwards invalidation and execution to them.
   */
  public final ProgressBinding commonLoadingBinding;
  public final NetworkErrorBinding networkErrorBinding;
  public final ProgressWheel progressWheel;
  public final RecyclerView dailyTaskList;
  public final View titleBottomLine;
  public final TextView dailyTaskDescTv;
  public final TextView dailyTaskTitleTv;
  public final MediumTextView titleTv;
  public SignTaskBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView btnDrawAward, Group dailyTaskGroup, SignTaskProgressView growthView, RecyclerView dailyHeaderList, MediumTextView dayDailyTv, TextView daySumTv, TextView daysTv, View missionHeadBg, ImageView missionBackIv, ConstraintLayout missionTop, TextView titleRuleTv, RelativeLayout dailySignInLayout, ExposeScrollView scrollLayout, ShadowLayout signInLayout, ProgressBinding commonLoadingBinding, NetworkErrorBinding networkErrorBinding, ProgressWheel progressWheel, RecyclerView dailyTaskList, View titleBottomLine, TextView dailyTaskDescTv, TextView dailyTaskTitleTv, MediumTextView titleTv) {
    super(bindingComponent, root, localFieldCount);
    this.btnDrawAward = btnDrawAward;
    this.dailyTaskGroup = dailyTaskGroup;
    this.growthView = growthView;
    this.dailyHeaderList = dailyHeaderList;
    this.dayDailyTv = dayDailyTv;
    this.daySumTv = daySumTv;
    this.daysTv = daysTv;
    this.missionHeadBg = missionHeadBg;
    this.missionBackIv = missionBackIv;
    this.missionTop = missionTop;
    this.titleRuleTv = titleRuleTv;
    this.dailySignInLayout = dailySignInLayout;
    this.scrollLayout = scrollLayout;
    this.signInLayout = signInLayout;
    this.commonLoadingBinding = commonLoadingBinding;
    // setContainedBinding marks the include as contained in this binding, so its rebind requests
    // are passed up here; it runs right after the field is stored.
    setContainedBinding(commonLoadingBinding);
    this.networkErrorBinding = networkErrorBinding;
    // The network-error include is registered in the same way.
    setContainedBinding(networkErrorBinding);
    this.progressWheel = progressWheel;
    this.dailyTaskList = dailyTaskList;
    this.titleBottomLine = titleBottomLine;
    this.dailyTaskDescTv = dailyTaskDescTv;
    this.dailyTaskTitleTv = dailyTaskTitleTv;
    this.titleTv = titleTv;
  }
}
