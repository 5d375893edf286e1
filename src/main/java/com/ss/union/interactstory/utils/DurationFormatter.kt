package com.ss.union.interactstory.utils

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object DurationFormatter {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Seconds become "mm:ss", or "hh:mm:ss" from 3600 on. For example, 75 gives "01:15" and 3725
     * gives "01:02:05".
     */
    fun formatDuration(duration: Int): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(duration),
            this,
            patchRedirect,
            false,
            10841
        )
        if (result.isSupported) {
            return result.result as String
        }
        val str = StringBuilder()
        var min: Int = duration / 60
        val sec: Int = duration % 60

        val hour: Int = min / 60
        if (hour > 0) {
            // Minutes wrap only when an hour part is printed. Below an hour they are already under
            // 60.
            min %= 60
            str.append(formatDurationPart(hour, true))
        }
        str.append(formatDurationPart(min, true))
        str.append(formatDurationPart(sec, false))
        return str.toString()
    }

    private fun formatDurationPart(duration: Int, hasColon: Boolean): StringBuilder {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(duration, hasColon),
            this,
            patchRedirect,
            false,
            10840
        )
        if (result.isSupported) {
            return result.result as StringBuilder
        }
        val str = StringBuilder()
        // Parts of 10 or more print as they are, so 100+ hours keep every digit. Zero or negative
        // parts print "00".
        if (duration >= 10) {
            str.append(duration)
        } else if (duration > 0) {
            str.append(0)
            str.append(duration)
        } else {
            str.append(0)
            str.append(0)
        }
        if (hasColon) {
            str.append(":")
        }
        return str
    }
}
