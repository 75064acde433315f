package app.broadcast;

import android.content.Context;

import java.util.ArrayList;

import app.common.ReceiverQueueEntry;

/**
 * Broadcasts waiting for delivery by a ReceiverHandler. Guard pending with lock.
 */
public final class ReceiverQueue {
    public final Context context;
    public final Object lock = new Object();
    public final ArrayList<ReceiverQueueEntry> pending = new ArrayList<>();

    public ReceiverQueue(Context context) {
        this.context = context;
    }
}
