/*
 * Builds the mission center screen's binding by looking up each view by id in the inflated root
 * and handing them to the superclass in its parameter order, with the loading and network error
 * includes bound through DataBindingUtil. The only state is a dirty flag: the constructor and
 * invalidateAll set it and request a rebind, and executeBindings clears it without writing to any
 * view.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.ss.union.interactstory.R;

/**
 * Binding for layout/is_activity_mission_center: its views are looked up by id, it binds no
 * variables and only marks the root.
 */
public class ActivityMissionCenterBindingImpl extends IsActivityMissionCenterBinding {
    /**
     * Starts at -1 so hasPendingBindings() reports true until the first executeBindings() resets
     * it to 0.
     */
    private long dirtyFlags = -1L;

    public ActivityMissionCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.layout_scroll),
                root.findViewById(R.id.layout_sign_in), root.findViewById(R.id.is_header_daily_rv),
                root.findViewById(R.id.is_header_days_tv), root.findViewById(R.id.weekly_sign_in_view),
                root.findViewById(R.id.layout_daily_sign_in), root.findViewById(R.id.tv_sign_in),
                root.findViewById(R.id.group_daily_task), root.findViewById(R.id.rv_daily_task_list),
                root.findViewById(R.id.is_mission_top), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tv_rule), root.findViewById(R.id.title_bottom_line),
                root.findViewById(R.id.progress_wheel),
                DataBindingUtil.bind(root.findViewById(R.id.mission_loading)),
                DataBindingUtil.bind(root.findViewById(R.id.network_error)));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind(), so hasPendingBindings() stays true until the
        // scheduled pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
