/*
 * Stateless composable body, shared through INSTANCE, that draws a single bold heading. Unless
 * Compose allows a skip, it passes a fixed title, the theme text color, a size of 20 sp and the
 * extra-bold font weight to ComposeCalls.Text__4IGK_g, between optional trace events.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.ComposeCalls;

public final class DeletionTitleLambda implements Function2 {
    public static final DeletionTitleLambda INSTANCE = new DeletionTitleLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer reports it may
        // skip. For example, changed = 6 gives 6 & 3 = 2 and can skip, while changed = 0 or 3
        // always redraws.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1337637400, intValue, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$ProfileScreenKt.lambda-5.<anonymous> (ProfileScreen.kt:147)");
            }
            ComposeCalls.Text__4IGK_g("Permanent Account Deletion", null, AppColors.INSTANCE.getTextColor(), TextUnitKt.getSp(20), null, FontWeight.Companion.getExtraBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200070, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
