/*
 * Concrete binding for the SMS-code input layout, which declares no variables. The constructor
 * maps the root and six views with ids into an array, casts them and passes them to the
 * LoginSmsInputBinding constructor in its field order. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and executeBindings only clears it.
 */
package com.ss.union.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.R;
import com.ss.union.login.view.VerifyCodeEditText;

public class LoginSmsInputBindingImpl extends LoginSmsInputBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 go to the ids below; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.is_login_sms_back, 1);
        sViewsWithIds.put(R.id.is_login_sms_title, 2);
        sViewsWithIds.put(R.id.is_login_sms_hint, 3);
        sViewsWithIds.put(R.id.is_login_sms_resend, 4);
        sViewsWithIds.put(R.id.is_login_sms_et, 5);
        sViewsWithIds.put(R.id.is_login_sms_error, 6);
    }
        private final ConstraintLayout mRoot;

            /**
             * All bits set marks the binding as pending until executeBindings() clears it.
             */
            private long mDirtyFlags = -1L;

            public LoginSmsInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

            // 7 slots: the root plus the six ids.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

        }
            private LoginSmsInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Order follows the parent constructor: backButton from slot 1 (is_login_sms_back),
            // errorText from 6, codeInput from 5 (is_login_sms_et as a VerifyCodeEditText),
            // hintText from 3, resendText from 4 and titleText from 2.
            super(bindingComponent, root, 0

            , (ImageView) bindings[1]

            , (TextView) bindings[6]

            , (VerifyCodeEditText) bindings[5]

            , (TextView) bindings[3]

            , (TextView) bindings[4]

            , (TextView) bindings[2]

            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag associates this binding with root.
        this.mRoot.setTag(null);
        setRootTag(root);

            // Marks the binding dirty and requests the first pass right away.
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        // When the redirect handles the call, the flags stay as they were and requestRebind() is skipped.
        if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,11685).isSupported) {
            return;
        }
            synchronized(this) {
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
                // Reads under the same lock that invalidateAll and executeBindings write under, so
                // the 64-bit flag is never seen half-updated.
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
            long dirtyFlags = 0;
            // The read and the reset happen under one lock, so hasPendingBindings() returns false until invalidateAll() sets
            // the flag again.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
    }
}
