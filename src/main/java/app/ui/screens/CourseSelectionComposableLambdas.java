package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CourseSelectionComposableLambdas {
    /**
     * Created once when the class loads and shared by every use of the course selection bottom bar.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(
        231850647,
        false,
        LambdaSingletons.COURSE_SELECTION_BOTTOM_BAR
    );
}
