/*
 * Appends one description line to a LinearLayout by inflating ExchangeDescContentBinding attached
 * to the container, setting its text and giving it a 16 dp top margin.
 */
package com.ss.union.interactstory.mine.activity.exchange

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ss.union.interactstory.databinding.ExchangeDescContentBinding
import com.ss.union.interactstory.fiction.dpToPx

object ExchangeDescRenderer {
    @JvmStatic
    fun addDescItem(content: String, layoutInflater: LayoutInflater, container: LinearLayout) {
        val itemBinding = ExchangeDescContentBinding.inflate(layoutInflater, container, true)
        itemBinding.contentText.text = content
        (itemBinding.root.layoutParams as LinearLayout.LayoutParams).apply {
            // Inflating with attachToParent true gives the root params of the container's type,
            // which the cast relies on. Reassigning the params applies the margin.
            topMargin = 16.dpToPx()
        }.also { itemBinding.root.layoutParams = it }
    }
}
