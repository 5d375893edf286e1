/*
 * Binds a layout with no variables whose views are a TitleBar, two RelativeLayout rows with their
 * labels and icons, a divider View, an EditText and a RecyclerView. A static table maps twelve
 * view ids to slots 1 to 12, and mapBindings fills thirteen slots with the root LinearLayout in
 * slot 0. The views are then passed to CirclePostBinding in its parameter order. After
 * construction the only state is a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.TitleBar;

public class CirclePostBindingImpl extends CirclePostBinding  {
    public static ChangeQuickRedirect redirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_post_title_bar, 1);
        sViewsWithIds.put(R.id.is_post_circle_rl, 2);
        sViewsWithIds.put(R.id.is_post_circle_tips, 3);
        sViewsWithIds.put(R.id.is_post_circle_logo, 4);
        sViewsWithIds.put(R.id.is_post_circle_value, 5);
        sViewsWithIds.put(R.id.is_post_circle_enter_iv, 6);
        sViewsWithIds.put(R.id.is_post_tab_rl, 7);
        sViewsWithIds.put(R.id.is_post_tab_tips, 8);
        sViewsWithIds.put(R.id.is_post_tab_value, 9);
        sViewsWithIds.put(R.id.is_post_line, 10);
        sViewsWithIds.put(R.id.is_post_content, 11);
        sViewsWithIds.put(R.id.is_post_img_rv, 12);
    }
    private final LinearLayout root;

    /**
     * -1 sets every bit, so a new binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;
    public CirclePostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 is the root and slots 1 to 12 are the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CirclePostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // slot 6 (R.id.is_post_circle_enter_iv) comes first and slot 1 (the title bar) comes last.
        // A cast throws ClassCastException if the view type behind a slot changes in the layout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (EditText) bindings[11]
                , (RecyclerView) bindings[12]
                , (View) bindings[10]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TitleBar) bindings[1]
            );
        // The root is not in the id table. It is found in slot 0 and kept here, and only its tag
        // is cleared.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported through redirect, the method returns
        // before touching the flag.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4810).isSupported) {
            return;
        }
        synchronized(this) {
                // A single bit is enough because the layout has no variables or observed fields to
                // tell apart.
                dirtyFlags = 0x1L;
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so an invalidation made meanwhile is
            // not lost. With no expressions, no view is updated.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
