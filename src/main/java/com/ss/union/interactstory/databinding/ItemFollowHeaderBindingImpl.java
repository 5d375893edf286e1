/*
 * Binds the follow header, whose root holds two included layouts beside four views with ids.
 * sIncludes has mapBindings bind the includes into slots 1 and 2, the ids fill slots 3 to 6, and
 * the constructor declares two local fields, so the includes report changes as local ids 0 and 1.
 * Each include has its own dirty bit, and invalidation, pending checks, the lifecycle owner and
 * executeBindings all reach both includes.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.HorizontalRecyclerView;

public class ItemFollowHeaderBindingImpl extends ItemFollowHeaderBinding {
    public static ChangeQuickRedirect changeQuickRedirect37;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Index 0 names the root as the parent of both includes, whose names, slots 1 and 2, and
        // layout resources are listed in matching order.
        sIncludes.setIncludes(0, new String[]{"is_no_follow_layout", "is_no_post_layout"}, new int[]{1, 2}, new int[]{R.layout.is_no_follow_layout, R.layout.is_no_post_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_circle_cl, 3);
        sViewsWithIds.put(R.id.is_circle_tips, 4);
        sViewsWithIds.put(R.id.is_more_tv, 5);
        sViewsWithIds.put(R.id.is_circle_rv, 6);
    }

    public ItemFollowHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemFollowHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per include. The casts give rootView from
        // is_circle_cl, recyclerView from is_circle_rv, tvTitle from is_circle_tips and tvMore
        // from is_more_tv.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[3], (HorizontalRecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (GoErrorBinding) bindings[1], (ErrorGoBinding) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect37, false, 4615).isSupported) {
            synchronized (this) {
                // Bit 4 marks a full rebind, next to bits 1 and 2, which track the includes; both
                // includes are invalidated as well before the rebind is requested.
                this.mDirtyFlags = 4;
            }
            this.noFollowLayout.invalidateAll();
            this.noPostLayout.invalidateAll();
            requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect37, false, 4616);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // This binding's own flags are checked first. The includes are asked only when those flags
        // are 0, and the first include that reports pending work ends the check.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.noFollowLayout.hasPendingBindings()) {
            return true;
        }
        return this.noPostLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (!PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect37, false, 4613).isSupported) {
            // The owner is set on this binding and then on each include, so all three hold the
            // same owner.
            super.setLifecycleOwner(owner);
            this.noFollowLayout.setLifecycleOwner(owner);
            this.noPostLayout.setLifecycleOwner(owner);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect37, false, 4614);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Local id 0 is the no-follow include and local id 1 is the no-post include; any other id
        // returns false.
        if (localFieldId == 0) {
            return updateNoFollowFlag((GoErrorBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return updateNoPostFlag((ErrorGoBinding) object, fieldId);
    }

    private boolean updateNoFollowFlag(GoErrorBinding noFollowLayout, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 1 and returns true, and any other field
        // returns false without touching the flags.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean updateNoPostFlag(ErrorGoBinding noPostLayout, int fieldId) {
        // Same rule, but marking bit 2, so if both includes change before a pass, the flags read
        // 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect37, false, 4617).isSupported) {
            synchronized (this) {
                long dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            // No view is written here; the pass only runs each include's pending bindings,
            // no-follow first and then no-post.
            executeBindingsOn(this.noFollowLayout);
            executeBindingsOn(this.noPostLayout);
        }
    }
}
