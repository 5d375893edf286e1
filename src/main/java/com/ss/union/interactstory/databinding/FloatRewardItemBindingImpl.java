/*
 * Binds the reward item layout, which has no variables. Its root is a FrameLayout at slot 0 that
 * the superclass does not expose, so this class keeps it in its own private field, while the
 * exposed rootView is the LinearLayout at slot 2. Construction maps eight slots, hands seven views
 * up, stores the root and invalidates to request a first rebind.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class FloatRewardItemBindingImpl extends FloatRewardItemBinding  {
    /**
     * Checked by invalidateAll in place of the inherited changeQuickRedirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect30;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    
    // views
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        includes = null;
        
        // is_anima takes slot 1 and becomes animaView, and root_view takes slot 2 and becomes
        // rootView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.is_anima, 1);
        viewsWithIds.put(R.id.root_view, 2);
        viewsWithIds.put(R.id.reward_iv, 3);
        viewsWithIds.put(R.id.reward_name_tv, 4);
        viewsWithIds.put(R.id.left_line, 5);
        viewsWithIds.put(R.id.draw_reward_tv, 6);
        viewsWithIds.put(R.id.right_line, 7);
    }

    public FloatRewardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FloatRewardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (View) bindings[5]
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[7]
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag is cleared on the private FrameLayout root, not on rootView.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect30, false, 4266).isSupported) {
            return;
        }
        synchronized (this) {
            // Replaces the initial -1 with a single dirty bit, which executeBindings later resets
            // to 0.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
