/*
 * Themes a plugin-loading screen from two bound values. setTitle() and setLoading() store a value,
 * set one dirty bit and request a rebind. executeBindings() clears the bits and applies only what
 * they select: the loading value chooses white or black root background, colours for six text
 * views and two drawables for nameTv, and the title goes to actionTv. hasPendingBindings() and
 * executeBindings() share the object lock over the bits. Each guarded method skips its body when
 * PatchProxy.proxy reports isSupported.
 */
package com.ss.union.interactstory.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

/**
 * Dirty bits: 1 = title, 2 = loading, 4 = full rebind from invalidateAll(). The loading value picks one of two
 * sets of colours and drawables, and title is handed to actionTv.
 */
public class PluginLoadingBindingImpl extends ProfileItemBinding {
    public static ChangeQuickRedirect redirector;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until invalidateAll() in the constructor narrows it to 4.
     */
    private long dirtyFlags = -1;
    /**
     * The layout's root at index 0, kept apart from the base's rootLayout (index 1), which is the
     * view executeBindings() colours.
     */
    private final ConstraintLayout rootView;

    static {
        // Views found by id take indexes 8 to 11; indexes 2 to 7 are filled from the layout's
        // binding tags instead.
        sViewsWithIds.put(R.id.iv_icon_temp, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.iv_gif, 10);
        sViewsWithIds.put(R.id.iv_icon, 11);
    }

    public PluginLoadingBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private PluginLoadingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order is what ties each index to a field: index 2 becomes nameTv, 3
        // actionTv, 4 timeTv, 5 descTv, 6 statusTv and 7 countTv.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1], (SimpleDraweeView) bindings[10], (SimpleDraweeView) bindings[11], (View) bindings[8], (ProgressBar) bindings[9], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.nameTv.setTag(null);
        this.descTv.setTag(null);
        this.timeTv.setTag(null);
        this.countTv.setTag(null);
        this.statusTv.setTag(null);
        this.actionTv.setTag(null);
        setRootTag(view);
        // invalidateAll() sets the dirty bits to 4. That value matches both masks in executeBindings() (4 & 6 and 4 & 5), so
        // the first pass applies the theme and the title.
        invalidateAll();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 28) {
            setTitle((String) variable);
        } else if (variableId == 16) {
            setLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock that executeBindings() holds while it reads and clears the bits.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 3826).isSupported) {
            synchronized (this) {
                this.dirtyFlags = 4;
            }
            requestRebind();
        }
    }

    @Override
    public void setTitle(String title) {
        if (!PatchProxy.proxy(new Object[]{title}, this, redirector, false, 3828).isSupported) {
            this.title = title;
            synchronized (this) {
                // Bit 1 matches only the title mask 5 in executeBindings(), so a title change
                // alone skips every colour and drawable lookup.
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(28);
            super.requestRebind();
        }
    }

    @Override
    public void setLoading(Boolean loading) {
        if (!PatchProxy.proxy(new Object[]{loading}, this, redirector, false, 3827).isSupported) {
            this.loading = loading;
            synchronized (this) {
                // Bit 2 matches mask 6 but not mask 5, so a loading change redoes the theme and
                // leaves actionTv's text alone.
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        Drawable background;
        int countColor;
        int descColor;
        int statusColor;
        int rootColor;
        int actionColor;
        int timeColor;
        int nameColor;
        Drawable backIcon;
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 3829).isSupported) {
            // Stays 0 when the theme branch is skipped, so flags is left unchanged there.
            long extraFlag = 0;
            long flags;
            synchronized (this) {
                flags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // Fields are read after the bits are cleared. A setter that runs after this point sets
            // its bit again and asks for another pass, so its value is not lost.
            String title = this.title;
            Boolean loading = this.loading;
            // Bit 2 or 4 means loading changed or a full rebind. Example: after invalidateAll() flags is 4, 4
            // & 6 = 4, so every colour is recomputed.
            long loadingFlags = flags & 6;
            if (loadingFlags != 0) {
                // A null loading unboxes to false and selects the suspense resources.
                boolean romantic = ViewDataBinding.safeUnbox(loading);
                if (loadingFlags != 0) {
                    if (romantic) {
                        flags |= 16 | 64 | 256 | 1024 | 4096 | 16384 | 65536 | 262144;
                        extraFlag = 1048576;
                    } else {
                        flags |= 8 | 32 | 128 | 512 | 2048 | 8192 | 32768 | 131072;
                        extraFlag = 524288;
                    }
                }
                if (romantic) {
                    // The drawable is resolved through nameTv's resources; the same lookup
                    // supplies its background below.
                    backIcon = getDrawableFromResource(this.nameTv, R.drawable.is_plugin_loading_back_icon_romantic);
                } else {
                    backIcon = getDrawableFromResource(this.nameTv, R.drawable.is_plugin_loading_back_icon_suspense);
                }
                long updatedFlags = flags | extraFlag;
                ConstraintLayout constraintLayout = this.rootLayout;
                if (romantic) {
                    // Romantic uses a white root and suspense a black one; the int is wrapped as a
                    // drawable when applied.
                    rootColor = getColorFromResource(constraintLayout, R.color.white);
                } else {
                    rootColor = getColorFromResource(constraintLayout, R.color.black);
                }
                TextView timeView = this.timeTv;
                if (romantic) {
                    timeColor = getColorFromResource(timeView, R.color.is_plugin_msg_romantic);
                } else {
                    timeColor = getColorFromResource(timeView, R.color.is_plugin_msg_suspense);
                }
                TextView actionView = this.actionTv;
                if (romantic) {
                    actionColor = getColorFromResource(actionView, R.color.is_plugin_title_romantic);
                } else {
                    // In suspense mode the action and name texts are white, while romantic uses
                    // the title colour for both.
                    actionColor = getColorFromResource(actionView, R.color.white);
                }
                TextView nameView = this.nameTv;
                if (romantic) {
                    nameColor = getColorFromResource(nameView, R.color.is_plugin_title_romantic);
                } else {
                    nameColor = getColorFromResource(nameView, R.color.white);
                }
                if (romantic) {
                    background = getDrawableFromResource(nameView, R.drawable.is_shape_gray_stroke_radius_30_romantic);
                } else {
                    background = getDrawableFromResource(nameView, R.drawable.is_shape_gray_stroke_radius_30_suspense);
                }
                TextView descView = this.descTv;
                if (romantic) {
                    descColor = getColorFromResource(descView, R.color.is_plugin_msg_romantic);
                } else {
                    descColor = getColorFromResource(descView, R.color.is_plugin_msg_suspense);
                }
                TextView statusView = this.statusTv;
                if (romantic) {
                    statusColor = getColorFromResource(statusView, R.color.is_plugin_msg_romantic);
                } else {
                    statusColor = getColorFromResource(statusView, R.color.is_plugin_msg_suspense);
                }
                if (romantic) {
                    countColor = getColorFromResource(this.countTv, R.color.is_plugin_msg_romantic);
                } else {
                    countColor = getColorFromResource(this.countTv, R.color.is_plugin_msg_suspense);
                }
                // Adopts the flags with the branch bits and extraFlag ORed in; bits 2 and 4 are
                // unchanged, so the check at mask 6 still matches.
                flags = updatedFlags;
            } else {
                // When neither bit 2 nor 4 is set these placeholders are never applied, because
                // flags & 6 below is also 0.
                backIcon = null;
                background = null;
                countColor = 0;
                nameColor = 0;
                actionColor = 0;
                timeColor = 0;
                statusColor = 0;
                descColor = 0;
                rootColor = 0;
            }
            // Matches exactly when the theme branch ran. Example: setLoading alone gives flags 2,
            // 2 & 6 = 2, so all six text colours, both drawables and the root background are set.
            if ((flags & 6) != 0) {
                // convertColorToDrawable wraps the resolved int in a ColorDrawable so it can be
                // used as a background.
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootColor));
                ViewBindingAdapter.setBackground(this.nameTv, background);
                // Puts the back icon on nameTv's start side, so it flips with layout direction.
                TextViewBindingAdapter.setDrawableStart(this.nameTv, backIcon);
                this.nameTv.setTextColor(nameColor);
                this.descTv.setTextColor(descColor);
                this.timeTv.setTextColor(timeColor);
                this.countTv.setTextColor(countColor);
                this.statusTv.setTextColor(statusColor);
                this.actionTv.setTextColor(actionColor);
            }
            // Mask 5 is the title bit plus the full-rebind bit. Example: setTitle then setLoading
            // before a pass gives flags 3; 3 & 6 = 2 redoes the theme and 3 & 5 = 1 sets the text.
            if ((flags & 5) != 0) {
                TextViewBindingAdapter.setText(this.actionTv, title);
            }
        }
    }
}
