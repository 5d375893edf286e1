/*
 * Abstract holder for ten final view references of a dialog content layout. These are a root
 * ConstraintLayout, title, subtitle, description and footer texts, icon and avatar images, a badge
 * SimpleDraweeView and two DrawableCenterTextView buttons. It has no inflate method; a subclass
 * builds it by passing the views by position.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.common.utility.view.DrawableCenterTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.widget.MediumTextView;

public abstract class DialogContentBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final SimpleDraweeView badgeImage;
    public final TextView descText;
    public final MediumTextView footerText;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final DrawableCenterTextView secondaryButton;
    public final TextView subtitleText;
    public final DrawableCenterTextView primaryButton;
    public final TextView titleText;

    /**
     * The argument order differs from the field order: root, title, icon, subtitle, primary
     * button, description, avatar, badge, secondary button, footer. Of the two
     * DrawableCenterTextView arguments, the first maps to primaryButton and the second to
     * secondaryButton.
     */
    public DialogContentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, DrawableCenterTextView drawableCenterTextView, TextView textView3, ImageView imageView2, SimpleDraweeView simpleDraweeView, DrawableCenterTextView drawableCenterTextView2, MediumTextView mediumTextView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.iconImage = imageView;
        this.subtitleText = textView2;
        this.primaryButton = drawableCenterTextView;
        this.descText = textView3;
        this.avatarImage = imageView2;
        this.badgeImage = simpleDraweeView;
        this.secondaryButton = drawableCenterTextView2;
        this.footerText = mediumTextView;
    }
}
