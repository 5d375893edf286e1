// Stand-in for the common background executor.
package com.bytedance.common.utility.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void a(Runnable task) {
        EXECUTOR.execute(task);
    }
}
