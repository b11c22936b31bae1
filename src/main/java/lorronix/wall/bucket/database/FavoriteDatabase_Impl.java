/*
 * Supplies the concrete FavoriteDatabase. Its open callback drops, creates and checks the
 * favorites table, and favoriteDao hands out one lazily made FavoriteDao_Impl. The table created
 * in b and the layout expected in e must describe the same four columns; changing one without the
 * other makes e throw.
 */
package lorronix.wall.bucket.database;

import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class FavoriteDatabase_Impl extends FavoriteDatabase {
  private volatile FavoriteDao _favoriteDao;

  @Override
  protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 config) {
    final h _openCallback = new h(config, new h.a_2(2) {
      @Override
      public void a(android.arch.b.a.b_2 _db) {
        // IF EXISTS lets the drop succeed even when the table was never created; all saved
        // favorites are lost.
        _db.c("DROP TABLE IF EXISTS `favorites`");
      }

      @Override
      public void b(android.arch.b.a.b_2 _db) {
        // wallpaperFullURL is the NOT NULL primary key that the DAO's INSERT OR REPLACE and DELETE
        // depend on; the other three columns may be null.
        _db.c("CREATE TABLE IF NOT EXISTS `favorites` (`wallpaperFullURL` TEXT NOT NULL, `wallpaperURL` TEXT, `fileType` TEXT, `wallName` TEXT, PRIMARY KEY(`wallpaperFullURL`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, however often this runs.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2679ff06857d6b238e11451c1ca234f5\")");
      }

      @Override
      public void c(android.arch.b.a.b_2 _db) {
        // Field a is set to the opened database first. The loop over list c is skipped when c is
        // null.
        FavoriteDatabase_Impl.this.a = _db;
        FavoriteDatabase_Impl.this.a(_db);
        if (FavoriteDatabase_Impl.this.c != null) {
          final int _size = FavoriteDatabase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.c.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void d(android.arch.b.a.b_2 _db) {
        if (FavoriteDatabase_Impl.this.c != null) {
          final int _size = FavoriteDatabase_Impl.this.c.size();
          for (int _i = 0; _i < _size; _i++) {
            FavoriteDatabase_Impl.this.c.get(_i).a(_db);
          }
        }
      }

      @Override
      protected void e(android.arch.b.a.b_2 _db) {
        // The expected layout has the same four TEXT columns as the CREATE TABLE in b, with only
        // wallpaperFullURL flagged true and given 1, and no foreign keys or indices. It is
        // compared by equals with the layout read back from the database; any difference throws
        // IllegalStateException listing both.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsFavorites = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
        _columnsFavorites.put("wallpaperFullURL", new android.arch.b.b.b.a_2.a_3("wallpaperFullURL", "TEXT", true, 1));
        _columnsFavorites.put("wallpaperURL", new android.arch.b.b.b.a_2.a_3("wallpaperURL", "TEXT", false, 0));
        _columnsFavorites.put("fileType", new android.arch.b.b.b.a_2.a_3("fileType", "TEXT", false, 0));
        _columnsFavorites.put("wallName", new android.arch.b.b.b.a_2.a_3("wallName", "TEXT", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysFavorites = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesFavorites = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoFavorites = new android.arch.b.b.b.a_2("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final android.arch.b.b.b.a_2 _existingFavorites = android.arch.b.b.b.a_2.a(_db, "favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle favorites(lorronix.wall.bucket.models.Wallpaper).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
      }
    }, "2679ff06857d6b238e11451c1ca234f5", "d7a916aa1ba0ce993babc0ca3d4ea5eb");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(config.b)
        .a(config.c)
        .a(_openCallback)
        .a();
    final android.arch.b.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.d_2 c() {
    return new android.arch.b.b.d_2(this, "favorites");
  }

  @Override
  public FavoriteDao favoriteDao() {
    // The volatile field lets later calls skip the lock, and the second check under
    // synchronized(this) ensures one FavoriteDao_Impl per database.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
