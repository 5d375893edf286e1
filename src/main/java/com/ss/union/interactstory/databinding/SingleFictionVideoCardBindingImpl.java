/*
 * Concrete binding for the single fiction video card, built from an array of root views.
 * mapBindings fills twenty-three slots: slots 2 through 22 come from the id table in the static
 * block, slots 0 and 1 from layout tags. The constructor casts each slot into a parent field. The
 * layout has no variables or observed fields, so after the constructor's invalidateAll the only
 * binding work is clearing the dirty flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public class SingleFictionVideoCardBindingImpl extends SingleFictionVideoCardBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot in the bindings array; the highest index is 22, which
     * is why mapBindings is given 23 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.is_item_single_iv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.fake_area, 4);
        sViewsWithIds.put(R.id.layout_start_read, 5);
        sViewsWithIds.put(R.id.btn_read_now, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.layout_download, 8);
        sViewsWithIds.put(R.id.tv_download_status, 9);
        sViewsWithIds.put(R.id.iv_download_icon, 10);
        sViewsWithIds.put(R.id.tv_download_size, 11);
        sViewsWithIds.put(R.id.iv_download_arrow, 12);
        sViewsWithIds.put(R.id.layout_size_progress, 13);
        sViewsWithIds.put(R.id.tv_progress_size_cur, 14);
        sViewsWithIds.put(R.id.tv_progress_size_total, 15);
        sViewsWithIds.put(R.id.pb_download, 16);
        sViewsWithIds.put(R.id.holder_view, 17);
        sViewsWithIds.put(R.id.video_view, 18);
        sViewsWithIds.put(R.id.iv_cover, 19);
        sViewsWithIds.put(R.id.layout_info, 20);
        sViewsWithIds.put(R.id.is_item_single_name_tv, 21);
        sViewsWithIds.put(R.id.is_item_single_tags_lv, 22);
    }

    /**
     * Starts as -1 so every bit is set; invalidateAll replaces it with 0x1, and executeBindings
     * replaces it with 0.
     */
    private long dirtyFlags = -1L;

    public SingleFictionVideoCardBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The slot count 23 must exceed every index in sViewsWithIds and every tag index; a larger
        // index would not fit the array that the constructor reads.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 23, sIncludes, sViewsWithIds));
    }
    private SingleFictionVideoCardBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each cast takes the slot that the id table gives the view. For example, bindings[2], the
        // is_item_single_iv view, becomes coverImageView, and bindings[18], the video_view,
        // becomes mediaView.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[6]
            , (View) bindings[4]
            , (View) bindings[17]
            , (ImageView) bindings[2]
            , (TextView) bindings[21]
            , (FlowLayout) bindings[22]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[7]
            , (SimpleDraweeView) bindings[19]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (RoundedConstraintLayout) bindings[1]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[20]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[5]
            , (ProgressBar) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (MediumTextView) bindings[3]
            , (SimpleMediaView) bindings[18]
            );
        // Only slots 0 and 1 were found through tags, so only itemFrame and roundedLayout have
        // tags to clear.
        this.itemFrame.setTag(null);
        this.roundedLayout.setTag(null);
        // Registers this binding on every view in roots.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If PatchProxy handles the call, the flag stays as it is and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4944).isSupported) {
            return;
        }
        synchronized(this) {
                this.dirtyFlags = 0x1L;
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
        // The flag is read and zeroed under the lock; no view is updated because nothing in this
        // layout is bound.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
