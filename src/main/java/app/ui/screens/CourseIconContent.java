/*
 * Draws the icon, label and tint that a course card passes in at construction, with a padding of
 * 14. When the low two bits of the changed flags equal 2 and the composer may skip, it returns
 * early after skipToGroupEnd. Otherwise it draws the icon between trace events, which are sent
 * only while tracing is active.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import app.compose.ComposeCalls;

public final class CourseIconContent implements Function2 {

    public final ImageVector icon;

    public final String label;

    public final long tint;

    public CourseIconContent(ImageVector icon, String label, long tint) {
        this.icon = icon;
        this.label = label;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int code = ((Number) obj2).intValue();
        // The early return must still call skipToGroupEnd so that the composer's group bookkeeping
        // stays balanced. Returning without it would leave the group unclosed.
        if ((code & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-4528384, code, -1, "com.sydevik.study25.ui.screens.CourseItemCard.<anonymous>.<anonymous>.<anonymous> (CourseSelectionScreen.kt:161)");
        }
        Modifier padding = ComposeCalls.padding_3ABfNKs(Modifier.Companion, ComposeCalls.constructor_impl(14));
        ComposeCalls.Icon_ww6aTOc(this.icon, this.label, padding, this.tint, composer, 384, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
