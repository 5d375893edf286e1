/*
 * Binds the anli inner layout by walking its view tree once. The root goes in slot 0 and the seven
 * id-tagged views go in slots 1 to 7 according to sViewsWithIds, and all are then passed, cast, to
 * HomeItemAnliInnerBinding. No variables are declared, so binding work comes down to dirtyFlags.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * binding's own lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;
import com.ss.union.widget.round2.RoundFrameLayout;

public class HomeItemAnliInnerBindingImpl extends HomeItemAnliInnerBinding {
    /**
     * Static, and passed to PatchProxy.proxy from invalidateAll.
     */
    public static ChangeQuickRedirect quickRedirect16;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.is_header_top, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.is_home_anli_thumb, 3);
        sViewsWithIds.put(R.id.is_home_user_icon, 4);
        sViewsWithIds.put(R.id.is_home_anli_author, 5);
        sViewsWithIds.put(R.id.is_home_anli_content, 6);
        sViewsWithIds.put(R.id.is_home_anli_from, 7);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public HomeItemAnliInnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeItemAnliInnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by their position in the list, not by number.
        // headerLayout takes slot 2, the frame_layout view, and frameLayout takes slot 1, the
        // is_header_top view. A view of a different type throws ClassCastException at its cast.
        super(bindingComponent, root, 0
            , (RoundFrameLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (MediumTextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (SimpleDraweeView) bindings[3]
            , (SimpleDraweeView) bindings[4]
            , (ConstraintLayout) bindings[0]
        );
        // rootLayout was set by the super constructor from slot 0, so it can be used here. Its
        // layout tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        // Associates this binding with root so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported proxy result skips both setting the dirty bit and requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect16, false, 4387).isSupported) {
            return;
        }
        synchronized (this) {
            // One bit is enough, since hasPendingBindings only tests for non-zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no value is ever stored.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole rebind, since no view reads a bound value.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed and no field change can dirty this binding.
        return false;
    }
}
