/*
 * Builds the concrete binding for the two-level dialog layout. mapBindings fills ten slots from
 * the root, the two included layouts and the id table, and the constructor passes them to
 * DoubleDeckBaseBinding. Dirty state is a bit set: bit 0x1 and bit 0x2 are set when the empty or
 * loading child reports a change, and 0x4 is set by invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * both children, so the whole tree is marked, queried, given a lifecycle owner and bound together.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class DoubleDeckDialogBinding extends DoubleDeckBaseBinding {

    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Sized for the same 10 slots that the constructor asks mapBindings for.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Inside the root (slot 0) the loading layout is included into slot 1 and the empty layout
        // into slot 2; each layout name must match the resource id at the same array index.
        includes.setIncludes(0, new String[]{"is_common_loading_layout", "is_comment_engine_list_empty"}, new int[]{1, 2}, new int[]{R.layout.is_common_loading_layout, R.layout.is_comment_engine_list_empty});
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are taken by the included layouts, so plain view ids start at 3.
        viewsWithIds.put(R.id.is_double_deck_close, 3);
        viewsWithIds.put(R.id.is_dialog_double_deck_title, 4);
        viewsWithIds.put(R.id.is_double_deck_refresh, 5);
        viewsWithIds.put(R.id.is_dialog_dd_header, 6);
        viewsWithIds.put(R.id.is_dialog_dd_comment_rv, 7);
        viewsWithIds.put(R.id.is_dialog_dd_footer, 8);
        viewsWithIds.put(R.id.is_dialog_double_deck_input, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DoubleDeckDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private DoubleDeckDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced slot by slot: 7 is the comment list, 8 the footer, 6 the header, 9 the reply
        // input, 4 the title, 3 the close button, 1 the loading include, 5 the refresh layout, and
        // 2 the empty include; the 2 is the count of observed local fields.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.ss.union.interactstory.ui.ISRefreshFooter) bindings[8]
                , (com.ss.union.interactstory.ui.ISRefreshFooter) bindings[6]
                , (com.ss.union.interactstory.video.engine.CommentReplyDialogView) bindings[9]
                , (com.ss.union.widget.MediumTextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.ss.union.interactstory.databinding.ProgressBinding) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (com.ss.union.interactstory.databinding.SofaBindingBase) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4220).isSupported) {
            synchronized (this) {
                // Sets only the 0x4 bit; the child bits 0x1 and 0x2 are set by the change handlers
                // below.
                mDirtyFlags = 4L;
            }
            // Invalidating the children as well means a single rebind refreshes the included
            // layouts too.
            this.loadingLayout.invalidateAll();
            this.emptyLayout.invalidateAll();

            requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4221);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        synchronized (this) {
            // This binding's own flags are checked first; the children are asked only when those
            // flags are 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (!PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 4218).isSupported) {
            super.setLifecycleOwner(lifecycleOwner);
            // Children do not inherit the owner, so each one is given it here.
            this.loadingLayout.setLifecycleOwner(lifecycleOwner);
            this.emptyLayout.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, quickRedirect, false, 4219);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // Local field 0 is the empty layout and 1 is the loading layout; any other id is reported
        // as unhandled by returning false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyLayout((com.ss.union.interactstory.databinding.SofaBindingBase) object, fieldId);
            case 1:
                return onChangeLoadingLayout((com.ss.union.interactstory.databinding.ProgressBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyLayout(com.ss.union.interactstory.databinding.SofaBindingBase EmptyLayout, int fieldId) {
        // fieldId 0 is the id data binding uses for a change to the whole object. For example,
        // with the flags at 0, a change to the empty layout makes them 0x1 and hasPendingBindings
        // returns true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingLayout(com.ss.union.interactstory.databinding.ProgressBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4222).isSupported) {
            synchronized (this) {
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Runs any pending bindings of each child right away, so the included layouts are up
            // to date when this call returns.
            executeBindingsOn(loadingLayout);
            executeBindingsOn(emptyLayout);
        }
    }

}
