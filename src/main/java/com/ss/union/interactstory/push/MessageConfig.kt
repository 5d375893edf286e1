/*
 * Reacts to three overloads of e.a by scheduling a task through c.a. Each task runs tryConfigPush,
 * which calls PushInitializer.start, then refreshes deviceId and installId from x and passes them
 * to configCallback when one is set.
 */
package com.ss.union.interactstory.push

import android.util.Log
import com.bytedance.common.utility.b.c
import com.ss.android.common.applog.x
import com.ss.android.deviceregister.e

object MessageConfig : e.a {
    private var deviceId: String? = null
    private var installId: String? = null
    private var configCallback: ((deviceId: String?, installId: String?) -> Unit)? = null

    /**
     * PushInitializer.start runs before the ids are read and has no guard here, so every trigger
     * from any overload starts push setup again.
     */
    private fun tryConfigPush() {
        Log.d("MessageConfig", "tryConfigPush: ")
        PushInitializer.start()
        deviceId = x.b()
        installId = x.c()
        configCallback?.invoke(deviceId, installId)
    }

    /**
     * The arguments of all three overloads are ignored; each one only queues its own task object
     * through c.a.
     */
    override fun a(first: String?, second: String?) {
        c.a(TryConfigOnIdsChangedTask)
    }

    override fun a(flag: Boolean) {
        c.a(TryConfigOnDidLoadedTask)
    }

    override fun a(firstFlag: Boolean, secondFlag: Boolean) {
        c.a(TryConfigOnRemoteConfigTask)
    }

    private object TryConfigOnIdsChangedTask : Runnable {
        override fun run() {
            tryConfigPush()
        }
    }

    private object TryConfigOnDidLoadedTask : Runnable {
        override fun run() {
            tryConfigPush()
        }
    }

    private object TryConfigOnRemoteConfigTask : Runnable {
        override fun run() {
            tryConfigPush()
        }
    }

}
