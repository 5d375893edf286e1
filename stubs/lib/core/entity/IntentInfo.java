// Stand-in for the plug-in host's pending-intent record: reads the original intent and user id
// that the host packs into a stub intent's extras.
package lib.core.entity;

import android.content.Intent;

public class IntentInfo {
    public static final String EXTRA_INTENT = "_VA_|_intent_";
    public static final String EXTRA_USER_ID = "_VA_|_user_id_";

    public Intent intent;
    public int userId;

    public IntentInfo(Intent stubIntent) {
        if (stubIntent != null) {
            intent = stubIntent.getParcelableExtra(EXTRA_INTENT);
            userId = stubIntent.getIntExtra(EXTRA_USER_ID, 0);
        }
    }
}
