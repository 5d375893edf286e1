/*
 * Builds the Fresco image pipeline configuration and starts Fresco with it. It sizes the bitmap
 * memory cache from the device memory class and clears memory caches only on severe trim events
 * routed through MemoryTrimDispatcher. It also sets up a small-image and a main disk cache,
 * RGB_565 bitmaps, downsampling, WebP and HEIF decoding, and monitoring listeners.
 * Fresco.initialize is the last call, so every setting must be applied to the builder before it.
 */
package com.ss.union.interactstory.hotfix;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.librarian.NativeLibraryLoader;
import com.bytedance.ttnet.http.HttpRequestInfo;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.monitor.cloudmessage.utils.StorageUtils;
import com.optimize.statistics.FrescoMonitor;
import com.optimize.statistics.ImageMonitorListener;
import com.optimize.statistics.MonitorRequestListener;
import com.ss.union.core.logging.LevelLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * 初始化 FrescoPipeline
 *
 */
public class ImagePipelineInitializer {
    public static void initialize(final Context context) {
        com.facebook.imagepipeline.c.b_2.a(com.facebook.imagepipeline.c.b_2.b);
        // Network monitor callbacks are ignored; only monitor events are forwarded to MonitorUtils
        // under "image_monitor_v2".
        FrescoMonitor.setMonitorListener(new ImageMonitorListener() {
            @Override
            public void onNetworkMonitor(long startTime, long endTime, String s, HttpRequestInfo requestInfo, Throwable throwable, JSONObject jsonObject) {

            }

            @Override
            public void onMonitorEvent(boolean b, String s, JSONObject jsonObject) {
                MonitorUtils.monitorLog("image_monitor_v2", jsonObject);
            }
        });
        Set<com.facebook.imagepipeline.listener.RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new MonitorRequestListener());
        com.facebook.imagepipeline.core.ImagePipelineConfig.Builder builder = com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context);
        // Fresco calls get() to read the cache limits, and the ActivityManager is looked up on
        // first use and then kept.
        Supplier bitmapCacheSupplier = new Supplier() {
            ActivityManager activityManager;

            @Override
            public MemoryCacheParams get() {
                int maxSize = getMaxMemoryCacheSize();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Arguments are max cache bytes, max entries, eviction-queue bytes,
                    // eviction-queue entries and max entry size. With a 48 MB cache, KitKat and
                    // later get a 6 MB eviction queue and 256 entries; earlier versions get 4 MB
                    // and 128.
                    return new MemoryCacheParams(maxSize, 256, maxSize / 8, Integer.MAX_VALUE, Integer.MAX_VALUE);
                } else {
                    return new MemoryCacheParams(maxSize, 128, maxSize / 12, Integer.MAX_VALUE, Integer.MAX_VALUE);
                }
            }

            // For memory class 192, the byte value is 201326592, above the 64 MB tier; API 14
            // through 25 get one sixth (32 MB), and O or later one quarter (48 MB).
            private int getMaxMemoryCacheSize() {
                if (activityManager == null) {
                    activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
                }
                int memoryClass = Math.min(activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
                if (memoryClass < 33554432) {
                    // 小于 32M, 缓存 4M
                    return 4 * 1024 * 1024;
                } else if (memoryClass < 67108864) {
                    // 小于 64M, 缓存 6M
                    return 6 * 1024 * 1024;
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        return memoryClass / 6;
                    } else {
                        return memoryClass / 4;
                    }
                }
            }
        };

        // The same singleton is passed to setMemoryTrimmableRegistry below. Because it keeps one
        // listener, this registration replaces any earlier one.
        com.facebook.common.memory.MemoryTrimmableRegistry memoryTrimDispatcher = MemoryTrimDispatcher.getInstance();
        memoryTrimDispatcher.registerMemoryTrimmable(new com.facebook.common.memory.MemoryTrimmable() {
            @Override
            public void trim(com.facebook.common.memory.MemoryTrimType trimType) {
                // Only these three severe trim types clear the memory caches; milder ones are
                // ignored.
                if (trimType == com.facebook.common.memory.MemoryTrimType.OnCloseToDalvikHeapLimit ||
                        trimType == com.facebook.common.memory.MemoryTrimType.OnSystemLowMemoryWhileAppInBackground ||
                        trimType == com.facebook.common.memory.MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground) {
                    // Any failure while clearing is caught and only printed, so the trim callback
                    // never throws.
                    try {
                        LevelLogger.info("FrescoUtils clearMemoryCaches!");
                        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        File cacheDirBase;
        // Disk caches live in a folder named after the package on external storage when
        // StorageUtils allows it, otherwise under the app cache directory.
        if (StorageUtils.canUseExternalStorage(context)) {
            cacheDirBase = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
        } else {
            cacheDirBase = new File(context.getCacheDir().getAbsolutePath());
        }
        File cacheDir = new File(cacheDirBase, "imageCache");
        // Small images get their own cache, "small", capped at 40, 30 and 20 MB for normal, low
        // and very low disk space. The main cache, "origin", allows 250, 150 and 50 MB, and both
        // sit under imageCache.
        com.facebook.cache.disk.DiskCacheConfig smallDiskCacheConfig = com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(cacheDir)
                .setBaseDirectoryName("small")
                .setMaxCacheSize(40 * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(30 * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(20 * 1024 * 1024)
                .build();

        com.facebook.cache.disk.DiskCacheConfig defaultCacheConfig = com.facebook.cache.disk.DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(cacheDir)
                .setBaseDirectoryName("origin")
                .setMaxCacheSize(250 * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(150 * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(50 * 1024 * 1024)
                .build();

        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory but
        // dropping alpha.
        builder.setBitmapMemoryCacheParamsSupplier(bitmapCacheSupplier)
                .setMainDiskCacheConfig(defaultCacheConfig)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setMemoryTrimmableRegistry(memoryTrimDispatcher)
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig);
        builder.experiment()
                .setWebpSupportEnabled(true)
                .experiment().setDecodeCancellationEnabled(true);
        builder.setRequestListeners(requestListeners);

        builder.setNetworkFetcher(new com.facebook.net.b_2());

        ArrayList<Integer> requestTimeout = new ArrayList<>();
        requestTimeout.add(3000);
        requestTimeout.add(5000);
        requestTimeout.add(15000);

        ArrayList<Integer> retryTimeout = new ArrayList<>();
        retryTimeout.add(5000);
        retryTimeout.add(10000);
        retryTimeout.add(20000);
        com.facebook.net.h.a().a(requestTimeout, retryTimeout);
        com.facebook.net.h.a().a(false);
        com.facebook.net.h.a().b(true);
        com.facebook.net.h.a().c(true);

        // One pool instance feeds both the pipeline and the HEIF decoder's byte buffer factory, so
        // they share pooled memory.
        PoolFactory pool = new PoolFactory(PoolConfig.newBuilder().build());
        builder.setPoolFactory(pool)
                .setImageDecoderConfig(com.facebook.imagepipeline.decoder.ImageDecoderConfig.newBuilder()
                        .addDecodingCapability(com.bytedance.fresco.heif.HeifDecoder.HEIF_FORMAT, new com.bytedance.fresco.heif.HeifDecoder.HeifFormatChecker(), new com.bytedance.fresco.heif.HeifDecoder.HeifFormatDecoder(pool.getPooledByteBufferFactory()))
                        .build());

        com.facebook.imageutils.c_2.a(new com.facebook.imageutils.c_2.a_2() {
            @Override
            public void a(String s) {
                NativeLibraryLoader.loadLibrary(s, context);
            }
        });
        // Called last so Fresco starts with every option set above.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(context, builder.build());
    }
}
