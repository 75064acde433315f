package app.common;

import android.content.Intent;

import java.util.ArrayList;

/** One queued broadcast and the registrations it goes to. */
public final class ReceiverQueueEntry {
    public final Intent intent;
    public final ArrayList<?> registrations;

    public ReceiverQueueEntry(Intent intent, ArrayList<?> registrations) {
        this.intent = intent;
        this.registrations = registrations;
    }
}
