/*
 * Abstract binding for the edit-profile dialog layout with three final views: a
 * ProfileEditTextView plus cancel and save texts. inflate() takes only an inflater, so
 * R.layout.is_dialog_edit_profile is inflated without a parent and not attached, and the caller
 * decides where the root view goes.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.views.ProfileEditTextView;

public abstract class EditProfileDialogBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirector;
    public final TextView cancelText;
    public final ProfileEditTextView profileEdit;
    public final TextView saveText;

    /**
     * Positional order is the edit view, then cancel, then save.
     */
    public EditProfileDialogBinding(Object obj, View view, int i, ProfileEditTextView profileEditTextView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.profileEdit = profileEditTextView;
        this.cancelText = textView;
        this.saveText = textView2;
    }

    public static EditProfileDialogBinding inflate(LayoutInflater layoutInflater) {
        // A proxy result with isSupported set is returned in place of a new inflation.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, redirector, true, 4171);
        if (proxy.isSupported) {
            return (EditProfileDialogBinding) proxy.result;
        }
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditProfileDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (EditProfileDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_dialog_edit_profile, null, false, obj);
    }
}
