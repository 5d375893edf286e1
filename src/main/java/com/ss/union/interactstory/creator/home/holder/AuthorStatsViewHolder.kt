/*
 * Shows an author's statistics card as a three-column grid and adds a "more" link that logs a
 * tracker event and routes to the creator data page. initView sets up the grid's adapter, so
 * bindItem can cast it back and fill it with rows from StatsBuilder.
 */
package com.ss.union.interactstory.creator.home.holder

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.router.Router
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.creator.home.AuthorCenterTracker
import com.ss.union.interactstory.creator.home.AuthorListAdapter
import com.ss.union.interactstory.creator.home.stats.StatsBuilder
import com.ss.union.interactstory.databinding.CreatorCenterAuthorStatusBinding
import com.ss.union.model.creator.AuthorStats
import com.ss.union.model.creator.CreatorCenterItem

class AuthorStatsViewHolder(context: Context, parent: ViewGroup) : BaseBindingViewHolder<CreatorCenterAuthorStatusBinding, CreatorCenterItem>(CreatorCenterAuthorStatusBinding.inflate(LayoutInflater.from(context), parent, false)) {
    /**
     * Last item bound. bindItem compares against it so it does not rebuild the grid needlessly.
     */
    private var item: CreatorCenterItem? = null

    override fun initView(context: Context, parent: ViewGroup) {
        mBinding.contentRecycler.adapter = AuthorListAdapter()
        mBinding.contentRecycler.layoutManager = GridLayoutManager(context, 3)
        mBinding.contentRecycler.isNestedScrollingEnabled = false
        mBinding.moreLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AuthorCenterTracker.instance.trackDataClick("more", eventTrigger)
                Router.build(this@AuthorStatsViewHolder.context, "//creator/data").withParam("ss_page_trigger", eventTrigger as Parcelable).open()
            }
        })
    }

    override fun bindItem(item: CreatorCenterItem, pos: Int) {
        // This is an equality check, not an identity check. A new instance that equals the last
        // item also returns early, which differs from the `===` checks in the other holders.
        if (this.item == (item)) {
            return
        }
        this.item = item
        val itemData = item.itemData
        // `as?` gives null when itemData is not AuthorStats, and buildStatItems then receives that
        // null.
        val authorStat = itemData as? AuthorStats
        // This cast depends on initView having installed an AuthorListAdapter on contentRecycler.
        val adapter = mBinding.contentRecycler.adapter as AuthorListAdapter
        val statItems = StatsBuilder.buildStatItems(authorStat)
        adapter.setItems(statItems)

        mBinding.root.tag = this.item
    }

}
