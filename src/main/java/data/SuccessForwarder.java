package data;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Success callback of the login's users/{uid} read (mode 1, its only mode). It hands the handler
 * the block flag (false when absent), the device id on record (null when the document or field is
 * missing) and the last login time in milliseconds (0 when absent).
 */
public final class SuccessForwarder implements Function1 {
    public final Function3 handler;
    public final int mode;

    public SuccessForwarder(Function3 handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        DocumentSnapshot document = (DocumentSnapshot) value;
        Timestamp lastLogin = document.getTimestamp("last_login");
        long lastLoginTime = lastLogin == null ? 0L : lastLogin.toDate().getTime();
        this.handler.invoke(Boolean.TRUE.equals(document.getBoolean("isBlocked")), document.getString("device_id"), lastLoginTime);
        return Unit.INSTANCE;
    }
}
