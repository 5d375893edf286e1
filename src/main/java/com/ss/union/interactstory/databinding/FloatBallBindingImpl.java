/*
 * Binds the floating ball layout, which has no variables. The public constructor maps eight slots
 * from the root view, and the private one casts each slot to the type FloatBallBinding expects.
 * invalidateAll marks the binding dirty and requests a rebind, whose executeBindings only clears
 * the flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.NiceImageView;
import com.ss.union.interactstory.ui.CircleProgressBar;

public class FloatBallBindingImpl extends FloatBallBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        includes = null;
        
        // Seven ids fill slots 1 to 7. Slot 0 is the root RelativeLayout, giving the 8 slots
        // passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.normal_float_bg_ll, 1);
        viewsWithIds.put(R.id.float_fl, 2);
        viewsWithIds.put(R.id.normal_float_icon, 3);
        viewsWithIds.put(R.id.normal_float_icon_lottie, 4);
        viewsWithIds.put(R.id.civProgress, 5);
        viewsWithIds.put(R.id.count_down_tv, 6);
        viewsWithIds.put(R.id.layoutStrategyTips, 7);
    }

    public FloatBallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FloatBallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's order, not slot order: civProgress at slot 5 comes
        // first as the CircleProgressBar, and count_down_tv at 6 comes second.
        super(bindingComponent, root, 0
            , (CircleProgressBar) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[2]
            , (RelativeLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (NiceImageView) bindings[3]
            , (LottieAnimationView) bindings[4]
            );
        // Clears the root's plain tag. setRootTag attaches the binding itself to the root next.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind. If this step is skipped, mDirtyFlags
        // stays at -1 and hasPendingBindings reports true with no rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4270).isSupported) {
            return;
        }
        synchronized (this) {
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
        // The binding was built with zero local fields, so no observable change can reach it.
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
