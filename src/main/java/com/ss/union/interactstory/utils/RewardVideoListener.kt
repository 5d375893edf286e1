/*
 * No-op implementation of the ad SDK's reward video listener, so subclasses override only the
 * callbacks they need. Every callback body does nothing, except that onRewardVerify first offers
 * its arguments to PatchProxy and returns if the proxy reports isSupported.
 */
package com.ss.union.interactstory.utils

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

open class RewardVideoListener : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {

    }

    override fun onAdVideoBarClick() {

    }

    override fun onAdClose() {

    }

    override fun onVideoComplete() {
    }

    override fun onVideoError() {
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String,
        code: Int,
        errorMsg: String
    ) {
        // This is the only callback routed through PatchProxy. Either way, it ends without acting
        // on the verification result, amount or error.
        if (PatchProxy.proxy(
                arrayOf<Any?>(rewardVerify, rewardAmount, rewardName, code, errorMsg),
                this,
                patchRedirect,
                false,
                10833
            ).isSupported
        ) {
            return
        }

    }

    override fun onSkippedVideo() {
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
