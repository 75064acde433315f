package app.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds an artificial back stack of activity intents and starts it as a new task.
 */
public final class TaskStackBuilder implements Iterable<Intent> {
    /**
     * Ordered from the root of the task to the top. The last element is the activity shown on top.
     */
    public final ArrayList<Intent> mIntents = new ArrayList<Intent>();
    public final Context mSourceContext;

    /**
     * @param context context used to resolve and start the activities
     */
    public TaskStackBuilder(Context context) {
        mSourceContext = context;
    }

    /**
     * Add a new Intent with the resolved chain of parents for the target activity to
     * the task stack. The most recently added Intent will invoke
     * the Activity at the top of the final task stack.
     *
     * @param nextIntent Intent for the final Activity in the synthesized task stack
     */
    public void addNextIntentWithParentStack(Intent nextIntent) {
        ComponentName target = nextIntent.getComponent();
        if (target == null) {
            // An implicit intent is resolved to find the activity whose parents are walked. If
            // nothing resolves, only nextIntent is added.
            target = nextIntent.resolveActivity(mSourceContext.getPackageManager());
        }

        if (target != null) {
            // Every parent is inserted at this same index, so each older ancestor lands before the
            // one found earlier. For A with parent B and grandparent C, the list gains C, B, A in
            // that order.
            int insertAt = mIntents.size();
            try {
                Intent parent = NavUtils.getParentActivityIntent(mSourceContext, target);
                while (parent != null) {
                    mIntents.add(insertAt, parent);
                    parent = NavUtils.getParentActivityIntent(mSourceContext, parent.getComponent());
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                android.util.Log.e("TaskStackBuilder",
                        "Bad ComponentName while traversing activity parent metadata");
                // Parents inserted before the failing lookup stay in the list, but nextIntent
                // itself is not added.
                throw new IllegalArgumentException(e);
            }
        }

        mIntents.add(nextIntent);
    }

    /**
     * Start the task stack constructed by this builder.
     *
     * @throws IllegalStateException if no intents have been supplied to this builder
     */
    public void startActivities() {
        if (mIntents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities");
        }

        Intent[] intents = mIntents.toArray(new Intent[mIntents.size()]);
        // Only the bottom intent gets NEW_TASK and TASK_ON_HOME, so the stack opens as a fresh
        // task above home. It is copied so the stored intent keeps its flags.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // If the whole stack cannot be started, start only the top activity in a new task
        if (!androidx.core.content.ContextCompat.startActivities(mSourceContext, intents, null)) {
            // A copy is used, so the stored intent stays unchanged.
            Intent topIntent = new Intent(intents[intents.length - 1]);
            topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mSourceContext.startActivity(topIntent);
        }
    }

    /**
     * Return an iterator over the intents added so far to this TaskStackBuilder. Intents
     * are ordered from first to last in the order they were added.
     *
     * @return An iterator over the intents added so far
     */
    @Override
    public Iterator<Intent> iterator() {
        // The iterator reads the live list, so adding intents while iterating makes it throw.
        return mIntents.iterator();
    }
}
