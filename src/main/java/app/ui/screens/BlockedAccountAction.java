package app.ui.screens;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import app.user.PopUpOptions;
import kotlin.Unit;

/**
 * Handles a blocked account: it clears the loading state, shows a long toast, then goes to the
 * login route.
 */
public final class BlockedAccountAction implements Function0 {
    public final int kind;
    public final Context context;
    public final NavController navController;
    public final MutableState loadingState;

    public BlockedAccountAction(Context context, NavController navController, MutableState loadingState, int kind) {
        this.kind = kind;
        this.context = context;
        this.navController = navController;
        this.loadingState = loadingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches do the same steps and differ only in the integer passed to
        // PopUpOptions.
        // Any kind other than 0 or 1 takes the last branch.
        switch (this.kind) {
            case 0:
                // The state is reset before navigating, so the flag is already false when this
                // screen leaves composition.
                this.loadingState.setValue(Boolean.FALSE);
                Toast.makeText(this.context, "Account Blocked!", Toast.LENGTH_LONG).show();
                this.navController.navigate("login", new PopUpOptions(19));
                return Unit.INSTANCE;
            case 1:
                this.loadingState.setValue(Boolean.FALSE);
                Toast.makeText(this.context, "Account Blocked!", Toast.LENGTH_LONG).show();
                this.navController.navigate("login", new PopUpOptions(23));
                return Unit.INSTANCE;
            default:
                this.loadingState.setValue(Boolean.FALSE);
                Toast.makeText(this.context, "Account Blocked!", Toast.LENGTH_LONG).show();
                this.navController.navigate("login", new PopUpOptions(29));
                return Unit.INSTANCE;
        }
    }
}
