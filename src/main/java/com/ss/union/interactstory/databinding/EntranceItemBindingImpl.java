package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

/**
 * Six mapped child views plus the LinearLayout root give seven binding slots.
 */
public class EntranceItemBindingImpl extends EntranceItemBinding {
    public static ChangeQuickRedirect patchRedirect16;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_story_manner_ll, 1);
        sViewsWithIds.put(R.id.is_story_circles_ll, 2);
        sViewsWithIds.put(R.id.is_story_bind_ll, 3);
        sViewsWithIds.put(R.id.is_story_bind_image, 4);
        sViewsWithIds.put(R.id.is_story_bind_text, 5);
        sViewsWithIds.put(R.id.is_creator_tools_ll, 6);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * All bits are set initially, so hasPendingBindings() is true before the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public EntranceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 covers the root slot 0 and slots 1 to 6. Reducing it would break the read of
        // bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EntranceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base fields. For example, mannerLayout is slot 6 and toolsLayout
        // is slot 1. Because several of these share the LinearLayout type, a wrong index still
        // casts cleanly.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // a loaded hotfix patch may take over this call
        if (PatchProxy.proxy(new Object[0], this, patchRedirect16, false, 4064).isSupported) {
            return;
        }
        synchronized(this) {
            // Setting the flag under the lock makes it visible to hasPendingBindings() before requestRebind() is called.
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
            // The read and the clear are one locked step, so a later invalidateAll() stays pending for hasPendingBindings().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int viewModelFieldId) {
        return false;
    }
}
