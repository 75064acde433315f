package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds a composable lambda instance created once at class initialization.
 */
public abstract class ComposableLambdaHolder2 {
    /**
     * Created once when the class loads, so every caller shares this instance.
     */
    public static final ComposableLambda LAMBDA = ComposableLambdaKt.composableLambdaInstance(1460225572, false, SecondHolderBody.INSTANCE);
}
