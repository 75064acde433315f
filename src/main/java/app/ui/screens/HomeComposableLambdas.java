package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolderB {
    /**
     * Created once when the class loads and shared by every use of the home screen content.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(
        462697391,
        false,
        LambdaSingletons.HOME_TOGGLE
    );
}
