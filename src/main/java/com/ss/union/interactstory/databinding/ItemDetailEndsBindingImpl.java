/*
 * Fills one ending row from three values: position sets the ending number, endings sets the title,
 * icon, status text and status color, and visible shows or hides the icon and status. Each setter
 * stores its value, ORs its bit into dirtyFlags, announces the change and requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them under the lock, computes the
 * values for the groups whose masks match, and only then writes them to the views.
 */
package com.ss.union.interactstory.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.video.util.FormatUtils;
import com.ss.union.model.FictionDetail;

/**
 * Bits: 1 position, 2 endings, 4 visible, 8 initial bind set by invalidateAll(). Each group of views is
 * rebound only for its own bit or for bit 8.
 */
public class ItemDetailEndsBindingImpl extends ItemDetailEndsBinding {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Both are null: there are no includes and no id-mapped views, and the constructor reads the
     * root from slot 0 and the four views from slots 1 to 4 of the five-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public ItemDetailEndsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ItemDetailEndsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields because all three values come through plain setters,
        // so onFieldChange(int, Object, int) returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        // Every bit is set until invalidateAll narrows the flags to 8.
        this.dirtyFlags = -1;
        // Each view's tag is cleared once mapBindings has resolved it.
        this.indexText.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4442).isSupported) {
            synchronized (this) {
                // Pending value bits are replaced by 8 alone; since each group's mask includes 8,
                // all three groups rebind on the next pass.
                this.dirtyFlags = 8;
            }
            requestRebind();
        }
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 31, 23 and 24 go to setPosition, setEndings and setVisible; any other id returns
        // false. A value of the wrong type fails the cast with ClassCastException.
        if (variableId == 31) {
            setPosition((Integer) variable);
        } else if (variableId == 23) {
            setEndings((FictionDetail.Endings) variable);
        } else if (variableId == 24) {
            setVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 8 left by the constructor before the first bind, counts
            // as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPosition(Integer position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 4443).isSupported) {
            // Null is accepted; executeBindings unboxes it with safeUnbox, so a null position
            // shows the same number as 0.
            this.position = position;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            // The change is announced with id 31, the same id setVariable routes to this setter,
            // before the rebind is requested.
            notifyPropertyChanged(31);
            super.requestRebind();
        }
    }

    @Override
    public void setEndings(FictionDetail.Endings endings) {
        if (!PatchProxy.proxy(new Object[]{endings}, this, patchRedirect, false, 4439).isSupported) {
            // A null value is accepted and binds a null title with the unreached icon, color and
            // text.
            this.endings = endings;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(23);
            super.requestRebind();
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        if (!PatchProxy.proxy(new Object[]{visible}, this, patchRedirect, false, 4441).isSupported) {
            // A null value unboxes to false, which hides the icon and the status text.
            this.visible = visible;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        int statusViewTextColor;
        String indexTOChinese;
        int iconViewDrawableId;
        String endingsStatus;
        boolean endingsStatusReached;
        String endingsTitle;
        int visibility;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4444).isSupported) {
            long dirtyFlags2;
            synchronized (this) {
                // The flags are copied and cleared together, so setters called during the bind
                // mark a new pass.
                dirtyFlags2 = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // The values are read after the lock, so each is the latest one set even if its bit
            // came from an earlier call.
            Integer indexTOChineseSource = this.position;
            FictionDetail.Endings endings2 = this.endings;
            Boolean visible = this.visible;
            String endingsTitle2 = null;
            Drawable iconViewDrawable = null;
            String endingsStatus2 = null;
            // Mask 9 is bits 1 and 8: a new position or the initial bind.
            if ((dirtyFlags2 & 9) != 0) {
                // The shown number is the position plus one. For example, position 0 gives 1,
                // which FormatUtils.toChineseNumber turns into the text placed in
                // R.string.is_detail_ending_tag.
                String endingNumber = FormatUtils.toChineseNumber(ViewDataBinding.safeUnbox(indexTOChineseSource) + 1);
                indexTOChinese = this.indexText.getResources().getString(R.string.is_detail_ending_tag, endingNumber);
            } else {
                indexTOChinese = null;
            }
            // Mask 10 is bits 2 and 8: new endings or the initial bind.
            if ((dirtyFlags2 & 10) != 0) {
                // A null endings gives a null title and counts as not reached.
                if (endings2 != null) {
                    endingsStatusReached = endings2.isAchieved();
                    endingsTitle = endings2.getTitle();
                } else {
                    endingsTitle = null;
                    endingsStatusReached = false;
                }
                if ((dirtyFlags2 & 10) != 0) {
                    if (endingsStatusReached) {
                        dirtyFlags2 |= 32 | 128;
                    } else {
                        dirtyFlags2 |= 16 | 64;
                    }
                    long statusFlag = 256;
                    if (endingsStatusReached) {
                        statusFlag = 512;
                    }
                    dirtyFlags2 |= statusFlag;
                }
                // For example, isAchieved() true picks the reached icon, the heise1 color and the
                // reached text; false picks the unreached icon, heise3 and the unreached text.
                if (endingsStatusReached) {
                    iconViewDrawableId = R.drawable.is_icon_detail_ending_reached;
                } else {
                    iconViewDrawableId = R.drawable.is_icon_detail_ending_unreached;
                }
                iconViewDrawable = getDrawableFromResource(this.iconView, iconViewDrawableId);
                if (endingsStatusReached) {
                    statusViewTextColor = getColorFromResource(this.statusText, R.color.heise1);
                } else {
                    statusViewTextColor = getColorFromResource(this.statusText, R.color.heise3);
                }
                if (endingsStatusReached) {
                    endingsStatus = this.statusText.getResources().getString(R.string.is_detail_ending_reached);
                } else {
                    endingsStatus = this.statusText.getResources().getString(R.string.is_detail_ending_unreached);
                }
                endingsStatus2 = endingsStatus;
                endingsTitle2 = endingsTitle;
            } else {
                // The zero color is never applied, because setTextColor below runs only under the
                // same mask.
                statusViewTextColor = 0;
            }
            // Mask 12 is bits 4 and 8; endingsStatusReached is reused here to hold the unboxed
            // visible value.
            if ((dirtyFlags2 & 12) != 0) {
                endingsStatusReached = ViewDataBinding.safeUnbox(visible);
                if ((dirtyFlags2 & 12) != 0) {
                    if (endingsStatusReached) {
                        dirtyFlags2 |= 2048;
                    } else {
                        dirtyFlags2 |= 1024;
                    }
                }
                if (endingsStatusReached) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so visible false removes the views
                    // from the layout rather than only hiding them.
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 0;
            }
            // Every view is written only after all values are computed, and each write is gated by
            // the same mask as its computation.
            if ((dirtyFlags2 & 9) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, indexTOChinese);
            }
            if ((dirtyFlags2 & 10) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, endingsTitle2);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, endingsStatus2);
                this.statusText.setTextColor(statusViewTextColor);
            }
            if ((dirtyFlags2 & 12) != 0) {
                // Only the icon and the status text follow visible; the index and title texts stay
                // shown.
                this.iconView.setVisibility(visibility);
                this.statusText.setVisibility(visibility);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change callback ever asks for a rebind.
        return false;
    }
}
