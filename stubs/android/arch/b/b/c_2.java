// Stands in for the persistence library's insertion adapter (shrunk name android.arch.b.b.c_2): binds an
// entity to the generated INSERT statement and runs it.
package android.arch.b.b;

public abstract class c_2<T> extends j {
    public c_2(f database) {
        super(database);
    }

    /** Binds value's fields to the statement's parameters. */
    public abstract void a(android.arch.b.a.f statement, T value);

    /** Inserts value. */
    public final void a(T value) {
        run(statement -> a(statement, value));
    }
}
