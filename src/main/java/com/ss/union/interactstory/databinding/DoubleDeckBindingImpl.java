/*
 * Binds the double-deck comment screen. It finds its views and four included layouts in the
 * inflated tree and hands them to the ActivityDoubleDeckCommentBinding base; after that it only
 * tracks invalidation, because the layout has no variables or bound expressions of its own. A
 * change reported by an included binding arrives in onFieldChange, which routes it by local field
 * id to one of four handlers that OR a bit into mDirtyFlags. invalidateAll and executeBindings
 * reset those flags under the object lock and pass invalidation, pending checks, the lifecycle
 * owner and execution down to the included bindings. Every override except setVariable first asks
 * PatchProxy and returns at once when the call is reported as supported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.interactstory.ui.ISMaterialHeader;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public class DoubleDeckBindingImpl extends ActivityDoubleDeckCommentBinding {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Records which included layout sits in which host slot. Slot 1 hosts the title bar include in
     * slot 4, slot 2 hosts the loading and network-error includes in slots 6 and 7, and slot 3
     * hosts the double-deck item include in slot 5. The 22 is the total slot count and must match
     * the count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 21 for plain views found by id. Slot 0 is the root and slots 1
     * to 3 are the include hosts, which mapBindings finds by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new IncludedLayouts(22)).setIncludes(1, new String[]{"is_title_bar_layout"}, new int[]{4}, new int[]{R.layout.is_title_bar_layout});
        // Java runs static blocks in source order, so this statement and the whole later block
        // depend on sIncludes having been created in the first statement above; moving them before
        // it would dereference null.
        DoubleDeckBindingImpl.sIncludes.setIncludes(2, new String[]{"is_common_loading_layout", "is_network_error_layout"}, new int[]{6, 7}, new int[]{R.layout.is_common_loading_layout, R.layout.is_network_error_layout});
    }

    /**
     * Dirty bits: 0x1 item include, 0x2 network-error include, 0x4 title bar include, 0x8 loading
     * include, and 0x10 set by invalidateAll. Always read and written inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Slot 2, the host of the loading and network-error includes.
     */
    private final FrameLayout statusContainer;
    /**
     * Slot 3, the host of the double-deck item include.
     */
    private final LinearLayout networkContainer;

    static {
        DoubleDeckBindingImpl.sIncludes.setIncludes(3, new String[]{"is_double_deck_item_layout"}, new int[]{5}, new int[]{R.layout.is_double_deck_item_layout});
        (sViewsWithIds = new SparseIntArray()).put(R.id.is_double_deck_refresh_layout, 8);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_double_deck_refresh_header, 9);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.app_bar, 10);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_double_deck_fiction_root, 11);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_double_deck_fiction_thumb, 12);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_double_deck_fiction_name, 13);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_double_jump_detail_right_tv, 14);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_double_jump_detail_right_icon, 15);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_double_deck_split_line, 16);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_is_double_deck_hot, 17);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_double_deck_rv_view, 18);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.is_double_deck_refresh_footer, 19);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.mask_for_keyboard, 20);
        DoubleDeckBindingImpl.sViewsWithIds.put(R.id.comment_reply_ll, 21);
    }

    public DoubleDeckBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree once and fills a 22-entry array according to the two
        // static tables; the private constructor then consumes that array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, DoubleDeckBindingImpl.sIncludes, DoubleDeckBindingImpl.sViewsWithIds));
    }

    /**
     * Slots 0 and 1 reach the base as linear layouts, while slots 2 and 3 stay private here. Slots
     * 4 to 7 reach the base as included binding objects rather than views, and each of those four
     * can then be watched under local ids 0 to 3.
     */
    private DoubleDeckBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // A local field count of 4 matches the four ids handled in onFieldChange. Each cast must
        // follow the slot assigned above. divider is the keyboard mask (mask_for_keyboard, touched
        // to close the keyboard) and viewSecond the line over the replies (is_double_deck_split_line).
        super(bindingComponent, view, 4, (AppBarLayout) array[10], (CommentReplyView) array[21], (ProgressBinding) array[6], (NetworkErrorBinding) array[7], (TextView) array[13], (FrameLayout) array[11], (SimpleDraweeView) array[12], (DoubleDeckItemBinding) array[5], (ISRefreshFooter) array[19], (ISMaterialHeader) array[9], (SmartRefreshLayout) array[8], (LinearLayout) array[1], (LinearLayout) array[0], (RecyclerView) array[18], (View) array[20], (ImageView) array[15], (TextView) array[14], (TextView) array[17], (BaseMediumTextBinding) array[4], (View) array[16]);
        // All bits stay set until invalidateAll runs. If PatchProxy takes over invalidateAll, the
        // flags remain -1 and hasPendingBindings keeps reporting true.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views.
        this.llFirst.setTag((Object) null);
        this.llSecond.setTag((Object) null);
        (this.statusContainer = (FrameLayout) array[2]).setTag((Object) null);
        (this.networkContainer = (LinearLayout) array[3]).setTag((Object) null);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root returns
        // this object.
        this.setRootTag(view);
        // Replaces the -1 with the single invalidate bit and cascades to the included bindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the whole invalidation is skipped,
        // including the cascade to the includes.
        if (PatchProxy.proxy(new Object[0], this, DoubleDeckBindingImpl.quickRedirect, false, 3751).isSupported) return;
        synchronized (this) {
            // This is an assignment, not an OR, so any pending field bits are dropped; for
            // example, flags of 0x6 become 0x10.
            this.mDirtyFlags = 16L;
        }
        // Each included binding is invalidated as well, so hasPendingBindings stays true until all
        // of them have executed.
        this.loadingLayout.invalidateAll();
        this.replyLayout.invalidateAll();
        this.titleBarLayout.invalidateAll();
        this.commentHeaderLayout.invalidateAll();
        // Schedules executeBindings through the base class instead of running it here.
        this.requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // A supported PatchProxy result is returned as it is, without looking at any flags.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, DoubleDeckBindingImpl.quickRedirect, false, 3752);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Any set bit of this binding's own flags means pending, so the includes are not asked in
        // that case.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Otherwise the layout is pending if any included binding still has work; the checks stop
        // at the first true.
        return this.loadingLayout.hasPendingBindings() || this.replyLayout.hasPendingBindings() || this.titleBarLayout.hasPendingBindings() || this.commentHeaderLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The owner is set here and on each of the four included bindings, so that all their
        // observers follow the same lifecycle.
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, DoubleDeckBindingImpl.quickRedirect, false, 3749).isSupported) return;
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
        this.replyLayout.setLifecycleOwner(lifecycleOwner);
        this.titleBarLayout.setLifecycleOwner(lifecycleOwner);
        this.commentHeaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The two ints are boxed so that PatchProxy can take them in its Object array.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, DoubleDeckBindingImpl.quickRedirect, false, 3750);
        if (proxy.isSupported) return (boolean) proxy.result;
        // Local field ids map 0 to the item include, 1 to network error, 2 to the title bar and 3
        // to loading. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onCommonLoadingChanged((ProgressBinding) object, fieldId);
            }
            case 2: {
                return this.onTitleBarChanged((BaseMediumTextBinding) object, fieldId);
            }
            case 1: {
                return this.onNetworkErrorChanged((NetworkErrorBinding) object, fieldId);
            }
            case 0: {
                return this.onDoubleDeckItemChanged((DoubleDeckItemBinding) object, fieldId);
            }
        }
    }

    private boolean onDoubleDeckItemChanged(final DoubleDeckItemBinding doubleDeckItemBinding, final int fieldId) {
        // Only field id 0 marks the layout dirty. Any other field id from the item binding returns
        // false, telling the caller that no rebind is needed.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onNetworkErrorChanged(final NetworkErrorBinding networkErrorBinding, final int fieldId) {
        // Same rule as the item handler, using bit 0x2.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onTitleBarChanged(final BaseMediumTextBinding baseMediumTextBinding, final int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            // Bits accumulate; for example, flags of 0x1 left by an item change become 0x5 after a
            // title bar change.
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onCommonLoadingChanged(final ProgressBinding progressBinding, final int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            // Bit 0x8. The four handlers use distinct bits, so their changes can be told apart in
            // mDirtyFlags.
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, DoubleDeckBindingImpl.quickRedirect, false, 3753).isSupported) return;
        synchronized (this) {
            // The snapshot and reset happen under the lock. A field change that arrives during
            // execution therefore sets a fresh bit for the next pass instead of being wiped.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Included bindings run outside the lock in a fixed order, after the flags have already
        // been zeroed.
        this.executeBindingsOn(this.loadingLayout);
        this.executeBindingsOn(this.replyLayout);
        this.executeBindingsOn(this.titleBarLayout);
        this.executeBindingsOn(this.commentHeaderLayout);
    }
}
