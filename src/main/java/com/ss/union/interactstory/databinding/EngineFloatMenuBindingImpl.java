/*
 * Holds the views of a floating engine menu: a root LinearLayoutCompat with icons, text buttons, a
 * reward area and a frame container, none of them driven by binding expressions. The constructor
 * maps twelve slots, passes them to the superclass and marks the binding dirty so that a rebind is
 * requested. executeBindings then only clears the flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class EngineFloatMenuBindingImpl extends EngineFloatMenuBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so mapBindings only resolves the ids listed below.
        includes = null;
        
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the eleven ids
        // take slots 1 to 11 and mapBindings is asked for 12.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.engine_icon_menu, 1);
        viewsWithIds.put(R.id.engine_icon_pear, 2);
        viewsWithIds.put(R.id.is_engine_float_menu, 3);
        viewsWithIds.put(R.id.engine_icon_danmu, 4);
        viewsWithIds.put(R.id.engine_icon_danmu_send, 5);
        viewsWithIds.put(R.id.engine_icon_fiction, 6);
        viewsWithIds.put(R.id.engine_icon_hd, 7);
        viewsWithIds.put(R.id.engine_reward_root, 8);
        viewsWithIds.put(R.id.engine_icon_coin, 9);
        viewsWithIds.put(R.id.to_reward, 10);
        viewsWithIds.put(R.id.to_reward_timer, 11);
    }

    public EngineFloatMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private EngineFloatMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false. The casts follow the superclass constructor's parameter order: slot 9
        // (engine_icon_coin) goes first and the root, slot 0, goes ninth.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (LinearLayoutCompat) bindings[0]
            , (LinearLayoutCompat) bindings[8]
            , (FrameLayout) bindings[3]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            );
        // Clears the plain tag on the root. setRootTag then attaches this binding to the view
        // passed in.
        this.engineMenuRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4250).isSupported) {
            return;
        }
        synchronized (this) {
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
        synchronized (this) {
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
        // Taking and zeroing the flags under the lock ends the pending state. There are no views
        // to update here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
