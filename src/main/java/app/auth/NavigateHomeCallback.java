/*
 * Wraps home navigation as a Kotlin no-argument function: invoking it navigates the stored
 * controller to the "home" route with a PopUpToLoginAction options object, then passes true to the
 * stored callback.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import app.ui.screens.PopUpToLoginAction;

import kotlin.Unit;

public final class NavigateHomeCallback implements Function0 {
    // Selects the call site; every variant navigates home the same way.
    public final int variant;
    public final NavController controller;
    public final Function1 callback;

    public NavigateHomeCallback(NavController controller, Function1 callback, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PopUpToLoginAction popUpToLoginAction = new PopUpToLoginAction(2);
                this.controller.navigate("home", popUpToLoginAction);
                // Runs only after navigate returns, so an exception from navigate leaves the
                // callback uncalled.
                this.callback.invoke(Boolean.TRUE);
                // Unit.INSTANCE is the result Kotlin callers of Function0 expect.
                return Unit.INSTANCE;
            default:
                PopUpToLoginAction popUpToLoginAction2 = new PopUpToLoginAction(2);
                this.controller.navigate("home", popUpToLoginAction2);
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
