package app.navigation;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

/**
 * Notification action built from an icon resource, a title and a pending intent.
 */
public final class NotificationAction {
    public boolean enabled;
    /** Icon to display for this action */
    public IconCompat icon;
    public int iconResId;
    /** Text describing the action */
    public final CharSequence title;
    /** Intent to send when the user invokes this action */
    public final PendingIntent actionIntent;
    /** Additional data, mostly for app-specific use */
    public final Bundle extras;
    public final boolean isContextual;

    /**
     * An icon of 0 means no icon, and iconResId then stays 0.
     */
    public NotificationAction(int icon, String title, PendingIntent intent) {
        IconCompat compat;
        if (icon == 0) {
            compat = null;
        } else {
            compat = IconCompat.createWithResource(null, "", icon);
        }
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = compat;
        if (compat != null) {
            int type = compat.mType;
            // When the stored type is -1, it is read again from the platform icon: through the platform
            // call on API 28 and later, and through reflection below that.
            if (type == -1) {
                Object platformIcon = compat.toIcon();
                if (Build.VERSION.SDK_INT >= 28) {
                    type = ((android.graphics.drawable.Icon) platformIcon).getType();
                } else {
                    // Older platforms expose the icon type only through reflection
                    try {
                        type = (Integer) platformIcon.getClass().getMethod("getType", (Class<?>[]) null)
                                .invoke(platformIcon, (Object[]) null);
                    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                        // On failure the type stays -1, so no resource id is recorded.
                        type = -1;
                    }
                }
            }
            // Only type 2 records a resource id. Every other type leaves iconResId at 0.
            if (type == 2) {
                this.iconResId = compat.getResId();
            }
        }
        this.title = NotificationTextLimit.limitLength(title);
        this.actionIntent = intent;
        this.extras = bundle;
        // Every action built here is an ordinary (not contextual) enabled action, and its extras start empty.
        this.isContextual = false;
        this.enabled = true;
    }
}
