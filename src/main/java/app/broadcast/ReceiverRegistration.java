package app.broadcast;

import android.content.BroadcastReceiver;

/** A receiver registered for broadcasts; a disabled one is skipped on delivery. */
public final class ReceiverRegistration {
    public final BroadcastReceiver receiver;
    public boolean disabled;

    public ReceiverRegistration(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
