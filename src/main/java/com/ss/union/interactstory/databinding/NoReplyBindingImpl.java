/*
 * Binds the no-reply layout, whose root includes a double-deck item layout as a nested binding.
 * The child is observed as local field 0: its changes set bit 1, and invalidateAll sets bit 2 and
 * invalidates the child too. hasPendingBindings and setLifecycleOwner both consult or forward to
 * the child. Each pass clears this binding's flags and then runs the child's pending work, so
 * parent and child settle together.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class NoReplyBindingImpl extends NoReplyBinding {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Sized 3 to match the bindings array: root, the included item and the no-reply text.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 4582).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 2 marks a full refresh; bit 1 is left for changes reported by the included
            // binding.
            this.mDirtyFlags = 2;
        }
        // Invalidates the child before requesting this binding's rebind, so the child is already
        // dirty when executeBindingsOn runs it.
        this.doubleDeckItem.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the included binding still has work left.
     */
    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 4583);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, so a caller waiting on this binding
        // also waits for the child.
        if (this.doubleDeckItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 4580).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        this.doubleDeckItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, quickRedirect, false, 4581);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only local field 0, the included binding, is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDoubleDeckItem((DoubleDeckItemBinding) object, fieldId);
    }

    private boolean onChangeDoubleDeckItem(DoubleDeckItemBinding doubleDeckItemBinding, int fieldId) {
        // Field id 0 is the id data binding uses for a change to the whole object. It sets bit 1
        // and returns true so a rebind follows, while other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 4584).isSupported) {
            return;
        }
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This layout writes no views itself; after clearing its flags, it runs the included
        // binding's pending work within the same pass.
        executeBindingsOn(this.doubleDeckItem);
    }

    static {
        // Declares one include inside slot 0, the root: the double-deck item layout is bound as
        // its own binding and stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"is_double_deck_item_layout"}, new int[]{1}, new int[]{R.layout.is_double_deck_item_layout});
        sViewsWithIds = new SparseIntArray();
        // The no-reply text takes slot 2, after the include's slot.
        sViewsWithIds.put(R.id.is_no_reply_tv, 2);
    }

    public NoReplyBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private NoReplyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 reserves one observed field with local id 0 for the included binding;
        // onFieldChange relies on that id.
        super(bindingComponent, view, 1, (DoubleDeckItemBinding) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Replaces -1 with bit 2 and invalidates the child, so both bindings run a first pass.
        invalidateAll();
    }
}
