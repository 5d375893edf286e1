/*
 * Binds a book list item layout, filling the label from the Fiction variable. The constructor maps
 * fifteen views into slots, hands thirteen of them plus the label to the base class, and marks
 * everything dirty. setFiction or invalidateAll then set bits in mDirtyFlags and schedule a pass.
 * executeBindings snapshots and clears those bits, then sets the label with the ALL_IN type
 * whenever the fiction changed or a full rebind is due.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.core.Fiction;

public class BookItemBinding extends BaseBookItemBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns; slots 0 and 1, the root and the
     * label view, are absent and come from their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon_iv, 2);
        sparseIntArray.put(R.id.is_tag_edit_iv, 3);
        sparseIntArray.put(R.id.is_detail_tag_ll, 4);
        sparseIntArray.put(R.id.is_video_data, 5);
        sparseIntArray.put(R.id.is_play_num, 6);
        sparseIntArray.put(R.id.is_tanmu_num, 7);
        sparseIntArray.put(R.id.book_name_tv, 8);
        sparseIntArray.put(R.id.author_name_tv, 9);
        sparseIntArray.put(R.id.barrier_right, 10);
        sparseIntArray.put(R.id.tv_size_progress_total, 11);
        sparseIntArray.put(R.id.tv_size_progress_cur, 12);
        sparseIntArray.put(R.id.pb_download, 13);
        sparseIntArray.put(R.id.start_read_tv, 14);
    }

    // 0x1: fiction changed, 0x2: full rebind
    private long mDirtyFlags;

    private final LinearLayout rootLayout;

    public BookItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for fifteen slots, 0 to 14, matching the highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (Barrier) bindings[10]
                , (TextView) bindings[8]
                , (SimpleDraweeView) bindings[2]
                , (FlowLayout) bindings[4]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[5]
                , (LabelView) bindings[1]
                , (ProgressBar) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        // -1 sets every bit, so the binding reports pending work even if invalidateAll returns
        // early below.
        this.mDirtyFlags = -1;
        // Clears the binding tags used during mapping on the two tag-found views.
        this.labelView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to its root view so the data binding library can look it up from that
        // view.
        setRootTag(root);
        // Forces a first pass, so the label is set even if setFiction is never called; it then
        // receives a null fiction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the method returns at once and none of
        // its own body runs.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4892).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, since bit 0x2 alone already makes executeBindings update
            // the label and so covers a pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted; any other id returns false and leaves the binding unchanged.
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
            // Any set bit counts as pending, including the -1 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFiction(Fiction fiction) {
        if (PatchProxy.proxy(new Object[]{fiction}, this, quickRedirect, false, 4891).isSupported) {
            return;
        }
        // The field is written before the bit is set, so a pass that sees 0x1 always reads this
        // fiction; requestRebind only schedules executeBindings.
        this.fiction = fiction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4893).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock the setters use means a setFiction arriving
        // mid-pass sets 0x1 again and triggers a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fiction fiction = this.fiction;
        // Example: a new binding followed by one setFiction holds 0x2 | 0x1 = 0x3 and sets the
        // label once; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            LabelView.setLabel(labelView, fiction, LabelView.LabelType.ALL_IN);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so nothing here ever
        // requests a rebind.
        return false;
    }
}
