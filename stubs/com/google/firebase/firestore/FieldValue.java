// Stand-in for Firestore's FieldValue (Firestore is not served here): the server-timestamp marker,
// which the in-memory store replaces with the Timestamp of the moment it writes.
package com.google.firebase.firestore;

public final class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
