/*
 * A coroutine body with two modes that refresh cached data for a screen. Mode 0 hands the locally
 * cached request list to callback at once and, when that list is empty or the last sync is over an
 * hour old, raises loading and starts a user-data reload. Mode 1 reads encrypted HTML for
 * contentId from SharedPreferences and either publishes it or, when it is missing or at least a
 * day old, fetches the document from Firestore. create copies the fields into a fresh instance,
 * and invoke runs that copy's invokeSuspend once.
 */
package app.ui.screens;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.google.android.gms.tasks.Task;
import com.sydevik.study25.utils.SecurityUtils;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.user.UserCache;
import app.user.FetchSuccessHandler;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotesContentLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by the constructors and never changed; it selects the mode rather than a suspension
     * point.
     */
    public final int resumeState;
    public final String contentId;
    /**
     * Fields are reused across modes: context holds a Context or SharedPreferences, callback a
     * Function1 or the loading state, loading a loading state or the HTML state, and controller a
     * NavController or the error state.
     */
    public final Object context;
    public final Object callback;
    public final MutableState loading;
    public final Object controller;

    /**
     * Mode 0: context is a Context, callback a Function1, and controller a NavController.
     */
    public NotesContentLoader(String contentId, Context context, Function1 callback, MutableState loading, NavController controller, Continuation completion) {
        super(2, completion);
        this.resumeState = 0;
        this.contentId = contentId;
        this.context = context;
        this.callback = callback;
        this.loading = loading;
        this.controller = controller;
    }

    /**
     * In this mode htmlState is stored in loading, loadingState in callback and errorState in
     * controller; create and invokeSuspend cast them back in that layout.
     */
    public NotesContentLoader(String contentId, SharedPreferences preferences, MutableState htmlState, MutableState loadingState, MutableState errorState, Continuation completion) {
        super(2, completion);
        this.resumeState = 1;
        this.contentId = contentId;
        this.context = preferences;
        this.loading = htmlState;
        this.callback = loadingState;
        this.controller = errorState;
    }

    /**
     * Each copy keeps the same mode and field layout, so a new run starts with the same inputs.
     */
    @Override public final Continuation create(Object value, Continuation completion) {
        switch (this.resumeState) {
            case 0: {
                Context context = (Context) this.context;
                Function1 callback = (Function1) this.callback;
                NavController controller = (NavController) this.controller;
                return new NotesContentLoader(this.contentId, context, callback, this.loading, controller, completion);
            }
            default: {
                SharedPreferences preferences = (SharedPreferences) this.context;
                MutableState loadingState = (MutableState) this.callback;
                MutableState errorState = (MutableState) this.controller;
                return new NotesContentLoader(this.contentId, preferences, this.loading, loadingState, errorState, completion);
            }
        }
    }

    @Override public final Object invoke(Object value, Object completionArg) {
        int resumeState = this.resumeState;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) completionArg;
        switch (resumeState) {
            case 0: {
                NotesContentLoader loader = (NotesContentLoader) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                // The body runs synchronously here and its return value is dropped, so invoke
                // always returns Unit.
                loader.invokeSuspend(unit);
                return unit;
            }
            default: {
                NotesContentLoader loader = (NotesContentLoader) create(scope, completion);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override public final Object invokeSuspend(Object result) {
        int resumeState = this.resumeState;
        Unit unit = Unit.INSTANCE;
        Object controller = this.controller;
        MutableState loading = this.loading;
        Object callback = this.callback;
        Object context = this.context;
        switch (resumeState) {
            case 0: {
                Function1 callback0 = (Function1) callback;
                Context context0 = (Context) context;
                // Rethrows if the coroutine was resumed with a failure, before any work is done.
                ResultKt.throwOnFailure(result);

                // With a null contentId mode 0 does nothing and returns at once.
                if (contentId != null) {
                    List list = UserCache.getCachedRequests(context0);
                    // The cached list is delivered before any reload is started, so the screen
                    // first receives the stored data.
                    callback0.invoke(list);
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastSyncTime = UserCache.getLastSyncTime(context0);

                    // Reload when nothing is cached or the last sync is older than an hour
                    if (list.isEmpty() || currentTimeMillis - lastSyncTime > 3600000L) {
                        NavController navController = (NavController) controller;
                        // loading is set true before the reload call and is passed to both of its
                        // callbacks.
                        loading.setValue(Boolean.TRUE);
                        UserCache.loadUserData(context0, false, new SyncCallback(callback0, false, context0, loading), new BlockedAccountAction(context0, navController, loading, 2));
                    }
                }
                return unit;
            }
            default: {
                SharedPreferences preferences = (SharedPreferences) context;
                MutableState loadingState = (MutableState) callback;
                MutableState errorState = (MutableState) controller;
                ResultKt.throwOnFailure(result);

                // A missing timestamp reads as 0, so the age is the full current time and a fetch
                // follows; contentId must be non-null, since concat throws NullPointerException on
                // null.
                long lastFetch = preferences.getLong("last_fetch_".concat(contentId), 0L);
                long currentTimeMillis = System.currentTimeMillis();
                String htmlKey = "html_content_".concat(contentId);
                String cachedHtml = null;
                String encrypted = preferences.getString(htmlKey, null);
                if (encrypted != null) {
                    cachedHtml = SecurityUtils.INSTANCE.decrypt(encrypted);
                }

                // Cached HTML is used for up to a day, otherwise it is fetched again
                if (cachedHtml == null || currentTimeMillis - lastFetch >= 86400000) {
                    HtmlFetchCallback htmlFetchCallback = new HtmlFetchCallback(preferences, cachedHtml, loading, contentId, currentTimeMillis, errorState, loadingState);
                    // The success result reaches htmlFetchCallback through FetchSuccessHandler,
                    // while failures go to it directly.
                    Task task = UserCache.getFirestore().collection("notes_content").document(contentId).get();
                    FetchSuccessHandler successListener = new FetchSuccessHandler(htmlFetchCallback, 0);
                    task.addOnSuccessListener(new app.user.ResultSuccessListener(successListener, 1))
                         .addOnFailureListener(new app.user.ResultFailureListener(htmlFetchCallback, 2));
                } else {
                    // Publishes the cached HTML and clears the loading flag without any network
                    // call.
                    loading.setValue(cachedHtml);
                    loadingState.setValue(Boolean.FALSE);
                }
                return unit;
            }
        }
    }
}
