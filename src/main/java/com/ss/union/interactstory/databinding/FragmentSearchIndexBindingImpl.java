/*
 * Connects the search index layout to FragmentSearchIndexBinding: the public constructor walks the
 * inflated view tree once, collects eight views by index and hands them to the parent fields. The
 * layout declares no variables, so the only state is dirtyFlags, which invalidateAll sets,
 * hasPendingBindings reports and executeBindings clears.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class FragmentSearchIndexBindingImpl extends FragmentSearchIndexBinding  {
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; slots 1 to 7 feed the parent fields
     * and slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_search_history_ll, 1);
        sViewsWithIds.put(R.id.is_search_default_clear_history, 2);
        sViewsWithIds.put(R.id.is_search_history_fl, 3);
        sViewsWithIds.put(R.id.is_search_hot_ll, 4);
        sViewsWithIds.put(R.id.is_search_tab_layout, 5);
        sViewsWithIds.put(R.id.is_search_line, 6);
        sViewsWithIds.put(R.id.is_search_vp, 7);
    }
    private final LinearLayout mboundView0;

/**
 * -1 sets every bit, so a freshly built binding counts as having pending work until
 * executeBindings runs.
 */
private long dirtyFlags = -1L;

public FragmentSearchIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 8 entries, one per index used below, filled by matching
        // view ids against sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }
    private FragmentSearchIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
             , Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.ss.union.interactstory.ui.FlowLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.ss.union.interactstory.widget.ISViewPager) bindings[7]
            );
// Slot 0 is the root LinearLayout; its marker tag is cleared, and setRootTag then links the root
// view to this binding.
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);
setRootTag(root);
invalidateAll();
        }
@Override
    public void invalidateAll() {
// When the PatchProxy hook reports the call as supported, both the flag update and the rebind
// request are skipped.
if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4492).isSupported) {
                    return;
                }
synchronized(this) {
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
    public void executeBindings() {
long dirtyFlags = 0;
// nothing is bound; only the dirty flags are cleared
synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
    }
@Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
