package app.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Composable bodies that the lambda holders wrap. */
public final class SharedComposableBodies {
    /** The update dialog's dismiss button label (ComposableLambdaPair.LAMBDA_2). */
    public static final PairFirstBody TEXT_BUTTON_BODY = new PairFirstBody("Later");

    /**
     * An empty slot body (ComposableLambdaHolder.LAMBDA), like StudyHeader's default content: it
     * draws nothing.
     */
    public static final Function3<ColumnScope, Composer, Integer, Unit> HOLDER_BODY = (scope, composer, changed) -> Unit.INSTANCE;

    private SharedComposableBodies() {
    }
}
