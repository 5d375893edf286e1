/*
 * Binds the floating card layout to FloatCardBinding's fields, without any variables. mapBindings
 * fills a six-slot array and the private constructor passes those slots to the superclass. It then
 * clears the root's tag, tags the root with this binding and schedules a first pass through
 * invalidateAll. mDirtyFlags, read and written under the binding's lock, is the only state.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class FloatCardImplBinding extends FloatCardBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public FloatCardImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root and 1 to 5 come from sViewsWithIds, so the count must
        // stay one above the highest table index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FloatCardImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots follow the id table, not the field names: thumbView gets index 5
        // (is_iv_float_close), topText 3 (is_tv_float_bottom), bottomText 2 (is_tv_float_top) and
        // closeText 4 (start_read_tv).
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[5], (SimpleDraweeView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If PatchProxy.proxy reports isSupported, both the flag step and the rebind step are
        // skipped.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4699).isSupported) {
            synchronized(this) {
                this.mDirtyFlags = 1L;
            }

            this.requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // There is nothing to bind. Clearing the flag is the whole pass, after which hasPendingBindings() returns
        // false.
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
        sViewsWithIds.put(R.id.is_iv_float_thumb, 1);
        sViewsWithIds.put(R.id.is_tv_float_top, 2);
        sViewsWithIds.put(R.id.is_tv_float_bottom, 3);
        sViewsWithIds.put(R.id.start_read_tv, 4);
        sViewsWithIds.put(R.id.is_iv_float_close, 5);
    }
}
