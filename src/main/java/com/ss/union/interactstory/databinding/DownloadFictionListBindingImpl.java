/*
 * Implements the download list row binding, where two variables drive two views. setEditMode and
 * setFiction store their value, set a dirty bit and request a rebind. executeBindings later reads
 * and clears the bits under the lock and updates only the views whose inputs changed: it hides the
 * progress container in edit mode and writes the fiction's name. invalidateAll marks a full
 * refresh so both views are set on the first pass.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.model.core.Fiction;

public class DownloadFictionListBindingImpl extends DownloadFictionListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Setters OR bits in and executeBindings swaps the value to 0, both under this object's lock,
     * so a change made during a pass is kept for the next one.
     */
    private long mDirtyFlags;
    public static ChangeQuickRedirect quickRedirect33;



    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect33, false, 4591).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 4 alone covers both views because both masks tested in executeBindings, 5 and 6,
            // include it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 6 and 4. Any other id returns false, meaning the layout has no
        // such variable.
        if (variableId == 6) {
            setEditMode((Boolean) variable);
        } else if (variableId == 4) {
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
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEditMode(Boolean editMode) {
        if (PatchProxy.proxy(new Object[]{editMode}, this, quickRedirect33, false, 4589).isSupported) {
            return;
        }
        this.mEditMode = editMode;
        synchronized (this) {
            // The bit is set before requesting the rebind, so the scheduled pass sees this change.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setFiction(Fiction fiction) {
        if (PatchProxy.proxy(new Object[]{fiction}, this, quickRedirect33, false, 4590).isSupported) {
            return;
        }
        this.mFiction = fiction;
        synchronized (this) {
            // Bit 2 selects only the name update; visibility is left alone unless bit 1 or 4 is
            // also set.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Starts as 0, View.VISIBLE; it becomes 8, View.GONE, only in edit mode.
        int visibility = 0;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect33, false, 4592).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean editMode = this.mEditMode;
        Fiction fiction = this.mFiction;
        String name = null;
        // dirty bit 1: edit mode, bit 2: fiction, bit 4: invalidate all
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox maps a null mEditMode to false, so a row with no edit-mode value keeps the
            // progress container visible.
            boolean isEditMode = ViewDataBinding.safeUnbox(editMode);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isEditMode ? 16 : 8;
            }
            if (isEditMode) {
                // For example, setEditMode(true) leaves the flags at 1. Since 1 & 5 is nonzero,
                // visibility becomes 8 and the container is hidden, while 1 & 6 is 0, so the name
                // text is not touched.
                visibility = 8;
            }
        }
        // The name is read only when the fiction bit or the full refresh is set. A null fiction
        // leaves name null, which clears the text.
        if ((dirtyFlags & 6) != 0 && fiction != null) {
            name = fiction.getName();
        }
        if ((dirtyFlags & 5) != 0) {
            this.progressContainer.setVisibility(visibility);
        }
        if ((dirtyFlags & 6) != 0) {
            // The adapter skips the write when the view already shows equal text, avoiding a
            // needless relayout.
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    static {
        // These ids fill slots 3 to 8. Slots 0 to 2 (root, name text and progress container) have
        // no entry because mapBindings finds them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_download_edit_icon, 3);
        sViewsWithIds.put(R.id.is_download_cover, 4);
        sViewsWithIds.put(R.id.is_download_tag_fl, 5);
        sViewsWithIds.put(R.id.is_download_data_tv, 6);
        sViewsWithIds.put(R.id.is_download_btn_progress, 7);
        sViewsWithIds.put(R.id.is_download_btn, 8);
    }

    public DownloadFictionListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 9 covers slots 0 through 8.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private DownloadFictionListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the parent constructor's order: slot 8 becomes downloadBtn, slot 2
        // progressContainer, slot 1 nameText and slot 0 rootLayout.
        super(bindingComponent, view, 0, (TextView) bindings[8], (FrameLayout) bindings[2], (ProgressBar) bindings[7], (SimpleDraweeView) bindings[4], (TextView) bindings[6], (ImageView) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0], (FlowLayout) bindings[5]);
        this.mDirtyFlags = -1;
        // Only the three views found by tag have their tags cleared once mapping is done.
        this.progressContainer.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the constructor's -1 with bit 4 and requests the first pass, which sets both
        // the visibility and the name.
        invalidateAll();
    }
}
