/*
 * Composable body that wraps lambdaOne in AppTheme. It skips its work when Compose allows it, and
 * emits trace start and end events only while tracing is on.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import surface.AppThemeKt;

public final class ContentLambda implements Function2 {
    public static final ContentLambda instance = new ContentLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and nothing is re-emitted. Any other value, such as 0 or 1, recomposes
        // the theme.
        if ((((Number)changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The start and end trace calls are both guarded by the same check, so they are
            // emitted as a pair or not at all.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1955483958, ((Number)changed).intValue(), -1, "com.sydevik.study25.ComposableSingletons$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:39)");
            }
            AppThemeKt.AppTheme(false, ComposableLambdas.lambdaOne, composer2, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
