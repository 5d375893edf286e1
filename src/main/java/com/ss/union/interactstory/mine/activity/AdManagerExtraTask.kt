/*
 * Runnable that gets the ad SDK's manager and calls getExtra with a Bundle whose "action" key
 * holds 2. The settings screen schedules it off the main thread.
 */
package com.ss.union.interactstory.mine.activity

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTAdSdk

object AdManagerExtraTask : Runnable {
    override fun run() {
        val adManager = TTAdSdk.getAdManager()
        val keyAction = "action"
        val needDataClean = 2
        val bundle = Bundle()
        bundle.putInt(keyAction, needDataClean)
        adManager.getExtra(Bundle::class.java, bundle)
    }
}
