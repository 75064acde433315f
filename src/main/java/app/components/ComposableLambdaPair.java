/*
 * Creates two composable lambdas once, when the class loads; the second wraps the shared body that
 * the update dialog uses as its TextButton content.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds two composable lambda instances created once at class initialization.
 */
public abstract class ComposableLambdaPair {
    public static final ComposableLambda LAMBDA_1 = ComposableLambdaKt.composableLambdaInstance(332653975, false, PairFirstBody.INSTANCE);
    public static final ComposableLambda LAMBDA_2 = ComposableLambdaKt.composableLambdaInstance(-565816851, false, SharedComposableBodies.TEXT_BUTTON_BODY);
}
