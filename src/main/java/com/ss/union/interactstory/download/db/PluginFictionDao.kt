/*
 * Declares the data calls for PluginFiction rows: blocking insert and lookup that return row ids
 * or a nullable row, and RxJava types for listing and deleting.
 */
package com.ss.union.interactstory.download.db

import com.ss.union.interactstory.download.model.PluginFiction
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * [PluginFiction] 对应的 Dao 对象
 */
interface PluginFictionDao {

  fun insert(pluginFiction: PluginFiction): Long

  fun getById(id: Long): PluginFiction?

  fun insertAll(pluginFictionList: List<PluginFiction>): List<Long>

  fun getAll(): Observable<List<PluginFiction>>

  fun delete(pluginFiction: PluginFiction): Completable
}
