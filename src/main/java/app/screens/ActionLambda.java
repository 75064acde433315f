/*
 * Runs one action chosen by kind: 0 navigates to the home route with pop-up options built from 10,
 * 1 runs a search with an empty query and an empty set, and any other kind opens a fixed external
 * link through the UriHandler. The target must match the cast of the chosen case.
 */
package app.screens;

import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavHostController;

import app.user.PopUpOptions;

import com.sydevik.study25.ui.viewmodels.SearchViewModel;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * No-argument click lambdas; {@code kind} selects which single statement runs.
 */
public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((NavHostController) target).navigate("home", new PopUpOptions(10));
                break;
            case 1:
                ((SearchViewModel) target).search("", SetsKt.emptySet());
                break;
            default:
                ((UriHandler) target).openUri("https://t.me/demo_learning_hub");
                break;
        }
        return Unit.INSTANCE;
    }
}
