/*
 * Delivers queued broadcasts on the handler's looper. Message 1 makes handleMessage drain
 * ReceiverQueue.pending in passes. Each pass copies and clears the list under queue.lock. It then
 * calls onReceive, with the queue's context and each entry's intent, for every registration not
 * marked disabled. Passes repeat until pending is empty, so entries queued during delivery go out
 * under the same message.
 */
package app.broadcast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.common.ReceiverQueueEntry;

public final class ReceiverHandler extends Handler {

    public final ReceiverQueue owner;

    public ReceiverHandler(
            ReceiverQueue receiverQueue,
            Looper looper
    ) {
        super(looper);
        this.owner = receiverQueue;
    }

    @Override
    public final void handleMessage(
            Message message
    ) {
        // Message 1 asks for the pending broadcasts to be delivered
        if (message.what != 1) {
            super.handleMessage(message);
            return;
        }

        ReceiverQueue queue = owner;

        while (true) {
            ReceiverQueueEntry[] entries;
            int pendingCount;

            // Copying and clearing happen in one locked block, so each queued entry is taken by
            // exactly one pass.
            synchronized (queue.lock) {
                pendingCount = queue.pending.size();
                if (pendingCount <= 0) {
                    return;
                }

                entries = new ReceiverQueueEntry[pendingCount];
                queue.pending.toArray(entries);
                queue.pending.clear();
            }

            // Receivers run after the lock is released, so threads adding to pending are not held
            // up by onReceive.
            for (int i = 0; i < pendingCount; i++) {
                ReceiverQueueEntry entry = entries[i];
                int count = entry.registrations.size();

                for (int j = 0; j < count; j++) {
                    ReceiverRegistration registration =
                            (ReceiverRegistration) entry.registrations.get(j);

                    // The disabled flag is read at delivery time, so a registration disabled after
                    // its entry was queued is skipped.
                    if (registration.disabled) {
                        continue;
                    }

                    registration.receiver.onReceive(
                            queue.context,
                            entry.intent
                    );
                }
            }
        }
    }
}
