/*
 * Concrete binding for the post detail layout. It maps nineteen slots from the view tree and hands
 * them to the base constructor. It also coordinates two included layouts, a loading view and a
 * network error view, which sit inside the FrameLayout in slot 1. The layout has no variables, so
 * binding work consists of cascading to those includes: invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each forward to both children. Each override except
 * setVariable first offers the call to PatchProxy and returns early if it is reported as
 * supported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.widget.TitleBar;

public class PostDetailFragmentBindingImpl extends PostDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots. Inside slot 1, the loading layout is included into slot 2 and the
        // network error layout into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1
                , new String[]{"is_common_loading_layout", "is_network_error_layout"}
                , new int[]{2, 3}
                , new int[]{R.layout.is_common_loading_layout, R.layout.is_network_error_layout});
        // Ids for views without binding tags, mapped to slots 4 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_post_title_bar, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.is_rv, 6);
        sViewsWithIds.put(R.id.is_edit_ll, 7);
        sViewsWithIds.put(R.id.reply_edit_text, 8);
        sViewsWithIds.put(R.id.is_like_ll, 9);
        sViewsWithIds.put(R.id.is_like_icon, 10);
        sViewsWithIds.put(R.id.is_like_text, 11);
        sViewsWithIds.put(R.id.is_reply_fragment, 12);
        sViewsWithIds.put(R.id.is_mask_reply, 13);
        sViewsWithIds.put(R.id.is_close_iv, 14);
        sViewsWithIds.put(R.id.is_line_v, 15);
        sViewsWithIds.put(R.id.is_reply_rl, 16);
        sViewsWithIds.put(R.id.is_mask_keyboard, 17);
        sViewsWithIds.put(R.id.is_comment_cv, 18);
    }

    // views
    @NonNull
    private final FrameLayout mBoundView1;

    public PostDetailFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PostDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[14]
                , (CommentReplyView) bindings[18]
                , (LinearLayout) bindings[7]
                , (NetworkErrorBinding) bindings[3]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[11]
                , (View) bindings[15]
                , (ProgressBinding) bindings[2]
                , (View) bindings[17]
                , (View) bindings[13]
                , (FrameLayout) bindings[0]
                , (TitleBar) bindings[4]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[16]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[5]
                , (TextView) bindings[8]
        );
        // Clears the binding tags that mapBindings used to find the root and the include
        // container.
        this.rootView.setTag(null);
        this.mBoundView1 = (FrameLayout) bindings[1];
        this.mBoundView1.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to -1 by this point, so this call
        // replaces it with 4. If PatchProxy short-circuits the call, the flags stay -1 and still
        // read as pending.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect48, false, 4829).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions are bound here; the only work is flushing the included bindings, the
        // loading binding first and then the network error binding.
        executeBindingsOn(this.commonLoadingLayout);
        executeBindingsOn(this.networkErrorLayout);
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect48, false, 4827).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 0x4 marks a full invalidation; bits 0x1 and 0x2 are left for the two children's
            // change reports.
            mDirtyFlags = 4;
        }
        // Invalidating the children here means the next executeBindingsOn rebinds them as well.
        this.commonLoadingLayout.invalidateAll();
        this.networkErrorLayout.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect48, false, 4828);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding, even when its own
        // flags are zero.
        if (commonLoadingLayout.hasPendingBindings()) {
            return true;
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect48, false, 4825).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layouts observe with the same lifecycle.
        this.commonLoadingLayout.setLifecycleOwner(lifecycleOwner);
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect48, false, 4826);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0:
                // The cast relies on local field 0 being registered with the loading binding.
                return onChangeCommonLoadingLayout((ProgressBinding) object, fieldId);
            case 1:
                return onChangeNetworkErrorLayout((NetworkErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonLoadingLayout(ProgressBinding commonLoadingLayout, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetworkErrorLayout(NetworkErrorBinding networkErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public static ChangeQuickRedirect patchRedirect48;
}
