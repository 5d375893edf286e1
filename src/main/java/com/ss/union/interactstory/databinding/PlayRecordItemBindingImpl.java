/*
 * Binds one User.PlayRecordBean to its item view. setPlayRecord stores the bean, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings later reads the bean's fiction to fill labelView
 * and nameTv. invalidateAll sets bit 0x2 instead. Both bits pass the 0x3 mask, so a full refresh
 * and a new record each update both views. The flags are read and cleared under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.LabelView;

public class PlayRecordItemBindingImpl extends PlayRecordItemBinding {
    public static ChangeQuickRedirect redirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only image_iv needs an id entry here. nameTv and labelView carry bound expressions, so
        // mapBindings places them at slots 1 and 2 through the tags on those views.
        sViewsWithIds.put(R.id.image_iv, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, nameTv at 1, labelView at 2, imageIv at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.ss.union.interactstory.ui.LabelView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags on the two bound views are cleared once mapping is done. imageIv's tag is not
        // touched here.
        this.labelView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4780).isSupported) {return;}

        synchronized(this) {
                // Bit 0x2 stands for a full refresh. Assigning it drops any pending 0x1, which
                // loses nothing because both bits pass the same 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A matching id with a value of the wrong type throws
        // ClassCastException at the cast.
        if (variableId == 30) {
            setPlayRecord((com.ss.union.model.User.PlayRecordBean) variable);
        } else {
            return false;
        }
        return true;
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
        return false ;
    }
    @Override
    public void setPlayRecord(@Nullable com.ss.union.model.User.PlayRecordBean PlayRecord) {
        if (PatchProxy.proxy(new Object[]{PlayRecord}, this, redirect, false, 4781).isSupported) {return;}

        // The bean is stored before the dirty bit is set, so the rebind requested below reads the
        // new value.
        this.mPlayRecord = PlayRecord;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4782).isSupported) {return;}

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both views are filled from the same bean.
        com.ss.union.model.User.PlayRecordBean playRecord = mPlayRecord;
        java.lang.String fictionName = null;
        com.ss.union.model.core.Fiction fiction = null;

        // Example: after setPlayRecord alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // bean is read. With flags 0 nothing is pending and the views keep their content.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record, or a record whose fiction is null, leaves fiction and fictionName
                // null, and those nulls are passed on to the views below.
                if (playRecord != null) {
                    // read playRecord.fiction
                    fiction = playRecord.getFiction();
                }


                if (fiction != null) {
                    // read playRecord.fiction.name
                    fictionName = fiction.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label is always drawn with the UPDATE_VIDEO type, using the fiction, which may
            // be null at this point.
            LabelView.setLabel(this.labelView, fiction, (com.ss.union.interactstory.ui.LabelView.LabelType)LabelView.LabelType.UPDATE_VIDEO);
            TextViewBindingAdapter.setText(this.nameTv, fictionName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): playRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
