// Stands in for the persistence library's query (shrunk name android.arch.b.b.i): a SELECT that a
// generated DAO runs through the database.
package android.arch.b.b;

public class i {
    final String sql;

    private i(String sql) {
        this.sql = sql;
    }

    /** A query of sql, which takes argCount arguments; the app's queries take none. */
    public static i a(String sql, int argCount) {
        return new i(sql);
    }

    /** Releases the query: queries are not pooled, so nothing is kept. */
    public void b() {
    }
}
