// Stands in for the persistence library's database base class (shrunk name android.arch.b.b.f): the
// generated database extends it; it opens the file through the generated open helper and runs queries
// and transactions on it.
package android.arch.b.b;

import android.arch.b.a.b_2;
import android.arch.b.a.c_2;
import android.database.Cursor;
import android.os.Looper;

import java.util.List;

public abstract class f {
    /** The open database, set by the generated open callback. */
    protected volatile b_2 a;
    /** Told when the database is created or opened; the builder adds none. */
    protected List<Callback> c;
    private c_2 helper;
    private boolean allowMainThreadQueries;

    void init(a_2 configuration) {
        helper = b(configuration);
        allowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    /** Makes the open helper of this database. */
    protected abstract c_2 b(a_2 configuration);

    /** Makes the invalidation tracker of this database's tables. */
    protected abstract d_2 c();

    /**
     * Sets up the invalidation tracker on the opened db. The app observes no table, so there is
     * nothing to set up.
     */
    protected void a(b_2 db) {
    }

    public Cursor a(i query) {
        return database().query(query.sql);
    }

    android.arch.b.a.f compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    /** Begins a transaction. */
    public void f() {
        database().beginTransaction();
    }

    /** Marks the transaction successful, so g() commits it. */
    public void h() {
        database().setTransactionSuccessful();
    }

    /** Ends the transaction: commits it when marked successful, else rolls it back. */
    public void g() {
        database().endTransaction();
    }

    private b_2 database() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
        return helper.getWritableDatabase();
    }

    /** Hears of the database being created and opened. */
    public interface Callback {
        void a(b_2 db);

        void b(b_2 db);
    }
}
