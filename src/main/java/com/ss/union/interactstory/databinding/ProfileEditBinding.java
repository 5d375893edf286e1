/*
 * Binds a profile edit screen whose root holds one included title bar layout and twelve views
 * found by id. The constructor maps fourteen slots, passes the included title bar binding from
 * slot 1 and the other views to FictionCardBinding, then invalidates. invalidateAll(),
 * hasPendingBindings(), setLifecycleOwner() and executeBindings() also reach includedLayout.
 * onFieldChange() raises bit 1 when the title bar reports a change, and no view of this layout is
 * written here.
 */
package com.ss.union.interactstory.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class ProfileEditBinding extends FictionCardBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means the title bar changed and bit 2 means a full rebind. The -1 keeps every bit set
     * if invalidateAll() returns early through PatchProxy.
     */
    private long dirtyFlags = -1;

    public ProfileEditBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 14 slots: 0 is the root, 1 is the included title bar, and 2 to 13 come from viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, includes, viewIdMap));
    }

    private ProfileEditBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // A local field count of 1 gives the title bar binding field id 0, which is the one
        // onFieldChange() accepts.
        super(dataBindingComponent, view, 1, (SimpleDraweeView) objArr[3], (RelativeLayout) objArr[2], (LinearLayout) objArr[8], (LinearLayout) objArr[6], (LinearLayout) objArr[4], (LinearLayout) objArr[10], (BaseMediumTextBinding) objArr[1], (LinearLayout) objArr[12], (TextView) objArr[9], (TextView) objArr[7], (TextView) objArr[5], (TextView) objArr[11], (TextView) objArr[13]);
        this.rootLayout = (LinearLayout) objArr[0];
        // Only the root, which also hosts the include, has its tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3768).isSupported) {
            return;
        }
        synchronized (this) {
            // The value 2 replaces any pending bits with the full-rebind bit; the title bar is
            // then invalidated so that its own flags are set too.
            this.dirtyFlags = 2L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3769);
        // A PatchProxy result that reports isSupported is returned as the answer, skipping both
        // checks below.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar makes this binding report pending even when dirtyFlags is
        // 0.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 3766).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar binding gets the same owner as this one.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), obj, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 3767);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only field id 0, the title bar binding, is watched; other ids return false.
        if (i != 0) {
            return false;
        }
        return onChangeTitleBar((BaseMediumTextBinding) obj, i2);
    }

    private boolean onChangeTitleBar(BaseMediumTextBinding baseMediumTextBinding, int i) {
        // Property id 0 raises bit 1. Other property ids leave the flags unchanged and report no
        // change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3770).isSupported) {
            return;
        }
        synchronized (this) {
            long flags = this.dirtyFlags;
            // Cleared before the title bar runs, so any change it raises during its pass sets
            // fresh bits.
            this.dirtyFlags = 0;

        }
        // Runs the title bar's pending bindings as part of this parent's pass.
        executeBindingsOn(this.includedLayout);
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(14);
        includes = layouts;
        // Slot 0, the root, hosts is_title_bar_layout, which is bound into slot 1.
        layouts.setIncludes(0, new String[]{"is_title_bar_layout"}, new int[]{1}, new int[]{R.layout.is_title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.layout_avatar, 2);
        viewIdMap.put(R.id.iv_avatar, 3);
        viewIdMap.put(R.id.layout_nickname, 4);
        viewIdMap.put(R.id.tv_nickname, 5);
        viewIdMap.put(R.id.layout_gender, 6);
        viewIdMap.put(R.id.tv_gender, 7);
        viewIdMap.put(R.id.layout_birthday, 8);
        viewIdMap.put(R.id.tv_birthday, 9);
        viewIdMap.put(R.id.layout_signature, 10);
        viewIdMap.put(R.id.tv_signature, 11);
        viewIdMap.put(R.id.layout_user_id, 12);
        viewIdMap.put(R.id.tv_user_id, 13);
    }
}
