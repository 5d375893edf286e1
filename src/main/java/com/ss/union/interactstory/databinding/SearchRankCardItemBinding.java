/*
 * Shows a Fiction's name in the title view of a ranked search card; the icon, rank background and
 * rank number are only looked up. setFiction stores the value, sets bit 0x1, notifies property id
 * 4 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears both bits under
 * the lock and sets the title when either was set. The other three views get nothing from this
 * class.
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
import com.ss.union.model.core.Fiction;

/**
 * 搜索结果项页面控件 DataBinding 类
 */
@SuppressWarnings("unused")
public class SearchRankCardItemBinding extends SearchCardItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_search_card_item_iv, 2);
        // Slots 2 to 4 come from ids; slot 1 is the bound title view and slot 0 is the root.
        sViewsWithIds.put(R.id.is_search_card_item_rank_bg, 3);
        sViewsWithIds.put(R.id.rank_num_tv, 4);
    }

    /**
     * -1 sets every bit; invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;

    public SearchRankCardItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchRankCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rank background view in slot 3 is what the base stores as cardLayout.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (SimpleDraweeView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
        );
        // The title's binding tag is cleared once the view is stored.
        this.titleTv.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4113).isSupported) return;
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-Fiction value fails the cast with ClassCastException.
        if (variableId == 4) {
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
    public void setFiction(@Nullable Fiction fiction) {
        if (PatchProxy.proxy(new Object[]{fiction}, this, quickRedirect, false, 4112).isSupported)
            return;
        this.fiction = fiction;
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
        // A supported PatchProxy result returns before the flags are cleared, so the pass stays
        // pending.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4114).isSupported) return;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fiction fiction = this.fiction;
        java.lang.String fictionName = null;

        // Example: after invalidateAll with fiction still null, dirtyFlags is 0x2 and the test
        // passes. The getter is skipped, and the title is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fiction != null) {
                // read fiction.name
                fictionName = fiction.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, fictionName);
        }
    }

    /**
     * This static field hides the one of the same name in SearchCardItemBaseBinding; the
     * PatchProxy calls in this class use this one.
     */
    public static ChangeQuickRedirect quickRedirect;
}
