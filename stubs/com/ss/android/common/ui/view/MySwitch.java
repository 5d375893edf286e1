// Stand-in for the UI SDK's two-state switch base: holds the checked state; toggle and
// setCheckedInternal go through the same change path that subclasses may override.
package com.ss.android.common.ui.view;

public class MySwitch {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCheckedInternal(boolean checked) {
        setChecked(checked);
    }

    public void toggle() {
        setCheckedInternal(!checked);
    }
}
