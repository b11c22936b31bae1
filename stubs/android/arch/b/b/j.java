// Stands in for the persistence library's shared statement (shrunk name android.arch.b.b.j): a statement
// of fixed SQL, compiled on acquiring and closed on release.
package android.arch.b.b;

import java.util.function.Consumer;

public abstract class j {
    private final f database;

    public j(f database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String a();

    /** Acquires the compiled statement; hand it back with a(statement). */
    public android.arch.b.a.f c() {
        return database.compileStatement(a());
    }

    /** Releases a statement acquired with c(). */
    public void a(android.arch.b.a.f statement) {
        statement.close();
    }

    /** Acquires the statement, binds it, runs it and releases it. */
    void run(Consumer<android.arch.b.a.f> binding) {
        android.arch.b.a.f statement = c();
        try {
            binding.accept(statement);
            statement.a();
        } finally {
            a(statement);
        }
    }
}
