package com.ss.union.interactstory.widget.airpanel;

/**
 * Listeners of the panel under a comment input, which takes the soft keyboard's place.
 */
public interface AirPanel {

    /**
     * Asked by the panel when it shows while the soft keyboard is up.
     */
    interface PanelListener {
        void requestHideSoftKeyboard();
    }

    interface OnStateChangedListener {
        void onPanelStateChanged(boolean open);

        /**
         * @param keyboardHeight height of the soft keyboard in px, 0 when it is closed
         */
        void onSoftKeyboardStateChanged(boolean open, int keyboardHeight);
    }
}
