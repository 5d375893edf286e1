package com.bytedance.zpf.adnetlibrary2;

import com.bytedance.frameworks.baselib.network.http.b.c_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/** Stand-in for the network library's error classifier: the status of a failed request. */
public final class MonitorNetUtils {
    private MonitorNetUtils() {
    }

    /** HTTP status for a status error; 1 for other errors; reason[0] gets the exception's name. */
    public static int checkHttpRequestException(Throwable e, String[] reason) {
        if (reason != null && reason.length > 0 && e != null) {
            reason[0] = e.getClass().getSimpleName();
        }
        if (e instanceof c_2) {
            return ((c_2) e).a();
        }
        if (e instanceof SocketTimeoutException) {
            return 2;
        }
        if (e instanceof UnknownHostException) {
            return 3;
        }
        return e instanceof IOException ? 4 : 1;
    }
}
