/*
 * Single-method callback that receives the adapter position of a tapped row.
 */
package com.ss.union.interactstory.creatorcenter.adapter

fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
