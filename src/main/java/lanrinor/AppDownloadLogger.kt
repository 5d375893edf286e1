/*
 * Implements the ad SDK's download listener only for diagnostics, turning each callback's byte
 * counts and names into a single log line.
 */
package lanrinor

import android.util.Log
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.ss.union.core.logging.LevelLogger

/**
 * Logs download events under tag "DML" and changes nothing; onIdle does nothing. Active and paused
 * events go to Log.d, the rest through LevelLogger.debug.
 */
class AppDownloadLogger : TTAppDownloadListener {
    /**
     * The interface requires this override, so the body is empty.
     */
    override fun onIdle() {
    }

    /**
     * Null file or app names come out as the text "null" through string templates, so logging
     * never fails on them.
     */
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        Log.d(
            "DML", "onDownloadActive==totalBytes=$totalBytes,currBytes=$currBytes," +
                    "fileName=$fileName,appName=$appName"
        )
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        Log.d(
            "DML", "onDownloadPaused===totalBytes=$totalBytes," +
                    "currBytes=$currBytes,fileName=$fileName,appName=$appName"
        )
    }

    /**
     * Both the total size and the bytes reached so far are logged, so the log shows how far a
     * failed download got.
     */
    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        LevelLogger.debug(
            "DML", "onDownloadFailed==totalBytes=$totalBytes," +
                    "currBytes=$currBytes,fileName=$fileName,appName=$appName"
        )
    }

    /**
     * Finished and installed callbacks carry no current byte count, so only the total, when
     * present, and the names are logged.
     */
    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
        LevelLogger.debug("DML", "onDownloadFinished==totalBytes=$totalBytes,fileName=$fileName,appName=$appName")
    }

    override fun onInstalled(fileName: String?, appName: String?) {
        LevelLogger.debug("DML", "onInstalled==,fileName=$fileName,appName=$appName")
    }
}
