/*
 * Concrete binding that fills CustomActivityDialogBinding's five view fields from a game dialog
 * layout under a RelativeLayout root, binding no data. mapBindings collects six slots, and the
 * private constructor passes slots 1 to 5 in order and keeps slot 0 as the root. Because the
 * parent assigns its arguments by position, dialog_tv_title lands in actionView,
 * is_game_dialog_iv_close in closeView, is_game_dialog_iv_game_icon in iconView,
 * is_game_dialog_tv_game_name in subtitleView and is_game_open in titleView. The pending flag is
 * set by invalidateAll() and cleared by executeBindings(), both under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class GameDialogBinding extends CustomActivityDialogBinding {
    public static ChangeQuickRedirect redirector7;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RelativeLayout rootLayout;
    /**
     * Nonzero at start, so hasPendingBindings() returns true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    static {
        viewIdMap.put(R.id.dialog_tv_title, 1);
        viewIdMap.put(R.id.is_game_dialog_iv_close, 2);
        viewIdMap.put(R.id.is_game_dialog_iv_game_icon, 3);
        viewIdMap.put(R.id.is_game_dialog_tv_game_name, 4);
        viewIdMap.put(R.id.is_game_open, 5);
    }

    public GameDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 6 covers the root at slot 0 and the five mapped ids at 1 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, viewIdMap));
    }

    private GameDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in ascending order, so the numbering in viewIdMap decides which parent
        // field each view fills; changing that map changes the wiring.
        super(bindingComponent, view, 0, (TextView) objArr[1], (ImageView) objArr[2], (SimpleDraweeView) objArr[3], (TextView) objArr[4], (TextView) objArr[5]);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll() runs last, after every view field is assigned, and marks the binding pending.
        invalidateAll();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked read that pairs with the locked writes in invalidateAll() and
            // executeBindings().
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // When the proxy reports isSupported, the method returns without marking anything pending
        // and without calling requestRebind().
        if (PatchProxy.proxy(new Object[0], this, redirector7, false, 4158).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only the reset matters; no view is updated here.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localId, Object value, int fieldId) {
        // Returns false for any change, matching the 0 observed fields.
        return false;
    }
}
