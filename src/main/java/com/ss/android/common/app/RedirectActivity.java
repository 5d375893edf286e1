/*
 * Reads a URI string and a type code from its launching intent and turns the URI into an Intent
 * with Intent.parseUri. Code 100 starts that Intent as an activity and 101 as a service. Every
 * path ends in finish, so the screen never stays open.
 */
package com.ss.android.common.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import java.net.URISyntaxException;

/**
 * 根据参数启动Activity或Service后立刻finish
 */
public class RedirectActivity extends Activity {

    public static final String EXTRA_URI = "RedirectActivity.extra.uri";
    public static final String EXTRA_TYPE = "RedirectActivity.extra.type";
    public static final int TYPE_START_ACTIVITY = 100;
    public static final int TYPE_START_SERVICE = 101;
    private static final String TAG = "RedirectActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        Intent intent  = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        String uri = intent.getStringExtra(EXTRA_URI);
        // A missing extra reads as 0 and counts as invalid, like an empty URI. Any other code
        // besides 100 or 101 parses the URI, then only finishes.
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        if (TextUtils.isEmpty(uri) || type == 0) {
            finish();
            return;
        }

        final Intent resultIntent;
        try {
            // A malformed URI throws URISyntaxException here and is only logged.
            resultIntent = Intent.parseUri(uri, 0);
            Logger.d(TAG, resultIntent.toString());
            if (TYPE_START_ACTIVITY == type) {
                startActivity(resultIntent);
            } else if (TYPE_START_SERVICE == type) {
                try {
                    // Any failure to start the service is swallowed, so the method still reaches
                    // finish.
                    startService(resultIntent);
                } catch (Throwable t) {
                    // ignored
                }
            }

        } catch (URISyntaxException e) {
            Logger.d(TAG, e.toString());
        } catch (ActivityNotFoundException e) {
            // An activity intent that no component can handle is logged rather than thrown.
            Logger.d(TAG, e.toString());
        }

        finish();
    }
}
