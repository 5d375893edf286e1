/*
 * Data binding for the phone-input login layout, which declares no variables. The constructor maps
 * the root and the nine views that have ids into an array, casts each entry and hands them to the
 * superclass. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock: invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it
 * without binding any values.
 */
package com.ss.union.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.R;
import com.ss.union.login.view.FormattedEditText;
import com.ss.union.interactstory.ui.ProgressWheel;

public class LoginPhoneInputBindingImpl extends FragmentLoginPhoneInputBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.is_login_phone_back, 1);
        sViewsWithIds.put(R.id.is_login_phone_title, 2);
        sViewsWithIds.put(R.id.is_login_phone_input_ll, 3);
        sViewsWithIds.put(R.id.tt_sms_login_phone_input, 4);
        sViewsWithIds.put(R.id.is_login_input_clear, 5);
        sViewsWithIds.put(R.id.is_login_phone_error, 6);
        sViewsWithIds.put(R.id.is_login_phone_send_ll, 7);
        sViewsWithIds.put(R.id.is_login_phone_pw, 8);
        sViewsWithIds.put(R.id.is_login_input_send_tv, 9);
    }
        private final ConstraintLayout mRoot;

            /**
             * Starts with all bits set, so hasPendingBindings() reports pending work until executeBindings() clears it.
             */
            private long mDirtyFlags = -1L;

            public LoginPhoneInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

            // 10 slots: the root at index 0 plus the nine ids registered above.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

        }
            private LoginPhoneInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Each cast must match the view at that slot. For example, slot 5 is
            // is_login_input_clear as an ImageView and slot 4 is tt_sms_login_phone_input as a
            // FormattedEditText; a type mismatch in the layout throws ClassCastException here.
            super(bindingComponent, root, 0

            , (ImageView) bindings[5]

            , (TextView) bindings[9]

            , (ImageView) bindings[1]

            , (TextView) bindings[6]

            , (LinearLayout) bindings[3]

            , (ProgressWheel) bindings[8]

            , (LinearLayout) bindings[7]

            , (TextView) bindings[2]

            , (FormattedEditText) bindings[4]

            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag associates this binding with root.
        this.mRoot.setTag(null);
        setRootTag(root);

            // Marks the binding dirty and requests the first pass as soon as the object is built.
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        // When the redirect handles the call, the flag is left unchanged and requestRebind() is not called.
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,11681).isSupported) {
            return;
        }
            synchronized(this) {
                    // Sets a single bit; hasPendingBindings only tests for non-zero.
                    mDirtyFlags = 0x1L;
            }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id was accepted.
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
    public boolean onFieldChange(int variableId, Object variable, int localFieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
            // Takes and clears the flags in one locked step, so hasPendingBindings() returns false until invalidateAll() sets
            // the flag again.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
    }
}
