/*
 * Base activity for a screen with a text input and a panel next to the soft keyboard.
 * setBindContentView inflates a shared layout and puts the subclass content into its container,
 * taken from a layout id or from getContentView. onCreate connects the AirPanelLinearLayout root
 * so that panel and keyboard changes reach an optional KeyboardStateListener. While the activity
 * is resumed, the keyboard height becomes a negative bottom margin on that container. onPause
 * clears the resumed flag and closes both the keyboard and the panel.
 */
package com.ss.union.interactstory.widget.keyboard;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.base.BaseActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.widget.airpanel.AirPanel;
import com.ss.union.interactstory.widget.airpanel.AirPanelLinearLayout;
import com.ss.union.login.view.KeyboardUtils;

import java.util.List;

public abstract class AbsKeyboardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Every method here first passes its call to PatchProxy with this field; if the result is
     * supported, the method returns early without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected AirPanelLinearLayout mAirPanelRoot;
    private KeyboardStateListener mKeyboardStateListener;
    /**
     * Set in onResume and cleared in onPause, so keyboard changes that arrive while paused leave
     * the margin and the listener alone.
     */
    private boolean isResumed = false;
    /**
     * Holds the subclass content; its bottom margin follows the keyboard height.
     */
    private FrameLayout contentFl;

    @Override
    public void setBindContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11539).isSupported) {
            return;
        }
        setContentView(R.layout.is_comment_abs_keyboard_activity);
        contentFl = findViewById(R.id.content_container);
        // A nonzero layout id takes priority, and the default 0 falls back to getContentView.
        // Inflating with a null parent means the container's default layout params are used.
        if (getContentLayoutId() != 0) {
            contentFl.addView(LayoutInflater.from(this).inflate(getContentLayoutId(), null, false));
        } else {
            contentFl.addView(getContentView());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11538)
                .isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The view is looked up after super.onCreate, so the layout containing lay_content must
        // already be set by then, or this call fails.
        mAirPanelRoot = findViewById(R.id.lay_content);
        mAirPanelRoot.setup(new AirPanel.PanelListener() {
            @Override
            public void requestHideSoftKeyboard() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11535)
                        .isSupported) {
                    return;
                }
                KeyboardUtils.hideKeyboard(AbsKeyboardActivity.this);
            }
        });
        mAirPanelRoot.setOnStateChangedListener(new AirPanel.OnStateChangedListener() {
            @Override
            public void onPanelStateChanged(boolean open) {
                // PatchProxy receives the boolean boxed as a Byte, 1 or 0.
                if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11537).isSupported) {
                    return;
                }
                if (mKeyboardStateListener != null) {
                    mKeyboardStateListener.onPanelStateChanged(open);
                }
            }

            @Override
            public void onSoftKeyboardStateChanged(boolean open, int keyboardHeight) {
                if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0), new Integer(keyboardHeight)}, this, changeQuickRedirect, false, 11536).isSupported) {
                    return;
                }
                Logger.d("BaseActivity", "onSoftKeyboardStateChanged:" + keyboardHeight);
                // The height is logged even while paused, but nothing else happens then.
                if (!isResumed) {
                    return;
                }

                if (mKeyboardStateListener != null)
                    mKeyboardStateListener.onSoftKeyboardStateChanged(open);

                // Shift the content up by the keyboard height while the keyboard is shown
                if (open) {
                    // The cast requires content_container to be a child of a LinearLayout. For
                    // example, an 800 px keyboard gives bottomMargin -800, and closing the
                    // keyboard resets it to 0.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentFl.getLayoutParams();
                    layoutParams.bottomMargin = -keyboardHeight;
                    contentFl.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentFl.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    contentFl.setLayoutParams(layoutParams);
                }

            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11540).isSupported) {
            return;
        }
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11544).isSupported) {
            return;
        }
        super.onPause();
        isResumed = false;
        // Hides the keyboard and panel every time the activity leaves the foreground.
        closePanel();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11541).isSupported) {
            return;
        }
        super.onDestroy();
        if (mKeyboardStateListener != null)
            mKeyboardStateListener = null;
    }

    public abstract EditText getInputEditText();

    public abstract void initView();

    /**
     * The default 0 makes setBindContentView use getContentView instead.
     */
    @Deprecated
    public int getContentLayoutId(){
        return 0;
    }

    public abstract View getContentView();

    @Override
    public void onClick(View v) {
    }

    /**
     * 关闭输入法和面板
     *
     * @return 面板是否打开
     */
    public boolean closePanel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11542);
        if (result.isSupported) {
            // A patched result replaces the entire method, including its return value.
            return (Boolean) result.result;
        }
        KeyboardUtils.hideKeyboard(this);
        // The keyboard is always hidden, but the return value only reports whether the panel was
        // open before this call.
        boolean hasPanel = mAirPanelRoot.isOpen();
        if (hasPanel) {
            mAirPanelRoot.closePanel();
        }
        return hasPanel;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 11543).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void handleImgPickResult(List<Uri> uris, List<String> dataPaths) {
    }

    /**
     * Only one listener is kept, so each call replaces the previous one, and passing null removes
     * it.
     */
    public void setKeyboardStateListener(KeyboardStateListener listener) {
        mKeyboardStateListener = listener;
    }

    /**
     * Panel changes are delivered in any state, keyboard changes only while resumed, and the
     * keyboard height is not forwarded.
     */
    public interface KeyboardStateListener {
        void onPanelStateChanged(boolean open);

        void onSoftKeyboardStateChanged(boolean open);
    }
}
