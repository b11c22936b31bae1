// Stands in for the persistence library's database configuration (shrunk name android.arch.b.b.a_2):
// what a database builder asked for, handed to the generated database.
package android.arch.b.b;

import android.arch.b.a.c_2;
import android.content.Context;

public class a_2 {
    /** Makes the open helper. */
    public final c_2.Factory a;
    public final Context b;
    /** The database file's name. */
    public final String c;
    final boolean allowMainThreadQueries;
    /** A file of another version is dropped and made anew, as no migrations are given. */
    final boolean fallbackToDestructiveMigration;

    a_2(c_2.Factory a, Context b, String c, boolean allowMainThreadQueries,
            boolean fallbackToDestructiveMigration) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.fallbackToDestructiveMigration = fallbackToDestructiveMigration;
    }
}
