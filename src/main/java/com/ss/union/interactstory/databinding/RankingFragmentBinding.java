/*
 * Holds the ranking screen's views, a title bar, a tab layout with its mask, a divider, the
 * ranking ViewPager2, a skeleton RecyclerView and an included network error binding. It also keeps
 * a RankingViewModel reference that the subclass reads when binding. The constructor stores each
 * view and registers the included binding as a child.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.ranking.viewmodel.RankingViewModel;
import com.ss.union.widget.TitleBar;

public abstract class RankingFragmentBinding extends ViewDataBinding {

    public final TabLayout rankTabLayout;
    public final View rankTabLayoutMask;
    public final LinearLayout contentLayout;
    public final View dividerLine;
    public final NetworkErrorBinding includedErrorLayout;
    public final ViewPager2 rankingListPager;
    public final RecyclerView skeletonList;
    public final TitleBar titleBar;
    /**
     * Protected and not final. RankingFragmentBindingImpl reads it in executeBindings, where a
     * null value leads to the not-loading result.
     */
    protected RankingViewModel rankingViewModel;

    /**
     * As in the other binding constructors, the base constructor runs first and each argument is
     * stored by reference.
     */
    public RankingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout rankTabLayout, View rankTabLayoutMask, LinearLayout contentLayout, View dividerLine, NetworkErrorBinding includedErrorLayout, ViewPager2 rankingListPager, RecyclerView skeletonList, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankTabLayout = rankTabLayout;
        this.rankTabLayoutMask = rankTabLayoutMask;
        this.contentLayout = contentLayout;
        this.dividerLine = dividerLine;
        this.includedErrorLayout = includedErrorLayout;
        // Registering the included error binding as a child routes its rebind requests through
        // this binding.
        setContainedBinding(this.includedErrorLayout);
        this.rankingListPager = rankingListPager;
        this.skeletonList = skeletonList;
        this.titleBar = titleBar;
    }

}
