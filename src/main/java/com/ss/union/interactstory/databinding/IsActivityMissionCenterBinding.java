/*
 * Holds sixteen views of the task centre page: the scroll container, the sign-in header and weekly
 * progress, the daily task list, the title bar pieces, a progress wheel, and two included bindings
 * for the loading and network-error states. There are no inflate or bind helpers and no variables.
 * A subclass builds the binding by passing every view to the protected constructor, which stores
 * each one in the field of the same name.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.ui.ProgressWheel;
import com.ss.union.interactstory.widget.ExposeScrollView;
import com.ss.union.interactstory.widget.SignTaskProgressView;

/**
 * Views of the task centre page (is_activity_mission_center).
 */
public abstract class IsActivityMissionCenterBinding extends ViewDataBinding {
    public final ExposeScrollView layoutScroll;
    public final View layoutSignIn;
    public final RecyclerView isHeaderDailyRv;
    public final TextView isHeaderDaysTv;
    public final SignTaskProgressView weeklySignInView;
    public final View layoutDailySignIn;
    public final TextView tvSignIn;
    public final View groupDailyTask;
    public final RecyclerView rvDailyTaskList;
    public final View isMissionTop;
    public final ImageView ivBack;
    public final TextView tvRule;
    public final View titleBottomLine;
    public final ProgressWheel progressWheel;
    /**
     * missionLoading and networkError are bindings of included layouts, not views, so reach their
     * views through those bindings' own fields.
     */
    public final ProgressBinding missionLoading;
    public final NetworkErrorBinding networkError;

    /**
     * The parameter order is the contract. There are five View parameters, two RecyclerViews and
     * three TextViews, so a swap within one type compiles but exchanges the views.
     */
    protected IsActivityMissionCenterBinding(Object bindingComponent, View root, int localFieldCount,
            ExposeScrollView layoutScroll, View layoutSignIn, RecyclerView isHeaderDailyRv,
            TextView isHeaderDaysTv, SignTaskProgressView weeklySignInView, View layoutDailySignIn,
            TextView tvSignIn, View groupDailyTask, RecyclerView rvDailyTaskList, View isMissionTop,
            ImageView ivBack, TextView tvRule, View titleBottomLine, ProgressWheel progressWheel,
            ProgressBinding missionLoading, NetworkErrorBinding networkError) {
        super(bindingComponent, root, localFieldCount);
        this.layoutScroll = layoutScroll;
        this.layoutSignIn = layoutSignIn;
        this.isHeaderDailyRv = isHeaderDailyRv;
        this.isHeaderDaysTv = isHeaderDaysTv;
        this.weeklySignInView = weeklySignInView;
        this.layoutDailySignIn = layoutDailySignIn;
        this.tvSignIn = tvSignIn;
        this.groupDailyTask = groupDailyTask;
        this.rvDailyTaskList = rvDailyTaskList;
        this.isMissionTop = isMissionTop;
        this.ivBack = ivBack;
        this.tvRule = tvRule;
        this.titleBottomLine = titleBottomLine;
        this.progressWheel = progressWheel;
        this.missionLoading = missionLoading;
        this.networkError = networkError;
    }
}
