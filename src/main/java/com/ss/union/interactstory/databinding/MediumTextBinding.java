/*
 * Binds a title bar layout whose title, subtitle and the visibility of its icon, subtitle and
 * container come from five variables. Each setter stores its value, sets its own bit in
 * mDirtyFlags, notifies observers and schedules a pass. invalidateAll sets bit 0x20 instead, so
 * that every view is refreshed. executeBindings takes a snapshot of the bits, turns the Boolean
 * flags into VISIBLE or GONE, and writes only the views whose mask matches the snapshot.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class MediumTextBinding extends BaseMediumTextBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // back_iv is at slot 4 and base_line_view at slot 5. Slots 0 to 3 hold the container, icon, title and text
        // view, as the constructor casts show.
        sparseIntArray.put(R.id.back_iv, 4);
        sparseIntArray.put(R.id.base_line_view, 5);
    }

    // 0x1..0x10: one bit per changed variable, 0x20: full rebind
    private long mDirtyFlags = -1;

    public MediumTextBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 3 for the bound views, which are found by tag, and 4 and 5 for the
        // id-mapped back icon and base line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MediumTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[0]
                , (MediumTextView) bindings[2]
                , (View) bindings[5]
        );
        // Clears the binding tags on the four views that have bound values; the back icon and base
        // line are found by id and carry no such tag.
        this.iconView.setTag(null);
        this.textView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4909).isSupported) {
            return;
        }
        synchronized (this) {
            // Replaces all bits with 0x20, which is part of every mask in executeBindings, so the
            // next pass rewrites all five bound properties.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (variableId == 9) {
            setShowContainer((Boolean) variable);
        } else if (variableId == 26) {
            setSubtitle((String) variable);
        } else if (variableId == 10) {
            setTitle((String) variable);
        } else if (variableId == 8) {
            setShowIcon((Boolean) variable);
        } else if (variableId == 13) {
            setShowText((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowContainer(Boolean showContainer) {
        if (PatchProxy.proxy(new Object[]{showContainer}, this, quickRedirect, false, 4908).isSupported) {
            return;
        }
        // Bit 0x1 drives only the container's visibility, through mask 0x21.
        this.showContainer = showContainer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        if (PatchProxy.proxy(new Object[]{subtitle}, this, quickRedirect, false, 4905).isSupported) {
            return;
        }
        // Bit 0x2 drives only the subtitle text, through mask 0x22; its visibility is governed
        // separately by showText.
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, quickRedirect, false, 4907).isSupported) {
            return;
        }
        // Bit 0x4 reaches only the title view, through mask 0x24.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(Boolean showIcon) {
        if (PatchProxy.proxy(new Object[]{showIcon}, this, quickRedirect, false, 4911).isSupported) {
            return;
        }
        // Bit 0x8 affects only the icon view's visibility, through mask 0x28.
        this.showIcon = showIcon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setShowText(Boolean showText) {
        if (PatchProxy.proxy(new Object[]{showText}, this, quickRedirect, false, 4910).isSupported) {
            return;
        }
        // Bit 0x10 affects only the text view's visibility, through mask 0x30.
        this.showText = showText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4912).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during the pass sets its bit
        // again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showContainer = this.showContainer;
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        java.lang.Boolean showIcon = this.showIcon;
        java.lang.Boolean showText = this.showText;
        int showContainerViewGONEViewVISIBLE = 0;
        boolean showContainer1 = false;
        int showIconViewGONEViewVISIBLE = 0;
        boolean showIcon1 = false;
        int showTextViewGONEViewVISIBLE = 0;
        boolean showText1 = false;
        // A null flag unboxes to false, which hides the view
        if ((dirtyFlags & 0x21L) != 0) {
            showContainer1 = ViewDataBinding.safeUnbox(showContainer);
            if ((dirtyFlags & 0x21L) != 0) {
                if (showContainer1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            showContainerViewGONEViewVISIBLE = showContainer1 ? View.VISIBLE : View.GONE;
        }
        // Mask 0x28 is the showIcon bit or the full-rebind bit; either one recomputes the icon
        // visibility.
        if ((dirtyFlags & 0x28L) != 0) {
            showIcon1 = ViewDataBinding.safeUnbox(showIcon);
            if ((dirtyFlags & 0x28L) != 0) {
                if (showIcon1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            showIconViewGONEViewVISIBLE = showIcon1 ? View.VISIBLE : View.GONE;
        }
        // Mask 0x30 is the showText bit or the full-rebind bit.
        if ((dirtyFlags & 0x30L) != 0) {
            showText1 = ViewDataBinding.safeUnbox(showText);
            if ((dirtyFlags & 0x30L) != 0) {
                if (showText1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            showTextViewGONEViewVISIBLE = showText1 ? View.VISIBLE : View.GONE;
        }
        // Views are written only under the same mask that computed their value, so a value left at
        // its default of 0 is never applied.
        if ((dirtyFlags & 0x28L) != 0) {
            this.iconView.setVisibility(showIconViewGONEViewVISIBLE);
        }
        // Subtitle text is set even when showText hides the view, so it is already correct if the
        // view is shown later.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.textView, subtitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.textView.setVisibility(showTextViewGONEViewVISIBLE);
        }
        // Example: after invalidateAll with all five variables still null, 0x20 matches every
        // mask, both texts are set to null and the icon, text and container all become GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            this.container.setVisibility(showContainerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
