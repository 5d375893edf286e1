package com.ss.union.interactstory.widget.airpanel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Holds the panel shown in the soft keyboard's place and watches the window for the keyboard.
 * The panel counts as open while this layout is visible with content; the keyboard and the panel
 * take turns: a keyboard that opens closes the panel, and a panel that shows asks for the
 * keyboard to be hidden.
 */
public class AirPanelLinearLayout extends LinearLayout {
    private AirPanel.PanelListener panelListener;
    private AirPanel.OnStateChangedListener stateChangedListener;
    private boolean keyboardOpen;
    private int keyboardHeight;
    /**
     * Part of the window below the visible frame while the keyboard is closed (a navigation bar),
     * left out of the keyboard height.
     */
    private int bottomInset;
    private final Rect visibleFrame = new Rect();

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    checkKeyboard();
                }
            };

    public AirPanelLinearLayout(Context context) {
        super(context);
    }

    public AirPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setup(AirPanel.PanelListener listener) {
        this.panelListener = listener;
    }

    public void setOnStateChangedListener(AirPanel.OnStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public boolean isOpen() {
        return getVisibility() == View.VISIBLE && getChildCount() > 0;
    }

    public void closePanel() {
        if (isOpen()) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        boolean wasOpen = isOpen();
        super.setVisibility(visibility);
        boolean open = isOpen();
        if (open == wasOpen) {
            return;
        }
        if (open && keyboardOpen && panelListener != null) {
            panelListener.requestHideSoftKeyboard();
        }
        if (stateChangedListener != null) {
            stateChangedListener.onPanelStateChanged(open);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    /**
     * The keyboard counts as open when it covers more than a quarter of the window.
     */
    private void checkKeyboard() {
        View root = getRootView();
        int windowHeight = root.getHeight();
        if (windowHeight == 0) {
            return;
        }
        root.getWindowVisibleDisplayFrame(visibleFrame);
        int covered = Math.max(0, windowHeight - visibleFrame.bottom);
        boolean open = covered > windowHeight / 4;
        if (!open) {
            bottomInset = covered;
        }
        int height = open ? covered - bottomInset : 0;
        if (open == keyboardOpen && height == keyboardHeight) {
            return;
        }
        keyboardOpen = open;
        keyboardHeight = height;
        if (open) {
            closePanel();
        }
        if (stateChangedListener != null) {
            stateChangedListener.onSoftKeyboardStateChanged(open, height);
        }
    }
}
