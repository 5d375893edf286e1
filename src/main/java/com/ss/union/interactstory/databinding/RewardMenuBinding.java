/*
 * Base binding for a reward menu: a root ConstraintLayout with a title, a menu RecyclerView, a
 * divider line, a read-reward text and a reward RecyclerView. All are public final fields set once
 * in the constructor, and RewardMenuBindingImpl supplies them from mapped slots in the
 * constructor's parameter order.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RewardMenuBinding extends ViewDataBinding {
    public final View line;
    public final ConstraintLayout rootLayout;
    public final RecyclerView menuRecycler;
    public final TextView menuTitle;
    public final TextView readRewardText;
    public final RecyclerView rewardRecycler;

    /**
     * Arguments are stored exactly as given, with no null checks.
     */
    public RewardMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , ConstraintLayout rootLayout
        , RecyclerView menuRecycler
        , TextView menuTitle
        , TextView readRewardText
        , RecyclerView rewardRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.rootLayout = rootLayout;
        this.menuRecycler = menuRecycler;
        this.menuTitle = menuTitle;
        this.readRewardText = readRewardText;
        this.rewardRecycler = rewardRecycler;
    }

}
