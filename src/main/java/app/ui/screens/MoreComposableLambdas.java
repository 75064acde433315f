package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Two untracked composable lambdas under fixed keys, wrapping the More screen content and footer.
 */
public abstract class HomeLambdas {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1985726909, false, LambdaSingletons.MORE_TOGGLE);
    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(-909258445, false, MoreScreenFooter.INSTANCE);
}
