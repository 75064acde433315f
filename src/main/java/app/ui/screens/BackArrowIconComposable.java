/*
 * Draws a white back-arrow icon, 24 in size and labelled "Back", from one shared instance. Compose
 * calls invoke with the Composer and an integer of changed flags. When the low two bits of those
 * flags equal 2 and the composer allows skipping, the whole group is skipped with skipToGroupEnd.
 * Otherwise the icon is drawn between trace events, which are sent only while tracing is active.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import app.compose.ComposeCalls;

public final class BackArrowIconComposable implements Function2 {

    /**
     * ViewNotesComposableLambdas wraps this one shared instance under key -1543344632, which is
     * also the key this body reports to its trace event.
     */
    public static final BackArrowIconComposable INSTANCE = new BackArrowIconComposable();

    public BackArrowIconComposable() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int code = ((Number) obj2).intValue();
        if ((code & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1543344632, code, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$ViewNotesScreenKt.lambda-2.<anonymous> (ViewNotesScreen.kt:158)");
            }
            ComposeCalls.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", ComposeCalls.size_3ABfNKs(Modifier.Companion, ComposeCalls.constructor_impl(24)), ComposeCalls.getWhite_0d7_KjU(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
