/*
 * Holds the views of the fiction detail header, handed in by a subclass in constructor order, and
 * the Fiction that the subclass's setFiction stores for its binding pass. Three parameters are
 * TextView, so a subclass must match addShelfTv, descTv and nameTv by position. A swap still
 * compiles and binds text to the wrong view.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.model.core.Fiction;

public abstract class FictionDetailBaseBinding extends ViewDataBinding {
    public final TextView addShelfTv;
    public final TextView descTv;
    public final SimpleDraweeView iconIv;
    public final FlowLayout tagFlowLayout;
    public final LinearLayout tagLayout;
    public final TextView nameTv;
    protected Fiction fiction;

    @SuppressWarnings("deprecation")
    public FictionDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView addShelfTv, TextView descTv, SimpleDraweeView iconIv, FlowLayout tagFlowLayout, LinearLayout tagLayout, TextView nameTv) {
        super(bindingComponent, root, localFieldCount);
        this.addShelfTv = addShelfTv;
        this.descTv = descTv;
        this.iconIv = iconIv;
        this.tagFlowLayout = tagFlowLayout;
        this.tagLayout = tagLayout;
        this.nameTv = nameTv;
    }

    public abstract void setFiction(@Nullable Fiction Fiction);

}
