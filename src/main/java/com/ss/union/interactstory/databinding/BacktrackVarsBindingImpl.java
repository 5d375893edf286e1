/*
 * Turns a VideoVariable into one line of text. setVariable stores it and raises dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings consumes the bits and writes the formatted name and
 * value into variableText. dirtyFlags changes after construction happen under synchronized(this).
 * Both the constructor's invalidateAll and each typed setVariable call end in requestRebind, which
 * schedules executeBindings.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;

public class BacktrackVarsBindingImpl extends BacktrackVarsBinding {
    public static ChangeQuickRedirect quickRedirect36;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because mapBindings is asked for a single slot, filled without any id lookup.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;


    public BacktrackVarsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The single slot holds the TextView passed on as variableText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }


    private BacktrackVarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // -1 keeps every bit dirty even if a patch handles invalidateAll, so -1 & 3 still triggers
        // the first binding.
        this.dirtyFlags = -1;
        this.variableText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect36, false, 4641).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites with 2; since executeBindings tests (flags & 3), bit 2 alone binds the
            // current variable.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 27) {
            // Dispatches to the typed overload; the cast throws ClassCastException for an object
            // of any other type.
            setVariable((Fiction.InteractiveVideo.VideoVariable) variable);
        } else {
            return false;
        }
        return true;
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
    public void setVariable(Fiction.InteractiveVideo.VideoVariable variable) {
        if (PatchProxy.proxy(new Object[]{variable}, this, quickRedirect36, false, 4639).isSupported) {
            return;
        }
        this.variable = variable;
        synchronized (this) {
            // ORed in so that an earlier full invalidation still pending is kept.
            this.dirtyFlags |= 1;
        }

        notifyPropertyChanged(27);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect36, false, 4642).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset together under the lock, so a change arriving mid-bind
            // schedules its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Fiction.InteractiveVideo.VideoVariable videoVarsValue = this.variable;
        int videoVarsVarsValue = 0;
        String videoVarsVarsNameValue = null;
        long flags_ = dirtyFlags & 3;
        if (flags_ != 0) {
            // With a null variable the format still runs, receiving a null name and a value of 0.
            if (videoVarsValue != null) {
                videoVarsVarsValue = videoVarsValue.getValue();
                videoVarsVarsNameValue = videoVarsValue.getName();
            }
            // The string resource is formatted with the name first and then the value, for example
            // "hp" and 3. The result replaces the local that held the name.
            videoVarsVarsNameValue = this.variableText.getResources().getString(R.string.interactive_video_backtrack_vars, videoVarsVarsNameValue, videoVarsVarsValue);
        }
        // Uses the same mask result as above: the text is written only when bit 1 or bit 2 was
        // set.
        if (flags_ != 0) {
            TextViewBindingAdapter.setText(this.variableText, videoVarsVarsNameValue);
        }
    }


    /**
     * Returns false for any field, as nothing observable is registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
