// Stands in for the persistence library's database handle (shrunk name android.arch.b.a.b_2): an open
// android.database.sqlite database.
package android.arch.b.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    private final SQLiteDatabase database;

    b_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** Executes sql, which returns no rows. */
    public void c(String sql) {
        database.execSQL(sql);
    }

    /** Runs sql with args bound to its parameters. */
    public Cursor query(String sql, String... args) {
        return database.rawQuery(sql, args);
    }

    public f compileStatement(String sql) {
        return new f(database.compileStatement(sql));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
