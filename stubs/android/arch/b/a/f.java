// Stands in for the persistence library's compiled statement (shrunk name android.arch.b.a.f): an
// android.database.sqlite statement.
package android.arch.b.a;

import android.database.sqlite.SQLiteStatement;

public class f {
    private final SQLiteStatement statement;

    f(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Binds null to the parameter at index (1-based). */
    public void a(int index) {
        statement.bindNull(index);
    }

    /** Binds value to the parameter at index (1-based). */
    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    /** Executes the statement. */
    public void a() {
        statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
