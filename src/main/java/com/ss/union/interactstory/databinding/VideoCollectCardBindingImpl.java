/*
 * Concrete binding for a layout with more than one top-level view. Its constructors take a View
 * array and have mapBindings fill a six-slot array from all the roots. The parent receives
 * roots[0] as its root together with five typed views. The constructor then clears the tags of
 * four views, attaches the binding to every root and calls invalidateAll. executeBindings only
 * resets the dirty flag that hasPendingBindings reads, both under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.HorizontalRecyclerView;
import com.ss.union.widget.MediumTextView;

public class VideoCollectCardBindingImpl extends VideoCollectCardBinding {
    public static ChangeQuickRedirect quickRedirect29;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 4 and 5 come from ids; slots 0 to 3 hold the views whose tags the constructor
     * clears, which is why mapBindings is given a count of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_item_single_iv, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    /**
     * Starts at -1 so the binding counts as pending even if invalidateAll returns early;
     * invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 2 has no field in the parent, so it is kept here typed only as a View.
     */
    @androidx.annotation.NonNull
    private final View extraView;

    public VideoCollectCardBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private VideoCollectCardBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[0]
            , (HorizontalRecyclerView) bindings[3]
            , (MediumTextView) bindings[5]
            , (SimpleMediaView) bindings[1]
            );
        this.frameLayout.setTag(null);
        this.extraView = (View) bindings[2];
        this.extraView.setTag(null);
        this.recyclerView.setTag(null);
        this.mediaView.setTag(null);
        // The array form of setRootTag is used because the binding spans several root views, while
        // the parent constructor only received roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the proxy result reports isSupported, the method returns without setting mDirtyFlags
        // or requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect29, false, 4540).isSupported) {
            return;
        }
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
    public void executeBindings() {
        long localizeFlags;
        synchronized(this) {
            localizeFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
