/*
 * Runs one of two background tasks behind a single Function0, chosen by the mode set in the
 * constructor. Mode 0 downloads a URL as UTF-8 text and saves any non-empty result to a data file
 * and a timestamp file. It then clears CacheState's cached data and timestamp, and always posts
 * the completion callback to the main looper afterwards, even when the fetch fails. Any other mode
 * sets the loading flag and asks UserCache to reload user data. It passes an AuthActions callback
 * and a BlockedAccountAction handler that are built over the same loading, requests and profile
 * states.
 */
package app.user;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import java.net.URL;
import java.nio.charset.Charset;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import app.ui.screens.BlockedAccountAction;
import app.util.StudyAppSupport;
import cache.CacheState;
import kotlin.text.Charsets;
import kotlin.Unit;

public final class ContentLoadAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the fetch-and-save task, and any other value for the
     * user data reload.
     */
    public final int mode;
    /**
     * Holds the URL string in mode 0 and the Context in mode 1; invoke casts it according to mode.
     */
    public final Object context;
    public final Object loadingState;
    public final Object requestsState;
    public final Object profileState;
    public final Object navController;

    // Constructor for Mode 0
    public ContentLoadAction(String url, ContextWrapper dir, String dataFile, String timestampFile, Function0 onComplete) {
        // In this mode the fields hold other things than their names say: profileState the
        // directory, loadingState the data file name, requestsState the timestamp file name and
        // navController the completion callback.
        this.mode = 0;
        this.context = url;
        this.profileState = dir;
        this.loadingState = dataFile;
        this.requestsState = timestampFile;
        this.navController = onComplete;
    }

    // Constructor for Mode 1
    public ContentLoadAction(Context context, MutableState isLoadingState, MutableState requestsState, MutableState profileState, NavController navController) {
        this.mode = 1;
        this.context = context;
        this.loadingState = isLoadingState;
        this.requestsState = requestsState;
        this.profileState = profileState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit n = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                try {
                    Log.d("AppContentRepo", "Fetching from URL: ".concat((String)this.context));
                    Charset charset = Charsets.UTF_8;
                    byte[] bytes = TextStreamsKt.readBytes(new URL(((String)this.context)));
                    String text = new String(bytes, charset);
                    // Only a non-empty download replaces the saved files. An empty body leaves the
                    // existing file and cache untouched, but the callback still runs.
                    if(text.length() > 0) {
                        String dataFile = (String)this.loadingState;
                        StudyAppSupport.saveContentToFile(((ContextWrapper)this.profileState), text, dataFile, ((String)this.requestsState));
                        // Both cached fields are cleared so that values from before the download
                        // are not served once the file has been replaced.
                        CacheState.cachedData = null;
                        CacheState.cachedTimestamp = null;
                        Log.d("AppContentRepo", "Successfully updated ".concat(dataFile));
                    }
                }
                catch(Exception exception) {
                    Log.e("AppContentRepo", "Error fetching ".concat((String)this.context), exception);
                }
                finally {
                    // This sits in finally, so the callback fires after success, after an empty
                    // response and after an exception alike. It is queued on the main thread's
                    // looper rather than run inline.
                    new Handler(Looper.getMainLooper()).post(new PostAction(0, ((Function0)this.navController)));
                }

                return n;
            default:
                ((MutableState)this.loadingState).setValue(true);
                UserCache.loadUserData(((Context)this.context), true, new AuthActions(((Context)this.context), ((MutableState)this.requestsState), ((MutableState)this.profileState), ((MutableState)this.loadingState), 3), new BlockedAccountAction(((Context)this.context), ((NavController)this.navController), ((MutableState)this.loadingState), 1));
                return n;
        }
    }
}
