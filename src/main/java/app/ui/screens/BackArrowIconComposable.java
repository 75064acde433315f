package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import app.lambda.ComposableContent;

import kotlin.Unit;

/**
 * Stateless back-arrow icon, 24 dp and white, labelled "Back" for accessibility; use the shared
 * INSTANCE.
 */
public final class BackArrowIconComposable implements ComposableContent {

    public static final BackArrowIconComposable INSTANCE = new BackArrowIconComposable();

    public BackArrowIconComposable() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int code = ((Number) obj2).intValue();
        // Skip only when no input changed (low bits equal 2) and the composer allows skipping.
        if ((code & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key -1543344632 matches the key used for backArrowIconLambda, so both must
                // change together.
                ComposerKt.traceEventStart(-1543344632, code, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$ViewNotesScreenKt.lambda-2.<anonymous> (ViewNotesScreen.kt:158)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24)), Color.Companion.getWhite_0d7_KjU(), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
