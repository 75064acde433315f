/*
 * Creates, once when the class loads, the update screen's two composable lambdas with fixed keys
 * and tracking off. One wraps a shared bottom-bar body, and the other wraps the content returned
 * by UpdateButtonContentKt.getUpdateButtonContent.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UpdateComposableLambdas {

    public static final ComposableLambda updateBottomBarLambda =
            ComposableLambdaKt.composableLambdaInstance(-451227313, false, LambdaSingletons.UPDATE_BOTTOM_BAR);

    public static final ComposableLambda updateButtonContentLambda =
            ComposableLambdaKt.composableLambdaInstance(1695323947, false, UpdateButtonContentKt.getUpdateButtonContent());

}
