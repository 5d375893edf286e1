/*
 * Binds the ranking screen's four views from the given root view into the activity's fields and
 * clears them again on unbind.
 */
package com.ss.union.interactstory.ranking;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;

public class RankingListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public RankingListActivity activity;

    public RankingListActivity_ViewBinding(RankingListActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        // findRequiredView lookups throw an exception naming the field when an id is absent from
        // the view tree. A layout without any of these four ids therefore cannot be bound.
        activity.rankingRv = Utils.findRequiredViewAsType(source, R.id.ranking_rv, "field 'rankingRv'", RecyclerView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.reloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'reloadTv'", TextView.class);
        activity.loadFailLl = Utils.findRequiredView(source, R.id.load_fail_ll, "field 'loadFailLl'");
    }

    @Override
    public void unbind() {
        // Precondition
        RankingListActivity activity = this.activity;
        // A second unbind throws here because the first one set activity to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // The activity's view fields are nulled before the base binding runs its own unbind.
        activity.rankingRv = null;
        activity.refreshLayout = null;
        activity.reloadTv = null;
        activity.loadFailLl = null;

        super.unbind();
    }
}
