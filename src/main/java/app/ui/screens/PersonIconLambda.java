/*
 * Stateless composable body for the default filled Person icon, shared via INSTANCE. It runs the
 * skip check first, then draws the icon inside trace events that are sent only while a trace runs.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.ComposeCalls;

public final class PersonIconLambda implements Function2 {
    /**
     * Person icon shown in the login form.
     */
    public static final PersonIconLambda INSTANCE;

    static {
        INSTANCE = new PersonIconLambda();
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        // Example: changed = 10 has low bits 10 & 3 = 2, so a skipping composer jumps to the group
        // end. changed = 3 has low bits 3 and always reaches the icon call.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(490768829, changed, -1,
                        "com.sydevik.study25.ui.screens.ComposableSingletons$LoginScreenKt.lambda-2.<anonymous> (LoginScreen.kt:228)");
            }
            ComposeCalls.Icon_ww6aTOc(PersonKt.getPerson(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
