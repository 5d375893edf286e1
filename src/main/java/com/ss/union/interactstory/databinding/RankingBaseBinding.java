/*
 * Holds the ranking list's views and the included network error binding, plus a fragment reference
 * that callers set and read. The constructor registers the included binding as contained, so its
 * rebind requests go through this binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.ui.ISMaterialHeader;

public abstract class RankingBaseBinding extends ViewDataBinding {
    @NonNull
    public final NetworkErrorBinding networkErrorLayout;

    @NonNull
    public final RecyclerView rankingRv;

    @NonNull
    public final ISMaterialHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RankingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NetworkErrorBinding networkErrorLayout
            , RecyclerView rankingRv
            , ISMaterialHeader refreshHeader
            , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkErrorLayout = networkErrorLayout;
        setContainedBinding(this.networkErrorLayout);
        this.rankingRv = rankingRv;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
    }

    /** The layout's fragment variable; no view reads it. */
    protected Fragment fragment;

    /**
     * Stores the value only; no dirty flag is set and no rebind is requested.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns null until setFragment is called.
     */
    public Fragment getFragment() {
        return fragment;
    }
}
