package app.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.compose.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button content that shows one fixed label: INSTANCE is the update dialog's update button label
 * (ComposableLambdaPair.LAMBDA_1). SharedComposableBodies holds the other labels.
 */
public final class PairFirstBody implements Function3<RowScope, Composer, Integer, Unit> {
    public static final PairFirstBody INSTANCE = new PairFirstBody("Update Now");

    public final String label;

    public PairFirstBody(String label) {
        this.label = label;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // The scope is not read, so only the force bit and the skip bit decide whether to skip.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeCalls.Text__4IGK_g(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
