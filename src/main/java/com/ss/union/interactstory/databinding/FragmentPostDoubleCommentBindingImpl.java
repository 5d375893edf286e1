/*
 * Concrete binding for the post double-comment layout: it maps the inflated tree into ten slots,
 * hands them to the abstract parent, and tracks pending work in one dirty-flag word. The layout
 * declares no variables, so its own binding pass only clears the flags. The real work is
 * forwarding executeBindings, invalidateAll, hasPendingBindings and setLifecycleOwner to the two
 * included bindings. Changes reported by those includes arrive through onFieldChange and set a
 * dirty bit, and the public constructor must run mapBindings before the private one can cast the
 * resulting slots.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public class FragmentPostDoubleCommentBindingImpl extends FragmentPostDoubleCommentBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Describes the two layouts included under slot 0, the root. The loading layout fills slot 1
     * and the network-error layout slot 2, matching the ProgressBinding and NetworkErrorBinding
     * casts in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 3 through 9 of the array built by mapBindings, so each id's view
     * lands at the index the private constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a change in the loading include, bit 2 one in the network-error include, and 4
     * is the value invalidateAll stores. For example, a loading change and then a network-error
     * change give 1 | 2 = 3.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"is_common_loading_layout", "is_network_error_layout"}, new int[]{1, 2}, new int[]{R.layout.is_common_loading_layout, R.layout.is_network_error_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.is_refresh_layout, 3);
        sparseIntArray.put(R.id.is_double_comment_rv, 4);
        sparseIntArray.put(R.id.is_double_comment_refresh_footer, 5);
        sparseIntArray.put(R.id.bottom_reply_layout, 6);
        sparseIntArray.put(R.id.top_line_view, 7);
        sparseIntArray.put(R.id.reply_edit_ll, 8);
        sparseIntArray.put(R.id.reply_edit_text, 9);
    }

    public FragmentPostDoubleCommentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and returns a 10-entry array indexed by slot. It
        // has to be built here because the private constructor only casts its entries.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4468).isSupported) {
            return;
        }
        // Flags are read and cleared under the lock, so a change flagged by another thread either
        // lands before the clear or survives it for the next pass.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With no variables of its own, the pass consists of running the included bindings:
        // loading first, then network error.
        executeBindingsOn(this.commonLoadingLayout);
        executeBindingsOn(this.networkErrorLayout);
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        PatchProxyResult of = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4467);
        if (of.isSupported) {
            return ((Boolean) of.result).booleanValue();
        }
        // Pending work is reported if this binding has any dirty bit, or if either included
        // binding still has work, checked in that order.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonLoadingLayout.hasPendingBindings()) {
            return true;
        }
        if (this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4466).isSupported) {
            return;
        }
        synchronized (this) {
            // Storing 4 replaces any earlier bits rather than OR-ing into them, so a full
            // invalidation is one flag value.
            this.mDirtyFlags = 4L;
        }
        this.commonLoadingLayout.invalidateAll();
        this.networkErrorLayout.invalidateAll();
        // The includes are invalidated before requestRebind, so the scheduled pass finds them
        // dirty too when it calls executeBindingsOn.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 4464).isSupported) {
            return;
        }
        // The owner goes to the superclass first and then to both includes, so all three observe
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.commonLoadingLayout.setLifecycleOwner(lifecycleOwner);
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    private FragmentPostDoubleCommentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument, 2, is the count of observed local fields, matching the field ids 0
        // and 1 handled in onFieldChange. Each objArr index matches sViewsWithIds or sIncludes;
        // for example, slot 6 is the bottom reply layout and slot 0 the root FrameLayout.
        super(dataBindingComponent, view, 2, (LinearLayout) objArr[6], (ISRefreshFooter) objArr[5], (FrameLayout) objArr[0], (RecyclerView) objArr[4], (NetworkErrorBinding) objArr[2], (ProgressBinding) objArr[1], (SmartRefreshLayout) objArr[3], (LinearLayout) objArr[8], (TextView) objArr[9], (View) objArr[7]);
        // Starting at -1 sets every bit. invalidateAll below normally replaces it with 4 and
        // schedules the first bind.
        this.mDirtyFlags = -1L;
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // stores this binding on the root view so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        PatchProxyResult of = PatchProxy.proxy(new Object[]{Integer.valueOf(i2), obj, Integer.valueOf(i3)}, this, changeQuickRedirect, false, 4465);
        if (of.isSupported) {
            return ((Boolean) of.result).booleanValue();
        }
        // Field id 0 is the loading include and 1 the network-error include; any other id is
        // ignored with false.
        if (i2 != 0) {
            if (i2 != 1) {
                return false;
            }
            return onNetworkErrorChanged((NetworkErrorBinding) obj, i3);
        }
        return onCommonLoadingChanged((ProgressBinding) obj, i3);
    }

    /**
     * Only property id 0, which data binding uses for a change of the whole object, sets bit 1 and
     * returns true. Other property ids return false and leave the flags unchanged.
     */
    private boolean onCommonLoadingChanged(ProgressBinding progressBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as onCommonLoadingChanged, but sets bit 2, so both includes can be dirty at once
     * without overwriting each other.
     */
    private boolean onNetworkErrorChanged(NetworkErrorBinding networkErrorBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
