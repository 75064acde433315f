package app.auth;

import app.functions.ComposeNodeFactory;
import app.functions.ValueCallback;

import androidx.navigation.NavController;

import app.ui.screens.PopUpToLoginAction;

import app.core.EmptyResult;

public final class NavigateHomeCallback implements ComposeNodeFactory {
    // Selects the call site; every variant navigates home the same way.
    public final int variant;
    public final NavController controller;
    public final ValueCallback callback;

    public NavigateHomeCallback(NavController navController, ValueCallback valueCallback, int i) {
        this.variant = i;
        this.controller = navController;
        this.callback = valueCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PopUpToLoginAction popUpToLoginAction = new PopUpToLoginAction(2);
                // The "home" route must exist in the controller's graph, otherwise navigate throws
                // and the callback below never runs.
                this.controller.navigate("home", popUpToLoginAction);
                this.callback.invoke(Boolean.TRUE);
                return EmptyResult.INSTANCE;
            // Any variant other than 0 lands here and behaves exactly like case 0.
            default:
                PopUpToLoginAction popUpToLoginAction2 = new PopUpToLoginAction(2);
                this.controller.navigate("home", popUpToLoginAction2);
                this.callback.invoke(Boolean.TRUE);
                return EmptyResult.INSTANCE;
        }
    }
}
