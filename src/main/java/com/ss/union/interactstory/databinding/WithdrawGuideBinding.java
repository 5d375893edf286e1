/*
 * Base binding for a withdraw guide: a VirtualDelegateViewGroup root with a
 * VirtualFloatingViewRefactor pop view, a WithdrawRewardGuideMaskView, an auth layout with tips
 * text, and close and confirm buttons. Each is a public final field set once in the constructor,
 * so callers use the views directly. WithdrawGuideBindingImpl decides which mapped slot feeds
 * which field.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.ui.WithdrawRewardGuideMaskView;
import com.ss.union.interactstory.ui.floating.VirtualDelegateViewGroup;
import com.ss.union.interactstory.ui.floating.VirtualFloatingViewRefactor;

public abstract class WithdrawGuideBinding extends ViewDataBinding {
    public final LinearLayout authLayout;
    public final TextView confirmButton;
    public final TextView authTips;
    public final ImageView closeButton;
    public final VirtualDelegateViewGroup rootView;
    public final VirtualFloatingViewRefactor popView;
    public final WithdrawRewardGuideMaskView withdrawGuide;

    /**
     * Parameters arrive in field order, which differs from the slot order used by the subclass.
     */
    public WithdrawGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout authLayout
        , TextView confirmButton
        , TextView authTips
        , ImageView closeButton
        , VirtualDelegateViewGroup rootView
        , VirtualFloatingViewRefactor popView
        , WithdrawRewardGuideMaskView withdrawGuide
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authLayout = authLayout;
        this.confirmButton = confirmButton;
        this.authTips = authTips;
        this.closeButton = closeButton;
        this.rootView = rootView;
        this.popView = popView;
        this.withdrawGuide = withdrawGuide;
    }

}
