/*
 * Composable body for two text buttons that share one MutableState, chosen by variant: case 0, or
 * default for every other value. Each path skips when permitted. Otherwise it remembers a
 * StateUpdateAction on the state as the onClick. It then renders a TextButton whose label is a
 * remembered composable lambda built from colorScheme. Trace events are emitted only while tracing
 * is on.
 */
package app.ui.screens;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileButtonContent implements Function2 {
    public final int variant;
    public final MutableState state;
    public final ColorScheme colorScheme;

    /**
     * Arguments arrive as state, colorScheme, variant, which is not the order the fields are
     * declared in.
     */
    public ProfileButtonContent(MutableState mutableState, ColorScheme colorScheme, int variant) {
        this.variant = variant;
        this.state = mutableState;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2134761565, changed, -1,
                                "com.sydevik.study25.ui.screens.ProfileScreen.<anonymous> (ProfileScreen.kt:133)");
                    }
                    // The replace group brackets the remembered slot so rememberedValue reads the
                    // same slot on every recomposition; each variant uses its own group key.
                    composer.startReplaceGroup(666800399);
                    Object remembered = composer.rememberedValue();
                    // The action is built only when the slot is empty, on first composition. No
                    // input is compared, so later recompositions reuse that first action even if
                    // another state object is captured.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateUpdateAction(this.state, 6);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The label lambda is remembered under its own fixed key, so the TextButton
                    // gets the same lambda object across recompositions.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1475830278, true,
                                    new ThemedTextContent(this.colorScheme, 1), composer, 54),
                            composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Runs for variant 1 and any other non-zero value. It differs from case 0 only in its
            // keys, in passing 7 rather than 6 to StateUpdateAction, and in using
            // ThemedButtonLabel for the label.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1767295706, changed, -1,
                                "com.sydevik.study25.ui.screens.ProfileScreen.<anonymous> (ProfileScreen.kt:180)");
                    }
                    composer.startReplaceGroup(666870031);
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateUpdateAction(this.state, 7);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1212481661, true,
                                    new ThemedButtonLabel(this.colorScheme), composer, 54),
                            composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
