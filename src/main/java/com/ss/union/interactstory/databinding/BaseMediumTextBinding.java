/*
 * Declares the abstract binding for a title bar with a back icon, an optional icon, a title, a
 * subtitle and a container. Five variables are kept in protected fields, and the subclass's
 * setters write those fields before a later binding pass turns them into text and visibility on
 * the views. Only three of the variables have getters here.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.union.widget.MediumTextView;

public abstract class BaseMediumTextBinding extends ViewDataBinding {
    public final ImageView backIcon;

    public final ImageView iconView;

    public final TextView textView;

    public final LinearLayout container;

    public final MediumTextView titleView;

    public final View baseLineView;

    /**
     * Boxed Booleans, so each flag is null until set; MediumTextBinding unboxes null as false and
     * hides the matching view.
     */
    protected Boolean showContainer;

    protected String subtitle;

    protected String title;

    protected Boolean showIcon;

    protected Boolean showText;

    public BaseMediumTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView backIcon, ImageView iconView, TextView textView, LinearLayout container, MediumTextView titleView, View baseLineView) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.iconView = iconView;
        this.textView = textView;
        this.container = container;
        this.titleView = titleView;
        this.baseLineView = baseLineView;
    }

    public abstract void setTitle(String title);

    /**
     * Returns the stored variable, not the text now shown, which can lag until pending bindings
     * run.
     */
    public String getTitle() {
        return title;
    }

    public Boolean getShowContainer() {
        return showContainer;
    }

    public Boolean getShowIcon() {
        return showIcon;
    }

    /**
     * Implementations set one dirty bit per variable, so a change updates only the views that
     * depend on it.
     */
    public abstract void setShowContainer(Boolean showContainer);

    public abstract void setSubtitle(String subtitle);

    public abstract void setShowText(Boolean showText);

    public abstract void setShowIcon(Boolean showIcon);
}
