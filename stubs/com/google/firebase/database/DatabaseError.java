// Stands in for the Firebase realtime database's DatabaseError.
package com.google.firebase.database;

/**
 * Why a read failed.
 */
public final class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
