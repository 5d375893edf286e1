/*
 * Provides one Room database file, named is_download, that exposes PluginFictionDao. Reading
 * instance goes through getInstanceInternal to a lazy value whose initializer is DatabaseFactory.
 * The database is therefore built by Room.databaseBuilder on the first read and reused after that.
 * At each of the three steps, PatchProxy.proxy may return a result instead, and then the lazy
 * value is not read or built.
 */
package com.ss.union.interactstory.download.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.core.AppContextHolder

abstract class ISDownloadDatabase : RoomDatabase() {

  abstract fun getPluginFictionDao(): PluginFictionDao

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still build only one
     * database.
     */
    private val lazyInstance: Lazy<ISDownloadDatabase> = lazy(DatabaseFactory)

    @JvmStatic
    val instance: ISDownloadDatabase
      get() {
        val changeRes: PatchProxyResult =
          PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 5832)
        if (changeRes.isSupported) {
          return changeRes.result as ISDownloadDatabase
        }
        return getInstanceInternal()
      }

    private fun getInstanceInternal(): ISDownloadDatabase {
      val changeRes: PatchProxyResult =
        PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5831)
      if (changeRes.isSupported) {
        return changeRes.result as ISDownloadDatabase
      }
      return lazyInstance.value
    }
  }

  private object DatabaseFactory : () -> ISDownloadDatabase {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): ISDownloadDatabase {
      return createDatabase()
    }

    fun createDatabase(): ISDownloadDatabase {
      val changeRes: PatchProxyResult =
        PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5830)
      if (changeRes.isSupported) {
        return changeRes.result as ISDownloadDatabase
      }
      // The builder uses the application context from AppContextHolder, so the database does not
      // hold on to any shorter-lived context.
      return Room.databaseBuilder(AppContextHolder.getApplication(), ISDownloadDatabase::class.java, "is_download")
        .build()
    }
  }
}
