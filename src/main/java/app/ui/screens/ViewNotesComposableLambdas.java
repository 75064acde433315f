/*
 * Creates, once when the class loads, the view-notes screen's two composable lambdas. One is a
 * shared bottom-bar body, and the other is BackArrowIconComposable.INSTANCE under that body's own
 * trace key.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ViewNotesComposableLambdas {

    public static final ComposableLambda viewNotesBottomBarLambda =
            ComposableLambdaKt.composableLambdaInstance(1268136808, false, LambdaSingletons.VIEW_NOTES_BOTTOM_BAR);

    public static final ComposableLambda backArrowIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-1543344632, false, BackArrowIconComposable.INSTANCE);

}
