/*
 * Shows a list of StatItem rows. Each row has a title, a formatted value and an increment badge
 * that is hidden when the increment is zero. setItems replaces the whole backing list and redraws
 * every row. Each holder is set up once when it is created, and onBindViewHolder then fills it for
 * a position. Tapping a row reports a data click, using the trigger of the host activity when
 * there is one.
 */
package com.ss.union.interactstory.creator.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.core.event.PageTriggerOwner
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.creator.home.stats.StatItem
import com.ss.union.interactstory.databinding.CreatorCenterAuthorStatusItemBinding
import com.ss.union.widget.util.setThrottledClickListener
import com.ss.union.interactstory.home.utils.CountUtils

/**
 * 作者中心数据项的adapter
 */
class AuthorListAdapter : RecyclerView.Adapter<AuthorListAdapter.AuthorViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the list passed to setItems do not show
     * until setItems is called again.
     */
    private val items = mutableListOf<StatItem>()

    fun setItems(items: List<StatItem>) {
        this.items.clear()
        this.items.addAll(items)
        // No diff is computed, so every visible row is rebound even when only one item changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        return AuthorViewHolder(parent.context, parent).apply {
            // This runs once for each created holder, not for each position, so setup done here is
            // not repeated when the holder is recycled.
            bind(parent.context, parent, null)
        }
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        holder.bindItem(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class AuthorViewHolder(
        context: Context,
        parent: ViewGroup
    ) : BaseBindingViewHolder<CreatorCenterAuthorStatusItemBinding, StatItem>(
        CreatorCenterAuthorStatusItemBinding.inflate(LayoutInflater.from(context), parent, false)
    ) {
        override fun initView(context: Context, parent: ViewGroup) {
            mBinding.rootLayout.setThrottledClickListener {
                // The activity is looked up at click time from the context given at creation. If
                // it is not a PageTriggerOwner, the trigger sent is null.
                val activity = ActivityTracker.getActivityFromContext(context)
                AuthorCenterTracker.trackDataClick(
                    null,
                    (activity as? PageTriggerOwner)?.trigger,
                )
            }
        }

        override fun bindItem(item: StatItem, position: Int) {
            mBinding.tip.text = item.title
            mBinding.num.text = formatLongCount(item.value)
            // INVISIBLE keeps the badge's space, so rows stay aligned. A null increment is not
            // equal to 0, so it takes the else branch and is shown formatted as 0.
            if (item.increment == 0) {
                mBinding.incrementLayout.visibility = View.INVISIBLE
            } else {
                mBinding.incrementLayout.visibility = View.VISIBLE
                mBinding.incrementNum.text = formatIntCount(item.increment)
            }
        }

        /**
         * Null values are treated as 0 before formatting, and both helpers pass the same two
         * flags.
         */
        private fun formatIntCount(value: Int?) = CountUtils.formatCountDetailed(mContext, (value ?: 0).toLong(), false, true)
        private fun formatLongCount(value: Long?) = CountUtils.formatCountDetailed(mContext, (value ?: 0L), false, true)
    }
}
