/*
 * Draws the default school icon with a padding of 12 and no text, in the colour given at
 * construction. It skips its group when the low two bits of the changed flags equal 2 and the
 * composer may skip. Otherwise it draws between trace events, which are sent only while tracing is
 * active.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SchoolKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import app.compose.ComposeCalls;

public final class SchoolIconComposable implements Function2 {

    /**
     * This packed colour value is passed to Icon_ww6aTOc on each draw. It fills the same argument
     * slot that CourseIconContent uses for its tint.
     */
    public final long color;

    public SchoolIconComposable(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        if ((changedFlags & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-519219237, changedFlags, -1, "com.sydevik.study25.ui.screens.SemesterCard.<anonymous>.<anonymous>.<anonymous> (SemesterSelectionScreen.kt:146)");
            }
            ImageVector school = SchoolKt.getSchool(Icons.INSTANCE.getDefault());
            Modifier padding = ComposeCalls.padding_3ABfNKs(Modifier.Companion, ComposeCalls.constructor_impl(12));
            ComposeCalls.Icon_ww6aTOc(school, null, padding, this.color, composer2, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
