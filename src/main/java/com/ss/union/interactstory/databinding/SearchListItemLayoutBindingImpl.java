/*
 * Binds a search result row and fills its label from the Fiction variable. The constructor maps
 * six slots, passes five of them to BaseFictionItemBinding and forces a first pass. setFiction and
 * invalidateAll set bits in mDirtyFlags and schedule a pass. executeBindings clears those bits and
 * sets the label with the ONLY_VIDEO type when the fiction changed or a full rebind is due.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.core.Fiction;

public class SearchListItemLayoutBindingImpl extends BaseFictionItemBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 5 map by id; slot 0, the root, and slot 1, the label, are found from their
        // binding tags.
        sparseIntArray.put(R.id.image_iv, 2);
        sparseIntArray.put(R.id.name, 3);
        sparseIntArray.put(R.id.author_name_tv, 4);
        sparseIntArray.put(R.id.tags, 5);
    }

    // 0x1: fiction changed, 0x2: full rebind
    private long mDirtyFlags;

    private final LinearLayout rootLayout;

    public SearchListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (SimpleDraweeView) bindings[2]
                , (LabelView) bindings[1]
                , (TextView) bindings[3]
                , (FlowLayout) bindings[5]
        );
        // -1 keeps every bit set, so pending work is reported even if invalidateAll below returns
        // early.
        this.mDirtyFlags = -1;
        // Removes the mapping tags from the two tag-found views.
        this.labelView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the method returns without changing the
        // flags.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4885).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 0x2 alone satisfies the 0x3 check in executeBindings, so assigning it covers any
            // earlier fiction change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 sets the fiction; other ids return false and leave the binding unchanged.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFiction(Fiction fiction) {
        if (PatchProxy.proxy(new Object[]{fiction}, this, quickRedirect, false, 4884).isSupported) {
            return;
        }
        // Storing the field before setting bit 0x1 ensures the pass that sees the bit reads this
        // value; the view updates only when the scheduled pass runs.
        this.fiction = fiction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4886).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a setFiction that arrives during
        // the pass is redone in a later pass rather than dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fiction fiction = this.fiction;
        // Example: one setFiction after construction gives 0x2 | 0x1 = 0x3, so the label is set
        // once; a null fiction is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // ONLY_VIDEO here, where BookItemBinding passes ALL_IN for the same label view type.
            LabelView.setLabel(labelView, fiction, LabelView.LabelType.ONLY_VIDEO);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
