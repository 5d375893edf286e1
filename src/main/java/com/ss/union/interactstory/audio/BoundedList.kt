package com.ss.union.interactstory.audio

import java.util.LinkedList

/**
 * LinkedList that drops its oldest element when adding would exceed [capacity].
 */
class BoundedList<E>(private val capacity: Int): LinkedList<E>() {
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): E = super.removeAt(index)

    /**
     * Capacity must be at least 1: with 0, adding to an empty list calls removeFirst and throws
     * NoSuchElementException.
     */
    override fun add(element: E): Boolean {
        if (size + 1 > capacity) {
            removeFirst()
        }
        return super.add(element)
    }
}
