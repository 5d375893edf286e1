/*
 * Connects the five toggles of the privacy settings screen to a PrivacySettings view model in both
 * directions. setViewModel() and property changes reported through onFieldChange() set dirty bits.
 * executeBindings() then calls the matching getters and sets the checked state of each toggle
 * whose mask matches. On a full rebind it also installs five InverseBindingListeners, which write
 * each toggle's state back through a view-model setter. The included common header is invalidated,
 * given the lifecycle owner, checked for pending work and executed together with this binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.activity.PrivacySettings;

public class SettingsBindingImpl extends SettingsBinding {
    public static ChangeQuickRedirect redirector;
    /**
     * Holds the include for a layout of seven bindings; the static block below fills in the header
     * entry.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs when commentToggle's checked state changes and writes it to the view model through
     * setShowPost; executeBindings() installs it only on a full rebind. With no view model yet,
     * the change is not stored.
     */
    private InverseBindingListener commentListener = new InverseBindingListener() {
        public static ChangeQuickRedirect redirector;

        @Override
        public void onChange() {
            boolean hasViewModel = false;
            if (!PatchProxy.proxy(new Object[0], this, redirector, false, 3844).isSupported) {
                boolean isChecked = SettingsBindingImpl.this.commentToggle.isChecked();
                PrivacySettings settings = SettingsBindingImpl.this.viewModel;
                if (settings != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    settings.setShowPost(isChecked);
                }
            }
        }
    };
    /**
     * Bits: 1 is a header change, 2 a new view model or all its properties, 4 to 64 one view-model
     * property each, and 128 a full rebind. The constructor starts it at -1.
     */
    private long dirtyFlags;
    /**
     * Same pattern for followToggle, storing its state through setShowCreations.
     */
    private InverseBindingListener followListener = new InverseBindingListener() {
        public static ChangeQuickRedirect redirector;

        @Override
        public void onChange() {
            boolean hasViewModel = false;
            if (!PatchProxy.proxy(new Object[0], this, redirector, false, 3845).isSupported) {
                boolean isChecked = SettingsBindingImpl.this.followToggle.isChecked();
                PrivacySettings settings = SettingsBindingImpl.this.viewModel;
                if (settings != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    settings.setShowCreations(isChecked);
                }
            }
        }
    };
    /**
     * Same pattern for likeToggle, storing its state through setShowFollows.
     */
    private InverseBindingListener likeListener = new InverseBindingListener() {
        public static ChangeQuickRedirect redirector;

        @Override
        public void onChange() {
            boolean hasViewModel = false;
            if (!PatchProxy.proxy(new Object[0], this, redirector, false, 3843).isSupported) {
                boolean isChecked = SettingsBindingImpl.this.likeToggle.isChecked();
                PrivacySettings settings = SettingsBindingImpl.this.viewModel;
                if (settings != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    settings.setShowFollows(isChecked);
                }
            }
        }
    };
    /**
     * Same pattern for notifyToggle, storing its state through setShowFans.
     */
    private InverseBindingListener notifyListener = new InverseBindingListener() {
        public static ChangeQuickRedirect redirector;

        @Override
        public void onChange() {
            boolean hasViewModel = false;
            if (!PatchProxy.proxy(new Object[0], this, redirector, false, 3841).isSupported) {
                boolean isChecked = SettingsBindingImpl.this.notifyToggle.isChecked();
                PrivacySettings settings = SettingsBindingImpl.this.viewModel;
                if (settings != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    settings.setShowFans(isChecked);
                }
            }
        }
    };
    /**
     * Same pattern for privacyToggle, storing its state through setShowShelf.
     */
    private InverseBindingListener privacyListener = new InverseBindingListener() {
        public static ChangeQuickRedirect redirector;

        @Override
        public void onChange() {
            boolean hasViewModel = false;
            if (!PatchProxy.proxy(new Object[0], this, redirector, false, 3842).isSupported) {
                boolean isChecked = SettingsBindingImpl.this.privacyToggle.isChecked();
                PrivacySettings settings = SettingsBindingImpl.this.viewModel;
                if (settings != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    settings.setShowShelf(isChecked);
                }
            }
        }
    };

    static {
        // Declares that the view at index 0 includes is_common_header_layout, whose binding is
        // placed at bindings[6].
        sIncludes.setIncludes(0, new String[]{"is_common_header_layout"}, new int[]{6}, new int[]{R.layout.is_common_header_layout});
        // No view is looked up by id; all seven entries come from layout tags and the header
        // include.
        sViewsWithIds = null;
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index to field: 1 likeToggle, 2 notifyToggle, 3 followToggle, 4 privacyToggle and 5
        // commentToggle. The local field count of 2 matches the two ids onFieldChange() handles.
        super(bindingComponent, view, 2, (LinearLayout) bindings[0], (ToggleButton) bindings[2], (ToggleButton) bindings[4], (ToggleButton) bindings[1], (ToggleButton) bindings[5], (ToggleButton) bindings[3], (CommonHeaderBinding) bindings[6]);
        // -1 keeps every bit set until invalidateAll() below narrows it to 128.
        this.dirtyFlags = -1;
        this.toggleContainer.setTag(null);
        this.notifyToggle.setTag(null);
        this.privacyToggle.setTag(null);
        this.likeToggle.setTag(null);
        this.commentToggle.setTag(null);
        this.followToggle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 7 is the size of the bindings array: the root at 0, five toggles at 1 to 5 and the
        // header binding at 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 15) {
            setViewModel((PrivacySettings) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // A supported proxy result is returned as the answer, without checking the bits.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 3851);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding's own bits are 0, so a dirty header alone still counts as
        // pending.
        return this.commonHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 3849).isSupported) {
            synchronized (this) {
                // 128 is part of every mask in executeBindings(), so the next pass sets all toggles and installs
                // the listeners. The header is reset as well.
                this.dirtyFlags = 128;
            }
            // The header is invalidated too, so its own full pass runs when executeBindings()
            // reaches executeBindingsOn().
            this.commonHeader.invalidateAll();
            requestRebind();
        }
    }

    @Override
    public void setViewModel(PrivacySettings privacySettings) {
        if (!PatchProxy.proxy(new Object[]{privacySettings}, this, redirector, false, 3850).isSupported) {
            // Slot 1 routes the view model's property callbacks to onFieldChange() with
            // localFieldId 1. Replacing the model moves that registration from the old object to
            // the new one.
            updateRegistration(1, privacySettings);
            this.viewModel = privacySettings;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (!PatchProxy.proxy(new Object[]{lifecycleOwner}, this, redirector, false, 3846).isSupported) {
            super.setLifecycleOwner(lifecycleOwner);
            // Passes the same owner to the header so its bindings follow the same lifecycle as
            // this one.
            this.commonHeader.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, redirector, false, 3848);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // localFieldId 0 is the header and 1 the view model. Any other id returns false and marks
        // nothing dirty.
        if (localFieldId == 0) {
            return onChangeCommonHeader((CommonHeaderBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModel((PrivacySettings) object, fieldId);
    }

    private boolean onChangeCommonHeader(CommonHeaderBinding commonHeaderBinding, int fieldId) {
        // Only fieldId 0, a change of the whole header, marks bit 1. That bit is in none of the
        // toggle masks, so it only leads to a pass that ends in executeBindingsOn(commonHeader).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(PrivacySettings privacySettings, int fieldId) {
        // Each property id sets one bit that executeBindings() tests: 18→4 (likeToggle, mask 134), 20→8
        // (notifyToggle, 138), 33→16 (followToggle, 146), 21→32 (privacyToggle, 162), 12→64
        // (commentToggle, 194). fieldId 0 sets 2, which refreshes all of them.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 12) {
            // Any property id not listed here returns false, so the change does not cause a
            // rebind.
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        boolean showFollows;
        long flags;
        boolean showShelf;
        boolean showPost;
        boolean showFans;
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 3852).isSupported) {
            synchronized (this) {
                flags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            PrivacySettings privacySettings = this.viewModel;
            boolean showCreations = false;
            // 254 is every bit except 1. If only the header bit is set, all values stay false and
            // none of the masks below match, so no toggle is touched.
            if ((flags & 254) != 0) {
                showFollows = false;
                showFans = false;
                showPost = false;
                showShelf = false;
                // Each mask is 128 | 2 plus one property bit. Example: after setViewModel() flags
                // is 2, and 2 & 134 = 2, so every getter is read; with a null view model the value
                // stays false and the toggle is unchecked.
                if ((flags & 134) != 0 && privacySettings != null) {
                    // The follows switch is the view model's callbackRegistry property (BR 18).
                    showFollows = privacySettings.getCallbackRegistry();
                }
                if ((flags & 162) != 0 && privacySettings != null) {
                    showShelf = privacySettings.getShowShelf();
                }
                if ((flags & 194) != 0 && privacySettings != null) {
                    showPost = privacySettings.getShowPost();
                }
                if ((flags & 138) != 0 && privacySettings != null) {
                    showFans = privacySettings.getShowFans();
                }
                if ((flags & 146) != 0 && privacySettings != null) {
                    showCreations = privacySettings.getShowCreations();
                }
            } else {
                showFollows = false;
                showShelf = false;
                showPost = false;
                showFans = false;
                showCreations = false;
            }
            // Example: fieldId 20 sets bit 8; 8 & 138 = 8 re-checks notifyToggle, while 8 & 134, 8
            // & 162, 8 & 194 and 8 & 146 are all 0.
            if ((flags & 138) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.notifyToggle, showFans);
            }
            // Listeners are installed only on a full rebind (128), which is the first pass after
            // invalidateAll(). Later passes keep them.
            if ((128 & flags) != 0) {
                // The first argument is null, so no plain OnCheckedChangeListener is set; each
                // inverse listener writes the toggle's state back when it changes.
                CompoundButtonBindingAdapter.setListeners(this.notifyToggle, (CompoundButton.OnCheckedChangeListener) null, this.notifyListener);
                CompoundButtonBindingAdapter.setListeners(this.privacyToggle, (CompoundButton.OnCheckedChangeListener) null, this.privacyListener);
                CompoundButtonBindingAdapter.setListeners(this.likeToggle, (CompoundButton.OnCheckedChangeListener) null, this.likeListener);
                CompoundButtonBindingAdapter.setListeners(this.commentToggle, (CompoundButton.OnCheckedChangeListener) null, this.commentListener);
                CompoundButtonBindingAdapter.setListeners(this.followToggle, (CompoundButton.OnCheckedChangeListener) null, this.followListener);
            }
            if ((flags & 162) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.privacyToggle, showShelf);
            }
            if ((flags & 134) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.likeToggle, showFollows);
            }
            if ((flags & 194) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.commentToggle, showPost);
            }
            if ((flags & 146) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.followToggle, showCreations);
            }
            // Runs the header's pending bindings after this binding's own, on every pass,
            // including passes caused only by the header.
            executeBindingsOn(this.commonHeader);
        }
    }
}
