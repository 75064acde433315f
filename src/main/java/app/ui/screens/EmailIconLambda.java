/*
 * Stateless composable body that draws the default filled Email icon, shared through one INSTANCE.
 * Trace start and end events wrap the icon call only while a trace is in progress.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EmailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.ComposeCalls;

public final class EmailIconLambda implements Function2 {
    /**
     * Email icon shown in the login form.
     */
    public static final EmailIconLambda INSTANCE;

    static {
        INSTANCE = new EmailIconLambda();
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        // The body is skipped when the low two bits of changed equal 2 and the composer reports it
        // may skip. For example, changed = 6 gives 6 & 3 = 2 and can skip, while changed = 1
        // always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1657532514, changed, -1,
                        "com.sydevik.study25.ui.screens.ComposableSingletons$LoginScreenKt.lambda-4.<anonymous> (LoginScreen.kt:239)");
            }
            ComposeCalls.Icon_ww6aTOc(EmailKt.getEmail(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
