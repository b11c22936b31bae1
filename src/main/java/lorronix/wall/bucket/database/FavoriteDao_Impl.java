/*
 * Implements FavoriteDao with SQL on the favorites table, keyed by wallpaperFullURL. The
 * constructor builds three statement holders once, for insert-or-replace, delete by key and delete
 * all, and later calls reuse them. insert, delete and deleteAll each wrap their statement in the
 * same three calls on __db, with the last call in finally. getAll reads rows through a Cursor into
 * Wallpaper objects.
 */
package lorronix.wall.bucket.database;

import android.arch.b.b.c_2;
import android.arch.b.b.f;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import lorronix.wall.bucket.models.Wallpaper;

@SuppressWarnings("unchecked")
public class FavoriteDao_Impl implements FavoriteDao {
  private final f __db;

  private final c_2 __insertionAdapterOfWallpaper;

  private final android.arch.b.b.b_2 __deletionAdapterOfWallpaper;

  private final j __preparedStmtOfDeleteAll;

  public FavoriteDao_Impl(f __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaper = new c_2<Wallpaper>(__db) {
      @Override
      public String a() {
        // INSERT OR REPLACE on the primary key means saving a wallpaper whose wallpaperFullURL is
        // already stored replaces that row, so no two favorites share a full URL.
        return "INSERT OR REPLACE INTO `favorites`(`wallpaperFullURL`,`wallpaperURL`,`fileType`,`wallName`) VALUES (?,?,?,?)";
      }

      // Binds indexes 1 to 4 in the INSERT column order. A getter that returns null takes the
      // one-argument call instead of the string call.
      @Override
      public void a(android.arch.b.a.f stmt, Wallpaper value) {
        if (value.getWallpaperFullURL() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getWallpaperFullURL());
        }
        if (value.getWallpaperURL() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getWallpaperURL());
        }
        if (value.getFileType() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getFileType());
        }
        if (value.getWallName() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getWallName());
        }
      }
    };
    this.__deletionAdapterOfWallpaper = new android.arch.b.b.b_2<Wallpaper>(__db) {
      @Override
      public String a() {
        // Only wallpaperFullURL picks the row to delete; the passed Wallpaper's other fields play
        // no part.
        return "DELETE FROM `favorites` WHERE `wallpaperFullURL` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, Wallpaper value) {
        if (value.getWallpaperFullURL() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getWallpaperFullURL());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new j(__db) {
      @Override
      public String a() {
        return "Delete from favorites";
      }
    };
  }

  @Override
  public List<Wallpaper> getAll() {
    final String _sql = "Select * from favorites";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a schema
      // mismatch fails before any row is read.
      final int _cursorIndexOfWallpaperFullURL = _cursor.getColumnIndexOrThrow("wallpaperFullURL");
      final int _cursorIndexOfWallpaperURL = _cursor.getColumnIndexOrThrow("wallpaperURL");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("fileType");
      final int _cursorIndexOfWallName = _cursor.getColumnIndexOrThrow("wallName");
      final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wallpaper _item;
        final String _tmpWallpaperFullURL;
        _tmpWallpaperFullURL = _cursor.getString(_cursorIndexOfWallpaperFullURL);
        final String _tmpWallpaperURL;
        _tmpWallpaperURL = _cursor.getString(_cursorIndexOfWallpaperURL);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        final String _tmpWallName;
        _tmpWallName = _cursor.getString(_cursorIndexOfWallName);
        // The constructor takes wallpaperURL first and wallpaperFullURL second, the reverse of the
        // column order; swapping these arguments would store each URL in the other's field.
        _item = new Wallpaper(_tmpWallpaperURL,_tmpWallpaperFullURL,_tmpFileType,_tmpWallName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every exit, including a thrown exception, before the statement's
      // own cleanup call.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void insert(Wallpaper wallpaper) {
    __db.f();
    try {
      __insertionAdapterOfWallpaper.a(wallpaper);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken from its holder before the __db calls and handed back in finally,
    // whether or not execution throws.
    final android.arch.b.a.f _stmt = __preparedStmtOfDeleteAll.c();
    __db.f();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  @Override
  public void delete(Wallpaper wallpaper) {
    __db.f();
    try {
      __deletionAdapterOfWallpaper.a(wallpaper);
      __db.h();
    } finally {
      __db.g();
    }
  }
}
