package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda singletons; each key must stay fixed and unique so Compose can match
 * each group on recomposition.
 */
public abstract class SettingsComposableLambdas {

    public static final ComposableLambda updateScreenContentLambda =
            ComposableLambdaKt.composableLambdaInstance(-451227313, false, LambdaSingletons.UPDATE_TOGGLE);

    public static final ComposableLambda updateButtonContentLambda =
            ComposableLambdaKt.composableLambdaInstance(1695323947, false, UpdateButtonContentKt.getUpdateButtonContent());

}
