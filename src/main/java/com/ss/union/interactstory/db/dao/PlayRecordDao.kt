/*
 * Inserts plot save records and fetches one by user, fiction and node, or null.
 */
package com.ss.union.interactstory.db.dao

import com.ss.union.interactstory.read.save.PlotSaveRecord

interface PlayRecordDao {

    fun insert(storyRecord: PlotSaveRecord): Long

    fun query(userId: Long, fictionId: Long, plotNode: Long): PlotSaveRecord?
}
