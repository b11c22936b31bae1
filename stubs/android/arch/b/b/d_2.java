// Stands in for the persistence library's invalidation tracker (shrunk name android.arch.b.b.d_2): it
// would tell observers of the database's tables about changes; the app registers none, so it keeps
// nothing.
package android.arch.b.b;

public class d_2 {
    public d_2(f database, String... tableNames) {
    }
}
