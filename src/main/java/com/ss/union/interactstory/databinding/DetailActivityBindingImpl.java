/*
 * Binds the detail screen layout, which declares no variables. The constructor walks the inflated
 * view tree once and fills a 38-slot array with views and two included sub-bindings, then passes
 * them to the superclass as typed fields. The only state this class tracks is dirtyFlags, a bit
 * set guarded by this instance's lock. onFieldChange sets a bit when an included binding reports a
 * change, invalidateAll resets the set to its own bit, and executeBindings clears it and then
 * flushes both included bindings. Every override except setVariable first asks PatchProxy whether
 * it takes over the call, and returns early if so.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.interactstory.detail.widget.NumDescView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.NiceImageView;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.interactstory.widget.ISViewPager;
import com.ss.union.widget.MediumTextView;
import com.ss.union.widget.TitleBar;

public class DetailActivityBindingImpl extends FictionDetailActivityBinding {
    /**
     * Passed to PatchProxy.proxy in each guarded method. When the returned result reports
     * isSupported, that method skips its own body.
     */
    public static ChangeQuickRedirect redirector;
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps R.id values to the array slots 4 to 37 that mapBindings fills by id. Slots 0 to 3 are
     * found by binding tags or by the includes table.
     */
    private static final SparseIntArray viewIds;
    /**
     * Bit 1 means the network-error include changed, bit 2 means the start-read-bottom include
     * changed, and bit 4 means a full invalidation. Example: after construction it holds 4, a
     * network-error change makes it 4|1 = 5, and executeBindings sets it back to 0.
     */
    private long dirtyFlags;
    /**
     * Slot 1 of the bindings array; per the includes table it is also the parent view into which
     * is_detail_start_read_bottom is included.
     */
    private final LinearLayout root;

    public DetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 38 must equal the IncludedLayouts size and exceed the largest slot used (37).
        // Otherwise a view would have no slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 38, includes, viewIds));
    }

    private DetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 2 matches the two included bindings that onFieldChange observes as local
        // fields 0 and 1. The arguments follow the superclass constructor's parameter order, not
        // slot order, so each cast must agree with the slot's view type.
        super(bindingComponent, view, 2, (TabLayout) bindings[33], (AppBarLayout) bindings[4], (NumDescView) bindings[24], (MediumTextView) bindings[15], (TextView) bindings[26], (CommentReplyView) bindings[37], (NumDescView) bindings[22], (NiceImageView) bindings[9], (RoundedConstraintLayout) bindings[28], (ImageView) bindings[31], (ImageView) bindings[29], (TextView) bindings[30], (SimpleDraweeView) bindings[14], (TextView) bindings[16], (LinearLayout) bindings[12], (ConstraintLayout) bindings[13], (FlowLayout) bindings[17], (ShadowLayout) bindings[11], (ConstraintLayout) bindings[6], (NetworkErrorBinding) bindings[3], (LoadingStateBaseBinding) bindings[2], (TitleBar) bindings[32], (View) bindings[34], (LinearLayout) bindings[25], (LinearLayout) bindings[27], (View) bindings[36], (ImageView) bindings[19], (ImageView) bindings[21], (ImageView) bindings[23], (ViewPager2) bindings[7], (NumDescView) bindings[20], (FrameLayout) bindings[0], (TextView) bindings[10], (CollapsingToolbarLayout) bindings[5], (TextView) bindings[8], (ISViewPager) bindings[35], (NumDescView) bindings[18]);
        // -1 has every bit set, so the binding reports pending work even if the proxy takes over
        // invalidateAll and the value is never replaced.
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[1];
        // Clears the tags that mapBindings read to locate these views.
        this.root.setTag(null);
        this.loadingContainer.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 3786).isSupported) {
            return;
        }
        synchronized (this) {
            // Plain assignment, not OR: any pending 1 or 2 bits are dropped because a full rebind
            // covers them.
            this.dirtyFlags = 4L;
        }
        // The included bindings are invalidated separately so that their own bindings also rerun.
        // requestRebind then schedules this binding.
        this.includedLayout.invalidateAll();
        this.includedErrorLayout.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, reporting that no variable was accepted.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 3787);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        synchronized (this) {
            // Only this binding's own flags are read under the lock. The included bindings are
            // queried afterwards, outside it.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        if (this.includedErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, redirector, false, 3784).isSupported) {
            return;
        }
        // The superclass keeps the owner for this binding. Passing it on lets the included layouts
        // observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
        this.includedErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, redirector, false, 3785);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Local field 0 is the network-error include and 1 is the start-read-bottom include. Any
        // other id returns false, so no rebind follows.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeStartReadBottom((LoadingStateBaseBinding) object, fieldId);
        }
        return onChangeNetworkErrorLayout((NetworkErrorBinding) object, fieldId);
    }

    private boolean onChangeNetworkErrorLayout(NetworkErrorBinding object, int fieldId) {
        // Only field id 0 marks this binding dirty. Returning true tells ViewDataBinding to
        // request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeStartReadBottom(LoadingStateBaseBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 3788).isSupported) {
            return;
        }
        synchronized (this) {
            // The reset happens under the lock. A change that arrives after this block sets a
            // fresh bit, which a later pass handles.
            long backingRecord = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs each included binding's pending work as part of this pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(this.includedLayout);
        executeBindingsOn(this.includedErrorLayout);
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(38);
        includes = includedLayouts;
        // The view in slot 0 hosts is_network_error_layout, and the resulting binding is stored in
        // slot 3.
        includedLayouts.setIncludes(0, new String[]{"is_network_error_layout"}, new int[]{3}, new int[]{R.layout.is_network_error_layout});
        // Slot 1, the root LinearLayout, hosts is_detail_start_read_bottom, whose binding goes
        // into slot 2.
        includes.setIncludes(1, new String[]{"is_detail_start_read_bottom"}, new int[]{2}, new int[]{R.layout.is_detail_start_read_bottom});
        viewIds = new SparseIntArray();
        // Each slot number here must match the cast at that index in the constructor. For example,
        // app_bar goes to slot 4, which is cast to AppBarLayout.
        viewIds.put(R.id.app_bar, 4);
        viewIds.put(R.id.toolbar_layout, 5);
        viewIds.put(R.id.layout_header, 6);
        viewIds.put(R.id.pager_detail_header, 7);
        viewIds.put(R.id.tv_indicator, 8);
        viewIds.put(R.id.interact_niv, 9);
        viewIds.put(R.id.toast_tv, 10);
        viewIds.put(R.id.is_fiction_data_card, 11);
        viewIds.put(R.id.is_detail_header_ll, 12);
        viewIds.put(R.id.is_detail_header_root, 13);
        viewIds.put(R.id.is_detail_game_icon, 14);
        viewIds.put(R.id.book_name_tv, 15);
        viewIds.put(R.id.is_detail_game_publisher, 16);
        viewIds.put(R.id.is_detail_tag_ll, 17);
        viewIds.put(R.id.word_sum_view, 18);
        viewIds.put(R.id.number_divider1, 19);
        viewIds.put(R.id.play_sum_view, 20);
        viewIds.put(R.id.number_divider2, 21);
        viewIds.put(R.id.danmu_sum_view, 22);
        viewIds.put(R.id.number_divider3, 23);
        viewIds.put(R.id.blast_pear_sum_view, 24);
        viewIds.put(R.id.ll_give_pear, 25);
        viewIds.put(R.id.btn_give_pear, 26);
        viewIds.put(R.id.ll_given_pear, 27);
        viewIds.put(R.id.is_detail_circle_cl, 28);
        viewIds.put(R.id.is_detail_circle_log_iv, 29);
        viewIds.put(R.id.is_detail_circle_num_tv, 30);
        viewIds.put(R.id.is_detail_circle_enter_iv, 31);
        viewIds.put(R.id.layout_title, 32);
        viewIds.put(R.id.activity_detail_tab_layout, 33);
        viewIds.put(R.id.line, 34);
        viewIds.put(R.id.view_pager, 35);
        viewIds.put(R.id.mask_for_keyboard, 36);
        viewIds.put(R.id.comment_reply_ll, 37);
    }
}
