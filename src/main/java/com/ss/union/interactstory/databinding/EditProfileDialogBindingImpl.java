/*
 * Concrete edit-profile binding: mapBindings finds three views by id under a ConstraintLayout
 * root, and the private constructor passes them to EditProfileDialogBinding; no data is bound. The
 * constructor ends with invalidateAll(). invalidateAll() sets mDirtyFlags to 1 and requests a
 * rebind, then executeBindings() resets it to 0, both under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.views.ProfileEditTextView;

public class EditProfileDialogBindingImpl extends EditProfileDialogBinding {
    public static ChangeQuickRedirect redirector11;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero at start, so hasPendingBindings() reports pending until executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tv_cancel, 1);
        viewIdMap.put(R.id.tv_save, 2);
        viewIdMap.put(R.id.profile_edit, 3);
    }

    public EditProfileDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root at 0 plus tv_cancel, tv_save and profile_edit at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, viewIdMap));
    }

    private EditProfileDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 (profile_edit) goes first because the parent takes the edit view before the
        // cancel (slot 1) and save (slot 2) texts. The 0 means no observed fields.
        super(bindingComponent, view, 0, (ProfileEditTextView) objArr[3], (TextView) objArr[1], (TextView) objArr[2]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // If the proxy reports isSupported, the flags stay as they are and requestRebind() is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirector11, false, 4174).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // There is nothing to bind, so resetting the flags is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localId, Object value, int fieldId) {
        return false;
    }
}
