/*
 * Wraps the courses screen's bottom bar and three button contents as static composable lambdas, so
 * every use passes the same object.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Four shared composable lambdas created once at class load; each key must stay fixed and unique
 * so Compose matches the same group across recompositions.
 */
public abstract class MyCoursesComposableLambdas {

    public static final ComposableLambda myCoursesBottomBarLambda =
            ComposableLambdaKt.composableLambdaInstance(-1583659593, false, LambdaSingletons.MY_COURSES_BOTTOM_BAR);

    /**
     * The content is read through the Kotlin property's getter, so the wrapped lambda is whatever
     * that property holds when this class loads.
     */
    public static final ComposableLambda refreshButtonContentLambda =
            ComposableLambdaKt.composableLambdaInstance(1577936153, false, RefreshButtonContentKt.getRefreshButtonContent());

    public static final ComposableLambda startLearningButtonContentLambda =
            ComposableLambdaKt.composableLambdaInstance(-2088607094, false, StartLearningButtonContentKt.getStartLearningButtonContent());

    /**
     * Passes the row scope, composer and change flags straight through to
     * ExploreCoursesButtonLabel, giving it the Function3 shape composableLambdaInstance wraps.
     */
    public static final ComposableLambda exploreCoursesButtonLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(-385434343, false, (Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> {
                ExploreCoursesButtonLabelKt.ExploreCoursesButtonLabel(row, composer, changed);
                // Function3 must return an object, so Unit.INSTANCE stands for no result.
                return Unit.INSTANCE;
            });

}
