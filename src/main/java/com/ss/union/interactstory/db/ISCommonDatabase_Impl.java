/*
 * Backs a Room database that holds one table, plot_save_record, and hands out a lazily created DAO
 * for it. createOpenHelper wraps a schema delegate in a RoomOpenHelper and asks the configured
 * factory for the SQLite helper. The delegate creates, drops, opens and validates the schema, and
 * forwards lifecycle events to the registered callbacks. createInvalidationTracker watches the
 * same table, clearAllTables empties it, and getPlayRecordDao builds a PlotSaveDaoImpl on first
 * use. Most methods first consult the hotfix PatchProxy and, when it reports the call as
 * supported, return its result instead of running their body.
 */
package com.ss.union.interactstory.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.db.dao.PlayRecordDao;
import com.ss.union.interactstory.db.dao.PlotSaveDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ISCommonDatabase_Impl extends ISCommonDatabase {
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * on the unlocked fast path of getPlayRecordDao.
   */
  private volatile PlayRecordDao plotDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    PatchProxyResult __proResultCtor =  PatchProxy.proxy(new Object[]{config},this,quickRedirect, false,4973);
if(__proResultCtor.isSupported){
      return (androidx.sqlite.db.SupportSQLiteOpenHelper)__proResultCtor.result;}
    // Version 3 is the schema version Room compares with the stored database when choosing between
    // create, migrate and validate. The two strings passed after the delegate are the identity
    // hash and the legacy hash checked against room_master_table.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      public static ChangeQuickRedirect quickRedirect;
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        PatchProxyResult __proResultCtor =  PatchProxy.proxy(new Object[]{_db},this,quickRedirect, false,4968);
if(__proResultCtor.isSupported){
          return ;}
        // Every column is NOT NULL, and id is an autoincrementing integer key; onValidateSchema
        // below must describe exactly this shape, or validation reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plot_save_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `node_id` INTEGER NOT NULL, `fiction_id` INTEGER NOT NULL, `save_key` TEXT NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in row 42 of room_master_table, so later opens can compare it
        // with the hash given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e4c049630b2698de883f5e8522986fe')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        PatchProxyResult __proResultCtor =  PatchProxy.proxy(new Object[]{_db},this,quickRedirect, false,4967);
if(__proResultCtor.isSupported){
          return ;}
        _db.execSQL("DROP TABLE IF EXISTS `plot_save_record`");
        // The callbacks run after the drop, so they see the database without the table.
        if (ISCommonDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ISCommonDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ISCommonDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        PatchProxyResult __proResultCtor =  PatchProxy.proxy(new Object[]{_db},this,quickRedirect, false,4966);
if(__proResultCtor.isSupported){
          return ;}
        if (ISCommonDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ISCommonDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ISCommonDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        PatchProxyResult __proResultCtor =  PatchProxy.proxy(new Object[]{_db},this,quickRedirect, false,4965);
if(__proResultCtor.isSupported){
          return ;}
        // Stores the open database and starts the invalidation tracker before any user callback
        // runs, so callbacks find both already set up.
        ISCommonDatabase_Impl.this.mDatabase = _db;
        ISCommonDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ISCommonDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ISCommonDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ISCommonDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        PatchProxyResult __proResultCtor =  PatchProxy.proxy(new Object[]{_db},this,quickRedirect, false,4969);
if(__proResultCtor.isSupported){
          return ;}
        // Drops FTS sync triggers before a migration; this schema itself declares no FTS tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        PatchProxyResult __proResultCtor =  PatchProxy.proxy(new Object[]{_db},this,quickRedirect, false,4970);
if(__proResultCtor.isSupported){
          return (RoomOpenHelper.ValidationResult)__proResultCtor.result;}
        final HashMap<String, TableInfo.Column> _columnsPlotSaveRecord = new HashMap<String, TableInfo.Column>(6);
        // The column arguments are name, SQL type, not-null flag, primary-key position, default
        // value and an origin marker. Only id has primary-key position 1, matching the PRIMARY KEY
        // in createAllTables.
        _columnsPlotSaveRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlotSaveRecord.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsPlotSaveRecord.put("node_id", new TableInfo.Column("node_id", "INTEGER", true, 0, null, 1));
        _columnsPlotSaveRecord.put("fiction_id", new TableInfo.Column("fiction_id", "INTEGER", true, 0, null, 1));
        _columnsPlotSaveRecord.put("save_key", new TableInfo.Column("save_key", "TEXT", true, 0, null, 1));
        _columnsPlotSaveRecord.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlotSaveRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlotSaveRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlotSaveRecord = new TableInfo("plot_save_record", _columnsPlotSaveRecord, _foreignKeysPlotSaveRecord, _indicesPlotSaveRecord);
        final TableInfo _existingPlotSaveRecord = TableInfo.read(_db, "plot_save_record");
        // TableInfo equality compares columns, foreign keys and indices. For example, a stored
        // table without update_time fails here, and the message lists both the expected and the
        // found shape.
        if (! _infoPlotSaveRecord.equals(_existingPlotSaveRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "plot_save_record(com.ss.union.interactstory.read.plot.PlotSaveRecord).\n"
                  + " Expected:\n" + _infoPlotSaveRecord + "\n"
                  + " Found:\n" + _existingPlotSaveRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "3e4c049630b2698de883f5e8522986fe", "37a8724d5204e52ada542826263982c9");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    PatchProxyResult __proResultCtor =  PatchProxy.proxy(new Object[]{},this,quickRedirect, false,4971);
if(__proResultCtor.isSupported){
      return (InvalidationTracker)__proResultCtor.result;}
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observes only plot_save_record, with no shadow tables or views, so invalidation fires when
    // that table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "plot_save_record");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete, checkpoint and VACUUM below all do disk
    // work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `plot_save_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, so they run even after a failed delete. VACUUM
      // is skipped while an outer transaction is still open, because SQLite does not allow it
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PlayRecordDao getPlayRecordDao() {
    PatchProxyResult __proResultCtor =  PatchProxy.proxy(new Object[]{},this,quickRedirect, false,4972);
if(__proResultCtor.isSupported){
      return (PlayRecordDao)__proResultCtor.result;}
    // This fast path takes no lock; the second null check inside the lock keeps two racing threads
    // from each creating a DAO.
    if (plotDao != null) {
      return plotDao;
    } else {
      synchronized(this) {
        if(plotDao == null) {
          plotDao = new PlotSaveDaoImpl(this);
        }
        return plotDao;
      }
    }
  }
}
