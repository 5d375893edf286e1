/*
 * A switch whose state changes can be vetoed: toggle and setCheckedInternal both go through
 * setCheckedWithListener, which ignores a request for the current state and otherwise asks the
 * listener, applying the request when it approves or is absent.
 */
package com.ss.android.common.ui.view;

public class SwitchButton extends MySwitch {


    public OnCheckStateChangeListener checkStateListener;

    @Override
    public void setCheckedInternal(boolean checked) {
        setCheckedWithListener(checked);
    }

    public void setCheckedWithListener(boolean checked) {
        boolean current = isChecked();
        if (checked == current) {
            return;
        }

        if (checkStateListener == null || checkStateListener.onCheckStateChange(this, checked)) {
            setChecked(checked);
        } else {
            // Since checked differs from the current state, !checked is the current state, so a
            // veto re-applies what was already shown.
            setChecked(!checked);
        }
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        this.checkStateListener = listener;
    }

    @Override
    public void toggle() {
        setCheckedWithListener(!isChecked());
    }

    public interface OnCheckStateChangeListener {
        boolean onCheckStateChange(SwitchButton switchButton, boolean state);
    }
}
