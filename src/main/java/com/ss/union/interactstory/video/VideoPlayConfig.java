/*
 * Holds process-wide playback settings as mutable static fields that callers read and write
 * directly, with no synchronization, plus applyEngineOptions, which sets two integer options on a
 * TTVideoEngine. TrafficDialog writes trafficTipEnabled to false once the user chooses to
 * continue.
 */
package com.ss.union.interactstory.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ttvideoengine.TTVideoEngine;

public class VideoPlayConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 是否可以自动播放
    public static boolean autoPlayEnabled = true;

    //视频预加载开关
    public static boolean preloadEnabled = true;

    // 视频加载器打印数据获取情况日志
    public static boolean debugEnabled = false;

    public static int retryCount = 0;

    public static int bufferSizeLevel = 0;

    public static int playerOption;

    // 为播放引擎设置整型选项
    public static void applyEngineOptions(TTVideoEngine videoEngine) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{videoEngine}, null, changeQuickRedirect, true, 10871);
        if (patchResult.isSupported) {
            return;
        }
        // Each call sets the same two options to 1, whatever the engine's earlier state; nothing
        // else is configured here.
        videoEngine.setIntOption(160, 1);
        videoEngine.setIntOption(21, 1);
    }

    //加载视频超时时长
    public static int timeoutMillis = 5000;

    // 播放结束是否要重新播放
    public static boolean loopEnabled = true;

    // 是否启用 切换流量提示
    public static boolean trafficTipEnabled = true;
}
