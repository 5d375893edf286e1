/*
 * Implements HomeBannerCardItemBinding for a layout with no variables: the constructor maps two
 * views, the root ConstraintLayout and the banner image. The class tracks only whether a rebind is
 * pending, through dirtyFlags.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class HomeBannerCardItemBindingImpl extends HomeBannerCardItemBinding  {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The banner image takes slot 1 and the untagged root takes slot 0, so mapBindings needs
        // an array of size 2.
        sViewsWithIds.put(R.id.is_item_banner_img_iv, 1);
    }
    private final ConstraintLayout mboundView0;

private long dirtyFlags = -1L;

public HomeBannerCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
    private HomeBannerCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
             , Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
this.mboundView0 = (ConstraintLayout) bindings[0];
this.mboundView0.setTag(null);
setRootTag(root);
invalidateAll();
        }
@Override
    public void invalidateAll() {
// A supported PatchProxy result skips both the flag update and the rebind request.
if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4512).isSupported) {
                    return;
                }
synchronized(this) {
                    // Bit 0x1 is the only flag this binding uses; any non-zero value makes
                    // hasPendingBindings report true until executeBindings resets it.
                    dirtyFlags = 0x1L;
                }
                // Asks the base binding to run executeBindings later instead of running it here.
                requestRebind();
    }
// No variables in this layout
@Override
public boolean setVariable(int variableId, Object variable) {
return false;
}

@Override
    public boolean hasPendingBindings() {
synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
        return false;
    }
@Override
    public void executeBindings() {
long dirtyFlags = 0;
// nothing is bound; only the dirty flags are cleared
synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
    }
@Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
