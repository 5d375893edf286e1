/*
 * Collects log files for a time window. a clears the stored list, flushes ALog, waits one second,
 * then stores whatever ALog returns for the range. b reports whether any files were found, with a
 * message when none were.
 */
package com.ss.union.interactstory.utils

import com.ss.android.agilelogger.ALog
import org.json.JSONObject

class LogFileCollector : com.monitor.cloudmessage.a.c_2 {

    /**
     * The same list instance is returned by a, so a later call empties the list a caller may still
     * hold.
     */
    private val logFiles: MutableList<String> = mutableListOf()

    override fun b(): com.monitor.cloudmessage.b.c_2 {
        val hasAlogFiles = logFiles.isNotEmpty()
        return com.monitor.cloudmessage.b.c_2.a(
            hasAlogFiles, if (hasAlogFiles) "" else "alog file not get", null
        )
    }

    override fun a(startTime: Long, endTime: Long, json: JSONObject?): List<String> {
        logFiles.clear()
        // An empty or reversed window returns the empty list without flushing.
        if (startTime >= endTime) return logFiles
        ALog.asyncFlush()
        try {
            // The pause gives the asynchronous flush time to write before the files are looked up.
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        ALog.getALogFiles(
            startTime,
            endTime
        )?.let {
            logFiles.addAll(it)
        }
        return logFiles
    }
}
