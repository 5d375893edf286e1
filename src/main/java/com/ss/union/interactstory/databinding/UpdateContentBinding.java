/*
 * Binds one Fiction.UpdateLog to a layout of a ConstraintLayout root and a title TextView, writing
 * the log's content into the title. setVariable with id 19, or a direct setLog call, stores the
 * log and requests a rebind, while invalidateAll forces a full refresh. executeBindings takes the
 * flags, then passes the inherited updateLog field through getContent to
 * TextViewBindingAdapter.setText.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.core.Fiction;

public class UpdateContentBinding extends UpdateTitleBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts as all ones, so a binding is pending before invalidateAll() runs. Bit 1 is the log and bit 2 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public UpdateContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no id table, so the root (0) and the title (1) are both located through
        // their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UpdateContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4693).isSupported) {
            synchronized(this) {
                // Sets only bit 2. Mask 3 covers it, so the next executeBindings() writes the title even if
                // setLog was never called.
                this.mDirtyFlags = 2L;
            }

            this.requestRebind();
        }
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            // A value that is not a Fiction.UpdateLog throws ClassCastException here; null is
            // accepted.
            setLog((Fiction.UpdateLog) variable);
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
    public void setLog(@Nullable Fiction.UpdateLog updateLog) {
        if (!PatchProxy.proxy(new Object[]{updateLog}, this, patchRedirect, false, 4694).isSupported) {
            this.updateLog = updateLog;
            synchronized(this) {
                // The OR keeps any bit already pending, such as bit 2 from invalidateAll, so a
                // full refresh is not lost.
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(19);
            // requestRebind schedules executeBindings rather than running it at once, so several
            // setter calls before the next frame share one pass.
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4695).isSupported) {
            long dirtyFlags;
            synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                // The flags are cleared under the lock before the log is read, so a setLog call
                // during this pass sets its bit again and gets a pass of its own.
                this.mDirtyFlags = 0L;
            }

            String updateLogContent = null;
            Fiction.UpdateLog updateLog = this.updateLog;
            // With a null log, the content stays null but the title is still written, so clearing
            // the log passes null to setText.
            if ((dirtyFlags & 3L) != 0L && updateLog != null) {
                updateLogContent = updateLog.getContent();
            }

            // Worked case: invalidateAll (2) followed by setLog (|1) gives 3, and 3 & 3 != 0, so
            // the text is set once from the current log.
            if ((dirtyFlags & 3L) != 0L) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, updateLogContent);
            }

        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
