/*
 * Binds the interactive video ending screen: eighteen views are mapped by id into slots 2 to 19
 * and passed to the superclass, and favorText in slot 1 has its color bound. setViewModel stores
 * the model and marks bit 2; executeBindings then takes the model's getBookShelfStatus LiveData,
 * registers it as observed field 0, and colors favorText yellow when the value is true and white
 * otherwise. Later changes to that LiveData arrive through onFieldChange and set bit 1, so the
 * color follows the status without a new model being set.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.interactvideo.backtrack.BacktrackInfoView;
import com.ss.union.interactstory.interactvideo.ending.InteractiveVideoEndingViewModel;
import com.ss.union.widget.MediumTextView;

public class VideoEndingBinding extends InteractiveVideoEndingBinding {

    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    /**
     * Kept as a private field because this class sets its text color directly in executeBindings.
     */
    private final TextView favorText;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_ending_back, 2);
        viewIds.put(R.id.iv_author_avatar, 3);
        viewIds.put(R.id.tv_author_name, 4);
        viewIds.put(R.id.layout_backtrack, 5);
        viewIds.put(R.id.iv_backtrack, 6);
        viewIds.put(R.id.layout_replay, 7);
        viewIds.put(R.id.layout_favor, 8);
        viewIds.put(R.id.iv_icon_favor_status, 9);
        viewIds.put(R.id.layout_comment, 10);
        viewIds.put(R.id.divider_menu, 11);
        viewIds.put(R.id.ending_divider_horizontal, 12);
        viewIds.put(R.id.group_recommend, 13);
        viewIds.put(R.id.tv_recommend_title, 14);
        viewIds.put(R.id.rv_recommend_videos, 15);
        viewIds.put(R.id.ending_backtrack_view, 16);
        viewIds.put(R.id.group_error, 17);
        viewIds.put(R.id.tv_error_msg, 18);
        viewIds.put(R.id.btn_error_action, 19);
    }

    public VideoEndingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIds));
    }

    private VideoEndingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the favor LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1, (MediumTextView) bindings[19], (View) bindings[11], (BacktrackInfoView) bindings[16], (View) bindings[12], (Group) bindings[17], (Group) bindings[13], (SimpleDraweeView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[7], (RecyclerView) bindings[15], (TextView) bindings[4], (TextView) bindings[18], (TextView) bindings[14]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no viewIds entry. It is the only view whose color executeBindings() updates.
        this.favorText = (TextView) bindings[1];
        this.favorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4434).isSupported) {
            synchronized (this) {
                // Bit 4 marks the initial bind; it is inside mask 7, so the first pass registers
                // the LiveData and sets the color.
                this.dirtyFlags = 4;
            }
            requestRebind();
        }
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 29 is accepted; it must hold an InteractiveVideoEndingViewModel or the cast
        // throws ClassCastException.
        if (variableId == 29) {
            setViewModel((InteractiveVideoEndingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(InteractiveVideoEndingViewModel viewModel) {
        if (!PatchProxy.proxy(new Object[]{viewModel}, this, patchRedirect, false, 4431).isSupported) {
            // A null model is accepted; the next bind then observes no LiveData and sets the white
            // color.
            this.viewModel = viewModel;
            synchronized (this) {
                // Bit 2 makes the next executeBindings() fetch the favor LiveData again from the new model.
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 4433);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0, the favor LiveData, is handled; any other id returns false.
        return onChangeViewModelFavor((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelFavor(androidx.lifecycle.MutableLiveData<Boolean> favor, int fieldId) {
        // Only fieldId 0 marks bit 1; any other property id returns false and requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells the caller to schedule a rebind.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int favorViewTextColor;
        long favorFlag;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4435).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            InteractiveVideoEndingViewModel viewModel = this.viewModel;
            boolean viewModelFavorsViewStatus = false;
            // Mask 7 covers bits 1, 2 and 4: a favor change, a new model, or the initial bind.
            if ((dirtyFlags & 7) != 0) {
                // A null model yields a null LiveData.
                androidx.lifecycle.MutableLiveData<Boolean> favor = viewModel != null ? viewModel.getBookShelfStatus() : null;
                // Registers the current LiveData as field 0, replacing whatever was registered
                // there, so its later changes reach onFieldChange.
                updateLiveDataRegistration(0, favor);
                // A null LiveData or a null value unboxes to false.
                viewModelFavorsViewStatus = ViewDataBinding.safeUnbox(favor != null ? favor.getValue() : null);
                if ((dirtyFlags & 7) != 0) {
                    if (viewModelFavorsViewStatus) {
                        favorFlag = 16;
                    } else {
                        favorFlag = 8;
                    }
                    dirtyFlags |= favorFlag;
                }
                // For example, a value of true gives is_main_yellow_color; false, null or no model
                // gives white.
                if (viewModelFavorsViewStatus) {
                    favorViewTextColor = getColorFromResource(this.favorText, R.color.is_main_yellow_color);
                } else {
                    favorViewTextColor = getColorFromResource(this.favorText, R.color.white);
                }
            } else {
                // The zero color is never applied, because setTextColor below runs only under the
                // same mask.
                favorViewTextColor = 0;
            }
            if ((dirtyFlags & 7) != 0) {
                this.favorText.setTextColor(favorViewTextColor);
            }
        }
    }
}
