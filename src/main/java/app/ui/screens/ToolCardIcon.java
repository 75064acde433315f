/*
 * Composable body that draws one tool's icon. Unless Compose allows a skip, it passes the tool's
 * icon, name and icon color, plus a Modifier padded by 11 through ComposeCalls helpers, to
 * ComposeCalls.Icon_ww6aTOc between optional trace events.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.ComposeCalls;

public final class ToolCardIcon implements Function2 {
    /**
     * Its getters are called on every non-skipped run, so the drawing reflects the tool's values
     * at that moment. A null tool throws there.
     */
    public final StudyTool tool;

    public ToolCardIcon(StudyTool tool) {
        this.tool = tool;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1407979179, intValue, -1, "com.sydevik.study25.ui.screens.CompactToolCard.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:272)");
            }
            ComposeCalls.Icon_ww6aTOc(this.tool.getIcon(), this.tool.getName(), ComposeCalls.padding_3ABfNKs(Modifier.Companion, ComposeCalls.constructor_impl(11)), this.tool.getIconColor(), composer2, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
