/*
 * Abstract binding for the update log dialog layout with a changelog RecyclerView, an OK text and
 * a MediumTextView title. inflate() takes only an inflater, so
 * R.layout.is_dialog_detail_update_log is inflated with no parent and left unattached, unless the
 * proxy returns a binding first.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class UpdateLogDialogBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirector;
    public final RecyclerView changelogList;
    public final TextView okText;
    public final MediumTextView titleText;

    /**
     * Positional order: changelog list, OK text, title.
     */
    public UpdateLogDialogBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView, MediumTextView mediumTextView) {
        super(obj, view, i);
        this.changelogList = recyclerView;
        this.okText = textView;
        this.titleText = mediumTextView;
    }

    public static UpdateLogDialogBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, redirector, true, 4169);
        if (proxy.isSupported) {
            return (UpdateLogDialogBinding) proxy.result;
        }
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateLogDialogBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attach false means the caller must add the returned root view to a
        // container.
        return (UpdateLogDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_dialog_detail_update_log, null, false, obj);
    }
}
