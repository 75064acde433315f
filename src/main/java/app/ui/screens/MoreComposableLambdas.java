package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Two untracked composable lambdas under fixed keys, wrapping the More screen's bottom bar and
 * footer.
 */
public abstract class MoreComposableLambdas {
    public static final ComposableLambda moreBottomBarLambda = ComposableLambdaKt.composableLambdaInstance(-1985726909, false, LambdaSingletons.MORE_BOTTOM_BAR);
    public static final ComposableLambda moreFooterLambda = ComposableLambdaKt.composableLambdaInstance(-909258445, false, MoreScreenFooter.INSTANCE);
}
