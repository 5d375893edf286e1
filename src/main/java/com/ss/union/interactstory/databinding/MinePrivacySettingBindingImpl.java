/*
 * Turns an inflated privacy-settings tree into the MinePrivacySettingBinding fields. mapBindings
 * fills a twelve-slot array: the root LinearLayout at 0 and the eleven views named in
 * sViewsWithIds at 1 to 11, in layout order. The private constructor then reorders those slots to
 * fit the superclass's alphabetical parameter list. With no variables or observable fields, the
 * only mutable state is mDirtyFlags. It starts at -1, invalidateAll narrows it to 0x1 and
 * executeBindings clears it, all under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class MinePrivacySettingBindingImpl extends MinePrivacySettingBinding {
    public static ChangeQuickRedirect redirect6;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.personal_info_sv, 2);
        sViewsWithIds.put(R.id.personal_list_sv, 3);
        sViewsWithIds.put(R.id.personal_list_set_sv, 4);
        sViewsWithIds.put(R.id.personal_share_sv, 5);
        sViewsWithIds.put(R.id.personal_download_sv, 6);
        sViewsWithIds.put(R.id.account_safe_sv, 7);
        sViewsWithIds.put(R.id.ad_sv, 8);
        sViewsWithIds.put(R.id.request_privacy_sv, 9);
        sViewsWithIds.put(R.id.request_access_sdk_sv, 10);
        sViewsWithIds.put(R.id.third_sdk_sv, 11);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MinePrivacySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the eleven mapped ids, so every index from 0 to 11 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MinePrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: accountSafeSv sorts first and account_safe_sv maps to 7, so bindings[7]
        // leads. adSv follows with bindings[8], then layoutTitle with bindings[1].
        super(bindingComponent, root, 0
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[7]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[8]
            , (com.ss.union.widget.TitleBar) bindings[1]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[6]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[2]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[4]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[3]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[5]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[10]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[9]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[11]
            );
        // The root goes in slot 0. Its tag is cleared right after, before setRootTag replaces it
        // with this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy handles the call, mDirtyFlags is left untouched and no rebind is
        // scheduled.
        if (PatchProxy.proxy(new Object[0], this, redirect6, false, 4775).isSupported) {return;}

        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
