/*
 * Connects the reply edit layout to ReplyEditBinding2. Four ids map to slots 1 to 4, and
 * mapBindings fills a 5-entry array. The private constructor reorders those slots into the base
 * constructor's field order and keeps the LinearLayout root from slot 0 in its own field. A single
 * dirty bit marks whether a rebind is pending.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

/**
 * Binds the reply edit layout. It has no observed fields, so only invalidateAll() and executeBindings() touch the dirty
 * flags.
 */
public class ReplyEditBindingImpl extends ReplyEditBinding2  {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reply_edit_ll, 1);
        sViewsWithIds.put(R.id.draft_tv, 2);
        sViewsWithIds.put(R.id.reply_edit_text, 3);
        sViewsWithIds.put(R.id.reply_btn_text_view, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ReplyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        // Count 5 covers the root in slot 0 plus the four ids in slots 1 to 4.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 5, sIncludes, sViewsWithIds));
    }
    private ReplyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // The slots are passed out of numeric order. draft_tv in slot 2 becomes draftTv,
        // reply_btn_text_view in slot 4 becomes replyButtonTv, reply_edit_ll in slot 1 becomes
        // replyEditLayout, and reply_edit_text in slot 3 becomes replyEditText.
        super(bindingComponent, root_view, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        // The root lives in slot 0 and is distinct from replyEditLayout in slot 1; only the root
        // has its tag cleared here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        // Runs last, so the all-ones initial flags become 0x1 and hasPendingBindings() reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4146).isSupported) {
            return;
        }
        synchronized (this) {
                // Replaces any pending value with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
        long dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings() false until the next
            // invalidateAll().
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change notification is declined.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
