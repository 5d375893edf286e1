/*
 * Binds the creator-center entrance row. bindItem takes a User from the item and picks the wallet
 * icon and label, and initView attaches click handlers to four areas. Each handler records a
 * fixed-position tracking event before it navigates or shows a message. The handlers read the user
 * field at tap time, so they follow the last bound item. Before any bind, user is null and the
 * handlers take their non-author or non-contracted branch.
 */
package com.ss.union.interactstory.creator.home.holder

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.news.common.settings.SettingsManager
import com.ss.union.core.ToastUtils
import com.ss.union.core.intent.UrlRouter
import com.ss.union.interactstory.R
import com.ss.union.interactstory.community.circle.CircleDetailActivity
import com.ss.union.interactstory.creator.home.AuthorCenterTracker
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.databinding.EntranceItemBinding
import com.ss.union.interactstory.settings.ISetting
import com.ss.union.model.User
import com.ss.union.model.creator.CreatorCenterItem
import com.ss.union.widget.util.setThrottledClickListener

class EntranceItemHolder(context: Context, parent: ViewGroup) :
    BaseBindingViewHolder<EntranceItemBinding, Any?>(EntranceItemBinding.inflate(LayoutInflater.from(context), parent, false)) {
    private var item: CreatorCenterItem? = null
    private var user: User? = null

    override fun bindItem(item: Any?, position: Int) {
        bindItem(item as CreatorCenterItem, position)
    }

    fun bindItem(item: CreatorCenterItem, position: Int) {
        // Uses reference identity, not equals, so a new but equal item instance is still bound
        // again.
        if (this.item === item) {
            return
        }
        this.item = item
        // If itemData is not a User, the safe cast leaves user null, and the non-author icon and
        // label are shown.
        user = this.item!!.itemData as? User
        itemView.tag = this.item

        // Only a contracted author gets the unbind wallet icon and the earnings label.
        // Uncontracted authors and non-authors share the same icon and the benefit label.
        if (user?.isAuthor == true) {
            if (user?.isContractedAuthor == true) {
                (binding as EntranceItemBinding).icon.setImageResource(R.drawable.icon_creator_wallet_unbind)
                (binding as EntranceItemBinding).bindText.text = "签约收益"
            } else {
                (binding as EntranceItemBinding).icon.setImageResource(R.drawable.icon_creator_wallet_no_story)
                (binding as EntranceItemBinding).bindText.text = "签约福利"
            }
        } else {
            (binding as EntranceItemBinding).icon.setImageResource(R.drawable.icon_creator_wallet_no_story)
            (binding as EntranceItemBinding).bindText.text = "签约福利"
        }
    }

    override fun initView(context: Context, parent: ViewGroup) {
        (binding as EntranceItemBinding).toolsLayout.setThrottledClickListener {
            AuthorCenterTracker.instance.trackFixedPositionClick("management", eventTrigger)
            // Copying to a local lets the null check and the isAuthor read use the same value.
            val localUser = user
            if (localUser != null && localUser.isAuthor) {
                // 作品管理
                com.bytedance.router.i.a(this.context, "//creation/fiction_manager").a()
            } else {
                ToastUtils.show("还没有发布过作品哦～")
            }
        }
        (binding as EntranceItemBinding).mannerLayout.setThrottledClickListener {
            AuthorCenterTracker.instance.trackFixedPositionClick(
                "tools",
                eventTrigger
            )
            // The link is read from settings on each tap rather than cached, so the current
            // settings value is used.
            val ugcInfo = SettingsManager.obtain(ISetting::class.java).ugcIntroLink
            UrlRouter.openUrl(this.context, ugcInfo.toolsUrl)
        }
        (binding as EntranceItemBinding).bindLayout.setThrottledClickListener {
            AuthorCenterTracker.instance.trackFixedPositionClick(
                "community",
                eventTrigger
            )
            CircleDetailActivity.open(this.context, 2, "authorcenter", null)
        }
        (binding as EntranceItemBinding).circlesLayout.setThrottledClickListener {
            // This is the same contracted-author test as in bindItem, so the action matches the
            // label shown. Contracted authors go to the income route, with eventTrigger passed as
            // the ss_page_trigger argument. Everyone else opens the benefit link from settings.
            if (user?.isContractedAuthor == true) {
                AuthorCenterTracker.instance.trackFixedPositionClick(
                    "earn",
                    eventTrigger
                )
                com.bytedance.router.i.a(this.context, "//creator/income")
                    .a("ss_page_trigger", eventTrigger as Parcelable).a()
            } else {
                AuthorCenterTracker.instance.trackFixedPositionClick(
                    "benefit",
                    eventTrigger
                )
                val ugcInfo = SettingsManager.obtain(ISetting::class.java).ugcIntroLink
                UrlRouter.openUrl(this.context, ugcInfo.contractBenefitLink)
            }
        }
    }
}
