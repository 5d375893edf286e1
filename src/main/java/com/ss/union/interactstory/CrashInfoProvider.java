/*
 * Adapter that answers every crash data type request by delegating to ISApplication.getCrashInfo;
 * initCrashReporting registers it for d_2.ALL.
 */
package com.ss.union.interactstory;

import java.util.Map;

public final class CrashInfoProvider implements com.bytedance.crash.a_2 {

    private final ISApplication application;

    CrashInfoProvider(ISApplication application) {
        this.application = application;
    }

    @Override
    public Map a(com.bytedance.crash.d_2 dataType) {
        return application.getCrashInfo(dataType);
    }
}
