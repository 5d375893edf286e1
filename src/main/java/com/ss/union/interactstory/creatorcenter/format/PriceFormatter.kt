/*
 * Formats a Float price as text with two decimals, optionally followed by the 元 unit.
 */
package com.ss.union.interactstory.creatorcenter.format

/**
 * 价格格式化工具类
 */
object PriceFormatter {
    
    /**
     * 格式化价格，保留两位小数
     * 例如：2.3 -> "2.30", 1.0 -> "1.00"
     */
    fun formatPrice(price: Float): String {
        // Uses the default locale, so 2.3 becomes 2.30.
        return String.format("%.2f", price)
    }
    
    /**
     * 格式化价格为"XX元"格式
     * 例如：2.3 -> "2.30元"
     */
    fun formatPriceWithUnit(price: Float): String {
        return "${formatPrice(price)}元"
    }
}
