/*
 * Draws the fixed text "LIMITED OFFER" at 8 sp in the Black font weight, with a fixed colour and
 * padding values of 6 and 2. PaymentScreenComposableLambdas.lambda2 wraps it. It skips its group
 * when the low two bits of the changed flags equal 2 and the composer may skip. Otherwise it draws
 * between trace events, which are sent only while tracing is active.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import app.compose.ComposeCalls;

public final class LimitedOfferLabel implements Function2 {

    /**
     * There is one shared instance, and it is wrapped under key -1738003999. That key matches the
     * key this body reports to its trace event.
     */
    public static final LimitedOfferLabel INSTANCE = new LimitedOfferLabel();

    public LimitedOfferLabel() {
    }

    @Override
    public final Object invoke(Object composer, Object chunk) {
        Composer composer2 = (Composer) composer;
        int code = ((Number) chunk).intValue();
        if ((code & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1738003999, code, -1, "com.sydevik.study25.ui.screens.ComposableSingletons$PaymentScreenKt.lambda-2.<anonymous> (PaymentScreen.kt:234)");
            }
            ComposeCalls.Text__4IGK_g("LIMITED OFFER", ComposeCalls.padding_VpY3zN4(Modifier.Companion, ComposeCalls.constructor_impl(6), ComposeCalls.constructor_impl(2)), ColorKt.Color(4292030255L), TextUnitKt.getSp(8), null, FontWeight.Companion.getBlack(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 200118, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
