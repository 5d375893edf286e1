/*
 * Shows a Fiction's name and description in two text views of the detail header; the icon, tag and
 * add-to-shelf views are only looked up. setFiction stores the value, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes both bits under the lock and
 * writes the two texts whenever either bit is set. A null fiction leaves both strings null, and
 * that null is what TextViewBindingAdapter.setText receives.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.model.core.Fiction;

/**
 * 小说简介区域控件 DataBinding 类
 */
@SuppressWarnings("unused")
public class FictionDetailBinding extends FictionDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 come from these ids. Slot 0 is the root, and slots 1 and 2 are the bound
        // name and description views.
        sViewsWithIds.put(R.id.icon_iv, 3);
        sViewsWithIds.put(R.id.is_tag_ll, 4);
        sViewsWithIds.put(R.id.is_detail_tag_fl, 5);
        sViewsWithIds.put(R.id.add_shelf_tv, 6);
    }

    /**
     * Bit 0x1 is fiction and 0x2 is a full invalidation; -1 sets every bit until invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;

    public FictionDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FictionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (SimpleDraweeView) bindings[3]
                , (FlowLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
        );
        // The binding tags of the two bound text views and the root are cleared after lookup.
        this.descTv.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4094).isSupported) return;
        synchronized(this) {
                // Assignment replaces any pending fiction bit, but 0x2 alone still passes the 0x3
                // test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 4) {
            // A value that is not a Fiction fails the cast with ClassCastException; null reaches
            // setFiction.
            setFiction((Fiction) variable);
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
        if (PatchProxy.proxy(new Object[]{Fiction}, this, quickRedirect, false, 4093).isSupported)
            return;
        // The field is read only when the pass runs, so several calls before it bind just the last
        // value.
        this.fiction = Fiction;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A supported PatchProxy result skips the pass and leaves the flags set.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4095).isSupported) return;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fiction Fiction = this.fiction;
        java.lang.String fictionDesc = null;
        java.lang.String fictionName = null;

        // Example: after setFiction(null), dirtyFlags is 0x1 and the test passes. The null check
        // skips both getters, and both views are given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Fiction != null) {
                // read Fiction.name
                fictionName = Fiction.getName();
                // read Fiction.desc
                fictionDesc = Fiction.getDesc();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descTv, fictionDesc);
            TextViewBindingAdapter.setText(this.nameTv, fictionName);
        }
    }

    public static ChangeQuickRedirect quickRedirect;
}
