/*
 * Hands out one shared FavoriteDatabase and exposes favoriteDao() for access to saved favorites.
 */
package lorronix.wall.bucket.database;

import android.arch.b.b.e_2;
import android.arch.b.b.f;
import android.content.Context;

/**
 * The Database class. provides a singleton instance of database and DAO class.
 */
public abstract class FavoriteDatabase extends f {
    private static volatile FavoriteDatabase instance;
    private static final Object lock = new Object();

    /**
     * The volatile read skips the lock once the database exists, and the second check under lock
     * keeps two threads from both building it. The application context keeps the singleton from
     * holding an activity.
     */
    public static FavoriteDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = e_2.a(
                            context.getApplicationContext(), FavoriteDatabase.class, "wallBucketFavDatabase")
                            .b()
                            .a()
                            .c();
                }
            }
        }
        return instance;
    }

    public abstract FavoriteDao favoriteDao();

}
