/*
 * Binds a chapter row. The root ConstraintLayout and ten child views are located once at
 * construction. On each rebind, the inherited plotNode supplies a display string for two text
 * views and its chapter number, as text, for a third. Pending work is tracked in one dirty-flag
 * word: invalidateAll sets it, hasPendingBindings tests it, and executeBindings snapshots and
 * clears it before writing the texts. PatchProxy can short-circuit invalidateAll and
 * executeBindings before their local logic runs.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.NiceImageView;
import com.ss.union.model.plot.PlotNode;

/**
 * 章节Item
 */
public class ChapterItemBinding extends PlotNodeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array built by mapBindings. Slots 1 to 3 are absent
        // because those views are found by their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_iv, 4);
        sViewsWithIds.put(R.id.lock_iv, 5);
        sViewsWithIds.put(R.id.read_progress_iv, 6);
        sViewsWithIds.put(R.id.fake_ending_tv, 7);
        sViewsWithIds.put(R.id.label_key_node, 8);
        sViewsWithIds.put(R.id.chapter_num_iv, 9);
        sViewsWithIds.put(R.id.chapter_desc_ll, 10);
    }

    @NonNull
    private final ConstraintLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public ChapterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are needed: the highest index used here is 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (TextView) bindings[3]
                , (ImageView) bindings[9]
                , (TextView) bindings[2]
                , (NiceImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
        );
        // Clears the binding tags that mapBindings used to find these three views.
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4816).isSupported) {
            return;
        }
        synchronized (this) {
            // The value 2 falls inside the mask 3 that executeBindings tests, so the next pass
            // writes every text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this generic path.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4817).isSupported) {
            long dirtyFlags = 0;
            synchronized (this) {
                // Takes a snapshot and clears it under the lock, so a change arriving during
                // binding sets fresh bits for another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            PlotNode plotNode = this.plotNode;
            java.lang.String chapterName = null;
            java.lang.String chapterNumString = null;
            int chapterNum = 0;

            if ((dirtyFlags & 3) != 0) {
                // With a null plotNode, chapterName stays null and chapterNum stays 0, so the
                // number text shows "0". For chapter 7 it shows "7".
                if (plotNode != null) {
                    chapterName = plotNode.getContentDisplay();
                    chapterNum = plotNode.getChapterNum();
                }
                chapterNumString = String.valueOf(chapterNum);
            }
            if ((dirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.titleText, chapterName);
                TextViewBindingAdapter.setText(this.descText, chapterNumString);
                TextViewBindingAdapter.setText(this.nameText, chapterName);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ChangeQuickRedirect patchRedirect;
}
