package app.user;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

/**
 * Failure listener of the user's Firestore reads: the callback gets what the cache holds instead.
 * Kinds 0 (the courses query) and 1 (the user document read before it) hand on the cached
 * requests; any other kind (the profile read) hands on the cached profile, or null.
 */
public final class ErrorListener implements OnFailureListener {
    public final Function1 callback;
    public final Context context;
    public final int kind;

    public ErrorListener(Function1 callback, Context context, int kind) {
        this.callback = callback;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0:
            case 1:
                this.callback.invoke(UserCache.getCachedRequests(this.context));
                break;
            default:
                this.callback.invoke(UserCache.getCachedProfile(this.context));
                break;
        }
    }
}
