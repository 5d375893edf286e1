/*
 * Turns a count of seconds into a colon-separated clock string. formatDuration splits the count
 * into hours, minutes and seconds, and formatDurationPart pads each part and appends its colon.
 */
package com.ss.union.interactstory.utils

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object DurationFormatter {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * The hour part is added only when duration is at least 3600, and only then are minutes
     * reduced modulo 60. For 3725: min 62, sec 5, hour 1, so min becomes 2 and the result is
     * "01:02:05". For 65 the result is "01:05".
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
        val builder = StringBuilder()
        var min: Int = duration / 60
        val sec: Int = duration % 60

        val hour: Int = min / 60
        if (hour > 0) {
            min %= 60
            builder.append(formatDurationPart(hour, true))
        }
        builder.append(formatDurationPart(min, true))
        builder.append(formatDurationPart(sec, false))
        return builder.toString()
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
        val builder = StringBuilder()
        // Values of 10 or more are written as they are, so 100 hours gives three digits. Values
        // from 1 to 9 get a leading zero. Zero and negative values both become "00".
        if (duration >= 10) {
            builder.append(duration)
        } else if (duration > 0) {
            builder.append(0)
            builder.append(duration)
        } else {
            builder.append(0)
            builder.append(0)
        }
        if (hasColon) {
            builder.append(":")
        }
        return builder
    }
}
