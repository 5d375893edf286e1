package com.ss.union.interactstory.plugin.fromv.virtual.provider

import android.os.Bundle
import com.ss.union.core.AppContext

/**
 * "SKIP_AD_ITEM": tells a game whether the signed-in user holds ad-free coupons, read the same way
 * as AdSkipService.canShowSkipIcon (-1 coupons without a user).
 */
class SkipAdHandler : ProviderMethodHandler {

    override fun call(arg: String?, extras: Bundle?): Bundle? {
        val user = AppContext.getInstanceOrDefault().currentUser
        val couponCount = if (user == null) -1 else user.coupons
        return Bundle().apply {
            putBoolean("enable_skip", couponCount > 0)
            putBoolean("has_login", couponCount >= 0)
            putInt("skip_count", couponCount)
        }
    }
}
