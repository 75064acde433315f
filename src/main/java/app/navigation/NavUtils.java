package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Resolves the logical parent activity of an activity, declared either as
 * {@code parentActivityName} or through {@code android.support.PARENT_ACTIVITY} meta-data.
 */
public abstract class NavUtils {

    public static final Object LOCK = new Object();

    /**
     * Returns an intent for the parent activity of the given component, or null if it has none.
     * A parent that has no parent itself is started as a main activity.
     *
     * @throws android.content.pm.PackageManager.NameNotFoundException when the component cannot be found
     */
    public static Intent getParentActivityIntent(Context context, android.content.ComponentName componentName)
            throws android.content.pm.PackageManager.NameNotFoundException {
        // A null name means no parent is declared, so no intent is built.
        String parentName = getParentActivityName(context, componentName);
        if (parentName == null) return null;
        android.content.ComponentName target = new android.content.ComponentName(componentName.getPackageName(), parentName);
        // A parent with no parent of its own is the root of the stack, so it gets a main-activity
        // intent. Any other parent gets a plain component intent.
        if (getParentActivityName(context, target) == null) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }

    /** Returns the class name of the parent activity, or null if none is declared. */
    public static String getParentActivityName(Context context, android.content.ComponentName componentName)
            throws android.content.pm.PackageManager.NameNotFoundException {
        android.content.pm.PackageManager pm = context.getPackageManager();
        // The query flags differ from API 29 onward. The lookup throws NameNotFoundException for
        // an unknown component.
        android.content.pm.ActivityInfo info = pm.getActivityInfo(componentName,
                Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        String parentActivity = info.parentActivityName;
        // The manifest attribute takes precedence over the meta-data entry.
        if (parentActivity != null) {
            return parentActivity;
        }
        android.os.Bundle metaData = info.metaData;
        if (metaData == null) {
            return null;
        }

        String metaParent = metaData.getString("android.support.PARENT_ACTIVITY");
        if (metaParent == null) {
            return null;
        }
        // A leading dot means the name is relative to the application package
        if (metaParent.charAt(0) == '.') {
            // For example, ".Main" in package "app" becomes "app.Main".
            metaParent = context.getPackageName() + metaParent;
        }
        return metaParent;
    }
}
