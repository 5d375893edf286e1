/*
 * Maps the row's views into VideoRecommendBinding and keeps a one-bit dirty flag that
 * executeBindings merely clears, so no data is bound here. The root is found by its binding tag
 * and kept privately; the seven children are found through viewsWithIds. invalidateAll, called
 * last in the constructor, sets the flag and requests a rebind. hasPendingBindings reads the flag
 * under the same lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class VideoRecommendBindingImpl extends VideoRecommendBinding {
    public static ChangeQuickRedirect quickRedirect37;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * is_interactive_cover to 1, iv_icon_play_count 2, tv_play_count 3, iv_danmu_count 4,
     * tv_danmu_count 5, tv_duration 6, tv_video_title 7; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.is_interactive_cover, 1);
        viewsWithIds.put(R.id.iv_icon_play_count, 2);
        viewsWithIds.put(R.id.tv_play_count, 3);
        viewsWithIds.put(R.id.iv_danmu_count, 4);
        viewsWithIds.put(R.id.tv_danmu_count, 5);
        viewsWithIds.put(R.id.tv_duration, 6);
        viewsWithIds.put(R.id.tv_video_title, 7);
    }


    public VideoRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }


    private VideoRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its superclass parameter expects. For example, slot 4
        // (iv_danmu_count) becomes the danmuIcon ImageView, and slot 3 (tv_play_count) becomes
        // playCountText.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[7]);
        // -1 still reads as pending if a patch stops invalidateAll before it sets 1.
        this.dirtyFlags = -1;
        // Kept here rather than in the superclass; its binding tag is cleared next.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect37, false, 4646).isSupported) {
            return;
        }
        synchronized (this) {
            // 1 is the only bit this binding uses.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }


    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void executeBindings() {
        // Binding consists only of taking and resetting the flag under the lock.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
