// Stands in for the Firebase realtime database's DatabaseError under its shrunk name.
package com.google.firebase.a;

/**
 * Why a read failed.
 */
public final class b_2 {

    private final String message;

    b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
