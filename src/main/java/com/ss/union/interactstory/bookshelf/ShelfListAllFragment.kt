/*
 * Shows the ALL tag of the shelf and listens on the default EventBus while the fragment exists: it
 * registers in onCreate and unregisters in onDestroy. When a reading event names a listed fiction
 * that hasUpdate reports as updated, it sets the view model's refreshing flag to true so the shelf
 * is refreshed. Its empty state reuses the network error layout with the no-books image and texts.
 */
package com.ss.union.interactstory.bookshelf

import android.os.Bundle
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.R
import com.ss.union.interactstory.appevent.EnterReadingEvent
import com.ss.union.interactstory.bookshelf.adapter.BookShelfAdapter
import com.ss.union.interactstory.databinding.BookListBinding
import com.ss.union.interactstory.fiction.hasUpdate
import com.ss.union.interactstory.fiction.showView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShelfListAllFragment : ShelfListFragment(BookShelfTag.ALL.name) {

    companion object {
        private const val TAG = "ShelfListFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEnterReadingEvent(event: EnterReadingEvent) {
        //更新状态
        ALog.i(TAG, "onDoneReading:${event.fictionId}")
        val hasUpdate = items.any {
            // Assumes every item is a FictionSelectItem; the cast throws for any other item type.
            val item = it as BookShelfAdapter.FictionSelectItem
            event.fictionId == item.fiction.id && item.fiction.hasUpdate()
        }
        if (hasUpdate) {
            //刷新书架
            viewModel.refreshing.value = true
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun showEmptyState() {
        val binding = (this.binding as BookListBinding).networkErrorLayout
        binding.root.showView()
        val ismBtnClear = binding.reloadText
        ismBtnClear.showView()
        binding.icon.setImageResource(R.drawable.is_shelf_no_books)
        ismBtnClear.text = resources.getString(R.string.is_shelf_start_read)
        val tvComment = binding.title
        tvComment.text = resources.getString(R.string.is_shelf_no_book)

    }
}
