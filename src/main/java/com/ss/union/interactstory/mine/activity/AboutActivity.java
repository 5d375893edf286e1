/*
 * Shows the About screen with its title, the app version and two links that open the privacy and
 * user-agreement pages through CommonActivity.launch. The view fields are filled in by
 * AboutActivity_ViewBinding, which also sends clicks on the two link views to onViewClicked. Five
 * taps on the root layout within one second reveal a debug panel with the API host, device ID,
 * version and user ID. The copy button puts that panel's text on the clipboard. initView uses the
 * bound fields, so it runs only after super.onCreate has returned.
 */
package com.ss.union.interactstory.mine.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity;
import com.ss.union.interactstory.base.CommonActivity;
import com.ss.union.interactstory.model.User;

import com.ss.union.interactstory.UserManager;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.story.app.core.util.AppUtils;
import core.shared.app.main.util.ClipboardUtils;
import com.ss.union.core.ToastUtils;
import core.shared.common.device.info.DeviceInfo;

public class AboutActivity extends BaseActivity {

    public TextView privacyPolicy;
    public TextView userAgreement;
    public TextView versionTv;
    public TextView tvDebugInfo;
    public TextView tvDebugInfoCopy;
    public RelativeLayout rlDebugInfo;
    public LinearLayout rootView;

    @Override
    public int getLayoutResId() {
        return R.layout.is_mine_activity_about_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        titleTv.setText(R.string.is_mine_about_title);
        String versionName = AppUtils.getVersionName(this);
        versionTv.setText(getString(R.string.is_mine_about_version, versionName));
        rootView.setOnClickListener(v -> {
            showDebugInfo();
        });
        tvDebugInfoCopy.setOnClickListener(v -> {
            copyDebugInfo();
        });
    }

    /**
     * Sliding window of the uptimes of the last five root-layout taps, with the oldest at index 0.
     * It starts as all zeros, so the first four taps cannot count as a rapid burst.
     */
    public long[] clickTimestamps = new long[5];

    /**
     * Shifts the window left by one, records the current uptime in the last slot, and returns true
     * when the oldest of the five is no more than 1000 ms old. Example: taps at 10000, 10200,
     * 10400, 10600 and 10900 leave 10000 at index 0, which is at least 10900 - 1000 = 9900, so the
     * result is true. Each call records a tap, so further taps inside the window also return true.
     */
    public final boolean isRapidClick() {
        // 保证连续点击数组是最新的点击事件和时间戳
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
        // 最近5次点击都在1秒内，则认为是快速点击
        if (clickTimestamps[0] >= (SystemClock.uptimeMillis() - 1000)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the debug text only when isRapidClick reports a burst. The user line is left empty
     * when no user is logged in. Both view null checks prevent a crash if the views have been
     * unbound. Any Throwable from the lookups is caught and logged, so a failing query never
     * brings down the screen.
     */
    public final void showDebugInfo() {
        try {
            if (isRapidClick()) {
                StringBuilder debugSb = new StringBuilder();
                debugSb.append("域名: ").append(ISInterfaceProvider.host).append("\n");
                debugSb.append("设备ID: ").append(DeviceInfo.getDeviceId()).append("\n");
                debugSb.append("应用版本: ").append(AppUtils.getVersionName(this)).append("\n");
                User currentUser = UserManager.getInstance().getUser();
                debugSb.append("用户标识: ").append(currentUser != null ? currentUser.getId() : "");
                if (rlDebugInfo != null) {
                    rlDebugInfo.setVisibility(View.VISIBLE);
                    if (tvDebugInfo != null) {
                        tvDebugInfo.setText(debugSb.toString());
                    }
                }
            }
        } catch (Throwable e) {
            Logger.e("BaseActivity", "showTestMsg():" + Log.getStackTraceString(e));
        }
    }

    /**
     * Copies whatever tvDebugInfo currently holds. If the panel has never been revealed, that is
     * the layout's initial text. The toast confirms the copy.
     */
    public final void copyDebugInfo() {
        if (tvDebugInfo != null) {
            ClipboardUtils.copy(this, "Label_debug", tvDebugInfo.getText());
            ToastUtils.makeText(this, R.string.is_mine_feedback_copy_suc, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called only by the debounced listeners that the binding attaches to the two link views. Any
     * other view ID falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_policy:
                CommonActivity.launch(this,"https://static.example/obj/interactive-fiction/privacy.html");
                break;
            case R.id.user_agreement:
                CommonActivity.launch(this, "https://static.example/obj/interactive-fiction/user.html");
                break;
        }
    }
}
