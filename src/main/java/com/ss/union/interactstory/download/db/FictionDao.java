/*
 * Reads and writes PluginFiction rows in the plugin_fiction table through Room. The constructor
 * builds two adapters that hold the write SQL: the insertion adapter binds all seventeen columns
 * for an insert-or-replace, and the deletion adapter binds only the id. The insert and delete
 * methods run inside a database transaction that ends in a finally block, so a thrown error rolls
 * the change back. The observable list and the single-row lookup map cursor columns back into
 * PluginFiction in the same field order the insert binds them. Each DAO method first asks
 * PatchProxy for a result and, if one is supplied, returns it without touching the database.
 */
package com.ss.union.interactstory.download.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.download.model.PluginFiction;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FictionDao implements PluginFictionDao {
    // Hotfix hook: when a patch is installed, PatchProxy may supply a method's result instead.
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared by every query and transaction below; both adapters are built against this same
     * database.
     */
    private final RoomDatabase database;
    /**
     * Used only by delete; it binds just the primary key.
     */
    private final EntityDeletionOrUpdateAdapter<PluginFiction> deletionAdapter;
    /**
     * Used by insert and insertAll; it binds all seventeen columns of a PluginFiction.
     */
    private final EntityInsertionAdapter<PluginFiction> insertionAdapter;

    public FictionDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<PluginFiction>(roomDatabase) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public String createQuery() {
                // OR REPLACE means an existing row with the same id is overwritten in full rather
                // than rejected, so inserting doubles as an update. The seventeen placeholders are
                // 1-based and must stay in step with the bind order below.
                return "INSERT OR REPLACE INTO `plugin_fiction` (`id`,`name`,`intro`,`coverUrl`,`screen_height`,`screen_width`,`screen_mode`,`category`,`has_plot_tree`,`app_icon_url`,`package_name`,`version_code`,`version_name`,`download_url`,`apk_file_name`,`apk_size`,`download_start_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PluginFiction pluginFiction) {
                // When a patch handles the call, nothing is bound here and the statement keeps
                // whatever it held.
                if (!PatchProxy.proxy(new Object[]{statement, pluginFiction}, this, quickRedirect, false, 5844).isSupported) {
                    statement.bindLong(1, pluginFiction.getFictionId());
                    // Android's bindString does not accept null, so every nullable text column
                    // goes through this bindNull-or-bindString pair.
                    if (pluginFiction.getFictionName() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, pluginFiction.getFictionName());
                    }
                    if (pluginFiction.getIntro() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, pluginFiction.getIntro());
                    }
                    if (pluginFiction.getCoverUrl() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, pluginFiction.getCoverUrl());
                    }
                    // Screen sizes are ints widened to long, because SQLite binding only offers a
                    // long variant.
                    statement.bindLong(5, (long) pluginFiction.getScreenHeight());
                    statement.bindLong(6, (long) pluginFiction.getScreenWidth());
                    if (pluginFiction.getScreenMode() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, pluginFiction.getScreenMode());
                    }
                    if (pluginFiction.getCategory() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, pluginFiction.getCategory());
                    }
                    // The boolean is stored as 1 or 0; reads turn it back with != 0, so any
                    // nonzero stored value reads as true.
                    statement.bindLong(9, (long) (pluginFiction.getHasPlotTree() ? 1 : 0));
                    if (pluginFiction.getAppIconUrl() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, pluginFiction.getAppIconUrl());
                    }
                    if (pluginFiction.getPackageName() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, pluginFiction.getPackageName());
                    }
                    statement.bindLong(12, (long) pluginFiction.getVersionCode());
                    if (pluginFiction.getVersionName() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, pluginFiction.getVersionName());
                    }
                    if (pluginFiction.getDownloadUrl() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, pluginFiction.getDownloadUrl());
                    }
                    if (pluginFiction.getApkFileName() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, pluginFiction.getApkFileName());
                    }
                    // download_start_time sets the ascending order in getAll and is the value
                    // getById filters on, where it must be greater than 0.
                    statement.bindLong(16, pluginFiction.getApkSize());
                    statement.bindLong(17, pluginFiction.getDownloadStartTime());
                }
            }
        };
        // Fields other than the id are ignored here, so a PluginFiction carrying only the right id
        // is enough to delete its row.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PluginFiction>(roomDatabase) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public String createQuery() {
                return "DELETE FROM `plugin_fiction` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PluginFiction pluginFiction) {
                if (!PatchProxy.proxy(new Object[]{statement, pluginFiction}, this, quickRedirect, false, 5845).isSupported) {
                    // Slot 1 is the id placeholder in the DELETE statement above.
                    statement.bindLong(1, pluginFiction.getFictionId());
                }
            }
        };
    }

    /**
     * Returns the row id the insert reports; a patched call returns the patch's Long instead.
     */
    @Override
    public long insert(PluginFiction pluginFiction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pluginFiction}, this, quickRedirect, false, 5850);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Room check that throws if this blocking call runs inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long rowId = this.insertionAdapter.insertAndReturnId(pluginFiction);
            // Marked successful only after the insert returns; if it throws, this line is skipped
            // and endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<PluginFiction> list) {
        // The whole list goes in one transaction, so if one row fails, every row already inserted
        // by this call is rolled back.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 5849);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Row ids come back in the same order as the input list.
            List<Long> rowIds = this.insertionAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return rowIds;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Completable delete(PluginFiction pluginFiction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pluginFiction}, this, quickRedirect, false, 5851);
        if (proxy.isSupported) {
            return (Completable) proxy.result;
        }
        // Nothing runs when delete is called: the Callable executes only on subscription, once per
        // subscription, on whatever scheduler the subscriber chooses.
        return Completable.fromCallable(new Callable<Void>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Void call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5846);
                if (proxy.isSupported) {
                    return (Void) proxy.result;
                }
                FictionDao.this.database.beginTransaction();
                try {
                    // The affected-row count from handle is discarded, so deleting an id that is
                    // not stored still completes normally.
                    FictionDao.this.deletionAdapter.handle(pluginFiction);
                    FictionDao.this.database.setTransactionSuccessful();
                    // A Void callable must return null; Completable only signals completion or
                    // error.
                    return null;
                } finally {
                    FictionDao.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Observable<List<PluginFiction>> getAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5852);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Oldest download first: rows come back ascending by download_start_time. The statement is
        // built once and reused for every re-query of the Observable.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `plugin_fiction`.`id` AS `id`, `plugin_fiction`.`name` AS `name`, `plugin_fiction`.`intro` AS `intro`, `plugin_fiction`.`coverUrl` AS `coverUrl`, `plugin_fiction`.`screen_height` AS `screen_height`, `plugin_fiction`.`screen_width` AS `screen_width`, `plugin_fiction`.`screen_mode` AS `screen_mode`, `plugin_fiction`.`category` AS `category`, `plugin_fiction`.`has_plot_tree` AS `has_plot_tree`, `plugin_fiction`.`app_icon_url` AS `app_icon_url`, `plugin_fiction`.`package_name` AS `package_name`, `plugin_fiction`.`version_code` AS `version_code`, `plugin_fiction`.`version_name` AS `version_name`, `plugin_fiction`.`download_url` AS `download_url`, `plugin_fiction`.`apk_file_name` AS `apk_file_name`, `plugin_fiction`.`apk_size` AS `apk_size`, `plugin_fiction`.`download_start_time` AS `download_start_time` FROM plugin_fiction ORDER BY download_start_time ASC", 0);
        // The Observable queries again whenever plugin_fiction changes, so subscribers get the full
        // updated list each time rather than a one-off snapshot.
        return RxRoom.createObservable(this.database, new String[]{"plugin_fiction"}, new Callable<List<PluginFiction>>() {
            public static ChangeQuickRedirect quickRedirect;

            // The shared statement is released only when this Callable is garbage-collected, not
            // after each query, because every re-query reuses it.
            @Override
            public void finalize() {
                if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5848).isSupported) {
                    statement.release();
                }
            }

            @Override
            public List<PluginFiction> call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5847);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                // Runs the shared statement with no cancellation signal; the false flag leaves the
                // cursor uncopied.
                Cursor cursor = DBUtil.query(FictionDao.this.database, statement, false, null);
                try {
                    // Each lookup throws if the named column is absent, so a schema mismatch fails
                    // at once rather than mapping the wrong column.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int introColumn = CursorUtil.getColumnIndexOrThrow(cursor, "intro");
                    int coverUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
                    int screenHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "screen_height");
                    int screenWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "screen_width");
                    int screenModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "screen_mode");
                    int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int hasPlotTreeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "has_plot_tree");
                    int appIconUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_icon_url");
                    int packageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
                    int versionCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version_code");
                    int versionNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version_name");
                    int downloadUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "download_url");
                    int apkFileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "apk_file_name");
                    int apkSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "apk_size");
                    int downloadStartTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "download_start_time");
                    // Presized to the cursor's row count; an empty table gives an empty list, not
                    // null.
                    ArrayList<PluginFiction> fictions = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow the PluginFiction constructor order; text columns
                        // stored as NULL come back as null strings.
                        fictions.add(new PluginFiction(cursor.getLong(idColumn), cursor.getString(nameColumn), cursor.getString(introColumn), cursor.getString(coverUrlColumn), cursor.getInt(screenHeightColumn), cursor.getInt(screenWidthColumn), cursor.getString(screenModeColumn), cursor.getString(categoryColumn), cursor.getInt(hasPlotTreeColumn) != 0, cursor.getString(appIconUrlColumn), cursor.getString(packageNameColumn), cursor.getInt(versionCodeColumn), cursor.getString(versionNameColumn), cursor.getString(downloadUrlColumn), cursor.getString(apkFileNameColumn), cursor.getLong(apkSizeColumn), cursor.getLong(downloadStartTimeColumn)));
                    }
                    return fictions;
                } finally {
                    // Only the cursor is closed here; the statement stays alive for the next
                    // re-query.
                    cursor.close();
                }
            }
        });
    }

    /**
     * Rows whose download_start_time is 0 or less count as absent: a stored row with id 7 and
     * start time 0 makes getById(7) return null.
     */
    @Override
    public PluginFiction getById(long id) {
        PluginFiction pluginFiction;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, quickRedirect, false, 5853);
        if (proxy.isSupported) {
            return (PluginFiction) proxy.result;
        }
        // The second argument reserves one bind slot for the id placeholder.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `plugin_fiction`.`id` AS `id`, `plugin_fiction`.`name` AS `name`, `plugin_fiction`.`intro` AS `intro`, `plugin_fiction`.`coverUrl` AS `coverUrl`, `plugin_fiction`.`screen_height` AS `screen_height`, `plugin_fiction`.`screen_width` AS `screen_width`, `plugin_fiction`.`screen_mode` AS `screen_mode`, `plugin_fiction`.`category` AS `category`, `plugin_fiction`.`has_plot_tree` AS `has_plot_tree`, `plugin_fiction`.`app_icon_url` AS `app_icon_url`, `plugin_fiction`.`package_name` AS `package_name`, `plugin_fiction`.`version_code` AS `version_code`, `plugin_fiction`.`version_name` AS `version_name`, `plugin_fiction`.`download_url` AS `download_url`, `plugin_fiction`.`apk_file_name` AS `apk_file_name`, `plugin_fiction`.`apk_size` AS `apk_size`, `plugin_fiction`.`download_start_time` AS `download_start_time` FROM plugin_fiction WHERE id = ? AND download_start_time > 0", 1);
        statement.bindLong(1, id);
        // Same blocking-call check as insert; the query runs on the caller's thread.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int introColumn = CursorUtil.getColumnIndexOrThrow(cursor, "intro");
            int coverUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
            int screenHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "screen_height");
            int screenWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "screen_width");
            int screenModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "screen_mode");
            int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int hasPlotTreeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "has_plot_tree");
            int appIconUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_icon_url");
            int packageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int versionCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version_code");
            int versionNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version_name");
            int downloadUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "download_url");
            int apkFileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "apk_file_name");
            int apkSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "apk_size");
            int downloadStartTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "download_start_time");
            // Only the first row is read; if the filter matches nothing, the method returns null.
            if (cursor.moveToFirst()) {
                pluginFiction = new PluginFiction(cursor.getLong(idColumn), cursor.getString(nameColumn), cursor.getString(introColumn), cursor.getString(coverUrlColumn), cursor.getInt(screenHeightColumn), cursor.getInt(screenWidthColumn), cursor.getString(screenModeColumn), cursor.getString(categoryColumn), cursor.getInt(hasPlotTreeColumn) != 0, cursor.getString(appIconUrlColumn), cursor.getString(packageNameColumn), cursor.getInt(versionCodeColumn), cursor.getString(versionNameColumn), cursor.getString(downloadUrlColumn), cursor.getString(apkFileNameColumn), cursor.getLong(apkSizeColumn), cursor.getLong(downloadStartTimeColumn));
            } else {
                pluginFiction = null;
            }
            return pluginFiction;
        } finally {
            cursor.close();
            // The statement goes back to Room's pool after the cursor is closed and must not be
            // used after this point.
            statement.release();
        }
    }
}
