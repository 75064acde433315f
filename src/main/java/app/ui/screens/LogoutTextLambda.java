/*
 * Draws the bold heading text "Logout?" as a composable lambda. It captures nothing, so the single
 * shared INSTANCE serves every call, and each call either skips or emits the text.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;
import app.compose.ComposeCalls;
import kotlin.Unit;

public final class LogoutTextLambda implements Function2 {
    public static final LogoutTextLambda INSTANCE = new LogoutTextLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // When the low two bits of the changed flags equal 2 and the composer reports skipping,
        // the text is not emitted again and the group is closed with skipToGroupEnd; otherwise the
        // text is drawn.
        if ((changedFlags & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Trace start and end sit under the same isTraceInProgress check, so that each started
            // trace event gets its matching end around the text call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1187723679, changedFlags, -1, "com.example.learnapp.ui.screens.ComposableSingletons$ProfileScreenKt.lambda-2.<anonymous> (ProfileScreen.kt:117)");
            }
            ComposeCalls.Text__4IGK_g("Logout?", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
