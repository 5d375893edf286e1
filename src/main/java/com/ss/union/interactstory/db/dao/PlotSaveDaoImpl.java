/*
 * Stores and looks up reading save points in the plot_save_record table through Room. The
 * constructor builds a single insertion adapter, and its SQL and its bind step are paired:
 * createQuery lists six columns, and bind fills placeholders 1 to 6 in that same order. insert
 * runs the adapter inside a transaction and returns the row id. query binds the user, fiction and
 * node ids into a SELECT and turns the first matching row into a PlotSaveRecord, or returns null
 * when no row matches. Both methods use the RoomDatabase passed to the constructor.
 */
package com.ss.union.interactstory.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.read.save.PlotSaveRecord;

public final class PlotSaveDaoImpl implements PlayRecordDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RoomDatabase database;

    /**
     * Reused for every insert: it compiles the statement from createQuery once and fills it
     * through bind for each entity.
     */
    private final EntityInsertionAdapter<PlotSaveRecord> insertionAdapter;

    public PlotSaveDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PlotSaveRecord>(database) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void bind(SupportSQLiteStatement statement, final PlotSaveRecord entity) {
                // When PatchProxy reports the call as supported, the body below is skipped; insert
                // and query use the same guard and return the proxy's result instead.
                if (PatchProxy.proxy(new Object[]{statement, entity}, this, changeQuickRedirect, false, 4976).isSupported) {
                    return;
                }
                // Indexes must follow the column order in createQuery: id, user_id, node_id,
                // fiction_id, save_key, update_time. Reordering either side without the other
                // writes values into the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUserId());
                statement.bindLong(3, entity.getNodeId());
                statement.bindLong(4, entity.getFictionId());
                // A null save key is written as SQL NULL, because bindString is never given null.
                if (entity.getSaveKey() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getSaveKey());
                }
                statement.bindLong(6, entity.getUpdateTime());
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites any existing row that conflicts on a unique key.
                // nullif(?, 0) turns an id of 0 into NULL, so a record with id 0 never stores the
                // literal key 0 and the table assigns the key when id is its integer primary key.
                return "INSERT OR REPLACE INTO `plot_save_record` (`id`,`user_id`,`node_id`,`fiction_id`,`save_key`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
    }

    @Override
    public long insert(final PlotSaveRecord saveRecord) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{saveRecord}, this, changeQuickRedirect, false, 4979);
        if (patchProxyResult.isSupported) {
            return ((Long) patchProxyResult.result).longValue();
        }
        // Room checks that the caller is not inside a suspending transaction before doing this
        // blocking write.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Gives the row id of the row that was inserted or that replaced an old one.
            long insertedId = this.insertionAdapter.insertAndReturnId(saveRecord);
            // Without this mark, endTransaction in the finally block rolls the insert back. That
            // rollback is also what happens when insertAndReturnId throws.
            this.database.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public PlotSaveRecord query(long userId, long fictionId, long nodeId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(userId), Long.valueOf(fictionId), Long.valueOf(nodeId)}, this, changeQuickRedirect, false, 4982);
        if (patchProxyResult.isSupported) {
            return (PlotSaveRecord) patchProxyResult.result;
        }
        // Taken from Room's statement pool with three placeholders; the finally block must release
        // it after the cursor is closed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `plot_save_record`.`id` AS `id`, `plot_save_record`.`user_id` AS `user_id`, `plot_save_record`.`node_id` AS `node_id`, `plot_save_record`.`fiction_id` AS `fiction_id`, `plot_save_record`.`save_key` AS `save_key`, `plot_save_record`.`update_time` AS `update_time` from plot_save_record WHERE user_id=? AND fiction_id=? AND node_id=?", 3);
        // Placeholders run user_id, fiction_id, node_id, which matches this method's parameter
        // order and not the table's column order.
        statement.bindLong(1, userId);
        statement.bindLong(2, fictionId);
        statement.bindLong(3, nodeId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are looked up by name, so a missing column throws instead of silently
            // reading another index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(cursor, "node_id");
            final int _cursorIndexOfFictionId = CursorUtil.getColumnIndexOrThrow(cursor, "fiction_id");
            final int _cursorIndexOfSaveKey = CursorUtil.getColumnIndexOrThrow(cursor, "save_key");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            final PlotSaveRecord _result;
            // Only the first row is read. If several rows share the three ids the rest are
            // ignored, and an empty result yields null.
            if (cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = cursor.getLong(_cursorIndexOfId);
                final long _tmpUserId;
                _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                final long _tmpNodeId;
                _tmpNodeId = cursor.getLong(_cursorIndexOfNodeId);
                final long _tmpFictionId;
                _tmpFictionId = cursor.getLong(_cursorIndexOfFictionId);
                final String _tmpSaveKey;
                // save_key may be NULL in the table, and getString then returns null into the
                // record.
                _tmpSaveKey = cursor.getString(_cursorIndexOfSaveKey);
                final long _tmpUpdateTime;
                _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
                _result = new PlotSaveRecord(_tmpId, _tmpUserId, _tmpNodeId, _tmpFictionId, _tmpSaveKey, _tmpUpdateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both steps run even if reading a column throws, so the cursor is closed and the
            // statement goes back to the pool on every path.
            cursor.close();
            statement.release();
        }
    }
}
