/*
 * Provides one lazily built Room database named is_common that hands out the play-record DAO. When
 * an older on-disk version is opened, Room applies the registered migrations in order. Version 1
 * to 2 creates two record tables, and 2 to 3 drops them again, so a database that passes through
 * both steps ends without those tables.
 */
package com.ss.union.interactstory.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.db.dao.PlayRecordDao

abstract class ISCommonDatabase : RoomDatabase() {

    companion object {
        private val MIGRATION_1_2 = MigrationFrom1To2()
        private val MIGRATION_2_3 = MigrationFrom2To3()

        /**
         * The database is built on first access and then reused. The default synchronized mode of
         * lazy keeps concurrent first callers from building two instances.
         */
        val instance: ISCommonDatabase by lazy {
            Room.databaseBuilder(
                AppContextHolder.getContext(),
                ISCommonDatabase::class.java,
                "is_common"
            ).addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .build()
        }
    }

    abstract fun getPlayRecordDao(): PlayRecordDao

    private class MigrationFrom1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            ALog.d("ISCommonDatabase", "migrate:from 1 to 2")
            // IF NOT EXISTS lets this step succeed even when the table is already present.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `interactive_video_play_record` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`uid_fid` TEXT NOT NULL, " +
                        "`latest_played_node_id` INTEGER NOT NULL, " +
                        "`latest_video_played_position` INTEGER NOT NULL" +
                        ")"
            )
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `video_var_record` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`belong_to_uid_fid` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`calculate_id` TEXT NOT NULL, " +
                        "`value` INTEGER NOT NULL, " +
                        "`type` INTEGER NOT NULL" +
                        ")"
            )
        }
    }

    // Removes the tables that version 2 introduced
    private class MigrationFrom2To3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            ALog.d("ISCommonDatabase", "migrate:from 2 to 3")
            // IF EXISTS keeps this step from failing on a database where the tables were never
            // created.
            database.execSQL(
                "DROP TABLE IF EXISTS interactive_video_play_record"
            )
            database.execSQL(
                "DROP TABLE IF EXISTS video_var_record"
            )
        }
    }
}
