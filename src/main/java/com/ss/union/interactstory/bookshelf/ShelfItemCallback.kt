/*
 * Tells DiffUtil how to compare bookshelf rows: two rows are the same item when their fictions
 * share an id, and their contents match only when the row objects are equal.
 */
package com.ss.union.interactstory.bookshelf

import androidx.recyclerview.widget.DiffUtil

import com.ss.union.interactstory.bookshelf.adapter.BookShelfAdapter

internal class ShelfItemCallback : DiffUtil.ItemCallback<BookShelfAdapter.FictionSelectItem>() {
    override fun areItemsTheSame(
        oldItem: BookShelfAdapter.FictionSelectItem,
        newItem: BookShelfAdapter.FictionSelectItem
    ): Boolean {
        return oldItem.fiction.id == newItem.fiction.id
    }

    override fun areContentsTheSame(
        oldItem: BookShelfAdapter.FictionSelectItem,
        newItem: BookShelfAdapter.FictionSelectItem
    ): Boolean {
        return oldItem == newItem
    }
}
