/*
 * Concrete binding for the bind-phone input layout, which has no variables or observed fields.
 * Construction maps the layout's views into a ten-slot array, passes slots 1 to 9 to the base
 * class fields and keeps slot 0 as the root ConstraintLayout. It then marks the binding dirty. The
 * dirty flag is only set and cleared: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.ss.union.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.R;
import com.ss.union.login.view.FormattedEditText;
import com.ss.union.interactstory.ui.ProgressWheel;

public class FragmentBindPhoneInputBindingImpl extends FragmentBindPhoneInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings, and slot 0, the root, is
     * not listed. Example: is_bind_input_clear is stored in slot 5, which the constructor passes
     * on as clearInputButton.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_login_phone_back, 1);
        sViewsWithIds.put(R.id.is_bind_phone_title, 2);
        sViewsWithIds.put(R.id.is_bind_phone_input_ll, 3);
        sViewsWithIds.put(R.id.tt_sms_bind_phone_input, 4);
        sViewsWithIds.put(R.id.is_bind_input_clear, 5);
        sViewsWithIds.put(R.id.is_bind_phone_error, 6);
        sViewsWithIds.put(R.id.is_bind_phone_send_ll, 7);
        sViewsWithIds.put(R.id.is_bind_phone_pw, 8);
        sViewsWithIds.put(R.id.is_bind_input_send_tv, 9);
    }


    public static ChangeQuickRedirect patchRedirect;

    /**
     * Starts with every bit set. The invalidateAll() call in the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;


    public FragmentBindPhoneInputBindingImpl(DataBindingComponent bindingComponent, View root) {


        // Ten slots: the root at 0 plus the nine ids listed in sViewsWithIds. sIncludes is null
        // because no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }


    private FragmentBindPhoneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero observed fields. Each cast follows the slot table, so a view whose type or id no
        // longer matches the layout shows up here as a ClassCastException or a null field.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[9], (TextView) bindings[6], (LinearLayout) bindings[3], (ProgressWheel) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[2], (ImageView) bindings[1], (FormattedEditText) bindings[4]);


        this.rootLayout = (ConstraintLayout) bindings[0];

        // Clears any tag left on the root layout. setRootTag then stores this binding on the root
        // view, where DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);


        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11664).isSupported) {
            return;

        }
        synchronized (this) {

            // 0x1 is the only flag here. Any non-zero value makes hasPendingBindings() report pending work.
            this.dirtyFlags = 0x1L;
        }

        // requestRebind schedules executeBindings rather than running it at once, and that pass
        // will see the flag set above.
        requestRebind();
    }


    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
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
        // With no observed fields, no change is ever reported as handled.
        return false;

    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are read and reset under the same lock that invalidateAll uses. No view
            // depends on them, so the copied value is not used further.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
    }


}
