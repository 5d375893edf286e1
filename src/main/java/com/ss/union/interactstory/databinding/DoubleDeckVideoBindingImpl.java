/*
 * Binds a header layout whose only dynamic part is an included video item layout, held as
 * videoItemBinding. Construction maps the view tree into four slots, passes them to the superclass
 * and then invalidates everything, which requests a first rebind. The included binding keeps its
 * own dirty state, so invalidation, pending checks, the lifecycle owner and execution are each
 * forwarded to it. When the included binding reports a change, a bit is set here so that this
 * binding rebinds too.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class DoubleDeckVideoBindingImpl extends DoubleDeckVideoItemHeaderBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set. Bit 0x1 marks a change from the included binding and bit 0x2 a
     * full invalidation. Any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root layout, contains one include. mapBindings puts the binding for
        // is_double_deck_video_item at slot 1, which the private constructor casts to
        // DoubleDeckVideoItemBinding.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(
            0
            , new String[] {"is_double_deck_video_item"}
            , new int[] {1}
            , new int[] {R.layout.is_double_deck_video_item});
        
        // Views with ids land at slots 2 and 3. With the root at 0 and the include at 1, this
        // fills the four slots asked of mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 2);
        viewsWithIds.put(R.id.is_dd_header_divider, 3);
    }

    public DoubleDeckVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DoubleDeckVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observable slot, id 0, which onFieldChange treats as the included
        // binding.
        super(bindingComponent, root, 1
            , (DoubleDeckVideoItemBinding) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4240).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child binding has its own dirty flags, so it must be invalidated separately or its
        // views would not refresh.
        videoItemBinding.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4241);
        if (proxyResult.isSupported) return (boolean)proxyResult.result;
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 4238).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        videoItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 4239);
        if (proxyResult.isSupported) return (boolean) proxyResult.result;
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((DoubleDeckVideoItemBinding) object, fieldId);
        }
        return false;
    }

    // Any change of the included binding marks this binding dirty
    private boolean onChangeIncluded(DoubleDeckVideoItemBinding Included
        , int fieldId) {
        // Only field id 0 from the included binding marks this binding dirty. Other ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4242).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared before the child's pending bindings run. This layout has no
        // expressions of its own, so the child is the only work.
        executeBindingsOn(videoItemBinding);
    }
}
