package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeScreenComposableLambdas {
    /**
     * Created once when the class loads and shared by every use of the home screen's bottom bar.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(
        462697391,
        false,
        LambdaSingletons.HOME_BOTTOM_BAR
    );
}
