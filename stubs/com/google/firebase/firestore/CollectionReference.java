// Stand-in for Firestore's CollectionReference (Firestore is not served here): a collection path
// in the in-memory store; as a Query it lists the documents directly under it.
package com.google.firebase.firestore;

public final class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null, false);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
