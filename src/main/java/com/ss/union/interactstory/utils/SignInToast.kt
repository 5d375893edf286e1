/*
 * Shows a sign-in success toast built from an inflated layout. The first task fills the major
 * reward row, and a second task, if present, fills the extra reward row, with getRewardIcon
 * choosing each row's icon. Both functions pass the file-level patchRedirect to PatchProxy with
 * the static flag set.
 */
package com.ss.union.interactstory.utils

import android.content.Context
import androidx.annotation.DrawableRes
import com.bd.ad.v.game.center.common.R
import com.bd.ad.v.game.center.common.binding.SignInSuccessToastBinding
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.layoutInflater
import com.ss.union.interactstory.show
import com.ss.union.model.taskcenter.RewardItem
import com.ss.union.model.taskcenter.Task

fun showSignInSuccess(context: Context, successText: String, items: List<Task>?) {
    if (PatchProxy.proxy(
            arrayOf<Any?>(context, successText, items),
            null,
            patchRedirect,
            true,
            10835
        ).isSupported
    ) {
        return
    }
    // Null or empty items show no toast at all. Entries after the second are never read.
    items ?: return
    if (items.isEmpty()) {
        return
    }
    val binding = SignInSuccessToastBinding.inflate(context.layoutInflater())

    binding.successText.text = successText
    val item0 = items[0]

    val item0IconId = getRewardIcon(item0.rewardItem)

    binding.majorRewardIcon.setImageResource(item0IconId)
    // The string resource is formatted with the task's rewardNum as its single argument, and the
    // same format is used for the extra row.
    binding.majorRewardText.text = context.getString(R.string.is_mission_daily_sign_plus, item0.rewardNum)

    // With exactly one item the extra reward group is hidden. With two or more, it shows items[1].
    if (items.size < 2) {
        binding.extraRewardGroup.gone()
    } else {
        val item1 = items[1]
        binding.extraRewardGroup.show()
        binding.extraRewardDetailText.text = context.getString(R.string.is_mission_daily_sign_plus, item1.rewardNum)
        var item1IconId = getRewardIcon(item1.rewardItem)
        binding.extraRewardIcon.setImageResource(item1IconId)
    }
    ToastUtils.show(binding.root)
}

@DrawableRes
private fun getRewardIcon(rewardItem: RewardItem?): Int {
    val result = PatchProxy.proxy(
        arrayOf<Any?>(rewardItem),
        null,
        patchRedirect,
        true,
        10834
    )
    if (result.isSupported) {
        return result.result as Int
    }
    // Only a reward item whose name is exactly "AD_COUPON" gets the skip-ad icon. Any other name,
    // a null name or a null item gets the coin icon.
    return if (rewardItem?.name == "AD_COUPON") {
        R.drawable.is_float_skip_ad_icon
    } else {
        R.drawable.is_float_coin_icon
    }
}

@JvmField
var patchRedirect: ChangeQuickRedirect? = null
