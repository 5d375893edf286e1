/*
 * Declares the profile edit screen's views as public final fields: an EditText, a clear icon, a
 * tip text and a save text. It also provides static inflate methods for the profile edit text
 * layout. The three-argument inflate offers the call to PatchProxy first and returns its result if
 * the call is reported as supported. Otherwise it passes the default DataBindingComponent to the
 * four-argument form, which calls ViewDataBinding.inflateInternal.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class ProfileEditTextBinding extends ViewDataBinding {

    @NonNull
    public static ProfileEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 or 0, to fit the object argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 4831);
        if (result.isSupported) {
            return (ProfileEditTextBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProfileEditTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_profile_edit_text, root, attachToRoot, component);
    }

    /**
     * Subclasses pass the views already cast; nothing is checked or registered here.
     */
    public ProfileEditTextBinding(Object bindingComponent, View root, int localFieldCount, EditText editText, ImageView clearIv, TextView tipTv, TextView saveTv) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.clearIv = clearIv;
        this.tipTv = tipTv;
        this.saveTv = saveTv;
    }

    public final ImageView clearIv;
    public final TextView saveTv;
    public final TextView tipTv;
    public final EditText editText;

    public static ChangeQuickRedirect patchRedirect;

}
