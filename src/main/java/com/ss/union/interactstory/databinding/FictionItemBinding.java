package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.core.Fiction;

public class FictionItemBinding extends ItemProfileBookBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means a fiction was set and bit 2 means a full rebind. executeBindings() also ORs in 4 or 8 for the
     * non-video or video branch.
     */
    private long dirtyFlags;

    public FictionItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 7 slots: slot 0 is the root, slots 1 to 3 are the tagged views bound in executeBindings(), and slots 4
        // to 6 come from viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, viewIdMap));
    }

    private FictionItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (SimpleDraweeView) objArr[4], (LabelView) objArr[1], (TextView) objArr[5], (FlowLayout) objArr[6], (TextView) objArr[2]);
        // Set to -1 so the binding reads as pending if invalidateAll() returns early.
        this.dirtyFlags = -1L;
        // Tags are cleared on exactly the views executeBindings() writes to, plus the root.
        this.descriptionView.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4672).isSupported) {
            return;
        }
        synchronized (this) {
            // Replaces pending bits with 2. That value still passes the flags & 3 test in executeBindings(), so
            // the views are bound even before any fiction is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;

        }
    }

    @Override
    public void setFiction(Fiction fiction) {
        if (PatchProxy.proxy(new Object[]{fiction}, this, changeQuickRedirect, false, 4671).isSupported) {
            return;
        }
        // The field is stored before bit 1 is raised, so executeBindings() finds the new value when it sees the
        // bit.
        this.fiction = fiction;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4673).isSupported) {
            return;
        }
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
        Fiction fiction = this.fiction;
        int maxLines = 0;
        String desc = null;
        // Nonzero when the fiction changed (1) or a full rebind is pending (2). For example, flags
        // 2 gives 2 & 3 = 2.
        long fictionChanged = flags & 3;
        String name = null;
        if (fictionChanged != 0) {
            boolean isVideo = FictionKt.isVideo(fiction);
            if (fictionChanged != 0) {
                // Bits 8 and 4 record which branch was taken. Nothing later in this method reads
                // them.
                flags = isVideo ? flags | 8 : flags | 4;
            }
            // A null fiction leaves desc and name null, so both text views are set to null.
            if (fiction != null) {
                desc = fiction.getDesc();
                name = fiction.getName();
            }
            // video titles may take two lines, others one
            maxLines = isVideo ? 2 : 1;
        }
        // Uses the same mask as above, so the views are touched only in the case that computed the
        // values.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, desc);
            LabelView.setLabel(this.labelView, fiction, LabelView.LabelType.ONLY_VIDEO);

            // maxLines is 2 for video fictions and 1 otherwise. It is never applied while still 0.
            this.nameView.setMaxLines(maxLines);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The local field count is 0, so no change events arrive to handle.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv_cover, 4);
        viewIdMap.put(R.id.length_video, 5);
        viewIdMap.put(R.id.tags_fl, 6);
    }
}
