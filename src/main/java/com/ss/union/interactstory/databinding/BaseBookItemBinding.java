/*
 * Declares the abstract data binding for a book list item, which keeps fourteen views of the
 * layout in final fields together with one Fiction variable. A concrete subclass such as
 * BookItemBinding resolves the views from the inflated layout and passes them up through the
 * constructor. That subclass also implements setFiction, which stores the variable and schedules a
 * rebind.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.core.Fiction;

public abstract class BaseBookItemBinding extends ViewDataBinding {
    public final TextView authorNameTv;

    /**
     * Kept so callers can reach it, though a ConstraintLayout Barrier draws nothing and only
     * positions the views it references.
     */
    public final Barrier barrier;

    public final TextView bookNameTv;

    public final SimpleDraweeView iconIv;

    public final FlowLayout detailTagLayout;

    public final TextView playNumTv;

    public final ImageView tagEditIv;

    public final TextView tanmuNumTv;

    public final LinearLayout videoDataLayout;

    public final LabelView labelView;

    public final ProgressBar downloadProgressBar;

    public final TextView startReadTv;

    public final TextView sizeProgressCurTv;

    public final TextView sizeProgressTotalTv;

    /**
     * Holds the last value given to setFiction, or null before any call; the subclass writes it
     * before flagging it dirty, so the next binding pass reads the new value.
     */
    protected Fiction fiction;

    /**
     * Views are matched to fields by position only, so a subclass must pass its casted slots in
     * exactly this order or a field ends up holding the wrong view.
     */
    public BaseBookItemBinding(Object bindingComponent, View root, int localFieldCount, TextView authorNameTv, Barrier barrier, TextView bookNameTv, SimpleDraweeView iconIv, FlowLayout detailTagLayout, TextView playNumTv, ImageView tagEditIv, TextView tanmuNumTv, LinearLayout videoDataLayout, LabelView labelView, ProgressBar downloadProgressBar, TextView startReadTv, TextView sizeProgressCurTv, TextView sizeProgressTotalTv) {
        super(bindingComponent, root, localFieldCount);
        this.authorNameTv = authorNameTv;
        this.barrier = barrier;
        this.bookNameTv = bookNameTv;
        this.iconIv = iconIv;
        this.detailTagLayout = detailTagLayout;
        this.playNumTv = playNumTv;
        this.tagEditIv = tagEditIv;
        this.tanmuNumTv = tanmuNumTv;
        this.videoDataLayout = videoDataLayout;
        this.labelView = labelView;
        this.downloadProgressBar = downloadProgressBar;
        this.startReadTv = startReadTv;
        this.sizeProgressCurTv = sizeProgressCurTv;
        this.sizeProgressTotalTv = sizeProgressTotalTv;
    }

    /**
     * Implementations store the value, flag it dirty and request a rebind; the views change only
     * later, when the pending bindings run.
     */
    public abstract void setFiction(Fiction fiction);
}
