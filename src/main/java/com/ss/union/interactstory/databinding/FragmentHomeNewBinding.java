/*
 * Builds the home screen binding: mapBindings places the root in slot 0, the floating card include
 * in slot 1 and six views looked up by id in slots 2 to 7, and the constructor passes the typed
 * views to the superclass. The layout declares no variables, so the binding's own work is keeping
 * two dirty bits: bit 2 for the initial bind and bit 1 for a change reported on observed field 0.
 * Invalidation, pending checks, lifecycle owners and binding execution are each passed on to
 * navBar as well.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.NoScrollViewPager;

public class FragmentHomeNewBinding extends HomeNewBinding {

    /**
     * Passed to every PatchProxy.proxy call in this class; whenever that call reports isSupported,
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    static {
        // Eight slots, matching the count given to mapBindings in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 holds one include tagged is_last_read_float, inflated from
        // R.layout.is_last_read_float, whose binding is stored in slot 1; the constructor casts
        // that slot to FloatCardBinding.
        includes.setIncludes(0, new String[]{"is_last_read_float"}, new int[]{1}, new int[]{R.layout.is_last_read_float});
        // Maps each view id to a fixed slot from 2 to 7, so the constructor can read each view by
        // index and cast it to its type.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.feeds_vp, 2);
        viewIds.put(R.id.is_fragment_home_new_toolbar, 3);
        viewIds.put(R.id.line, 4);
        viewIds.put(R.id.is_home_new_icon_search, 5);
        viewIds.put(R.id.fragment_home_tab_layout, 6);
        viewIds.put(R.id.is_top_mask, 7);
    }

    public FragmentHomeNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves every slot of the eight-slot array before the private constructor
        // reads any of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private FragmentHomeNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the float card, as handled in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 1, (NoScrollViewPager) bindings[2], (TabLayout) bindings[6], (ConstraintLayout) bindings[3], (ImageView) bindings[5], (FloatCardBinding) bindings[1], (View) bindings[7], (View) bindings[4]);
        // Every bit is set until invalidateAll() below narrows the flags to the initial-bind bit.
        this.dirtyFlags = -1L;
        // The tag is cleared once mapBindings has resolved the root view.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any pending bit 1 is replaced by bit 2 alone, and navBar is invalidated too, so the
        // include rebinds in the same pass.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4425).isSupported) {
            synchronized (this) {
                this.dirtyFlags = 2;
            }
            navBar.invalidateAll();
            requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller the variable was not accepted.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // When the proxy reports isSupported, its result is returned instead of the checks below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4426);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // The lock covers only the read of dirtyFlags; navBar is asked outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The same owner goes to both the superclass and navBar, so the include observes with the
        // same owner.
        if (!PatchProxy.proxy(new Object[]{owner}, this, patchRedirect, false, 4423).isSupported) {
            super.setLifecycleOwner(owner);
            this.navBar.setLifecycleOwner(owner);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 4424);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Only local field 0 is registered, so any other id returns false and asks for no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedLayout((FloatCardBinding) object, fieldId);
    }

    private boolean onChangeIncludedLayout(FloatCardBinding includedLayout, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells the caller that a rebind is needed.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4427).isSupported) {
            synchronized (this) {
                // Reading and clearing under the lock means a change arriving during the bind sets
                // fresh bits for the next pass instead of being lost.
                long dirty = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // The only step after clearing the flags is handing the float card to executeBindingsOn.
            executeBindingsOn(this.navBar);
        }
    }
}
