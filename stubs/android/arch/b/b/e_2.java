// Stands in for the persistence library's database builder (shrunk name android.arch.b.b.e_2): makes the
// generated <class>_Impl of a database class.
package android.arch.b.b;

import android.arch.b.a.c_2;
import android.content.Context;

public class e_2<T extends f> {
    private final Context context;
    private final Class<T> databaseClass;
    private final String name;
    private boolean allowMainThreadQueries;
    private boolean fallbackToDestructiveMigration;

    private e_2(Context context, Class<T> databaseClass, String name) {
        this.context = context;
        this.databaseClass = databaseClass;
        this.name = name;
    }

    /** A builder of the database databaseClass, kept in the file name. */
    public static <T extends f> e_2<T> a(Context context, Class<T> databaseClass, String name) {
        return new e_2<>(context, databaseClass, name);
    }

    /** Allows queries on the main thread. */
    public e_2<T> b() {
        allowMainThreadQueries = true;
        return this;
    }

    /** Drops and makes anew a file of another version, in place of migrating it. */
    public e_2<T> a() {
        fallbackToDestructiveMigration = true;
        return this;
    }

    /** Makes the database. Its file opens on the first use. */
    public T c() {
        String implName = databaseClass.getName() + "_Impl";
        T database;
        try {
            database = databaseClass.cast(Class.forName(implName, true, databaseClass.getClassLoader())
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + implName, e);
        }
        database.init(new a_2(new c_2.Factory(), context, name, allowMainThreadQueries,
                fallbackToDestructiveMigration));
        return database;
    }
}
