package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds a composable lambda instance created once at class initialization.
 */
public abstract class ComposableLambdaHolder {
    /**
     * The first argument is this lambda's key and must stay stable and distinct from other keys.
     */
    public static final ComposableLambda LAMBDA = ComposableLambdaKt.composableLambdaInstance(-303153883, false, SharedComposableBodies.HOLDER_BODY);
}
