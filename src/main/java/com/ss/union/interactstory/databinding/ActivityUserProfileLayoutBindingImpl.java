package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.userprofile.viewmodel.UserProfileViewModel;

/**
 * Binding for layout/is_activity_user_profile_layout: its views are looked up by id; it binds no variables and only marks the root.
 */
public class ActivityUserProfileLayoutBindingImpl extends ActivityUserProfileBinding {
    private long dirtyFlags = -1L;

    public ActivityUserProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.app_bar_layout),
                root.findViewById(R.id.btn_back), root.findViewById(R.id.btn_edit),
                root.findViewById(R.id.btn_follow), root.findViewById(R.id.btn_title_follow),
                root.findViewById(R.id.error_view), root.findViewById(R.id.fans_layout),
                root.findViewById(R.id.follow_layout), root.findViewById(R.id.iv_gender),
                root.findViewById(R.id.iv_more_operate), root.findViewById(R.id.layout_title),
                root.findViewById(R.id.layout_tool_bar), root.findViewById(R.id.shake_layout),
                root.findViewById(R.id.tab_layout), root.findViewById(R.id.title_tv),
                root.findViewById(R.id.top_bg), root.findViewById(R.id.user_avatar),
                root.findViewById(R.id.user_medal_layout), root.findViewById(R.id.view_pager));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(UserProfileViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
