// Stands in for the persistence library's open helper (shrunk name android.arch.b.a.c_2): opens a named
// database with android.database.sqlite's SQLiteOpenHelper and hands its events to a callback.
package android.arch.b.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    private final SQLiteOpenHelper helper;

    private c_2(b_2 configuration) {
        Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new android.arch.b.a.b_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onMigrate(new android.arch.b.a.b_2(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onMigrate(new android.arch.b.a.b_2(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new android.arch.b.a.b_2(db));
            }
        };
    }

    /** The database, opened first (and created or migrated) when it is not open. */
    public android.arch.b.a.b_2 getWritableDatabase() {
        return new android.arch.b.a.b_2(helper.getWritableDatabase());
    }

    /** Makes open helpers. */
    public static class Factory {
        public c_2 a(b_2 configuration) {
            return new c_2(configuration);
        }
    }

    /** What happens to the database as it opens, and at which version it opens. */
    public abstract static class Callback {
        final int version;

        protected Callback(int version) {
            this.version = version;
        }

        /** The database file was new: make the schema. */
        protected abstract void onCreate(android.arch.b.a.b_2 db);

        /** The database file holds another version than this callback's. */
        protected abstract void onMigrate(android.arch.b.a.b_2 db, int oldVersion, int newVersion);

        protected abstract void onOpen(android.arch.b.a.b_2 db);
    }

    /** Which database an open helper opens, and how. */
    public static class b_2 {
        final Context context;
        final String name;
        final Callback callback;

        private b_2(Builder builder) {
            context = builder.context;
            name = builder.name;
            callback = builder.callback;
        }

        public static Builder a(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            private final Context context;
            private String name;
            private Callback callback;

            private Builder(Context context) {
                this.context = context;
            }

            /** The database file's name. */
            public Builder a(String name) {
                this.name = name;
                return this;
            }

            public Builder a(Callback callback) {
                this.callback = callback;
                return this;
            }

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
