/*
 * Formats a count for display: negatives become "0", 0 to 999 stay as they are, and larger values
 * show whole thousands, one truncated decimal and a "k".
 */
package com.ss.union.core.appinfo

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object StringFormatter {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
    /**
     * 数字格式化处理
     * 小于0显示0
     * 0到999正常显示
     * 大于999显示: 例子 1000:显示1.0k ; 1405 ：显示1.4k ; 1905: 显示1.9k
     *
     * @param count 需要处理的数字
     * @return String
     */
    @JvmStatic
    fun formatCount(count: Int): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(count), null, quickRedirect, true, 336)
        if (result.isSupported) {
            return result.result as String
        }
        // Example: 1999 gives 1 and then 999 / 100 = 9, so "1.9k". 12345 gives "12.3k". There is
        // no unit above k.
        return if (count < 0) {
            "0"
        } else if (count in 0..999) {
            count.toString()
        } else { // 进行单位处理
            (count / 1000).toString() + "." + (count % 1000) / 100 + "k"
        }
    }
}
