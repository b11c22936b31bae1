// Stands in for the Firebase realtime database (FirebaseDatabase). There is no server: the tree is
// read from a JSON file, stubs/database.json (relative to the working directory) or the file named by
// the system property wallbucket.database.
package com.google.firebase.database;

import java.util.Collections;

/**
 * The database.
 */
public final class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    /** The default database. */
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * A reference to a path; "/" separates its children.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Collections.emptyList(), path);
    }
}
