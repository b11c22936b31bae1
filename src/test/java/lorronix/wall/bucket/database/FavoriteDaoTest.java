/*
 * Exercises the favourites DAO of the application-wide database, then the rules applied when a
 * database file is opened. For the second part it writes raw SQLite files under the app's database
 * name. It also swaps FavoriteDatabase's private static instance by reflection, so getInstance
 * builds a database that opens each new file. The saved instance is put back and the file deleted
 * afterwards.
 */
package lorronix.wall.bucket.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import lorronix.wall.bucket.WallBucketApplication;
import lorronix.wall.bucket.models.Wallpaper;

/**
 * The favourites table through the database the app opens at start.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDaoTest {

    @Test
    public void insertGetDelete() {
        FavoriteDao dao = WallBucketApplication.favoriteDatabase.favoriteDao();
        // The database is shared with the running app, so it is emptied first to keep the listing
        // limited to this test's rows.
        dao.deleteAll();
        dao.insert(new Wallpaper("t1", "f1", ".jpg", "One"));
        dao.insert(new Wallpaper("t2", "f2", null, "Two"));
        // This row shares full URL f1 with the first one, and only t3 is listed afterwards, so an
        // insert on an existing full URL replaces that row.
        dao.insert(new Wallpaper("t3", "f1", ".png", "Three"));
        assertEquals("[t2 f2 null Two, t3 f1 .png Three]", rows(dao).toString());

        // Only the full URL is set, yet the f1 row goes, so deletion matches on that key alone.
        dao.delete(new Wallpaper(null, "f1", null, null));
        assertEquals("[t2 f2 null Two]", rows(dao).toString());
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    /** A file of another version is made anew; one of another schema's identity hash fails. */
    @Test
    public void openRules() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Field instance = FavoriteDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Kept so the finally block can restore the app's own database.
        Object kept = instance.get(null);
        try {
            // A version-1 file whose favorites table has a single unrelated column. Inserting all
            // four fields succeeds only if opening dropped that table and made it anew.
            file(app, 1, "CREATE TABLE favorites (old TEXT)");
            // Clearing the cached instance forces getInstance to build a database that opens the
            // file just written.
            instance.set(null, null);
            FavoriteDao dao = FavoriteDatabase.getInstance(app).favoriteDao();
            dao.insert(new Wallpaper("t", "f", ".jpg", "Name"));
            assertEquals("[t f .jpg Name]", rows(dao).toString());

            // The table matches the entity's shape, but row 42 holds a hash that is not the
            // schema's, so the open must be rejected.
            file(app, 2, "CREATE TABLE favorites (wallpaperFullURL TEXT NOT NULL PRIMARY KEY, wallpaperURL TEXT,"
                    + " fileType TEXT, wallName TEXT)",
                    "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)",
                    "INSERT INTO room_master_table VALUES (42, 'another')");
            instance.set(null, null);
            // The file opens only on first use, so the failure surfaces on getAll and not on
            // getInstance.
            assertThrows(IllegalStateException.class, FavoriteDatabase.getInstance(app).favoriteDao()::getAll);
        } finally {
            instance.set(null, kept);
            app.deleteDatabase("wallBucketFavDatabase");
        }
    }

    /** Writes a new database file of this version with these statements. */
    private static void file(Context app, int version, String... sql) {
        // Deleting first means openOrCreateDatabase starts from an empty file.
        app.deleteDatabase("wallBucketFavDatabase");
        SQLiteDatabase db = app.openOrCreateDatabase("wallBucketFavDatabase", 0, null);
        for (String statement : sql) {
            db.execSQL(statement);
        }
        // Sets the user version that the open helper compares with the schema's version.
        db.setVersion(version);
        db.close();
    }

    private static List<String> rows(FavoriteDao dao) {
        List<String> rows = new ArrayList<>();
        for (Wallpaper w : dao.getAll()) {
            rows.add(w.getWallpaperURL() + " " + w.getWallpaperFullURL() + " " + w.getFileType() + " "
                    + w.getWallName());
        }
        // Natural order makes the expected strings independent of the order in which getAll
        // returns rows.
        rows.sort(null);
        return rows;
    }
}
