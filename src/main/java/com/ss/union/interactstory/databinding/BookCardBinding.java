/*
 * Binds a Fiction and a LabelView.LabelType onto the label view of a book card; the other card
 * views are only looked up and handed to FictionLabelBaseBinding. Each setter stores its value in
 * the inherited field, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits under the same lock and, if any bit is set, calls
 * LabelView.setLabel with the current pair. invalidateAll runs from the constructor and sets its
 * own bit, so the first pass always binds.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.core.Fiction;

/**
 * 小说简介区域控件 DataBinding 类
 */
@SuppressWarnings("unused")
public class BookCardBinding extends FictionLabelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 7 of the bindings array come from these ids. Slot 0 is the root, and slot 1,
     * which has no id entry, holds the label view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_iv, 2);
        sViewsWithIds.put(R.id.is_tag_edit_iv, 3);
        sViewsWithIds.put(R.id.is_detail_tag_ll, 4);
        sViewsWithIds.put(R.id.book_name_tv, 5);
        sViewsWithIds.put(R.id.author_name_tv, 6);
        sViewsWithIds.put(R.id.start_read_tv, 7);
    }

    /**
     * Bit 0x1 is fiction, 0x2 is labelType and 0x4 is a full invalidation. Starting at -1 sets
     * every bit, so the binding reads as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;

    public BookCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 to 7, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BookCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base in its parameter order, not in slot order. authorNameTv, bookNameTv
        // and startReadTv are all TextView, so swapping their slots would still compile.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (SimpleDraweeView) bindings[2]
                , (FlowLayout) bindings[4]
                , (ImageView) bindings[3]
                , (LabelView) bindings[1]
                , (TextView) bindings[7]
        );
        this.labelView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the PatchProxy call reports isSupported, the method returns without touching the
        // flags.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4106).isSupported) return;
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending setter bits. That is harmless,
                // because 0x4 alone passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 4) {
            // A value of the wrong type fails the cast with ClassCastException; null passes
            // through to the setter.
            setFiction((Fiction) variable);
        } else if (variableId == 7) {
            setLabelType((LabelView.LabelType) variable);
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
    public void setFiction(@Nullable Fiction Fiction) {
        if (PatchProxy.proxy(new Object[]{Fiction}, this, quickRedirect, false, 4105).isSupported)
            return;
        this.fiction = Fiction;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLabelType(@Nullable LabelView.LabelType LabelType) {
        if (PatchProxy.proxy(new Object[]{LabelType}, this, quickRedirect, false, 4104).isSupported)
            return;
        this.labelType = LabelType;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4107).isSupported) return;
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter that runs after this point
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fiction Fiction = this.fiction;
        LabelView.LabelType LabelType = this.labelType;

        // Any of the three bits triggers one setLabel call with both stored values. For example,
        // setLabelType alone leaves dirtyFlags at 0x2, and 0x2 & 0x7 is nonzero, so the label is
        // rebuilt with the stored fiction too.
        if ((dirtyFlags & 0x7L) != 0) {
            LabelView.setLabel(this.labelView, Fiction, LabelType);
        }
    }

    public static ChangeQuickRedirect quickRedirect;
}
