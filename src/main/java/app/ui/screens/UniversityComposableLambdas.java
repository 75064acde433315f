/*
 * Static singletons that wrap the university screen's bottom bar and View PDF label as composable
 * lambdas, built once when the class loads and then shared.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UniversityComposableLambdas {

    /**
     * Passing false makes this an untracked lambda instance.
     */
    public static final ComposableLambda universityBottomBarLambda =
            ComposableLambdaKt.composableLambdaInstance(-1225085753, false, LambdaSingletons.UNIVERSITY_BOTTOM_BAR);

    public static final ComposableLambda viewPdfLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(1190016800, false, ViewPdfLabelKt.getViewPdfLabel());

}
