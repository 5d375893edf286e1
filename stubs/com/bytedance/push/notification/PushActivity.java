// Stand-in for the push SDK's notification trampoline activity (no message ever arrives).
package com.bytedance.push.notification;

import android.app.Activity;

public class PushActivity extends Activity {
}
