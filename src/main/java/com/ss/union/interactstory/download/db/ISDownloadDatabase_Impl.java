package com.ss.union.interactstory.download.db;

import androidx.room.b.e;
import androidx.room.g;
import androidx.room.j;
import androidx.room.l;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database holding the single table plugin_fiction, reached through PluginFictionDao.
 */
public final class ISDownloadDatabase_Impl extends ISDownloadDatabase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private volatile PluginFictionDao pluginFictionDao;

    @Override
    public androidx.sqlite.db.c_2 b(androidx.room.a_2 config) {
        // When PatchProxy reports the call as supported, its result is returned and the code below
        // is skipped; every method here starts this way.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 5841);
        if (result.isSupported) {
            return (androidx.sqlite.db.c_2) result.result;
        }
        l _openHelper = new l(config, new l.a_2(1) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void b(androidx.sqlite.db.b_2 db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5836).isSupported) {
                    return;
                }
                // This statement must agree with the expected columns built in f below, name for
                // name and type for type, or the check there reports a mismatch. All 17 columns
                // are NOT NULL and id alone is the primary key.
                db.b("CREATE TABLE IF NOT EXISTS `plugin_fiction` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `intro` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `screen_height` INTEGER NOT NULL, `screen_width` INTEGER NOT NULL, `screen_mode` TEXT NOT NULL, `category` TEXT NOT NULL, `has_plot_tree` INTEGER NOT NULL, `app_icon_url` TEXT NOT NULL, `package_name` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `version_name` TEXT NOT NULL, `download_url` TEXT NOT NULL, `apk_file_name` TEXT NOT NULL, `apk_size` INTEGER NOT NULL, `download_start_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash stored in row 42 is the same literal passed as the first hash
                // after this callback; change both together.
                db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '231267c1727e7d257281d66da9df4094')");
            }

            @Override
            public void a(androidx.sqlite.db.b_2 db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5835).isSupported) {
                    return;
                }
                // Dropping plugin_fiction discards every stored row. When c is set, each element
                // is then called with the database; its size is read once before looping.
                db.b("DROP TABLE IF EXISTS `plugin_fiction`");
                if (ISDownloadDatabase_Impl.this.c != null) {
                    int _size = ISDownloadDatabase_Impl.this.c.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) ISDownloadDatabase_Impl.this.c.get(_i)).c(db);
                    }
                }
            }

            @Override
            public void d(androidx.sqlite.db.b_2 db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5834).isSupported) {
                    return;
                }
                if (ISDownloadDatabase_Impl.this.c != null) {
                    int _size = ISDownloadDatabase_Impl.this.c.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) ISDownloadDatabase_Impl.this.c.get(_i)).a(db);
                    }
                }
            }

            @Override
            public void c(androidx.sqlite.db.b_2 db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5833).isSupported) {
                    return;
                }
                // Field a is assigned before a(db) runs and before the elements of c are called.
                ISDownloadDatabase_Impl.this.a = db;
                ISDownloadDatabase_Impl.this.a(db);
                if (ISDownloadDatabase_Impl.this.c != null) {
                    int _size = ISDownloadDatabase_Impl.this.c.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((j.b_2) ISDownloadDatabase_Impl.this.c.get(_i)).b(db);
                    }
                }
            }

            @Override
            public void g(androidx.sqlite.db.b_2 db) {
                if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5837).isSupported) {
                    return;
                }
                androidx.room.b.c_2.a(db);
            }

            @Override
            public l.b_2 f(androidx.sqlite.db.b_2 db) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 5838);
                if (result.isSupported) {
                    return (l.b_2) result.result;
                }
                // Capacity 17 equals the number of columns put below.
                final HashMap<String, e.a_2> _columnsPluginFiction = new HashMap<String, e.a_2>(17);
                // The 1 in the fourth argument matches id being the only PRIMARY KEY column; every
                // other column passes 0.
                _columnsPluginFiction.put("id", new e.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsPluginFiction.put("name", new e.a_2("name", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("intro", new e.a_2("intro", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("coverUrl", new e.a_2("coverUrl", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("screen_height", new e.a_2("screen_height", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("screen_width", new e.a_2("screen_width", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("screen_mode", new e.a_2("screen_mode", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("category", new e.a_2("category", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("has_plot_tree", new e.a_2("has_plot_tree", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("app_icon_url", new e.a_2("app_icon_url", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("package_name", new e.a_2("package_name", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("version_code", new e.a_2("version_code", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("version_name", new e.a_2("version_name", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("download_url", new e.a_2("download_url", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("apk_file_name", new e.a_2("apk_file_name", "TEXT", true, 0, null, 1));
                _columnsPluginFiction.put("apk_size", new e.a_2("apk_size", "INTEGER", true, 0, null, 1));
                _columnsPluginFiction.put("download_start_time", new e.a_2("download_start_time", "INTEGER", true, 0, null, 1));
                // The expected table has no foreign keys and no indices, so these empty sets must
                // change if the CREATE TABLE gains either.
                final HashSet<e.b_2> _foreignKeysPluginFiction = new HashSet<e.b_2>(0);
                final HashSet<e.d_2> _indicesPluginFiction = new HashSet<e.d_2>(0);
                final e _infoPluginFiction = new e("plugin_fiction", _columnsPluginFiction, _foreignKeysPluginFiction, _indicesPluginFiction);
                final e _existingPluginFiction = e.a(db, "plugin_fiction");
                // Any difference between expected and existing table returns false with both
                // descriptions in the message; a match returns true with no message.
                if (!_infoPluginFiction.equals(_existingPluginFiction)) {
                    return new l.b_2(false, "plugin_fiction(com.ss.union.interactstory.download.model.PluginFiction).\n"
                            + " Expected:\n" + _infoPluginFiction + "\n"
                            + " Found:\n" + _existingPluginFiction);
                }
                return new l.b_2(true, null);
            }

            @Override
            public void h(androidx.sqlite.db.b_2 db) {
            }
        }, "231267c1727e7d257281d66da9df4094", "d43a06ade17ca9435c396be7b45d5b8e");
        final androidx.sqlite.db.c_2.b_2 _sqliteConfig = androidx.sqlite.db.c_2.b_2.a(config.b).a(config.c).a(_openHelper).a();
        final androidx.sqlite.db.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public g c() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5839);
        if (result.isSupported) {
            return (g) result.result;
        }
        // No shadow tables and no views are declared; plugin_fiction is the only table named.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g(this, _shadowTablesMap, _viewTables, "plugin_fiction");
    }

    @Override
    public PluginFictionDao getPluginFictionDao() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5840);
        if (result.isSupported) {
            return (PluginFictionDao) result.result;
        }
        // Double-checked creation: the volatile field lets this unlocked read see a fully built
        // FictionDao, and the second null check under the lock stops two threads from each
        // creating one.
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
