package com.bytedance.sdk.account.platform.douyin;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Douyin SDK's entry activity that takes the Douyin app's answer. The stand-in
 * authorizes in process (platform.b.c_2), so nothing comes here: it closes at once.
 */
public class BaseDouyinEntryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
