/*
 * Holds an in-memory list of PluginFiction records and answers lookups against it.
 * refreshFromDatabase fills the list from the database, and addFiction extends it. The list is
 * never changed in place: each update assigns a new list, so a caller holding an earlier list
 * keeps an unchanged snapshot. Lookups scan in order and return the first match or null. They find
 * nothing until the first emission or addFiction call.
 */
package com.ss.union.interactstory.download

import com.ss.android.agilelogger.ALog
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.union.interactstory.download.db.BaseObserver
import com.ss.union.interactstory.download.db.ISDownloadDatabase
import com.ss.union.interactstory.download.model.PluginFiction
import com.ss.union.net.RxSchedulers

object PluginFictionsManager {
    var pluginFictions: List<PluginFiction> = listOf()
        private set

    // Replaces the cached list whenever the database emits new data.
    @JvmStatic
    fun refreshFromDatabase() {
        ISDownloadDatabase.instance.getPluginFictionDao().getAll()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : BaseObserver<List<PluginFiction>>() {
                override fun onFail(e: Throwable) {
                    ALog.i("PluginFictionsManager", "onFailed:${e.localizedMessage}")
                }

                override fun onData(t: List<PluginFiction>) {
                    ALog.d("PluginFictionsManager", "数据库有更新 onResult:${t.size}")
                    // Each emission replaces the whole list, dropping any entries added through
                    // addFiction that the database does not hold.
                    pluginFictions = t
                }

                override fun onComplete() {
                    super.onComplete()
                    ALog.i("PluginFictionsManager", "onComplete:")
                }
            })
    }

    fun findByPackageName(pkgName: String): PluginFiction? {
        pluginFictions.forEach {
            if (it.packageName == pkgName) {
                return it
            }
        }
        return null
    }

    fun findById(id: Long): PluginFiction? {
        pluginFictions.forEach {
            if (it.fictionId == id) {
                return it
            }
        }
        return null
    }

    private fun findByName(name: String): PluginFiction? {
        pluginFictions.forEach {
            // Matches on downloadUrl, not on any name field.
            if (it.downloadUrl == name) {
                return it
            }
        }
        return null
    }

    @JvmStatic
    fun findByDownloadInfo(downloadInfo: DownloadInfo?): PluginFiction? {
        // A null DownloadInfo, or a null result from j(), falls back to an empty key.
        val name = downloadInfo?.j() ?: ""
        return findByName(name)
    }

    fun addFiction(pluginFiction: PluginFiction) {
        val list = ArrayList(pluginFictions)
        list.add(pluginFiction)
        pluginFictions = list
    }
}
