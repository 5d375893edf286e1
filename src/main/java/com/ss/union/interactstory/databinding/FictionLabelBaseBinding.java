/*
 * Holds the book card's views and the two values a subclass binds from. fiction and labelType are
 * written by the subclass setters and read together in its binding pass. The constructor stores
 * views by position, so a subclass must pass the three TextViews as authorNameTv, bookNameTv and
 * startReadTv in parameter order. A swap compiles but sends every later use to the wrong view.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.core.Fiction;

public abstract class FictionLabelBaseBinding extends ViewDataBinding {
    public final TextView authorNameTv;
    public final TextView bookNameTv;
    public final SimpleDraweeView iconIv;
    public final FlowLayout tagFlowLayout;
    public final ImageView tagEditIv;
    public final LabelView labelView;
    public final TextView startReadTv;
    protected Fiction fiction;
    protected LabelView.LabelType labelType;

    @SuppressWarnings("deprecation")
    public FictionLabelBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView authorNameTv, TextView bookNameTv, SimpleDraweeView iconIv, FlowLayout tagFlowLayout, ImageView tagEditIv, LabelView labelView, TextView startReadTv) {
        super(bindingComponent, root, localFieldCount);
        this.authorNameTv = authorNameTv;
        this.bookNameTv = bookNameTv;
        this.iconIv = iconIv;
        this.tagFlowLayout = tagFlowLayout;
        this.tagEditIv = tagEditIv;
        this.labelView = labelView;
        this.startReadTv = startReadTv;
    }

    public abstract void setFiction(@Nullable Fiction Fiction);

    public abstract void setLabelType(@Nullable LabelView.LabelType LabelType);

}
