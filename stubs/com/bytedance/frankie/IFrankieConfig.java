// Stand-in for the hot-fix (Frankie) SDK's host configuration, implemented by the app.
package com.bytedance.frankie;

import android.app.Application;
import java.io.IOException;

public interface IFrankieConfig {
    Application getApplication();

    String getUpdateVersionCode();

    String getAppId();

    String getDeviceId();

    String getChannel();

    String executePatchRequest(int type, String url, byte[] body, String contentType) throws IOException;

    boolean isMainProcess();
}
