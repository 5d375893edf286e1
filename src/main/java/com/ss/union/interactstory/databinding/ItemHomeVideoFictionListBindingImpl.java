/*
 * Binds a video fiction list item and keeps tvName in step with the bound Fiction. setFiction
 * stores the fiction, sets dirty bit 2, notifies property 4 and requests a rebind, while
 * invalidateAll sets bit 4. executeBindings acts when bit 2 or bit 4 is set and writes the
 * fiction's name to tvName. The other ten views are only located by id through mapBindings and
 * handed to the base class.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;

public class ItemHomeVideoFictionListBindingImpl extends ItemHomeVideoFictionListBinding {
    public static ChangeQuickRedirect changeQuickRedirect38;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at slot 2 because slot 1 is tvName, which mapBindings finds without an id entry;
     * with slot 0 for the root, that makes twelve slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.mask_view, 3);
        sViewsWithIds.put(R.id.layout_read, 4);
        sViewsWithIds.put(R.id.iv_download_icon, 5);
        sViewsWithIds.put(R.id.btn_read_now, 6);
        sViewsWithIds.put(R.id.layout_download_info, 7);
        sViewsWithIds.put(R.id.tv_download_status, 8);
        sViewsWithIds.put(R.id.tv_size_progress_cur, 9);
        sViewsWithIds.put(R.id.tv_size_progress_total, 10);
        sViewsWithIds.put(R.id.pb_download, 11);
    }

    public ItemHomeVideoFictionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemHomeVideoFictionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[6], (SimpleDraweeView) bindings[2], (ImageView) bindings[5], (RelativeLayout) bindings[7], (LinearLayout) bindings[4], (View) bindings[3], (ProgressBar) bindings[11], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvName is the one view this binding writes, so its tag is cleared along with the root's
        // before the root is tagged with the binding.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect38, false, 4623).isSupported) {
            synchronized (this) {
                // Bit 4 makes the next executeBindings set tvName even when setFiction was never
                // called, in which case null is written.
                this.mDirtyFlags = 4;
            }
            requestRebind();
        }
    }

    // The ids are the ones the setters pass to notifyPropertyChanged (setFictionName passes none)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a Fiction makes the cast throw ClassCastException, and null is
        // passed through to setFiction.
        if (variableId == 4) {
            setFiction((Fiction) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFictionName(@Nullable String fictionName) {
        // Stores the name only: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads this field.
        this.mFictionName = fictionName;
    }

    @Override
    public void setFiction(@Nullable Fiction fiction) {
        if (!PatchProxy.proxy(new Object[]{fiction}, this, changeQuickRedirect38, false, 4622).isSupported) {
            this.mFiction = fiction;
            synchronized (this) {
                // Bit 2 is OR-ed in, so a pending full rebind (bit 4) is kept;
                // notifyPropertyChanged(4) then informs property listeners, and requestRebind
                // queues executeBindings.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect38, false, 4624).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            Fiction fiction = this.mFiction;
            String fictionName = null;
            // Mask 6 covers bits 2 and 4, so both setFiction and invalidateAll trigger the update.
            // For example, after setFiction alone the flags are 2, 2 & 6 = 2, and tvName gets
            // fiction.getName(); with a null fiction, tvName receives null.
            if (((dirtyFlags & 6) != 0) && fiction != null) {
                fictionName = fiction.getName();
            }
            if ((dirtyFlags & 6) != 0) {
                TextViewBindingAdapter.setText(this.tvName, fictionName);
            }
        }
    }
}
