/*
 * Stores the five views of the floating popup, which are the pop view, the auth layout and its tip
 * text, and a confirm and a close button, for a subclass that supplies them through the protected
 * constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.ui.floating.VirtualFloatingViewRefactor;

/**
 * Views of layout/is_float_popup_view: the floating menu and the real-name tips bar.
 */
public abstract class IsFloatPopupViewBinding extends ViewDataBinding {
    public final VirtualFloatingViewRefactor isPopView;
    public final LinearLayout authLayout;
    public final TextView isAuthTips;
    public final TextView confirmButton;
    public final ImageView closeButton;

    /**
     * Two parameters are TextViews, so swapping isAuthTips and confirmButton compiles but
     * exchanges the views.
     */
    protected IsFloatPopupViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VirtualFloatingViewRefactor isPopView
        , LinearLayout authLayout
        , TextView isAuthTips
        , TextView confirmButton
        , ImageView closeButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isPopView = isPopView;
        this.authLayout = authLayout;
        this.isAuthTips = isAuthTips;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }
}
