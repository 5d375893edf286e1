/*
 * Click handler for one role row: it holds the adapter, row position and role captured at bind
 * time, and forwards them to RoleListAdapter.notifyRoleClicked when the row is tapped.
 */
package com.ss.union.interactstory.detail.adapter;

import android.view.View;

import com.ss.union.model.FictionDetail;

final class RoleClickListener implements View.OnClickListener {
    private final RoleListAdapter adapter;
    private final int position;
    private final FictionDetail.RolesBean role;

    RoleClickListener(RoleListAdapter adapter, int position, FictionDetail.RolesBean role) {
        this.adapter = adapter;
        this.position = position;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyRoleClicked(position, role, v);
    }
}
