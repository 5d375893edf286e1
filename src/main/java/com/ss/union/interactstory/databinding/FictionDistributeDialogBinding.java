/*
 * Abstract binding for the fiction distribution dialog layout, holding a books RecyclerView, a
 * close image, a LinearLayout around the list, a no-more text and a MediumTextView title. The
 * constructor stores the views given by a subclass such as FictionDistributeDialogBindingImpl.
 * inflate() builds the binding from R.layout.is_dialog_detail_fiction_distribute unless the proxy
 * supplies one.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class FictionDistributeDialogBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirector;
    public final RecyclerView booksList;
    public final ImageView closeImage;
    public final LinearLayout listContainer;
    public final TextView noMoreText;
    public final MediumTextView titleText;

    /**
     * Argument order: close image, list container, books list, no-more text, title.
     */
    public FictionDistributeDialogBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, MediumTextView mediumTextView) {
        super(obj, view, i);
        this.closeImage = imageView;
        this.listContainer = linearLayout;
        this.booksList = recyclerView;
        this.noMoreText = textView;
        this.titleText = mediumTextView;
    }

    public static FictionDistributeDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is sent to the proxy as Byte 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, redirector, true, 4165);
        if (proxy.isSupported) {
            return (FictionDistributeDialogBinding) proxy.result;
        }
        // Falls through to the deprecated overload with the default binding component when the
        // proxy did not handle the call.
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FictionDistributeDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FictionDistributeDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_dialog_detail_fiction_distribute, viewGroup, attachToParent, obj);
    }
}
