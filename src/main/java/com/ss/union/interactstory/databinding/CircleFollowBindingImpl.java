/*
 * Fills CircleFollowBinding from the inflated view tree and keeps its five included state bindings
 * in step. mapBindings collects the root, the five includes, the refresh layout and the
 * RecyclerView into eight slots, which the constructor passes to the parent in the parent's
 * argument order. Each included binding owns one dirty bit, set through onFieldChange.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings fan out to all five in
 * the same order. Overridden methods other than setVariable defer to PatchProxy through
 * patchRedirect20 when it reports the call as supported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;

public class CircleFollowBindingImpl extends CircleFollowBinding
{
    public static ChangeQuickRedirect patchRedirect20;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    // Included state layouts and the binding index of each view with an id
    static
    {
        // Slot 0 is the root FrameLayout, slots 1 to 5 are the includes in the order listed below,
        // slot 6 is the refresh layout and slot 7 the RecyclerView, for eight slots in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[] {"is_no_follow_layout", "is_no_post_layout", "is_network_error_layout", "is_common_loading_layout", "is_no_login_layout"},
                new int[] {1, 2, 3, 4, 5},
                new int[] {R.layout.is_no_follow_layout, R.layout.is_no_post_layout, R.layout.is_network_error_layout, R.layout.is_common_loading_layout, R.layout.is_no_login_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 6);
        viewsWithIds.put(R.id.is_rv, 7);
    }

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 track the loading, no-follow, no-login, no-post and network
     * error bindings, and 0x20 marks a full invalidation.
     */
    private long dirtyFlags = -1;

    public CircleFollowBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private CircleFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot numbers come from the include list, not from the parameter order: network error is
        // slot 3, loading 4, no login 5, no follow 1 and no post 2. The 5 is the local field
        // count, matching local field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (NetworkErrorBinding) bindings[3]
                , (ProgressBinding) bindings[4]
                , (LoginErrorBinding) bindings[5]
                , (GoErrorBinding) bindings[1]
                , (ErrorGoBinding) bindings[2]
                , (RecyclerView) bindings[7]
                , (SmartRefreshLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[0]);
        // rootLayout is the parent's copy of slot 0, so it is already set at this point. Clearing
        // its tag removes the mapBindings marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 4288).isSupported)
        {
            return;
        }
        synchronized (this)
        {
            // Assigning rather than OR-ing drops any per-include bits, since every include is
            // invalidated just below.
            dirtyFlags = 0x20L;
        }
        noFollowLayout.invalidateAll();
        noPostLayout.invalidateAll();
        networkErrorLayout.invalidateAll();
        commonLoadingLayout.invalidateAll();
        noLoginLayout.invalidateAll();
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 4289);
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
        // Any one included binding with pending work makes the whole screen pending, and the
        // checks stop at the first true.
        if (noFollowLayout.hasPendingBindings())
        {
            return true;
        }
        if (noPostLayout.hasPendingBindings())
        {
            return true;
        }
        if (networkErrorLayout.hasPendingBindings())
        {
            return true;
        }
        if (commonLoadingLayout.hasPendingBindings())
        {
            return true;
        }
        if (noLoginLayout.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect20, false, 4286).isSupported)
        {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        noFollowLayout.setLifecycleOwner(lifecycleOwner);
        noPostLayout.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
        commonLoadingLayout.setLifecycleOwner(lifecycleOwner);
        noLoginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect20, false, 4287);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        // Local field ids follow a different order from the include slots: 0 loading, 1 no follow,
        // 2 no login, 3 no post and 4 network error. Ids outside 0 to 4 return false.
        switch (localFieldId)
        {
        case 0:
            return onChangeCommonLoadingLayout((ProgressBinding) object, fieldId);
        case 1:
            return onChangeNoFollowLayout((GoErrorBinding) object, fieldId);
        case 2:
            return onChangeNoLoginLayout((LoginErrorBinding) object, fieldId);
        case 3:
            return onChangeNoPostLayout((com.ss.union.interactstory.databinding.ErrorGoBinding) object, fieldId);
        case 4:
            return onChangeNetworkErrorLayout((NetworkErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonLoadingLayout(ProgressBinding CommonLoadingLayout, int fieldId)
    {
        // For example, with dirtyFlags at 0x20, a BR._all notice from the loading binding makes it
        // 0x21. Other field ids leave the flags unchanged and return false.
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

    private boolean onChangeNoFollowLayout(GoErrorBinding NoFollowLayout, int fieldId)
    {
        if (fieldId == com.ss.union.interactstory.BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoLoginLayout(LoginErrorBinding NoLoginLayout, int fieldId)
    {
        if (fieldId == com.ss.union.interactstory.BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoPostLayout(ErrorGoBinding NoPostLayout, int fieldId)
    {
        if (fieldId == com.ss.union.interactstory.BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetworkErrorLayout(NetworkErrorBinding NetworkErrorLayout, int fieldId)
    {
        if (fieldId == com.ss.union.interactstory.BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect20, false, 4290).isSupported)
        {
            return;
        }
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a notice that arrives during the pass sets
        // bits for the next pass instead of being lost.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each included binding runs its own pending bindings, in the same order used throughout
        // this class.
        executeBindingsOn(noFollowLayout);
        executeBindingsOn(noPostLayout);
        executeBindingsOn(networkErrorLayout);
        executeBindingsOn(commonLoadingLayout);
        executeBindingsOn(noLoginLayout);
    }
}
