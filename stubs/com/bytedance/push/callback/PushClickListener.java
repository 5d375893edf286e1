// Stand-in for the push SDK's notification-click callback.
package com.bytedance.push.callback;

import android.content.Context;
import com.bytedance.push.PushBody;
import org.json.JSONObject;

public interface PushClickListener {
    JSONObject onClickPush(Context context, int pushType, PushBody body);
}
