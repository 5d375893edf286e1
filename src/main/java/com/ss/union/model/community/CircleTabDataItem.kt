package com.ss.union.model.community

/**
 * A row of the flattened circle tab list: a category Title, a circle Item, or a Divider between
 * categories.
 */
sealed class CircleTabDataItem {
    class Title(val id: Long?, val name: String?, val hasMore: Boolean?) : CircleTabDataItem()

    /**
     * name is the category the circle is listed under.
     */
    class Item(val name: String, val entity: CircleEntity?) : CircleTabDataItem()

    class Divider : CircleTabDataItem()
}
