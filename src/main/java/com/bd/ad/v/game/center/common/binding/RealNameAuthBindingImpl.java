/*
 * Keeps the agreement checkbox and mAgreed in step in both directions and hands the form's views
 * to RealNameAuthBinding. Two dirty bits drive executeBindings: 0x1 means agreed changed, and 0x2
 * means a full rebind. setAgreed sets 0x1, so the next pass checks or unchecks the box. A user
 * change instead reaches agreeCheckBoxListener, which calls setAgreed with the box's state, so
 * mAgreed and observers follow the view.
 */
package com.bd.ad.v.game.center.common.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.CommonConstants;
import com.bd.ad.v.game.center.common.R;

public class RealNameAuthBindingImpl extends RealNameAuthBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 has no entry here. The checkbox carries a binding expression, so mapBindings places
     * it by its view tag rather than its id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_close, 2);
        sViewsWithIds.put(R.id.is_title, 3);
        sViewsWithIds.put(R.id.is_desc, 4);
        sViewsWithIds.put(R.id.is_name, 5);
        sViewsWithIds.put(R.id.is_clear_name, 6);
        sViewsWithIds.put(R.id.is_id_num, 7);
        sViewsWithIds.put(R.id.is_clear_id_num, 8);
        sViewsWithIds.put(R.id.is_agree_desc, 9);
        sViewsWithIds.put(R.id.is_error_msg, 10);
        sViewsWithIds.put(R.id.is_commit, 11);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public RealNameAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RealNameAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (com.ss.union.widget.MediumTextView) bindings[3]
            );
        this.agreeCheckBox.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Built by a field initializer, which runs after super returns and before the rest of the
     * constructor body, so it exists before any executeBindings can attach it.
     */
    private androidx.databinding.InverseBindingListener agreeCheckBoxListener = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Writes the checkbox state back through setAgreed
            boolean viewModelAgreed = agreeCheckBox.isChecked();
            boolean agreed = mAgreed;
            // viewModel != null
            boolean viewModelAgreedJavaLangObjectNull = false;
            // viewModel
            RealNameAuthBindingImpl viewModel = RealNameAuthBindingImpl.this;
            // viewModel != null
            viewModelAgreedJavaLangObjectNull = (viewModel) != (null);
            // viewModel is this binding, so the check passes and the checkbox state goes through
            // setAgreed, which also notifies observers.
            if (viewModelAgreedJavaLangObjectNull) {
                viewModel.setAgreed(viewModelAgreed);
            }
        }
    };


    // Marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. A pending 0x1 is dropped, but 0x2 also triggers setChecked,
            // so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied
    // The only variable is agreed (CommonConstants.VALUE)
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Takes only the agreed id. The variable must be a non-null Boolean, or the cast or
        // unboxing throws. Any other id returns false, so the caller knows it was not taken.
        if (variableId == CommonConstants.VALUE) {
            setAgreed((Boolean) variable);
            return true;
        }
        return false;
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
    public void setAgreed(boolean Agreed) {
        // The value is stored before bit 0x1 is set, so the pass that requestRebind schedules
        // reads the new value. Observers of CommonConstants.VALUE are told right away, before that
        // pass runs.
        this.mAgreed = Agreed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CommonConstants.VALUE);
        super.requestRebind();
    }

    // Applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Agreed = mAgreed;
        // With flags 0x1 from setAgreed(true) alone, only setChecked runs. With 0x2 from
        // invalidateAll, 0x2 & 0x3 is nonzero too, so both steps run.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, Agreed);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Installs a checked-change hook that forwards user changes to agreeCheckBoxListener;
            // the null means no other listener is chained. This runs only on a full rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckBoxListener);
        }
    }

    // No observed fields, so field changes never trigger a rebind
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
