/*
 * Concrete binding for the mine-fragment layout. It turns an inflated view tree into the typed
 * fields of MineFragmentLayoutBinding and tracks whether a rebind is pending. The public
 * constructor walks the tree with mapBindings, which puts the root at index 0 and each view listed
 * in sViewsWithIds at its mapped slot. The private constructor then casts those slots into the
 * superclass fields. The layout has no variables and no observable fields, so setVariable and
 * onFieldChange always decline. The only mutable state is mDirtyFlags, guarded by the instance
 * lock: invalidateAll sets it and executeBindings clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class MineFragmentLayoutBindingImpl extends MineFragmentLayoutBinding {
    /**
     * Static hook handed to PatchProxy in invalidateAll. It is a different field from the
     * superclass's redirect.
     */
    public static ChangeQuickRedirect redirect4;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is kept for the root, so the
     * ids here run from 1 to 48.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds  = new SparseIntArray();
        // Example: R.id.scroll_view maps to 1, so bindings[1] becomes the NestedScrollView passed
        // below as the scrollView argument.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.top_bg_iv, 2);
        sViewsWithIds.put(R.id.user_info_cl, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
        sViewsWithIds.put(R.id.user_name_ll, 6);
        sViewsWithIds.put(R.id.user_medal, 7);
        sViewsWithIds.put(R.id.user_name_tv, 8);
        sViewsWithIds.put(R.id.login_tips, 9);
        sViewsWithIds.put(R.id.follow_num_view, 10);
        sViewsWithIds.put(R.id.fans_num_view, 11);
        sViewsWithIds.put(R.id.liked_num_view, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.ll_con, 14);
        sViewsWithIds.put(R.id.gold_num_ll, 15);
        sViewsWithIds.put(R.id.gold_num_tips, 16);
        sViewsWithIds.put(R.id.coupon_num_ll, 17);
        sViewsWithIds.put(R.id.coupon_num_tips, 18);
        sViewsWithIds.put(R.id.pear_num_ll, 19);
        sViewsWithIds.put(R.id.pear_num_tips, 20);
        sViewsWithIds.put(R.id.reading_ll, 21);
        sViewsWithIds.put(R.id.reading_sv, 22);
        sViewsWithIds.put(R.id.reading_more, 23);
        sViewsWithIds.put(R.id.arrow_iv, 24);
        sViewsWithIds.put(R.id.reading_rv, 25);
        sViewsWithIds.put(R.id.option_ll, 26);
        sViewsWithIds.put(R.id.ugc_intro_cl, 27);
        sViewsWithIds.put(R.id.ll_creation, 28);
        sViewsWithIds.put(R.id.creation_image, 29);
        sViewsWithIds.put(R.id.creation_title, 30);
        sViewsWithIds.put(R.id.creation_desc, 31);
        sViewsWithIds.put(R.id.ll_task, 32);
        sViewsWithIds.put(R.id.task_image, 33);
        sViewsWithIds.put(R.id.task_title, 34);
        sViewsWithIds.put(R.id.iv_task_tip, 35);
        sViewsWithIds.put(R.id.task_desc, 36);
        sViewsWithIds.put(R.id.download_sv, 37);
        sViewsWithIds.put(R.id.message_sv, 38);
        sViewsWithIds.put(R.id.update_sv, 39);
        sViewsWithIds.put(R.id.setting_sv, 40);
        sViewsWithIds.put(R.id.private_setting_sv, 41);
        sViewsWithIds.put(R.id.layout_contact_us, 42);
        sViewsWithIds.put(R.id.feed_back_icon, 43);
        sViewsWithIds.put(R.id.feedback_tv, 44);
        sViewsWithIds.put(R.id.feedback_qq, 45);
        sViewsWithIds.put(R.id.copy_btn, 46);
        sViewsWithIds.put(R.id.layout_title_root, 47);
        sViewsWithIds.put(R.id.tv_title, 48);
    }
    /**
     * Starts with every bit set, so a fresh binding counts as pending even before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * 49 is the array size: one root slot plus the 48 mapped ids, so every index from 0 to 48 has
     * a slot.
     */
    public MineFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments are picked by index to match the superclass's alphabetical parameter order. For
     * instance, arrowIv comes first and R.id.arrow_iv maps to 24, so bindings[24] is passed first.
     * Each cast throws ClassCastException if the view at that id has a different type in the
     * layout.
     */
    private MineFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (com.ss.union.widget.MediumTextView) bindings[30]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[37]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[38]
            , (com.ss.union.interactstory.ui.RoundedConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[41]
            , (com.ss.union.interactstory.ui.RoundedConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (com.ss.union.widget.MediumTextView) bindings[34]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[39]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.ss.union.interactstory.ui.RoundedConstraintLayout) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ss.union.widget.MediumTextView) bindings[8]
            );
        // Slot 0 holds the root view that mapBindings found, here the top-level RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag so the binding can be looked up again from the
        // root view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If PatchProxy reports support, the call ends here: the flags stay as they were and no
        // rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, redirect4, false, 4767).isSupported) {return;}

        // Uses the same lock as hasPendingBindings and executeBindings, so this write cannot land
        // between their read and clear.
        synchronized(this) {
                // Assigns rather than ORs, because 0x1, the invalidate-all bit, is the only flag
                // this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports the id as not handled, whatever value is passed.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observable change can call for a rebind.
        return false ;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a concurrent invalidateAll lands
            // either before the snapshot or after the clear, never in between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
