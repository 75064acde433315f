package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Four shared composable lambdas created once at class load; each key must stay fixed and unique
 * so Compose matches the same group across recompositions.
 */
public abstract class CourseComposableLambdas {

    public static final ComposableLambda myCoursesScreenContentLambda =
            ComposableLambdaKt.composableLambdaInstance(-1583659593, false, LambdaSingletons.myCoursesScreenContent);

    public static final ComposableLambda refreshButtonContentLambda =
            ComposableLambdaKt.composableLambdaInstance(1577936153, false, RefreshButtonContent.INSTANCE);

    public static final ComposableLambda startLearningButtonContentLambda =
            ComposableLambdaKt.composableLambdaInstance(-2088607094, false, StartLearningButtonContent.INSTANCE);

    public static final ComposableLambda exploreCoursesButtonLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(-385434343, false, ExploreCoursesButtonLabel.INSTANCE);

}
