// Stands in for the Firebase realtime database's ValueEventListener.
package com.google.firebase.database;

/**
 * Gets the value read at a location.
 */
public interface ValueEventListener {

    /** The data read. */
    void onDataChange(DataSnapshot snapshot);

    /** The read failed. */
    void onCancelled(DatabaseError error);
}
