// Stand-in for Firestore's DocumentReference (Firestore is not served here): one document path in
// the in-memory store, read and written through gms Tasks.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return StandInTasks.answer(() -> new DocumentSnapshot(path, firestore.documents.get(path)));
    }

    /** Replaces the whole document, creating it when missing. */
    public Task<Void> set(Object data) {
        return StandInTasks.answer(() -> {
            write(data);
            return null;
        });
    }

    /** Changes only the given fields; fails when the document does not exist, as the server does. */
    public Task<Void> update(Map<String, Object> data) {
        return StandInTasks.answer(() -> {
            Map<String, Object> document = firestore.documents.get(path);
            if (document == null) {
                throw new Exception("NOT_FOUND: No document to update: " + path);
            }
            document.putAll(FirebaseFirestore.stored(data));
            return null;
        });
    }

    void write(Object data) {
        firestore.documents.put(path, FirebaseFirestore.stored((Map<?, ?>) data));
    }
}
