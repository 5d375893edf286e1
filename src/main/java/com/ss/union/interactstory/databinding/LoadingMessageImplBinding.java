/*
 * Binds the loading message layout to LoadingMessageBinding's fields, with no variables or
 * observed fields. A three-slot mapBindings array supplies the root LinearLayout at index 0, plus
 * the wheel and the message text from the id table. The constructor then clears the root's tag,
 * tags the root with this binding and requests a first pass. mDirtyFlags, guarded by the binding's
 * lock, is the only state.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ProgressWheel;

public class LoadingMessageImplBinding extends LoadingMessageBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public LoadingMessageImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, progress_wheel at 1 and msg_tv at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoadingMessageImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order differs from slot order: messageView takes slot 2, progressWheel slot 1
        // and contentLayout slot 0, the root.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ProgressWheel) bindings[1], (LinearLayout) bindings[0]);
        this.contentLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result skips both setting the flag and requesting the rebind.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4707).isSupported) {
            synchronized(this) {
                this.mDirtyFlags = 1L;
            }

            this.requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so any caller that sets a variable on this layout gets false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the pass only clears the flag and hasPendingBindings() then returns false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_wheel, 1);
        sViewsWithIds.put(R.id.msg_tv, 2);
    }
}
