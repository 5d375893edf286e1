package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;

/**
 * Fills MainTabsBinding from an inflated academy screen: a ViewPager2, a TabLayout with a mask
 * view and a line view, loading and error views, and an included title bar layout. mapBindings
 * gathers these into nine slots, which the constructor passes to the parent. The base class's
 * commonStatus binding is the one nested binding this class invalidates, polls, gives the
 * lifecycle owner and executes. onFieldChange records title bar changes as dirty bit 0x1.
 * Overridden methods other than setVariable defer to PatchProxy when it reports the call as
 * supported.
 */
public class FragmentAcademyBindingImpl extends MainTabsBinding
{
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    // Included title bar layout and the binding index of each view with an id
    static
    {
        // Nine slots: 0 is the root LinearLayout, 1 the included title bar, and 2 to 8 the views
        // with ids listed below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[] {"is_title_bar_layout"}, new int[] {1}, new int[] {R.layout.is_title_bar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_ll, 2);
        viewsWithIds.put(R.id.academy_tab_layout, 3);
        viewsWithIds.put(R.id.creation_academy_tab_layout_mask, 4);
        viewsWithIds.put(R.id.line, 5);
        viewsWithIds.put(R.id.academy_list_vp, 6);
        viewsWithIds.put(R.id.loading_view, 7);
        viewsWithIds.put(R.id.emptyErrorView, 8);
    }

    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 records a title bar change and 0x4 a full invalidation. Starting at -1 sets every
     * bit until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public FragmentAcademyBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private FragmentAcademyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 1
                , (ViewPager2) bindings[6]
                , (TabLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (View) bindings[4]
                , (CommonErrorView) bindings[8]
                , (View) bindings[5]
                , (CommonLoadingView) bindings[7]
                , (BaseMediumTextBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3743).isSupported)
        {
            return;
        }
        synchronized (this)
        {
            // Assigning 0x4 replaces any earlier title bar bit, since a full rebind covers it.
            dirtyFlags = 0x4L;
        }
        commonStatus.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3744);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        if (commonStatus.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 3740).isSupported)
        {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        commonStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 3742);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        // Only local field 0 is tracked; any other id reports no change.
        if (localFieldId != 0)
        {
            return false;
        }
        return onChangeTitleBar((BaseMediumTextBinding) object, fieldId);
    }

    private boolean onChangeTitleBar(BaseMediumTextBinding TitleBar, int fieldId)
    {
        // Only BR._all counts: on such a notice, flags of 0x4 become 0x5, while specific field ids
        // return false.
        if (fieldId == com.ss.union.interactstory.BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3745).isSupported)
        {
            return;
        }
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so later notices mark the next pass.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs commonStatus's pending work as part of this pass.
        executeBindingsOn(commonStatus);
    }
}
