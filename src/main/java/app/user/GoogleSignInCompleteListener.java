package app.user;

import android.content.Context;

import androidx.navigation.NavController;

import app.util.StudyAppSupport;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.functions.Function1;

/**
 * The app's completion listener for a Google sign-in (mode 1, its only mode). A signed-in user goes
 * through the email login's follow-up, StudyAppSupport.fetchUserDocument (block check, device lock,
 * user document, home), which reports to the callback; a failed sign-in reports false.
 */
public final class GoogleSignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final FirebaseAuth auth;
    public final Context context;
    public final NavController navController;
    public final Function1 callback;
    public final int mode;

    public GoogleSignInCompleteListener(FirebaseAuth auth, Context context, NavController navController, Function1 callback, int mode) {
        this.auth = auth;
        this.context = context;
        this.navController = navController;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        FirebaseUser user = this.auth.getCurrentUser();
        if (task.isSuccessful() && user != null) {
            StudyAppSupport.fetchUserDocument(this.context, user.getUid(), user.getEmail(), user.getDisplayName(), this.navController, this.callback);
        } else {
            this.callback.invoke(Boolean.FALSE);
        }
    }
}
