/*
 * Finds the seven views of the anli item layout in one walk of the view tree and hands them, cast
 * to their widget types, to HomeItemAnliBinding. The static sViewsWithIds table tells mapBindings
 * which array slot each view id fills, and slot 0 is the root LinearLayout. Because the layout
 * binds no variables, the only state is dirtyFlags. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. Every read and
 * write of dirtyFlags happens inside a block synchronized on the binding.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.HorizontalRecyclerView;
import com.ss.union.widget.MediumTextView;

public class HomeItemAnliBindingImpl extends HomeItemAnliBinding {
    /**
     * Static and passed to PatchProxy.proxy by invalidateAll, so one value applies to every
     * instance.
     */
    public static ChangeQuickRedirect quickRedirect15;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.is_item_multi_iv, 1);
        sViewsWithIds.put(R.id.is_item_title_tv, 2);
        sViewsWithIds.put(R.id.is_item_more_ll, 3);
        sViewsWithIds.put(R.id.is_item_more, 4);
        sViewsWithIds.put(R.id.is_item_more_arrow, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so a new binding reports pending bindings even if invalidateAll
     * returns early. This initializer runs after the super constructor returns and before the rest
     * of the constructor body.
     */
    private long dirtyFlags = -1L;

    public HomeItemAnliBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates 7 slots, one for the root and one for each of the six ids in
        // sViewsWithIds, and fills them from root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeItemAnliBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by their position in the list, not by slot number. For
        // example, moreText takes slot 4 and viewPager takes slot 6. If the layout holds a view of
        // another type, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[1]
            , (MediumTextView) bindings[2]
            , (HorizontalRecyclerView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that the inflated layout carried on its root, now that mapBindings has
        // used it.
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy reports the call as supported, the method returns without touching
        // dirtyFlags or requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect15, false, 4383).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets a single bit. Any non-zero value counts as pending in hasPendingBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id by returning false, which tells the caller the value was not
        // stored.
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
            // A rebind only resets the flags, since no view here reads a bound value.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes nothing and no change can mark it dirty.
        return false;
    }
}
