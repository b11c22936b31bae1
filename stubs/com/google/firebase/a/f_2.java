// Stands in for the Firebase realtime database (FirebaseDatabase) under its shrunk name. There is no
// server: the tree is read from a JSON file, stubs/database.json (relative to the working directory) or
// the file named by the system property wallbucket.database.
package com.google.firebase.a;

import java.util.Collections;

/**
 * The database.
 */
public final class f_2 {

    private static final f_2 instance = new f_2();

    private f_2() {
    }

    /** The default database. */
    public static f_2 a() {
        return instance;
    }

    /**
     * A reference to a path; "/" separates its children.
     */
    public d_2 a(String path) {
        return new d_2(Collections.emptyList(), path);
    }
}
