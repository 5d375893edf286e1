/*
 * Concrete binding for the login option layout that keeps the agreement check box in two-way sync
 * with the view model's getLoading() live data. executeBindings reads that live data, registers it
 * as observed field 0 and copies its value into the check box. The inverse listener writes the
 * check box state back into the same live data when the box is toggled. Three dirty bits decide
 * the work: a live data change, a new view model, or a full refresh, and only the full refresh
 * attaches the listener. setViewModel, onLoadingChanged and invalidateAll set these bits, and
 * executeBindings consumes and clears them.
 */
package com.ss.union.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.LoginTypes;
import com.ss.union.login.LoginViewModel;
import com.ss.union.login.R;

public class FragmentLoginOptionBindingImpl extends FragmentLoginOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are absent from this table. The root and the check box are found by
     * mapBindings through their binding tags, which the constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_login_option_close, 2);
        sViewsWithIds.put(R.id.is_login_option_title, 3);
        sViewsWithIds.put(R.id.is_login_option_dy, 4);
        sViewsWithIds.put(R.id.is_login_option_dy_tv, 5);
        sViewsWithIds.put(R.id.is_login_option_phone_tv, 6);
        sViewsWithIds.put(R.id.is_login_option_phone, 7);
        sViewsWithIds.put(R.id.is_login_option_divider, 8);
        sViewsWithIds.put(R.id.is_login_option_private, 9);
        sViewsWithIds.put(R.id.is_login_option_tips, 10);
    }


    public static ChangeQuickRedirect patchRedirect;

    // Inverse Binding Event Handlers
    private InverseBindingListener agreementCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11672).isSupported) {
                return;

            }
            // Writes the check box state back into the view model's live data
            boolean vmAgreementCheckedGet = agreementCheckBox.isChecked();
            LoginViewModel viewModel = FragmentLoginOptionBindingImpl.this.viewModel;
            boolean vmAgreementCheckedJavaLangObjectNull = (viewModel) != (null);
            MutableLiveData<java.lang.Boolean> vmAgreementChecked = null;
            // If either the view model or its live data is null, the toggle is not stored anywhere
            // and only the check box shows it.
            if (vmAgreementCheckedJavaLangObjectNull) {


                vmAgreementChecked = viewModel.getLoading();


                if (vmAgreementChecked != null) {
                    // setValue notifies the observers of the live data, including any registered
                    // in executeBindings. A rebind that follows sets the same state, and
                    // CompoundButtonBindingAdapter.setChecked leaves the box alone when its state
                    // already matches.
                    vmAgreementChecked.setValue((java.lang.Boolean) (vmAgreementCheckedGet));
                }
            }
        }
    };
    /**
     * Bits: 0x1 observed live data changed, 0x2 view model replaced, 0x4 full refresh from invalidateAll().
     * Starts at -1 (all bits) until invalidateAll() narrows it.
     */
    private long dirtyFlags = -1L;


    public FragmentLoginOptionBindingImpl(DataBindingComponent bindingComponent, View root) {


        // Eleven slots: the root at 0, the check box at 1, and the nine listed ids at 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }


    private FragmentLoginOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // localFieldCount 1 means one observed field, registered under id 0 in executeBindings().
        super(bindingComponent, root, 1, (CheckBox) bindings[1], (ImageView) bindings[2], (View) bindings[8], (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[7], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[3], (ConstraintLayout) bindings[0]);


        // Clears the tags that mapBindings read on the check box and the root; setRootTag then
        // records this binding on the root view.
        this.agreementCheckBox.setTag(null);

        this.rootLayout.setTag(null);


        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11676).isSupported) {
            return;

        }
        synchronized (this) {

            // 0x4 makes the next executeBindings() refresh the check box and also attach its listener.
            this.dirtyFlags = 0x4L;
        }

        requestRebind();
    }


    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only LoginTypes.TYPE_PHONE is accepted, and its value must be a LoginViewModel or null,
        // otherwise the cast throws ClassCastException. Any other id returns false and leaves all
        // state unchanged.
        if (variableId == LoginTypes.TYPE_PHONE) {
            setViewModel((LoginViewModel) variable);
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
            }
        }
        return false;

    }


    @Override
    public void setViewModel(LoginViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, patchRedirect, false, 11673).isSupported) {
            return;

        }
        // The model is stored before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.viewModel = viewModel;


        synchronized (this) {

            // 0x2 makes the next executeBindings() re-read the new model's loading live data.
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(LoginTypes.TYPE_PHONE);

        // Schedules executeBindings. Because the bits are OR-ed, several setter calls made before
        // that pass are all handled in one run.
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int variableId, Object variable, int expIndex) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable, new Integer(expIndex)}, this, patchRedirect, false, 11675);
        if (proxy.isSupported) {
            return (boolean) proxy.result;

        }
        // Field id 0 is the loading live data registered in executeBindings(); other ids are ignored.
        switch (variableId) {
            case 0:
                return onLoadingChanged((MutableLiveData<java.lang.Boolean>) variable, expIndex);
        }
        return false;

    }


    /**
     * Sets bit 0x1 and returns true only when the index passed as fieldId equals
     * LoginTypes.TYPE_NONE. A true result makes ViewDataBinding request a rebind, while false
     * leaves the binding as it was.
     */
    private boolean onLoadingChanged(MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {

        if (fieldId == LoginTypes.TYPE_NONE) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;

    }


    @Override
    public void executeBindings() {
        // Declared before the proxy check; it stays false unless the dirty bits lead to reading
        // the live data.
        boolean viewModelLoadingJavaLangBooleanViewModelIsLoading = false;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11677).isSupported) {
            return;

        }
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. Bits set by other threads after this
        // point wait for the next pass instead of being lost.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        LoginViewModel viewModel = this.viewModel;

        MutableLiveData<java.lang.Boolean> viewModelLoading = null;


        // 0x7 covers all three bits, so any pending reason re-reads the model's live data.
        // Example: after construction the flags are 0x4, so this block runs and so does the
        // listener block below. A later setViewModel alone gives 0x2, which runs this block and
        // setChecked but skips the listener block.
        if ((dirtyFlags & 0x7L) != 0) {

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);


            if (viewModelJavaLangObjectNull) {


                viewModelLoading = viewModel.getLoading();
            }

            // Field 0 is re-registered on each pass, which moves the observation to the current
            // live data. A null live data, from a missing model or a null getLoading(), leaves
            // nothing observed under that id.
            updateLiveDataRegistration(0, viewModelLoading);


            // safeUnbox turns a null Boolean into false. A missing model, missing live data or
            // unset value therefore all leave the check box unchecked.
            viewModelLoadingJavaLangBooleanViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelLoadingJavaLangBooleanViewModelIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh: there is no plain OnCheckedChangeListener, only the
            // inverse listener that writes back to the view model.
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (CompoundButton.OnCheckedChangeListener) null, agreementCheckBoxandroidCheckedAttrChanged);
        }
    }


}
