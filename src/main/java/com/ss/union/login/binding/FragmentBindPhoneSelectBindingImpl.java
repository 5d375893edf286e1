/*
 * Concrete binding for the bind-phone select layout, with no variables or observed fields. The
 * constructor resolves six slots, passes slots 1 to 5 to the base fields, keeps slot 0 as the root
 * ConstraintLayout and calls invalidateAll. A rebind only resets the dirty flag, since nothing in
 * the layout depends on it.
 */
package com.ss.union.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.R;

public class FragmentBindPhoneSelectBindingImpl extends FragmentBindPhoneSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers match the constructor's casts. For example, is_bind_not is slot 5, passed
     * as notBindButton, and is_bind_phone is slot 4, passed as bindPhoneText.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_bind_select_content, 1);
        sViewsWithIds.put(R.id.is_bind_select_line1, 2);
        sViewsWithIds.put(R.id.is_bind_select_line2, 3);
        sViewsWithIds.put(R.id.is_bind_phone, 4);
        sViewsWithIds.put(R.id.is_bind_not, 5);
    }


    public static ChangeQuickRedirect patchRedirect;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flag to 0x1. Only zero means no pending work.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;


    public FragmentBindPhoneSelectBindingImpl(DataBindingComponent bindingComponent, View root) {


        // Six slots: the root plus the five listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    private FragmentBindPhoneSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (View) bindings[2], (View) bindings[3]);


        this.rootLayout = (ConstraintLayout) bindings[0];

        // The root's tag is cleared first, and then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);


        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11668).isSupported) {
            return;

        }
        synchronized (this) {

            this.dirtyFlags = 0x1L;
        }

        // Schedules executeBindings, which clears the flag set just above.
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

            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }


    @Override
    public boolean onFieldChange(int variableId, Object variable, int expIndex) {
        // There are no observed fields, so every change is reported as unhandled.
        return false;

    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Reading and zeroing happen under one lock. A concurrent invalidateAll therefore
            // either lands before this point and is cleared, or lands after it and leaves the
            // binding pending.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
    }


}
