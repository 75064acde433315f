package app.user;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.google.gson.Gson;

import java.net.URL;
import java.nio.charset.Charset;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import app.ui.screens.BlockedAccountAction;
import app.util.StudyAppSupport;
import cache.CacheState;
import kotlin.text.Charsets;
import kotlin.Unit;

/**
 * Mode 0 downloads text from a URL, saves it to files and then posts a callback to the main
 * thread. Mode 1 starts a user data reload. The fields are shared by both modes with different
 * types, so each must be cast as its constructor stored it.
 */
public final class ContentLoadAction implements Function0 {
    public final int mode;
    public final Object context;
    public final Object loadingState;
    public final Object errorState;
    public final Object dialogState;
    public final Object navController;

    // Constructor for Mode 0
    public ContentLoadAction(String url, ContextWrapper dir, String dataFile, String timestampFile, Function0 onComplete) {
        // In this mode the fields hold other things than their names say: dialogState the
        // directory, loadingState the data file name, errorState the timestamp file name and
        // navController the completion callback.
        this.mode = 0;
        this.context = url;
        this.dialogState = dir;
        this.loadingState = dataFile;
        this.errorState = timestampFile;
        this.navController = onComplete;
    }

    // Constructor for Mode 1
    public ContentLoadAction(Context context, MutableState isLoadingState, MutableState errorMessageState, MutableState showDialogState, NavController navController) {
        this.mode = 1;
        this.context = context;
        this.loadingState = isLoadingState;
        this.errorState = errorMessageState;
        this.dialogState = showDialogState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit n = Unit.INSTANCE;
        Object helper = this.navController;
        Object obj = this.dialogState;
        Object stateManager = this.errorState;
        Object stateOwner = this.loadingState;
        Object supportProvider = this.context;
        switch (this.mode) {
            case 0:
                try {
                    Log.d("AppContentRepo", "Fetching from URL: ".concat((String)supportProvider));
                    Charset charset0 = Charsets.UTF_8;
                    byte[] array0 = TextStreamsKt.readBytes(new URL(((String)supportProvider)));
                    String text0 = new String(array0, charset0);
                    // An empty response is not saved, so the existing file and cached values stay
                    // in place.
                    if(text0.length() > 0) {
                        String context = (String)stateOwner;
                        StudyAppSupport.saveContentToFile(((ContextWrapper)obj), text0, context, ((String)stateManager));
                        // The cached copies are dropped so the next read picks up the newly
                        // written file.
                        CacheState.cachedData = null;
                        CacheState.cachedTimestamp = null;
                        Log.d("AppContentRepo", "Successfully updated ".concat(context));
                    }
                }
                catch(Exception exception0) {
                    Log.e("AppContentRepo", "Error fetching ".concat((String)supportProvider), exception0);
                }
                finally {
                    // This runs in finally, so the callback is always posted to the main thread,
                    // whether the fetch succeeded, came back empty or threw.
                    new Handler(Looper.getMainLooper()).post(new PostAction(0, ((Function0)helper)));
                }

                return n;
            default:
                ((MutableState)stateOwner).setValue(true);
                Gson gson0 = UserCache.gson;
                UserCache.loadUserData(((Context)supportProvider), true, new AuthActions(((Context)supportProvider), ((MutableState)stateManager), ((MutableState)obj), ((MutableState)stateOwner), 3), new BlockedAccountAction(((Context)supportProvider), ((NavController)helper), ((MutableState)stateOwner), 1));
                return n;
        }
    }
}
