/*
 * Declares the views of a fiction management row and a CreatorFiction variable, and inflates the
 * layout for callers. The three-argument inflate first offers the call to PatchProxy and returns
 * its result when the call is supported. Otherwise it falls through to the four-argument form with
 * the default data binding component, which inflates R.layout.is_item_fiction_manager and returns
 * the binding attached to it.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.model.CreatorFiction;

public abstract class ItemFictionManagerBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View bgInfo;
    public final TextView btnVersionLog;
    public final TextView btnViewDraft;
    public final TextView btnViewOnline;
    public final View divider;
    public final ImageView iconStatus;
    public final SimpleDraweeView ivCover;
    /**
     * Backing field for getCreatorFiction, written by the subclass's setCreatorFiction.
     */
    protected CreatorFiction mCreatorFiction;
    public final TextView tvBarrageNum;
    public final TextView tvCommentNum;
    public final TextView tvDate;
    public final TextView tvFavoredNum;
    public final TextView tvStatus;
    public final TextView tvTitle;

    public abstract void setCreatorFiction(@Nullable CreatorFiction creatorFiction);

    /**
     * Arguments are positional. The two plain Views become bgInfo and divider, and the TextViews
     * after the image views fill the barrage, comment, date, favored, status and title fields in
     * that order, so argument order must match the subclass's casts.
     */
    public ItemFictionManagerBinding(Object obj, View view, int i, View view2, TextView textView, TextView textView2, TextView textView3, View view3, ImageView imageView, SimpleDraweeView simpleDraweeView, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, i);
        this.bgInfo = view2;
        this.btnVersionLog = textView;
        this.btnViewDraft = textView2;
        this.btnViewOnline = textView3;
        this.divider = view3;
        this.iconStatus = imageView;
        this.ivCover = simpleDraweeView;
        this.tvBarrageNum = textView4;
        this.tvCommentNum = textView5;
        this.tvDate = textView6;
        this.tvFavoredNum = textView7;
        this.tvStatus = textView8;
        this.tvTitle = textView9;
    }

    public CreatorFiction getCreatorFiction() {
        return this.mCreatorFiction;
    }

    @NonNull
    public static ItemFictionManagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean travels in the argument array boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4597);
        if (proxy.isSupported) {
            return (ItemFictionManagerBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFictionManagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Attaches the inflated view to viewGroup only when z is true; with z false, the parent
        // supplies only layout parameters.
        return (ItemFictionManagerBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.is_item_fiction_manager, viewGroup, z, obj);
    }
}
