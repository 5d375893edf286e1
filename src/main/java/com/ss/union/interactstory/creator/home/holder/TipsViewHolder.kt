/*
 * Shows a card inviting the user to become an author. A tap on the card opens the introduction
 * link from app settings and logs a tracker event. bindItem only remembers the item and tags the
 * view with it, because the card has no per-item content.
 */
package com.ss.union.interactstory.creator.home.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.news.common.settings.SettingsManager
import com.ss.union.core.intent.UrlRouter
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.creator.home.AuthorCenterTracker
import com.ss.union.interactstory.databinding.TipsBeAuthorBinding
import com.ss.union.interactstory.settings.ISetting
import com.ss.union.model.creator.CreatorCenterItem
import com.ss.union.widget.util.setThrottledClickListener

class TipsViewHolder(context: Context, parent: ViewGroup) :
    BaseBindingViewHolder<TipsBeAuthorBinding, CreatorCenterItem>(TipsBeAuthorBinding.inflate(LayoutInflater.from(context), parent, false)) {
    private var item: CreatorCenterItem? = null

    override fun initView(context: Context, parent: ViewGroup) {
        // This is a throttled listener, so repeated taps in quick succession do not open the link
        // several times.
        itemView.setThrottledClickListener({
            // Settings are read on each tap, so the currently configured ugcIntroLink is the one
            // opened.
            val setting: ISetting = SettingsManager.obtain(ISetting::class.java)
            UrlRouter.openUrl(this@TipsViewHolder.context, setting.ugcIntroLink.url)
            AuthorCenterTracker.instance.trackNoneDataCardClick(eventTrigger)
        })
    }

    override fun bindItem(item: CreatorCenterItem, pos: Int) {
        // Identity check: only the very same instance skips re-tagging.
        if (this.item === item) {
            return
        }
        this.item = item
        itemView.tag = this.item
    }


}
