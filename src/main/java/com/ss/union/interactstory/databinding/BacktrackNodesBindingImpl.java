/*
 * Renders a StoryNode into the backtrack node item. setItem records the node and a dirty bit;
 * executeBindings later reads those bits and pushes the node's title, playing state and colour
 * into the views. dirtyFlags is the shared state: bit 1 means the item changed and bit 2 means
 * everything is invalid, and executeBindings copies and clears it before binding. The constructor
 * maps the views out of the inflated layout, then calls invalidateAll so the first pass binds even
 * before any item is set. invalidateAll, setItem and executeBindings each offer the call to
 * PatchProxy first.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.model.interactivevideo.StoryNode;

public class BacktrackNodesBindingImpl extends BacktrackNodesBinding {
    public static ChangeQuickRedirect quickRedirect35;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id rather than by binding tag, mapped to their slot in the bindings array:
     * iv_cover to 3 and bg to 4.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_cover, 3);
        viewsWithIds.put(R.id.bg, 4);
    }


    public BacktrackNodesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 5 slots. Slot 0 is the root layout, 1 the icon and 2 the
        // title, found by their binding tags; slots 3 and 4 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }


    private BacktrackNodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[1], (SimpleDraweeView) bindings[3], (RoundedConstraintLayout) bindings[0], (TextView) bindings[2]);
        // -1 marks every bit dirty. If a patch short-circuits invalidateAll below, -1 & 3 is still
        // non-zero, so the first executeBindings binds anyway.
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views.
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect35, false, 4634).isSupported) {
            return;
        }
        synchronized (this) {
            // Replaces rather than ORs the flags: 2 alone already passes the (flags & 3) test in
            // executeBindings, so a pending item bit need not be kept.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) {
            setItem((StoryNode) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a flag set on another
        // thread is seen.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void setItem(StoryNode item) {
        if (PatchProxy.proxy(new Object[]{item}, this, quickRedirect35, false, 4633).isSupported) {
            return;
        }
        this.item = item;
        synchronized (this) {
            // Bit 1 is ORed in so that a pending full invalidation (bit 2) is not lost.
            this.dirtyFlags |= 1;
        }
        // Observers of property 17 are notified first; requestRebind then schedules
        // executeBindings rather than binding at once.
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect35, false, 4635).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a setItem arriving during binding sets a fresh
            // bit and triggers another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoryNode item = this.item;
        boolean itemIsPlaying = false;
        int iconVisibility = 0;
        int titleTextColor = 0;
        String itemTitle = null;
        // After invalidateAll the flags are 2, and 2 & 3 = 2; after setItem alone they are 1, and
        // 1 & 3 = 1. Either way the views are rebound.
        long flags_ = dirtyFlags & 3;
        if (flags_ != 0) {
            // With a null item, isPlaying stays false and the title stays null. The icon is then
            // hidden, the title turns white and its text is set to null.
            if (item != null) {
                itemIsPlaying = item.isPlaying();
                itemTitle = item.getTitle();
            }
            if (flags_ != 0) {
                if (itemIsPlaying) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }
            // The icon is shown only for the node that is playing (8 == View.GONE).
            iconVisibility = itemIsPlaying ? 0 : 8;
            // getColorFromResource resolves the colour id through titleText:
            // is_dialog_bottom_yellow for the playing node, white otherwise.
            titleTextColor = getColorFromResource(this.titleText, itemIsPlaying ? R.color.is_dialog_bottom_yellow : R.color.white);
        }
        // All three view updates share this one guard, so they are applied together or not at all.
        if ((dirtyFlags & 3) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }


    /**
     * No observable fields are tracked (local field count 0), so it always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
