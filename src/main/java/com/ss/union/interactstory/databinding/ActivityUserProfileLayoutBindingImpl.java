/*
 * Implements the profile page binding. mapBindings collects 25 views: slots 1 to 5 are the bound
 * text views and 6 to 24 are those found by id. The id views go to the superclass, while the five
 * text views stay private here. setViewModel, or a change in the view model's userProfile
 * LiveData, sets a dirty bit. executeBindings then walks from viewModel to userProfile, account
 * and stats, and writes the nickname, signature and formatted counts. A null at any step gives
 * null texts and counts of 0.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.userprofile.adapter.CountFormatter;
import com.ss.union.interactstory.userprofile.viewmodel.UserProfileViewModel;
import com.ss.union.model.User;
import com.ss.union.model.UserProfileModel;

/**
 * Binding for layout/is_activity_user_profile_layout: the views found by id, and the profile's
 * account (name, signature, follow / fan / like counts) bound from viewModel.userProfile to the
 * views tagged binding_1 to binding_5 and to the title.
 */
public class ActivityUserProfileLayoutBindingImpl extends ActivityUserProfileBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are the bound views found by their binding tags; the ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.btn_edit, 8);
        sViewsWithIds.put(R.id.btn_follow, 9);
        sViewsWithIds.put(R.id.btn_title_follow, 10);
        sViewsWithIds.put(R.id.error_view, 11);
        sViewsWithIds.put(R.id.fans_layout, 12);
        sViewsWithIds.put(R.id.follow_layout, 13);
        sViewsWithIds.put(R.id.iv_gender, 14);
        sViewsWithIds.put(R.id.iv_more_operate, 15);
        sViewsWithIds.put(R.id.layout_title, 16);
        sViewsWithIds.put(R.id.layout_tool_bar, 17);
        sViewsWithIds.put(R.id.shake_layout, 18);
        sViewsWithIds.put(R.id.tab_layout, 19);
        sViewsWithIds.put(R.id.title_tv, 20);
        sViewsWithIds.put(R.id.top_bg, 21);
        sViewsWithIds.put(R.id.user_avatar, 22);
        sViewsWithIds.put(R.id.user_medal_layout, 23);
        sViewsWithIds.put(R.id.view_pager, 24);
    }

    private final TextView nameTv;
    private final TextView signatureTv;
    private final TextView followCountTv;
    private final TextView fansCountTv;
    private final TextView likeCountTv;

    /**
     * 0x1 viewModel.userProfile, 0x2 viewModel, 0x4 invalidate all.
     */
    private long dirtyFlags = -1L;

    public ActivityUserProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is one past the highest slot, 24, so the array covers the root at 0, the tagged views
        // at 1 to 5 and the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ActivityUserProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the userProfile LiveData, observed as field 0.
        super(bindingComponent, root, 1,
                (com.google.android.material.appbar.AppBarLayout) bindings[6],
                (android.widget.ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (com.ss.union.interactstory.ui.CommonErrorView) bindings[11],
                (View) bindings[12], (View) bindings[13], (android.widget.ImageView) bindings[14],
                (android.widget.ImageView) bindings[15], (View) bindings[16], (View) bindings[17],
                (View) bindings[18], (com.google.android.material.tabs.TabLayout) bindings[19],
                (TextView) bindings[20], (android.widget.ImageView) bindings[21],
                (com.facebook.drawee.view.SimpleDraweeView) bindings[22],
                (com.facebook.drawee.view.SimpleDraweeView) bindings[23],
                (androidx.viewpager2.widget.ViewPager2) bindings[24]);
        // Each bound view's tag is cleared after lookup, since mapBindings found it by its binding
        // tag.
        this.nameTv = (TextView) bindings[1];
        this.nameTv.setTag(null);
        this.signatureTv = (TextView) bindings[2];
        this.signatureTv.setTag(null);
        this.followCountTv = (TextView) bindings[3];
        this.followCountTv.setTag(null);
        this.fansCountTv = (TextView) bindings[4];
        this.fansCountTv.setTag(null);
        this.likeCountTv = (TextView) bindings[5];
        this.likeCountTv.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 replaces any pending bits. Because executeBindings accepts any bit in
            // 0x7, this alone forces a full pass.
            this.dirtyFlags = 0x4L;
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
        synchronized (this) {
            // OR-ing keeps a pending userProfile bit. 0x2 makes the next pass re-read
            // viewModel.userProfile and re-register its observer.
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the userProfile LiveData) with fieldId 0 counts as a change.
        // Returning true tells the superclass to request a rebind.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Returns when no tracked bit is set, for example when flags are 0 because a pass already
        // ran. The starting -1 gets through, since its low bits 0x7 are all set.
        if ((flags & 0x7L) == 0) {
            return;
        }
        UserProfileViewModel viewModel = mViewModel;
        MutableLiveData<UserProfileModel> userProfile = viewModel != null ? viewModel.userProfile : null;
        // Registers field 0 on the current userProfile, or drops the old registration when it is
        // null, so a later setValue or postValue reaches onFieldChange. LiveData is observed only
        // once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, userProfile);
        UserProfileModel profile = userProfile != null ? userProfile.getValue() : null;
        User account = profile != null ? profile.getAccount() : null;
        User.AccountStats stats = account != null ? account.getAccount_stats() : null;
        String nickname = account != null ? account.getNickname() : null;
        TextViewBindingAdapter.setText(this.nameTv, nickname);
        // The title bar shows the same nickname as the name view.
        TextViewBindingAdapter.setText(this.titleTv, nickname);
        TextViewBindingAdapter.setText(this.signatureTv, account != null ? account.getSignature() : null);
        // A missing stats object passes 0 to the formatter instead of skipping the view, so old
        // counts are overwritten.
        TextViewBindingAdapter.setText(this.followCountTv, CountFormatter.formatCount(stats != null ? stats.getFollow_count() : 0));
        TextViewBindingAdapter.setText(this.fansCountTv, CountFormatter.formatCount(stats != null ? stats.getFans_count() : 0));
        TextViewBindingAdapter.setText(this.likeCountTv, CountFormatter.formatCount(stats != null ? stats.getLike_count() : 0));
    }
}
