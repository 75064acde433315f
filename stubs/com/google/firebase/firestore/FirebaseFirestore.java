// Stand-in for Cloud Firestore (a server, not served here): a small working store held in memory
// for the life of the process, documents keyed by their path ("users/u1/courses/s1"). Each call
// answers with a real gms Task that completes on the main looper, as the server's answer would.
// Tests seed and read documents through the same calls; resetForTests empties the store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The writes that the function queues are applied together when the task completes. */
    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = new WriteBatch();
        function.apply(batch);
        return batch.commit();
    }

    /** Test hook: removes every document. */
    public static void resetForTests() {
        instance.documents.clear();
    }

    /** Values as the server stores them: whole numbers as Long, the server-timestamp marker as now. */
    static Map<String, Object> stored(Map<?, ?> data) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (value == FieldValue.SERVER_TIMESTAMP) {
                value = Timestamp.now();
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            }
            values.put(String.valueOf(entry.getKey()), value);
        }
        return values;
    }
}
