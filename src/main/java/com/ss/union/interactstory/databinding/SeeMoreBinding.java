/*
 * Looks up a title view and a see-more icon and text, passes them to SeeMoreBaseBinding and binds
 * nothing, because the layout declares no variables. setVariable rejects every id and
 * onFieldChange reports no change. executeBindings only takes and clears the single flag bit 0x1
 * that invalidateAll sets.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

/**
 * 标题与查看更多控件 DataBinding 类
 */
@SuppressWarnings("unused")
public class SeeMoreBinding extends SeeMoreBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is name_tv, slot 2 is see_more_tv and slot 3 is see_more_iv; slot 0 is the root,
        // filling the array of 4.
        sViewsWithIds.put(R.id.name_tv, 1);
        sViewsWithIds.put(R.id.see_more_tv, 2);
        sViewsWithIds.put(R.id.see_more_iv, 3);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;

    public SeeMoreBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SeeMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the icon before the text, so slot 3 is passed ahead of slot 2.
        super(bindingComponent, root, 0
                , (MediumTextView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result returns before the flag is set. That leaves any earlier
        // value, such as the initial -1, which still reads as pending.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4118).isSupported) return;
        synchronized(this) {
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is no PatchProxy check here; the pass only clears the flag.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ChangeQuickRedirect quickRedirect;
}
