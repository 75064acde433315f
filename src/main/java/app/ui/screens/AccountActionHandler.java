/*
 * A no-argument callback whose behaviour is picked by mode, with context, state and auth reused
 * for different types per mode and cast back inside invoke. Mode 0 sends a password reset email to
 * the address held in state and reports the outcome by toast. Mode 1 starts a manual update check
 * guarded by a boolean state. Any other mode clears a boolean state, signs out and navigates to
 * the login route. Callers must pair each mode with matching field types, because a mismatch fails
 * with a ClassCastException when invoke runs.
 */
package app.ui.screens;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.google.firebase.auth.FirebaseAuth;
import com.sydevik.study25.utils.UpdateManager;

import kotlin.jvm.functions.Function0;
import app.user.ActionHandler;
import app.user.PopUpOptions;
import kotlin.Unit;
import ui.DismissUpdateAction;

public final class AccountActionHandler implements Function0<Unit> {
    public final int mode;
    /**
     * A Context in modes 0 and 1, a NavController in every other mode.
     */
    public final Object context;
    public final MutableState state;
    /**
     * A FirebaseAuth in mode 0 and the default mode, the update-info MutableState in mode 1.
     */
    public final Object auth;

    /**
     * This constructor always uses mode 1, where the auth field holds the update-info state rather
     * than a FirebaseAuth.
     */
    public AccountActionHandler(Context context, MutableState state, MutableState updateInfoState) {
        this.mode = 1;
        this.context = context;
        this.state = state;
        this.auth = updateInfoState;
    }

    /**
     * Suits mode 0 and the default mode only; passing mode 1 here would make invoke cast the
     * FirebaseAuth to MutableState and fail.
     */
    public AccountActionHandler(FirebaseAuth auth, Object context, MutableState state, int mode) {
        this.mode = mode;
        this.auth = auth;
        this.context = context;
        this.state = state;
    }

    @Override public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                FirebaseAuth auth = (FirebaseAuth) this.auth;
                Context context = (Context) this.context;
                State state = this.state;
                // With an empty email, nothing is sent and a different toast is shown. The success
                // toast waits for the request's result; a failed request shows its error instead.
                if (((String) state.getValue()).length() > 0) {
                    auth.sendPasswordResetEmail((String) state.getValue()).addOnCompleteListener(task -> (task.isSuccessful()
                        ? Toast.makeText(context, "\u092a\u093e\u0938\u0935\u0930\u094d\u0921 \u0930\u093f\u0938\u0947\u091f \u0932\u093f\u0902\u0915 \u092d\u0947\u091c\u093e \u0917\u092f\u093e!", Toast.LENGTH_SHORT)
                        : Toast.makeText(context, "\u0930\u093f\u0938\u0947\u091f \u0932\u093f\u0902\u0915 \u0928\u0939\u0940\u0902 \u092d\u0947\u091c\u093e \u091c\u093e \u0938\u0915\u093e: " + task.getException().getMessage(), Toast.LENGTH_SHORT)).show());
                } else {
                    Toast.makeText(context, "\u0915\u0943\u092a\u092f\u093e \u0908\u092e\u0947\u0932 \u0926\u0930\u094d\u091c \u0915\u0930\u0947\u0902", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) this.context;
                MutableState updateInfoState = (MutableState) this.auth;
                MutableState state = this.state;
                // Only one manual update check at a time
                if (!((Boolean) state.getValue()).booleanValue()) {
                    // The flag is raised before the check starts, so a second tap while it is
                    // still true does nothing; both handlers passed to the check receive this same
                    // state.
                    state.setValue(Boolean.TRUE);
                    UpdateManager.INSTANCE.manualCheckForUpdates(context, new ActionHandler(6, state, updateInfoState), new DismissUpdateAction(context, state, 1));
                }
                return Unit.INSTANCE;
            }
            default: {
                FirebaseAuth auth = (FirebaseAuth) this.auth;
                NavController navController = (NavController) this.context;
                // The state is cleared before signing out and navigating, so it is already false
                // by the time the login route is requested.
                this.state.setValue(Boolean.FALSE);
                auth.signOut();
                navController.navigate("login", new PopUpOptions(25));
                return Unit.INSTANCE;
            }
        }
    }
}
