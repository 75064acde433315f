package app.ui.screens;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import app.user.PopUpOptions;
import kotlin.Unit;

/**
 * Handles a blocked account: it hides the blocked state, shows a long toast, then goes to the
 * login route.
 */
public final class BlockedAccountAction implements Function0 {
    public final int kind;
    public final Context context;
    public final NavController navController;
    public final MutableState blockedState;

    public BlockedAccountAction(Context context, NavController navController, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.navController = navController;
        this.blockedState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches do the same steps and differ only in the integer passed to PopUpOptions.
        // Any kind other than 0 or 1 takes the last branch.
        switch (this.kind) {
            case 0:
                // The state is reset before navigating, so the flag is already false when this
                // screen leaves composition.
                this.blockedState.setValue(Boolean.FALSE);
                Toast.makeText(this.context, "Account Blocked!", 1).show();
                PopUpOptions navRoute = new PopUpOptions(19);
                this.navController.navigate("login", navRoute);
                return Unit.INSTANCE;
            case 1:
                this.blockedState.setValue(Boolean.FALSE);
                Toast.makeText(this.context, "Account Blocked!", 1).show();
                PopUpOptions navRoute2 = new PopUpOptions(23);
                this.navController.navigate("login", navRoute2);
                return Unit.INSTANCE;
            default:
                this.blockedState.setValue(Boolean.FALSE);
                Toast.makeText(this.context, "Account Blocked!", 1).show();
                PopUpOptions navRoute3 = new PopUpOptions(29);
                this.navController.navigate("login", navRoute3);
                return Unit.INSTANCE;
        }
    }
}
