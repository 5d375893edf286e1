/*
 * Shows a full-screen dialog that loops a Lottie animation chosen by screen orientation, and
 * dismisses itself three seconds after it is shown. show() reads the orientation from the second
 * context into isScreenLand before calling super.show(). On first display, super.show() is what
 * triggers onCreate, so that flag decides both the inflated layout and the animation assets.
 * onCreate also looks up the animation view, which show() configures only after super.show()
 * returns.
 */
package com.ss.union.interactstory.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bd.ad.v.game.center.common.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BlastPearSuccessDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The second context inflates the layout and supplies the current orientation, while the
     * dialog window belongs to the context passed to super.
     */
    private final Context mReContext;
    private LottieAnimationView mLottieAnimationView;
    /**
     * True in landscape. It is set in show() and read by onCreate, so it must be assigned before
     * super.show() runs.
     */
    private boolean isScreenLand;

    public BlastPearSuccessDialog(Context context, Context reContext) {
        super(context);
        mReContext = reContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the proxy reports isSupported, the body is skipped and the method returns at once;
        // every method here opens with the same guard.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9569).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent, so its size comes from the explicit MATCH_PARENT
        // params given to setContentView below.
        View rootView = LayoutInflater.from(mReContext)
                .inflate(isScreenLand ? R.layout.is_dialog_give_blast_pear_success_h : R.layout.is_dialog_give_blast_pear_success_v, null);
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.NoAnimationDialog);
        // Landscape gets a half-transparent black dim (alpha 0x80), and portrait a more opaque one
        // (alpha 0xCC).
        if (isScreenLand) {
            window.setBackgroundDrawable(new ColorDrawable(0X80000000));
        } else {
            window.setBackgroundDrawable(new ColorDrawable(0XCC000000));
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mLottieAnimationView = rootView.findViewById(R.id.lottieView);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9571).isSupported) {
            return;
        }
        // This must run before super.show(), which creates the dialog on its first call and makes
        // onCreate pick its layout from this flag.
        isScreenLand = mReContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            // 竖屏时让内容延伸到刘海区域，实现全屏显示
            if (!isScreenLand && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // Clearing the decor view's padding lets the MATCH_PARENT content reach the window
            // edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(layoutParams);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.show();
        // mLottieAnimationView is only assigned in onCreate, so this setup has to come after
        // super.show(). Each asset folder is paired with the JSON for the same orientation.
        if (isScreenLand) {
            mLottieAnimationView.setImageAssetsFolder("blast_pear_h");
            mLottieAnimationView.setAnimation("blast_pear_success_h.json");
        } else {
            mLottieAnimationView.setImageAssetsFolder("blast_pear_v");
            mLottieAnimationView.setAnimation("blast_pear_success_v.json");
        }
        mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieAnimationView.playAnimation();
        // The runnable is queued on the animation view, so the dialog closes about 3000 ms after
        // show() while the animation loops.
        mLottieAnimationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9568).isSupported) {
                    return;
                }
                dismissAfterDelay();
            }
        }, 3000);
    }

    private void dismissAfterDelay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9570).isSupported) {
            return;
        }
        // Cancelling the looping animation before dismiss keeps the view from animating once
        // the window is gone.
        mLottieAnimationView.cancelAnimation();
        dismiss();
    }
}
