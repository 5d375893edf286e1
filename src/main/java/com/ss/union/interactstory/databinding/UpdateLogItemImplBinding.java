/*
 * Binds a Fiction.UpdateLog and an Integer position to an item layout. The log's content goes into
 * versionView's text, and the position decides whether dotView and dividerBottom are visible.
 * setUpdateLog and setPosition, which setVariable also reaches through ids 19 and 5, store their
 * value, set bit 1 or bit 2 and request a rebind. invalidateAll sets bit 4. executeBindings takes
 * and clears these bits under the binding's lock and rewrites only the views whose mask the bits
 * hit: 5 for the text, 6 for the visibilities.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;

public class UpdateLogItemImplBinding extends UpdateLogItemBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts as all ones, so a binding is pending before invalidateAll() first runs. Bit 1 is the log, bit 2
     * the position and bit 4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public UpdateLogItemImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and slots 1 to 3 are found through layout tags, and slots 4 to 8
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UpdateLogItemImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Both Barriers come from the id table (slots 5 and 7). The View arguments take slots 8,
        // 6, 2 and 3, and the TextViews take slots 1 and 4 (tv_update_date).
        super(bindingComponent, root, 0, (Barrier) bindings[5], (View) bindings[8], (View) bindings[6], (View) bindings[2], (View) bindings[3], (Barrier) bindings[7], (TextView) bindings[1], (TextView) bindings[4]);
        this.dividerBottom.setTag((Object)null);
        this.dotView.setTag((Object)null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.versionView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4686).isSupported) {
            synchronized(this) {
                // Sets only bit 4. Masks 5 and 6 both contain it, so the next executeBindings() writes both the
                // text and the visibilities.
                this.mDirtyFlags = 4L;
            }

            this.requestRebind();
        }
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            // A value that is not an Integer throws ClassCastException; null is allowed and later
            // unboxes to 0.
            setUpdateLog((Fiction.UpdateLog) variable);
        } else if (variableId == 5) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setUpdateLog(@Nullable Fiction.UpdateLog updateLog) {
        if (!PatchProxy.proxy(new Object[]{updateLog}, this, patchRedirect, false, 4687).isSupported) {
            this.updateLog = updateLog;
            synchronized(this) {
                // The OR keeps a pending position bit or full-refresh bit, so this call does not
                // cancel it.
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(19);
            super.requestRebind();
        }
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 4684).isSupported) {
            this.position = position;
            synchronized(this) {
                // Bit 2 falls only in mask 6, so a position change on its own rewrites the
                // visibilities but leaves the text untouched.
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(5);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4688).isSupported) {
            long dirtyFlags;
            synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                // The snapshot and the clear happen together under the lock, so a setter that runs
                // during this pass sets its bit again for the next pass instead of being lost.
                this.mDirtyFlags = 0L;
            }

            String content = null;
            Fiction.UpdateLog updateLog = this.updateLog;
            Integer position = this.position;
            boolean positionIsZero = false;
            boolean positionIsPositive = false;
            int dotViewVisibility = 0;
            int dividerBottomVisibility = 0;
            // Dirty flags: 1 = update log, 2 = position, 4 = everything
            if ((dirtyFlags & 5L) != 0L && updateLog != null) {
                content = updateLog.getContent();
            }

            if ((dirtyFlags & 6L) != 0L) {
                // safeUnbox turns a null position into 0, so a missing position is handled exactly
                // like position 0.
                int positionValue = ViewDataBinding.safeUnbox(position);
                positionIsPositive = positionValue > 0;
                positionIsZero = positionValue == 0;
                // Bits 64/32 and 16/8 record which branch was taken, in the local copy only;
                // mDirtyFlags already holds 0 and is not affected.
                if ((dirtyFlags & 6L) != 0L) {
                    if (positionIsPositive) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                if ((dirtyFlags & 6L) != 0L) {
                    if (positionIsZero) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE. Worked cases: position 3 gives dot 0 and
                // divider 8, position 0 gives dot 8 and divider 0, and position -1 gives 8 for
                // both.
                dotViewVisibility = positionIsPositive ? 0 : 8;
                dividerBottomVisibility = positionIsZero ? 0 : 8;
            }

            // Outside mask 6 this write is skipped, so the default values of 0 are never applied.
            if ((dirtyFlags & 6L) != 0L) {
                this.dividerBottom.setVisibility(dividerBottomVisibility);
                this.dotView.setVisibility(dotViewVisibility);
            }

            // A null log with bit 1 or bit 4 set writes null text to versionView.
            if ((dirtyFlags & 5L) != 0L) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, content);
            }

        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_date, 4);
        sViewsWithIds.put(R.id.barrier_indicator_bottom, 5);
        sViewsWithIds.put(R.id.indicator_line_holder, 6);
        sViewsWithIds.put(R.id.line_bottom_location, 7);
        sViewsWithIds.put(R.id.indicator_line, 8);
    }
}
