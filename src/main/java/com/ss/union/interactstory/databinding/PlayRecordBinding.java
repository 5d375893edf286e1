package com.ss.union.interactstory.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.User;
import com.ss.union.model.core.Fiction;

public class PlayRecordBinding extends PlayRecordBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means a play record was set and bit 2 means a full rebind. The -1 keeps every bit set
     * if invalidateAll() returns early through PatchProxy.
     */
    private long dirtyFlags = -1;

    public PlayRecordBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 6 slots: slot 0 is the root, slot 1 is labelView (the only tagged view), and slots 2 to
        // 5 come from viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includes, viewIdMap));
    }

    private PlayRecordBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[3], (SimpleDraweeView) objArr[2], (LabelView) objArr[1], (TextView) objArr[4], (TextView) objArr[5]);
        // labelView is the only view executeBindings() writes to, so it alone, besides the root, has its tag
        // cleared.
        this.labelView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4678).isSupported) {
            return;
        }
        synchronized (this) {
            // 2 passes the flags & 3 test in executeBindings(), so the label is set once even before any play
            // record exists.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 30) {
            setPlayRecord((User.PlayRecordBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;

        }
    }

    @Override
    public void setPlayRecord(User.PlayRecordBean playRecordBean) {
        if (PatchProxy.proxy(new Object[]{playRecordBean}, this, changeQuickRedirect, false, 4679).isSupported) {
            return;
        }
        // The field is stored before bit 1 is raised, so executeBindings() finds the new value when it sees the
        // bit.
        this.playRecord = playRecordBean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4680).isSupported) {
            return;
        }
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        User.PlayRecordBean playRecordBean = this.playRecord;
        // Nonzero when a play record was set (1) or a full rebind is pending (2).
        long recordChanged = flags & 3;
        Fiction fiction = null;
        // A null record leaves fiction null, and setLabel is still called with it.
        if (recordChanged != 0 && playRecordBean != null) {
            fiction = playRecordBean.getFiction();
        }
        if (recordChanged != 0) {
            LabelView.setLabel(this.labelView, fiction, LabelView.LabelType.UPDATE_VIDEO);
        }
    }

    static {
        // Slot numbers must match the constructor casts: 3 is ImageView, 2 is SimpleDraweeView,
        // and 4 and 5 are TextView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.is_tag_edit_iv, 3);
        viewIdMap.put(R.id.iv_cover, 2);
        viewIdMap.put(R.id.tv_fiction_name, 4);
        viewIdMap.put(R.id.tv_read_time, 5);
    }
}
