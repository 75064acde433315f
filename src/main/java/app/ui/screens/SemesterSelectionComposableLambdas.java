package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SemesterSelectionComposableLambdas {
    /**
     * Created once when the class loads and shared by every use of the semester selection bottom
     * bar.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(
        1963062935,
        false,
        LambdaSingletons.SEMESTER_SELECTION_BOTTOM_BAR
    );
}
