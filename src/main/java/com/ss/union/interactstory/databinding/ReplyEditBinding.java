/*
 * Looks up the views of a reply input area and hands them to DanmakuEditBinding: a top line, the
 * edit row, a draft text, the edit text and a reply button text. No variable is declared, so
 * setVariable rejects every id and executeBindings binds nothing. The single flag bit 0x1 only
 * tracks whether invalidateAll has been followed by a pass.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

/**
 * 回复输入区域控件 DataBinding 类
 */
@SuppressWarnings("unused")
public class ReplyEditBinding extends DanmakuEditBinding {

    /**
     * Set inline to null because the layout includes no other layouts; the static block fills only
     * the id map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5. Slot 0 is the root, and the array of 6 has no further slots.
        sViewsWithIds.put(R.id.top_line_view, 1);
        sViewsWithIds.put(R.id.reply_edit_ll, 2);
        sViewsWithIds.put(R.id.draft_tv, 3);
        sViewsWithIds.put(R.id.reply_edit_text, 4);
        sViewsWithIds.put(R.id.reply_btn_text_view, 5);
    }

    private long mDirtyFlags = -1;

    public ReplyEditBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReplyEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its parameter order: 0, 3, 5, 2, 4, 1. Both LinearLayout slots,
        // 0 and 2, share a type, so their order is not checked by the compiler.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[2]
                , (EditText) bindings[4]
                , (View) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4080).isSupported) return;
        synchronized(this) {
                // Assigning 0x1 replaces the initial -1, so after the next pass hasPendingBindings
                // returns false.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is no PatchProxy check here; the pass only clears the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ChangeQuickRedirect quickRedirect;
}
