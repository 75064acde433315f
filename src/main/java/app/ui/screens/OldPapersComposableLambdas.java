/*
 * Static singletons that wrap the Old Papers screen's bottom bar and Telegram join button as
 * composable lambdas, built once when the class loads and then shared.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OldPapersComposableLambdas {

    /**
     * Passing false makes this an untracked lambda instance.
     */
    public static final ComposableLambda oldPapersBottomBarLambda =
            ComposableLambdaKt.composableLambdaInstance(-1273288073, false, LambdaSingletons.OLD_PAPERS_BOTTOM_BAR);

    public static final ComposableLambda joinTelegramButtonLambda =
            ComposableLambdaKt.composableLambdaInstance(561564195, false, JoinTelegramButtonKt.getJoinTelegramButton());

}
