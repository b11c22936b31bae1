// Stands in for the persistence library's deletion adapter (shrunk name android.arch.b.b.b_2): binds an
// entity's key to the generated DELETE statement and runs it.
package android.arch.b.b;

public abstract class b_2<T> extends j {
    public b_2(f database) {
        super(database);
    }

    /** Binds value's key to the statement's parameters. */
    public abstract void a(android.arch.b.a.f statement, T value);

    /** Deletes value's row. */
    public final void a(T value) {
        run(statement -> a(statement, value));
    }
}
