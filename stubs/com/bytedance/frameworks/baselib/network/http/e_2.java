package com.bytedance.frameworks.baselib.network.http;

import java.util.Map;

/** Stand-in for the network library's hook interfaces (api process, monitor, cache config). */
public class e_2 {
    /** Api process hook: common params and the outcome of each call. */
    public interface b_2<T extends a_2> {
        String addCommonParams(String url, boolean isAddCommonParams);

        String addRequestVertifyParams(String url, boolean hasAppend, Object... args);

        Map<String, String> getCommonParamsByLevel(int level);

        void onTryInit();

        void handleApiError(String url, Throwable e, long duration, T requestInfo);

        void handleApiOk(String url, long duration, T requestInfo);
    }

    /** Monitor hook. */
    public interface i<T extends a_2> {
        void monitorApiError(long duration, long start, String url, String originUrl, T requestInfo, Throwable e);

        void monitorApiOk(long duration, long start, String url, String originUrl, T requestInfo);
    }

    /** Cache config. */
    public interface f {
    }
}
