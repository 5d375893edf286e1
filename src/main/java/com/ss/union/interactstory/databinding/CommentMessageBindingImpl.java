/*
 * Binds the post-comment-message layout. The public constructor maps five views by index: the root
 * at 0, then the title bar, content layout, mask and reply views at 1 to 4 from sViewsWithIds. It
 * hands them to PostCommentMessageBinding. The layout has no variables, so the only state is the
 * dirty bits: invalidateAll() sets them and executeBindings() clears them.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.widget.TitleBar;

public class CommentMessageBindingImpl extends PostCommentMessageBinding {
    public static ChangeQuickRedirect redirector2 = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings() reports pending work before the constructor's
     * invalidateAll() narrows the value to 1.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.is_title_bar, 1);
        sViewsWithIds.put(R.id.is_content_rl, 2);
        sViewsWithIds.put(R.id.is_mask_reply, 3);
        sViewsWithIds.put(R.id.comment_iv, 4);
    }

    public CommentMessageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CommentMessageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CommentReplyView) bindings[4], (RelativeLayout) bindings[2], (View) bindings[3], (ConstraintLayout) bindings[0], (TitleBar) bindings[1]);
        // Clears the root's layout tag that mapBindings() relied on; setRootTag(view) then
        // attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        // The body runs only when PatchProxy.proxy does not report isSupported; otherwise no bits
        // change and no rebind is requested.
        if (!PatchProxy.proxy(new Object[0], this, redirector2, false, 3833).isSupported) {
            synchronized (this) {
                this.dirtyFlags = 1;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and zeroes the bits under the same lock hasPendingBindings() uses. With no
        // variables nothing reaches the views, so the pass only makes hasPendingBindings() return
        // false afterwards.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
