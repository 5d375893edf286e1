package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

/**
 * The actual root is a LinearLayout at slot 0, held as rootLayout2. The base rootLayout is the
 * ConstraintLayout at slot 1.
 */
public class DanmakuReplyBindingImpl extends DanmakuReplyBinding {
    public static ChangeQuickRedirect patchRedirect19;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.danma_edit_ll, 1);
        sViewsWithIds.put(R.id.danma_edit_text, 2);
        sViewsWithIds.put(R.id.limit_num_tv, 3);
        sViewsWithIds.put(R.id.send_danma_tv, 4);
    }
    // views
    private final LinearLayout rootLayout2;

    /**
     * All bits start set, so hasPendingBindings() is true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public DanmakuReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot 0 plus the four mapped IDs in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DanmakuReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the views at these slots. The ConstraintLayout comes from slot 1,
        // not from the root.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // a loaded hotfix patch may take over this call
        if (PatchProxy.proxy(new Object[0], this, patchRedirect19, false, 4076).isSupported) {
            return;
        }
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings() true. requestRebind() is called after the lock is released.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen in one locked step, so a concurrent invalidateAll() stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int viewModelFieldId) {
        return false;
    }
}
