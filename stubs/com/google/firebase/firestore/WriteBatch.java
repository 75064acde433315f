// Stand-in for Firestore's WriteBatch (Firestore is not served here): writes queued by
// FirebaseFirestore.runBatch's function and applied together to the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import java.util.ArrayList;
import java.util.List;

public final class WriteBatch {
    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch set(DocumentReference document, Object data) {
        writes.add(() -> document.write(data));
        return this;
    }

    Task<Void> commit() {
        return StandInTasks.answer(() -> {
            for (Runnable write : writes) {
                write.run();
            }
            return null;
        });
    }

    public interface Function {
        void apply(WriteBatch batch);
    }
}
