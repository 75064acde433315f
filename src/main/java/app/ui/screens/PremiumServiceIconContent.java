/*
 * Draws a service item's icon in the item's own color with 14 units of padding, as the content
 * lambda of a card. The icon and color are read from the captured ServiceItem each time the lambda
 * runs.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.compose.ComposeCalls;
import kotlin.Unit;

public final class PremiumServiceIconContent implements Function2 {
    public final ServiceItem item;

    public PremiumServiceIconContent(ServiceItem item) {
        this.item = item;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // icon is not emitted again and the group is closed; otherwise it is drawn.
        if ((changedFlags & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(33561622, changedFlags, -1, "com.example.learnapp.ui.screens.PremiumServiceCard.<anonymous>.<anonymous>.<anonymous> (ServicesScreen.kt:285)");
            }
            // The content description is null, so the icon carries no text label. The padded
            // Modifier starts from Modifier.Companion, so no modifier from the caller is applied.
            ComposeCalls.Icon_ww6aTOc(this.item.getIcon(), null, ComposeCalls.padding_3ABfNKs(Modifier.Companion, ComposeCalls.constructor_impl(14)), this.item.getColor(), composer2, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
