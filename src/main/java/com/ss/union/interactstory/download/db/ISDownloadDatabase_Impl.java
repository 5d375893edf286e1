/*
 * Builds the Room database that holds one table, plugin_fiction, and the DAO that reads it.
 * createOpenHelper wraps a RoomOpenHelper delegate, whose methods create, drop, open and validate
 * that table, inside the SQLite helper made by the configured factory. createInvalidationTracker
 * watches the same table, and getPluginFictionDao builds one FictionDao on first use. Each method
 * here except clearAllTables and onPostMigrate first passes its arguments to PatchProxy.proxy;
 * when the result's isSupported is true, it returns that result without running its own body. The
 * CREATE statement and the columns expected in onValidateSchema must describe the same table.
 */
package com.ss.union.interactstory.download.db;

import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ISDownloadDatabase_Impl extends ISDownloadDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached DAO. It is volatile so the unlocked null check in getPluginFictionDao only sees a
     * fully built FictionDao, published by another thread from inside the synchronized block.
     */
    private volatile PluginFictionDao pluginFictionDao;

    /**
     * Schema version 1 goes to the Delegate, and the two hash strings go to RoomOpenHelper, which
     * checks the first against the value createAllTables stores in room_master_table. The helper
     * becomes the callback of a SupportSQLiteOpenHelper.Configuration that also carries config's
     * context and database name. config.sqliteOpenHelperFactory then turns that configuration into
     * the helper returned to Room.
     */
    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 5841);
        if (result.isSupported) {
            return (androidx.sqlite.db.SupportSQLiteOpenHelper) result.result;
        }
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5836).isSupported) {
                    return;
                }
                // This statement must agree with the expected columns built in onValidateSchema below, name for
                // name and type for type, or the check there reports a mismatch. All 17 columns
                // are NOT NULL and id alone is the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `plugin_fiction` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `intro` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `screen_height` INTEGER NOT NULL, `screen_width` INTEGER NOT NULL, `screen_mode` TEXT NOT NULL, `category` TEXT NOT NULL, `has_plot_tree` INTEGER NOT NULL, `app_icon_url` TEXT NOT NULL, `package_name` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `version_name` TEXT NOT NULL, `download_url` TEXT NOT NULL, `apk_file_name` TEXT NOT NULL, `apk_size` INTEGER NOT NULL, `download_start_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps a single row keyed by id 42. INSERT OR REPLACE
                // overwrites that row, so running this again still leaves one row, carrying the
                // same hash as the first string given to RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '231267c1727e7d257281d66da9df4094')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5835).isSupported) {
                    return;
                }
                // Dropping plugin_fiction discards every stored row. When mCallbacks is set, each element
                // is then called with the database; its size is read once before looping.
                db.execSQL("DROP TABLE IF EXISTS `plugin_fiction`");
                if (ISDownloadDatabase_Impl.this.mCallbacks != null) {
                    int _size = ISDownloadDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ISDownloadDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
                    }
                }
            }

            // Only forwards creation to each registered RoomDatabase.Callback; when mCallbacks is
            // null, nothing runs after the PatchProxy check.
            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5834).isSupported) {
                    return;
                }
                if (ISDownloadDatabase_Impl.this.mCallbacks != null) {
                    int _size = ISDownloadDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ISDownloadDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5833).isSupported) {
                    return;
                }
                // mDatabase is assigned before the tracker is set up and before the callbacks are called.
                ISDownloadDatabase_Impl.this.mDatabase = db;
                ISDownloadDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ISDownloadDatabase_Impl.this.mCallbacks != null) {
                    int _size = ISDownloadDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) ISDownloadDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            // Drops FTS sync triggers before a migration runs; createAllTables defines no FTS
            // table.
            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5837).isSupported) {
                    return;
                }
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            // Builds the expected TableInfo for plugin_fiction, reads the actual one from db with
            // TableInfo.read and compares the two with equals. A match gives a valid result with
            // no message. A difference in columns, foreign keys or indices gives an invalid result
            // whose text prints both descriptions.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5838);
                if (result.isSupported) {
                    return (RoomOpenHelper.ValidationResult) result.result;
                }
                // Each Column takes name, type, notNull, primary-key position, default value and
                // origin. Only id has position 1, which makes it the sole primary key. Every
                // column is notNull with no default, matching the NOT NULL clauses of the CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsPluginFiction = new HashMap<String, TableInfo.Column>(17);
                _columnsPluginFiction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPluginFiction.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("screen_height", new TableInfo.Column("screen_height", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("screen_width", new TableInfo.Column("screen_width", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("screen_mode", new TableInfo.Column("screen_mode", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("has_plot_tree", new TableInfo.Column("has_plot_tree", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("app_icon_url", new TableInfo.Column("app_icon_url", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("version_name", new TableInfo.Column("version_name", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("download_url", new TableInfo.Column("download_url", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("apk_file_name", new TableInfo.Column("apk_file_name", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("apk_size", new TableInfo.Column("apk_size", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("download_start_time", new TableInfo.Column("download_start_time", "INTEGER", true, 0, null, 1));
                // Both sets are empty, so a table on disk that has foreign keys or indices fails
                // the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPluginFiction = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPluginFiction = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPluginFiction = new TableInfo("plugin_fiction", _columnsPluginFiction, _foreignKeysPluginFiction, _indicesPluginFiction);
                final TableInfo _existingPluginFiction = TableInfo.read(db, "plugin_fiction");
                if (!_infoPluginFiction.equals(_existingPluginFiction)) {
                    return new RoomOpenHelper.ValidationResult(false, "plugin_fiction(com.ss.union.interactstory.download.model.PluginFiction).\n"
                            + " Expected:\n" + _infoPluginFiction + "\n"
                            + " Found:\n" + _existingPluginFiction);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing runs after a migration, and unlike the other delegate methods this one has
            // no PatchProxy check.
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }
        }, "231267c1727e7d257281d66da9df4094", "d43a06ade17ca9435c396be7b45d5b8e");
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The tracker gets no shadow tables and no views, and plugin_fiction is the only table it
     * observes, so change notifications exist for that table alone.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5839);
        if (result.isSupported) {
            return (InvalidationTracker) result.result;
        }
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "plugin_fiction");
    }

    /**
     * Deletes every plugin_fiction row in one transaction, after assertNotMainThread rejects calls
     * made on the main thread. If the DELETE throws, setTransactionSuccessful is skipped, so
     * endTransaction in the finally block rolls the delete back. The exception still propagates
     * after the cleanup below.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `plugin_fiction`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation. The unlocked read returns the cached DAO once it is set;
     * otherwise the check is repeated under the lock on this, so concurrent first calls all
     * receive the same FictionDao instance.
     */
    @Override
    public PluginFictionDao getPluginFictionDao() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5840);
        if (result.isSupported) {
            return (PluginFictionDao) result.result;
        }
        if (this.pluginFictionDao != null) {
            return this.pluginFictionDao;
        } else {
            synchronized (this) {
                if (this.pluginFictionDao == null) {
                    this.pluginFictionDao = new FictionDao(this);
                }
                return this.pluginFictionDao;
            }
        }
    }
}
