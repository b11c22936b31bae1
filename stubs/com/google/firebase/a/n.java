// Stands in for the Firebase realtime database's ValueEventListener under its shrunk name.
package com.google.firebase.a;

/**
 * Gets the value read at a location.
 */
public interface n {

    /** The data read. */
    void a(a_2 snapshot);

    /** The read failed. */
    void a(b_2 error);
}
