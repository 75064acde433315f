// Stand-in for Firestore's Query (Firestore is not served here): the documents directly under a
// collection of the in-memory store, ordered by one field. As on the server, orderBy leaves out
// documents that lack the field.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final String orderField;
    private final boolean descending;

    Query(FirebaseFirestore firestore, String path, String orderField, boolean descending) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
        this.descending = descending;
    }

    /**
     * Each call replaces the earlier ordering, whereas Firestore adds each orderBy as a further
     * sort key.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, field, direction == Direction.DESCENDING);
    }

    public Task<QuerySnapshot> get() {
        return StandInTasks.answer(() -> {
            List<DocumentSnapshot> documents = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String rest = entry.getKey().startsWith(path + "/") ? entry.getKey().substring(path.length() + 1) : "/";
                if (!rest.contains("/") && (orderField == null || entry.getValue().containsKey(orderField))) {
                    documents.add(new DocumentSnapshot(entry.getKey(), entry.getValue()));
                }
            }
            if (orderField != null) {
                Comparator<DocumentSnapshot> order = Comparator.comparing(document -> document.get(orderField), Comparator.nullsFirst(Query::compareValues));
                documents.sort(descending ? order.reversed() : order);
            }
            return new QuerySnapshot(documents);
        });
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // Values of different types sort by Java class name here, not by Firestore's fixed type
        // order.
        return a.getClass().getName().compareTo(b.getClass().getName());
    }

    public enum Direction {
        ASCENDING,
        DESCENDING
    }
}
