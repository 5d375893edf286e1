/*
 * Looks up the number and description text views of a small layout and binds nothing to them. The
 * layout declares no variables, so setVariable rejects every id and executeBindings only clears
 * the flags. The dirty-flag steps still run, so ViewDataBinding sees a pending pass after
 * construction and a finished one once it has run.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

/**
 * 数字与描述文本控件 DataBinding 类
 */
@SuppressWarnings("unused")
public class NumDescBinding extends TwoTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is num_tv and slot 2 is desc_tv; slot 0 is the root, filling the array of 3.
        sViewsWithIds.put(R.id.num_tv, 1);
        sViewsWithIds.put(R.id.desc_tv, 2);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;

    public NumDescBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NumDescBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes descTv before numTv, so slot 2 goes first. Passing slots in id order
        // would swap the two fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4099).isSupported) return;
        synchronized(this) {
                // The only bit, 0x1, stands for a full invalidation.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // There is no PatchProxy check here, unlike invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ChangeQuickRedirect quickRedirect;
}
