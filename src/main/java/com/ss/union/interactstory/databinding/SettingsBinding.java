/*
 * Abstract base of the privacy settings binding. It exposes a container, five ToggleButtons and an
 * included common header binding. It keeps a PrivacySettings view model that the subclass applies
 * to the toggles through setViewModel().
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.mine.activity.PrivacySettings;

public abstract class SettingsBinding extends ViewDataBinding {
    public final CommonHeaderBinding commonHeader;
    public final ToggleButton commentToggle;
    public final ToggleButton followToggle;
    public final ToggleButton likeToggle;
    public final ToggleButton notifyToggle;
    public final ToggleButton privacyToggle;
    public final LinearLayout toggleContainer;
    /**
     * Null until setViewModel() is called; the subclass's toggle listeners and executeBindings()
     * read it at each use.
     */
    protected PrivacySettings viewModel;

    public SettingsBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout toggleContainer, ToggleButton notifyToggle, ToggleButton privacyToggle, ToggleButton likeToggle, ToggleButton commentToggle, ToggleButton followToggle, CommonHeaderBinding commonHeader) {
        super(bindingComponent, view, localFieldCount);
        this.toggleContainer = toggleContainer;
        this.notifyToggle = notifyToggle;
        this.privacyToggle = privacyToggle;
        this.likeToggle = likeToggle;
        this.commentToggle = commentToggle;
        this.followToggle = followToggle;
        this.commonHeader = commonHeader;
        // Makes this binding the parent of the header binding, so the header's rebind requests go
        // through this one.
        setContainedBinding(this.commonHeader);
    }

    public abstract void setViewModel(PrivacySettings privacySettings);
}
